// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Holds no dragged slots.
 */
public class InventoryDragEvent extends InventoryEvent {

	public InventoryDragEvent(Inventory top, Player who) {
		super(top, who);
	}
}
