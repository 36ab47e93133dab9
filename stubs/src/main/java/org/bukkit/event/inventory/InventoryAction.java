// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PLACE_ALL, PLACE_SOME, PLACE_ONE, SWAP_WITH_CURSOR, HOTBAR_SWAP, MOVE_TO_OTHER_INVENTORY
}
