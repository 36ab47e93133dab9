// Stand-in for the Bukkit API: YAML through SnakeYAML; an ItemStack is a map tagged with its class.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.introspector.BeanAccess;

public class FileConfiguration extends ConfigurationSection {

	static Yaml yaml() {
		LoaderOptions options = new LoaderOptions();
		options.setTagInspector(tag -> tag.getClassName().equals(ItemStack.class.getName()));
		Yaml yaml = new Yaml(options);
		yaml.setBeanAccess(BeanAccess.FIELD);
		return yaml;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			yaml().dump(values, out);
		}
	}
}
