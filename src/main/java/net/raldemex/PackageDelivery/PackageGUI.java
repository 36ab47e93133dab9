/*
 * Handles /pobox by building a 45-slot inventory titled with the player's name and "P.O. Box",
 * filled from the stacks stored under the player's UUID. That title is what InventoryListener and
 * PackageManager look for to recognise an open box.
 */
package net.raldemex.PackageDelivery;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PackageGUI implements CommandExecutor{
	
	private PackageDelivery instance;
	
	public PackageGUI(PackageDelivery main) {
		this.instance = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getLabel().equals("pobox") && sender instanceof Player){

			Player p = (Player) sender;				
			makeGUI(p);
			return true;

		}
		// Returning false makes Bukkit show the command usage, which is what a console sender
		// gets.
		return false;
	}

	public void makeGUI(Player player){
		
		Inventory packagePOBox = Bukkit.createInventory(null, 45, player.getName() + "'s " + "P.O. Box");
		ConfigurationSection inventorySection = instance.getData().getConfigurationSection(player.getUniqueId().toString());
		
		if(inventorySection != null){
			// addItem packs the stacks into the first free slots in key order, so slots emptied
			// before the last close leave no gaps when the box is reopened.
			for(String key : inventorySection.getKeys(true)){
	    		ItemStack item = inventorySection.getItemStack(key);
	    		packagePOBox.addItem(item);
	    	}
		}
    	
		player.updateInventory();
		
		player.openInventory(packagePOBox);		
	}
	
}
