// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	PluginDescriptionFile getDescription();

	File getDataFolder();

	FileConfiguration getConfig();

	void reloadConfig();

	Logger getLogger();

	void onEnable();
}
