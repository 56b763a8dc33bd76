// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}
}
