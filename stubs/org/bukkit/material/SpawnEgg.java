// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class SpawnEgg extends MaterialData {

	private EntityType type;

	public SpawnEgg() {
		super(Material.MONSTER_EGG);
	}

	public EntityType getSpawnedType() {
		return type;
	}

	public void setSpawnedType(EntityType type) {
		this.type = type;
	}
}
