// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {

	EntityType getSpawnedType();

	void setSpawnedType(EntityType type);
}
