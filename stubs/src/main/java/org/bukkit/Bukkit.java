// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

	private static final Logger logger = Logger.getLogger("Minecraft");
	static Server server;

	public static Logger getLogger() { return logger; }

	/**
	 * An unknown name gives null, unlike Bukkit.
	 */
	public static OfflinePlayer getOfflinePlayer(String name) { return server.players.get(name); }

	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
