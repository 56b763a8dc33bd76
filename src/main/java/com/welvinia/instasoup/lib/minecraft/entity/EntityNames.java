package com.welvinia.instasoup.lib.minecraft.entity;

import org.bukkit.entity.EntityType;

public class EntityNames {

	/**
	 * The name a spawner stores for the entity type; EntityType.valueOf reads it back.
	 */
	public static String getFriendlyName(EntityType type) {
		return type.name();
	}
}
