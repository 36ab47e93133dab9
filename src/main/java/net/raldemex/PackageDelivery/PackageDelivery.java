/*
 * Plugin entry point that gives the pobox and itemmail commands and the inventory listener one
 * shared instance, and owns the player-data.yml store they all read and write. getData loads the
 * file lazily on first use, and saveData writes it back only after it has been loaded.
 */
package net.raldemex.PackageDelivery;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PackageDelivery extends JavaPlugin{

	private FileConfiguration config;
	private FileConfiguration data = null;
	private File dataFile = null;
	public boolean debug;
	
	public void onDisable(){
		
	}
	
	public void onEnable(){
		config = this.getConfig();
		data = this.getData();

		// Register command
		this.getCommand("pobox").setExecutor(new PackageGUI(this));
		this.getCommand("itemmail").setExecutor(new PackageManager(this));

		// Register listener
		getServer().getPluginManager().registerEvents(new InventoryListener(this), this);

		config.addDefault("Debugging Mode", false);
		// addDefault makes get return false when config.yml has no such key; debug is set after
		// the handlers are registered, but they only read it when events or commands arrive.
		debug = (Boolean) config.get("Debugging Mode");
		
	}
	
	public void loadData(){
		if (dataFile == null) {
	        dataFile = new File(getDataFolder(), "player-data.yml");
	    }
		data = YamlConfiguration.loadConfiguration(dataFile);
		
	}
	
	public FileConfiguration getData() {
	    if (data == null) {
	        this.loadData();
	    }
	    return data;
	}
	
	public void saveData() {
	    // Both fields are set together by loadData, so a null here means the data was never loaded
	    // and there is nothing to write.
	    if (data == null || dataFile == null) {
	        return;
	    }
	    try {
	        getData().save(dataFile);
	    } catch (IOException ex) {
	        this.getLogger().log(Level.SEVERE, "Could not save config to " + dataFile, ex);
	    }
	}
	
	
}
