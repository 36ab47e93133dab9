// Stand-in for the Bukkit API: a player with a 36-slot inventory and at most one open window.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements OfflinePlayer, CommandSender {

	private final String name;
	private final PrintStream out;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory window;
	private boolean op;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() { return name; }

	/** Derived from the name, so it is the same in every run. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public boolean isOp() { return op; }

	public void setOp(boolean op) { this.op = op; }

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public Inventory getInventory() { return inventory; }

	public Inventory getOpenInventory() { return window; }

	public void openInventory(Inventory inventory) {
		window = inventory;
		showWindow();
	}

	public void closeInventory() { window = null; }

	public void updateInventory() { }

	/** Prints the window's raw slots that hold a stack: its own from 0, then the player's inventory. */
	public void showWindow() {
		StringBuilder line = new StringBuilder(name + " sees " + window.getTitle() + ":");
		for (int slot = 0; slot < window.getSize() + inventory.getSize(); slot++) {
			ItemStack item = slot < window.getSize() ? window.getItem(slot) : inventory.getItem(slot - window.getSize());
			if (item != null)
				line.append(" " + slot + "=" + item);
		}
		out.println(line);
	}
}
