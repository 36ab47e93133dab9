// Stand-in for the game's item list: a few items.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, IRON_INGOT, DIAMOND;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(java.util.Locale.ROOT).replaceFirst("^MINECRAFT:", ""));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
