// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {

	protected Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * Dots in keys are not paths here, unlike Bukkit.
	 */
	public Object get(String key) {
		return values.get(key);
	}

	public void set(String key, Object value) {
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	/**
	 * Defaults land in the saved values, unlike Bukkit's separate defaults.
	 */
	public void addDefault(String key, Object value) { values.putIfAbsent(key, value); }

	// No section here holds another, so deep adds nothing.
	public Set<String> getKeys(boolean deep) { return values.keySet(); }

	public ConfigurationSection getConfigurationSection(String key) {
		if (!(get(key) instanceof Map))
			return null;
		ConfigurationSection section = new ConfigurationSection();
		section.values = (Map<String, Object>) get(key);
		return section;
	}

	public ConfigurationSection createSection(String key) {
		set(key, new LinkedHashMap<>());
		return getConfigurationSection(key);
	}

	public ItemStack getItemStack(String key) { return getItemStack(key, null); }

	public ItemStack getItemStack(String key, ItemStack def) {
		Object value = get(key);
		return value instanceof ItemStack ? (ItemStack) value : def;
	}
}
