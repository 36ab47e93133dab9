// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Carries no slot or item, unlike Bukkit's click event.
 */
public class InventoryClickEvent extends InventoryEvent {

	private final Inventory clicked;
	private final ClickType click;
	private final InventoryAction action;

	public InventoryClickEvent(Inventory top, Player who, Inventory clicked, ClickType click, InventoryAction action) {
		super(top, who);
		this.clicked = clicked;
		this.click = click;
		this.action = action;
	}

	public Player getWhoClicked() { return who; }

	public Inventory getClickedInventory() { return clicked; }

	public ClickType getClick() { return click; }

	public InventoryAction getAction() { return action; }
}
