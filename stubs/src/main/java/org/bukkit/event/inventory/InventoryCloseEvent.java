// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Cancellable here, unlike Bukkit's.
 */
public class InventoryCloseEvent extends InventoryEvent {

	public InventoryCloseEvent(Inventory top, Player who) {
		super(top, who);
	}

	public Player getPlayer() { return who; }
}
