// Stand-in for the Bukkit API: keys in the order they were put; a default answers for a missing key.
package org.bukkit.configuration;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {

	protected final Map<String, Object> values;
	private final Map<String, Object> defaults = new HashMap<>();

	public ConfigurationSection() {
		this(new LinkedHashMap<>());
	}

	/** A view of a map that stands in the map of the section above. */
	private ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String key) {
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	/** A null value removes the key. */
	public void set(String key, Object value) {
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	public void addDefault(String key, Object value) { defaults.put(key, value); }

	/** This section's own keys: the plug-in keeps no section inside a player's section. */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(values.keySet()); }

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String key) {
		Object value = get(key);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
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
