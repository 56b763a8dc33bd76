/*
 * Sets up the plug-in when the server enables it: stores the logger statically, writes config.yml
 * if absent, wraps it in Config and registers the instasoup command.
 */
package com.welvinia.instasoup;

import com.welvinia.instasoup.core.Config;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class InstaSoup extends JavaPlugin {

	// debug mode, switched by /instasoup debug <true|false>
	public static boolean debugMode;
	public static Logger logger;

	Config settings;

	@Override
	public void onEnable() {
		logger = getLogger();
		saveDefaultConfig();
		settings = new Config(this);
		getCommand("instasoup").setExecutor(new InstaSoupCommand(this));
	}
}
