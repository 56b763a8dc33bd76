// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
// Its list mixes names of the 1.12 and 1.13 servers, so that both name paths of the plug-in can run.
package org.bukkit;

public enum Material {
	AIR, STONE, MUSHROOM_SOUP, BOWL, WOOL, WHITE_WOOL, RED_WOOL, MOB_SPAWNER, MONSTER_EGG,
	WOOD_SWORD(59), IRON_SWORD(250), DIAMOND_SWORD(1561), IRON_PICKAXE(250), DIAMOND_AXE(1561), IRON_SPADE(250);

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	// the material of exactly that name, or null
	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}
}
