// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	PIG("pig"), COW("cow"), CHICKEN("chicken"), SHEEP("sheep"), ZOMBIE("zombie"), SKELETON("skeleton"), CREEPER("creeper"),
	SPIDER("spider"), CAVE_SPIDER("cave_spider"), OCELOT("ocelot"), PIG_ZOMBIE("zombie_pigman"), IRON_GOLEM("villager_golem"),
	MAGMA_CUBE("magma_cube"), MUSHROOM_COW("mooshroom"), HORSE("horse"), POLAR_BEAR("polar_bear"), VINDICATOR("vindication_illager");

	private final String name;

	EntityType(String name) {
		this.name = name;
	}

	// the entity's id without its "minecraft:" namespace
	public String getName() {
		return name;
	}

	// the type of that id, in any case, or null
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
