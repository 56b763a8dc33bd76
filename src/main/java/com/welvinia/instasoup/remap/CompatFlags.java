package com.welvinia.instasoup.remap;

/**
 * Switches for the alternate code paths of ItemFactory and ItemNbt; both stay off by default.
 */
public class CompatFlags {

	public static boolean legacyFlag = false;
	public static boolean countCalls = false;
}
