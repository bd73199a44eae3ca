// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File config;
	Configuration values;
	// The server's plugin loader.
	public static JavaPlugin load(File plugins) throws Exception {
		Yaml yaml = new Yaml();
		Map<String, String> description = yaml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.config = new File(plugins, description.get("name") + "/config.yml");
		plugin.values = new Configuration(plugin.config.exists() ? yaml.load(new String(Files.readAllBytes(plugin.config.toPath()))) : new HashMap<>());
		plugin.values.defaults = yaml.load(JavaPlugin.class.getResourceAsStream("/config.yml"));
		return plugin;
	}
	public void onEnable() {}
	public void onDisable() {}
	public Configuration getConfig() { return values; }
	public void saveConfig() {
		config.getParentFile().mkdirs();
		try {
			Files.write(config.toPath(), new Yaml().dump(values.map).getBytes());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static class Configuration {
		Map<String, Object> map, defaults;
		Configuration(Map<String, Object> map) { this.map = map; }
		public Configuration options() { return this; }
		/**
		 * Copies only missing top-level keys, and reads never fall back to defaults, unlike
		 * Bukkit.
		 */
		public void copyDefaults(boolean copyDefaults) { if (copyDefaults) defaults.forEach(map::putIfAbsent); }
		Object get(String path) {
			Object value = map;
			for (String key : path.split("\\."))
				value = ((Map<?, ?>) value).get(key);
			return value;
		}
		public Configuration getConfigurationSection(String path) { return new Configuration((Map<String, Object>) get(path)); }
		/**
		 * Deep is ignored; only top-level keys are listed.
		 */
		public Set<String> getKeys(boolean deep) { return map.keySet(); }
		/**
		 * A missing path gives the text "null" here; Bukkit gives null.
		 */
		public String getString(String path) { return String.valueOf(get(path)); }
		public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
		public List<?> getList(String path) { return (List<?>) get(path); }
	}
}
