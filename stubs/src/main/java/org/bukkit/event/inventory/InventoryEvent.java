// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryEvent {

	private final Inventory inventory;
	final Player who;
	/**
	 * Bukkit's InventoryEvent has no cancel flag.
	 */
	private boolean cancelled;

	public InventoryEvent(Inventory top, Player who) {
		this.inventory = top;
		this.who = who;
	}

	public Inventory getInventory() { return inventory; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
