// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// a player: its chat goes to the given stream; an operator holds every permission, others none
public class CraftPlayer implements Player {

	private final EntityPlayer handle;
	private final boolean op;
	private final PrintStream chat;
	private final Inventory inventory = new Inventory();

	public CraftPlayer(String name, boolean op, PrintStream chat) {
		this.handle = new EntityPlayer(name);
		this.op = op;
		this.chat = chat;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void sendMessage(String message) {
		chat.println(ChatColor.stripColor(message));
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String name) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return new Location();
	}

	// no sound is played here
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public static class Inventory implements PlayerInventory {

		public final List<ItemStack> contents = new ArrayList<>();

		public void remove(ItemStack item) {
			contents.remove(item);
		}
	}
}
