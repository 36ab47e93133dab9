// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Only type and amount, fixed, unlike Bukkit's.
 */
public class ItemStack {

	private final Material type;
	private final int amount;

	// for SnakeYAML
	private ItemStack() {
		this(Material.AIR, 0);
	}

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	@Override
	public String toString() { return type + " x" + amount; }
}
