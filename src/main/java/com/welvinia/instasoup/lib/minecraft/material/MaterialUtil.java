package com.welvinia.instasoup.lib.minecraft.material;

import org.bukkit.Material;

/**
 * Material look-ups that work across the server versions' material names.
 */
public class MaterialUtil {

	/**
	 * The dye colours in the order of their data values (0 white to 15 black).
	 */
	public enum DyeColors {
		WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

		public static DyeColors getColor(int data) {
			return values()[data & 15];
		}
	}

	/**
	 * Returns the material of that name, or null if this server has none.
	 */
	public static Material getMaterial(String name) {
		return Material.getMaterial(name);
	}

	/**
	 * Returns the material of the first name, else that of the second (an older server's name).
	 */
	public static Material getMaterial(String name, String legacyName) {
		Material material = getMaterial(name);
		return material != null ? material : getMaterial(legacyName);
	}

	public static boolean contains(Material material, String part) {
		return material != null && material.name().contains(part);
	}

	public static boolean isSpawnerEgg(Material material) {
		return material != null && (material.name().equals("MONSTER_EGG") || material.name().endsWith("_SPAWN_EGG"));
	}

	public static boolean isSpawner(Material material) {
		return material != null && (material.name().equals("MOB_SPAWNER") || material.name().equals("SPAWNER"));
	}
}
