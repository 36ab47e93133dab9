// Stand-in for the Bukkit API: a player, never an operator.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements OfflinePlayer, CommandSender {

	private final String name;
	private final PrintStream out;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory window = inventory;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() { return name; }

	public Player getPlayer() { return this; }

	/**
	 * Built from the name alone here, while Bukkit uses the account's id.
	 */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	public boolean isOp() { return false; }

	public void sendMessage(String message) { out.println("[" + name + "] " + message); }

	public Inventory getInventory() { return inventory; }

	public InventoryView getOpenInventory() { return () -> window; }

	public void openInventory(Inventory inventory) {
		window = inventory;
		showWindow();
	}

	/**
	 * Neither this nor openInventory fires an event here, unlike Bukkit.
	 */
	public void closeInventory() { window = inventory; }

	public void updateInventory() { }

	public void showWindow() {
		String line = name + " sees " + window.getTitle() + ":";
		for (int slot = 0; slot < window.getSize() + inventory.getSize(); slot++) {
			ItemStack item = slot < window.getSize() ? window.getItem(slot) : inventory.getItem(slot - window.getSize());
			if (item != null)
				line += " " + slot + "=" + item;
		}
		out.println(line);
	}
}
