// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// A section of a YAML file: paths are keys joined by '.'; a value missing from the file is taken from the defaults.
public class ConfigurationSection {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values != null ? values : new LinkedHashMap<>();
	}

	// the keys of this section (this stand-in gives the top-level ones only)
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map) value).get(key) : null;
		}
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
