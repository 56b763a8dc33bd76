package com.welvinia.instasoup.core;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * The plug-in's settings (config.yml), its logger and its debug switch.
 */
public class Config {

	public static final Logger LOGGER = Logger.getLogger("InstaSoup");
	// prints the stack traces of failed lookups when set
	public static boolean DEBUG = false;

	private final Plugin plugin;

	public Config(Plugin plugin) {
		this.plugin = plugin;
	}

	// reads config.yml again from the plug-in's data folder
	public void reload() {
		plugin.reloadConfig();
	}
}
