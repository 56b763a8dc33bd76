// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// the plug-in's plugin.yml
public class PluginDescriptionFile {

	private final Map<String, Object> values;

	public PluginDescriptionFile(InputStream stream) {
		this.values = new Yaml().load(stream);
	}

	public String getName() {
		return (String) values.get("name");
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return (String) values.get("main");
	}

	public boolean hasCommand(String name) {
		Object commands = values.get("commands");
		return commands instanceof Map && ((Map) commands).containsKey(name);
	}
}
