// Stand-in for the game's item list: a few items.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, DIAMOND;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(java.util.Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
