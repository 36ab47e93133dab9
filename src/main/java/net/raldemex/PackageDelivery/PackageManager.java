/*
 * Handles /itemmail so an operator can mail a new stack into a player's stored P.O. Box. The
 * command reads the stored stacks with getItems, appends the new one in setItems, which rewrites
 * the section and saves, and also drops the stack into the box if that player has it open.
 */
package net.raldemex.PackageDelivery;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PackageManager implements CommandExecutor{

	PackageDelivery instance;

	public PackageManager(PackageDelivery main){
		this.instance = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getLabel().equals("itemmail")){
			if(sender.isOp()){

				// Arguments are a player name, a material name and an optional amount, so two is
				// the minimum.
				if(args.length < 2)
					return false;
				
				OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
				
				if(player == null){
					sender.sendMessage("Can't find player " + args[0]);
					return false;
				}
				
				String uuid = player.getUniqueId().toString();
				Material material = Material.matchMaterial(args[1]);
				if(material == null){
					sender.sendMessage("There's no item called " + args[1]);
					return false;
				}

				// Without a third argument one item is sent; "/itemmail name stone 16" sends a
				// stack of 16.
				int amount = 1;

				if(args.length >= 3){
					try {
						amount = Integer.valueOf(args[2]);
					} catch (NumberFormatException e) {
						return false;
					}
				}

				// This is checked after parsing, so a bad amount returns first; exactly four
				// arguments passes, and the fourth is ignored.
				if(args.length > 4){
					sender.sendMessage("Too many arguments");
					return false;
				}
				
				ItemStack item = new ItemStack(material, amount);
				// Closing an open box writes it back, so the box gets the stack too.
				Player online = player.getPlayer();
				if(online != null && online.getOpenInventory().getTopInventory().getName().contains("P.O. Box"))
					online.getOpenInventory().getTopInventory().addItem(item);
				
				ArrayList<ItemStack> itemlist = getItems(uuid);
				
				return setItems(itemlist, item, uuid);

			} else {
				// The refusal goes to the server log rather than to the sender.
				Bukkit.getLogger().info("Sorry, you must be OP.");
			}
		}

		return false;
	}

	public ArrayList<ItemStack> getItems(String uuid){
		// Creates the section so its keys can be read. setItems relies on getItems having
		// run first for the same UUID.
		if(instance.getData().getConfigurationSection(uuid) == null){
			instance.getData().createSection(uuid);
		}
				
		ConfigurationSection inventorySection = instance.getData().getConfigurationSection(uuid);
		
		ArrayList<ItemStack> itemlist = new ArrayList<>();
		
    	for(String key : inventorySection.getKeys(true)){
    		ItemStack def = new ItemStack(Material.AIR);
    		// getKeys(true) lists nested keys too; any key whose value is not an item stack comes
    		// back as AIR instead of null, so the list holds no nulls.
    		ItemStack item = inventorySection.getItemStack(key, def);
    		itemlist.add(item);
    		if(instance.debug && item.getType().equals(Material.AIR)){
    			Bukkit.getLogger().warning("WARNING!: Item from config is null, using default value (AIR).");
    		}
    	}
    	
		return itemlist;
	}
	
	public boolean setItems(ArrayList<ItemStack> itemlist, ItemStack item, String uuid){
		
		// createSection replaces whatever was stored under the UUID with an empty section, so
		// itemlist has to carry every old stack that should survive.
		ConfigurationSection inventorySection = instance.getData().createSection(uuid);
		boolean itemAddSuccess = itemlist.add(item);
		if(instance.debug){
			if(itemAddSuccess){
				Bukkit.getLogger().info("Item Added successfully.");
			} else {
				Bukkit.getLogger().info("Error, item not added to Player PO Box");
			}
		}
		
		// Keys are renumbered from 0 in list order and no old key stays. Stored item0 and item2
		// plus the new stack become item0, item1 and item2.
		for(int i = 0; i < itemlist.size(); i++){
			
			inventorySection.set("item" + i, itemlist.get(i));
			if(instance.debug){
				Bukkit.getLogger().info(i + "");
				Bukkit.getLogger().info(itemlist.get(i).toString());
			}
			
		}
		instance.saveData();
		
		// Always true once reached, so Bukkit never shows the usage after a send.
		return true;
	}
	
	
	
	
	
}
