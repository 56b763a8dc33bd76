package com.welvinia.instasoup.lib.minecraft.sound;

import org.bukkit.Sound;

public class SoundLookup {

	/**
	 * Returns the sound of that name, or null if this server has none.
	 */
	public static Sound getSound(String name) {
		try {
			return Sound.valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
