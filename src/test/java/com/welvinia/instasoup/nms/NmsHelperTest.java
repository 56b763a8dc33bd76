/*
 * Tests that NmsHelper finds server and CraftBukkit classes inside the running version's package
 * and converts a player and chat text to server objects. It also tests how ServerInfo compares
 * versions. The stub CraftServer sits in the v1_12_R1 package, which ServerInfo reads as the
 * version.
 */
package com.welvinia.instasoup.nms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvinia.instasoup.core.lib.server.ServerInfo;

import java.io.PrintStream;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NmsHelperTest {

	@BeforeAll
	static void startServer() {
		Bukkit.setServer(new CraftServer());
	}

	@Test
	void serverClassesAreFoundInTheServersVersionPackage() {
		assertEquals(NBTTagCompound.class, NmsHelper.getNMSClass("NBTTagCompound"));
		assertEquals(CraftItemStack.class, NmsHelper.getOBCClass("inventory.CraftItemStack"));
		// An unknown class name gives null rather than an exception.
		assertNull(NmsHelper.getNMSClass("NoSuchClass"));

		CraftPlayer player = new CraftPlayer("Steve", false, new PrintStream(PrintStream.nullOutputStream()));
		assertEquals("Steve", ((EntityPlayer) NmsHelper.getNMSPlayer(player)).getName());
		// The apostrophe checks that the text passes through the conversion unchanged.
		assertEquals("Soup's on", ((IChatBaseComponent) NmsHelper.getIChatBaseComponent("Soup's on")).getText());
	}

	@Test
	void versionsAreComparedByMajorThenMinor() {
		assertEquals("v1_12_R1", ServerInfo.getServerVersion());
		assertTrue(ServerInfo.geqVersion(1, 9) && ServerInfo.geqVersion(1, 12) && ServerInfo.leqVersion(1, 12));
		// v1_12_R1 parses to {1, 12}; against 1.13 the majors tie and 12 < 13, so geq is false;
		// against 2.0 major 1 < 2 decides before the minor is looked at.
		assertFalse(ServerInfo.geqVersion(1, 13) || ServerInfo.leqVersion(1, 7) || ServerInfo.geqVersion(2, 0));
	}
}
