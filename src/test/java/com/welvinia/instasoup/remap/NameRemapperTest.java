/*
 * Checks all three NameRemapper lookups, for a method with its parameter types, a field of a class
 * and a fully qualified class name, against a server class that exists.
 */
package com.welvinia.instasoup.remap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.junit.jupiter.api.Test;

class NameRemapperTest {

	// remapping is switched off: every name is used as it is
	@Test
	void namesStayAsTheyAreWhileRemappingIsOff() {
		assertEquals("setString", NameRemapper.remapMethodName("setString", NBTTagCompound.class, new Class[] { String.class, String.class }));
		assertEquals("map", NameRemapper.remapFieldName(NBTTagCompound.class, "map"));
		assertEquals("net.minecraft.server.v1_12_R1.ItemStack", NameRemapper.remapDescriptor("net.minecraft.server.v1_12_R1.ItemStack"));
	}
}
