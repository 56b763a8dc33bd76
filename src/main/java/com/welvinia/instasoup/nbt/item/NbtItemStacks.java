/*
 * Converts between a Bukkit item stack and its whole NBT compound by going through the server's
 * own item stack class with reflection. readItemStack copies the Bukkit stack into server form and
 * has it save into a fresh compound. writeItemStack builds a server stack from a compound and
 * copies that back to Bukkit. Any reflection failure comes out as IllegalStateException.
 */
package com.welvinia.instasoup.nbt.item;

import com.welvinia.instasoup.nms.NmsHelper;
import com.welvinia.instasoup.remap.NbtCompound;

import org.bukkit.inventory.ItemStack;

/**
 * Converts Bukkit item stacks to and from their whole NBT form (id, Count, Damage, tag).
 */
public class NbtItemStacks {

	public static NbtCompound readItemStack(ItemStack stack) {
		try {
			Class craftItemStack = NmsHelper.getOBCClass("inventory.CraftItemStack");
			Object nmsStack = NmsHelper.getMethod(craftItemStack, "asNMSCopy", new Class[] { ItemStack.class }).invoke(null, stack);
			NbtCompound root = new NbtCompound();
			// save fills the compound in place, so root already holds the result; the parameter
			// type is taken from the handle's runtime class and must match save's declared type
			// exactly.
			NmsHelper.getMethod(nmsStack.getClass(), "save", new Class[] { root.getHandle().getClass() }).invoke(nmsStack, root.getHandle());
			return root;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static ItemStack writeItemStack(ItemStack stack, NbtCompound root) {
		try {
			Class nmsItemStack = NmsHelper.getNMSClass("ItemStack");
			// The server stack is built with its constructor that takes a compound, then
			// asBukkitCopy turns it into a new Bukkit stack.
			Object nmsStack = nmsItemStack.getConstructor(root.getHandle().getClass()).newInstance(root.getHandle());
			Class craftItemStack = NmsHelper.getOBCClass("inventory.CraftItemStack");
			return (ItemStack) NmsHelper.getMethod(craftItemStack, "asBukkitCopy", new Class[] { nmsItemStack }).invoke(null, nmsStack);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
