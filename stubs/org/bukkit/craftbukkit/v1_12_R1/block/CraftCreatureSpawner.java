// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class CraftCreatureSpawner implements CreatureSpawner {

	private EntityType spawnedType;

	public CraftCreatureSpawner(EntityType spawnedType) {
		this.spawnedType = spawnedType;
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}

	public void setSpawnedType(EntityType type) {
		this.spawnedType = type;
	}
}
