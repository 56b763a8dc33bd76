package com.welvinia.instasoup.core.lib.server;

import org.bukkit.Bukkit;

/**
 * The running server's version, read from the package of its implementation (e.g. v1_12_R1).
 */
public class ServerInfo {

	public static String getServerVersion() {
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	// the version as {major, minor}: v1_12_R1 gives {1, 12}
	private static int[] getVersionNumbers() {
		String[] parts = getServerVersion().substring(1).split("_");
		return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) };
	}

	private static int compareVersion(int major, int minor) {
		int[] version = getVersionNumbers();
		return version[0] != major ? Integer.compare(version[0], major) : Integer.compare(version[1], minor);
	}

	/**
	 * True if the server runs the given version or an older one.
	 */
	public static boolean leqVersion(int major, int minor) {
		return compareVersion(major, minor) <= 0;
	}

	/**
	 * True if the server runs the given version or a newer one.
	 */
	public static boolean geqVersion(int major, int minor) {
		return compareVersion(major, minor) >= 0;
	}
}
