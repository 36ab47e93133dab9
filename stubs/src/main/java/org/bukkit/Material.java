// Stand-in for the game's item list: AIR and a handful of common items.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, COBBLESTONE, OAK_LOG, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, BREAD, TORCH;

	/** Finds a name whatever its case, with or without "minecraft:"; null for an unknown name. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(java.util.Locale.ROOT).replaceFirst("^MINECRAFT:", ""));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
