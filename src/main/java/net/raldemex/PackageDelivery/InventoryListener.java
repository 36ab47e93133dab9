/*
 * Keeps P.O. Box inventories take-only and writes their contents back to the player's section of
 * the data file when the box is closed. The click, shift-click and drag handlers cancel every way
 * of putting items into a window whose title contains "P.O. Box", while taking items out is still
 * allowed. On close, the 45 slots are stored as item0 to item44 under the player's UUID and then
 * saved.
 */
package net.raldemex.PackageDelivery;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener {

	PackageDelivery instance;
	
	public InventoryListener(PackageDelivery main) {
		this.instance = main;
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		if(instance.debug) Bukkit.getLogger().info("Inventory Close Event found");
		Inventory inv = e.getInventory();
		Player p = (Player) e.getPlayer();
		String uuid = p.getUniqueId().toString();
		// Nothing is stored unless the player already has a section, which getItems in
		// PackageManager creates when mail is sent to them.
		ConfigurationSection inventorySection = instance.getData().getConfigurationSection(uuid);
		if(inventorySection == null){
			if(instance.debug) Bukkit.getLogger().info("inventorySection is null :(");
			return;
		}
		ArrayList<ItemStack> itemlist = new ArrayList<>();
		if(inv.getTitle().contains("P.O. Box")){
			for(ItemStack item : getContentsArray(inv)){
				itemlist.add(item);
			}
			// Every index from 0 to 44 is written, so each earlier key is overwritten, and an
			// empty slot gives a null value, which Bukkit treats as removing that key.
			for(int i = 0; i < itemlist.size(); i++){
				inventorySection.set("item" + i, itemlist.get(i));
			}
			instance.saveData();
		}

	}

	@EventHandler
	public void onInventoryShift(InventoryClickEvent e){
		if(!e.getInventory().getName().contains("P.O. Box"))
			return;
		
		if(e.getClick().isShiftClick()){
			Inventory clicked = e.getClickedInventory();
			// Cancelling only when the clicked inventory is the player's own stops items being
			// shift-clicked up into the box, while shift-clicking items out of the box still
			// works.
			if(clicked == e.getWhoClicked().getInventory()){
				//This is a player inventory with a P.O. Box inventory open
				e.setCancelled(true);
				
			}
		}
		
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Check if we're in a P.O. Box Inventory (the top slots)
		Inventory clicked = event.getClickedInventory();
		
		// These actions place or swap a stack into a box slot; pickup actions are not listed, so
		// taking items out stays allowed.
		if (clicked != null && clicked.getName().contains("P.O. Box")
				&& (event.getAction() == InventoryAction.PLACE_SOME
				|| event.getAction() == InventoryAction.PLACE_ONE
				|| event.getAction() == InventoryAction.PLACE_ALL
				|| event.getAction() == InventoryAction.HOTBAR_SWAP
				|| event.getAction() == InventoryAction.SWAP_WITH_CURSOR))
			event.setCancelled(true);
	}

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent event) {
		if (event.getInventory().getName().contains("P.O. Box"))
			event.setCancelled(true);
	}


	// Copies all 45 P.O. Box slots, empty ones included
	public ItemStack[] getContentsArray(Inventory inv){
		ArrayList<ItemStack> contentsList = new ArrayList<ItemStack>();
		// The inventory must have at least 45 slots, which matches the size makeGUI gives every
		// box.
		for(int x= 0; x < 45; x++){
			contentsList.add(inv.getItem(x));
		}

		ItemStack[] contents = new ItemStack[contentsList.size()];
		for(int x = 0; x < contentsList.size(); x++){
			contents[x] = contentsList.get(x);
		}
		return contents;
	}


}
