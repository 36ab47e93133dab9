// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> values = yaml().load(in);
				if (values != null)
					config.values = values;
			} catch (IOException e) {
				// Read errors throw here; Bukkit logs them instead.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
