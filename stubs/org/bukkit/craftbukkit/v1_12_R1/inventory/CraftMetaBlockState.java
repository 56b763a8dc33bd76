// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftCreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.BlockStateMeta;

// the meta of a spawner item: the spawned type is kept in BlockEntityTag.SpawnData.id ("minecraft:pig")
public class CraftMetaBlockState extends CraftMetaItem implements BlockStateMeta {

	private EntityType spawnedType = EntityType.PIG;

	@Override
	void load(NBTTagCompound tag) {
		super.load(tag);
		String id = tag.getCompound("BlockEntityTag").getCompound("SpawnData").getString("id");
		EntityType type = EntityType.fromName(id.substring(id.indexOf(':') + 1));
		if (type != null) {
			spawnedType = type;
		}
	}

	@Override
	void apply(NBTTagCompound tag) {
		super.apply(tag);
		NBTTagCompound blockEntity = tag.getCompound("BlockEntityTag");
		NBTTagCompound spawnData = blockEntity.getCompound("SpawnData");
		spawnData.setString("id", "minecraft:" + spawnedType.getName());
		blockEntity.set("SpawnData", spawnData);
		tag.set("BlockEntityTag", blockEntity);
	}

	public BlockState getBlockState() {
		return new CraftCreatureSpawner(spawnedType);
	}

	public void setBlockState(BlockState blockState) {
		// Keeps only the spawned type, casting any state to a spawner; CraftBukkit keeps the whole
		// block entity and checks the state fits the material.
		spawnedType = ((CreatureSpawner) blockState).getSpawnedType();
	}

	@Override
	public CraftMetaBlockState clone() {
		return (CraftMetaBlockState) super.clone();
	}
}
