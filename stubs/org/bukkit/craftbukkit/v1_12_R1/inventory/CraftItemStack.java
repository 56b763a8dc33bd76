// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

// copies item stacks between the Bukkit form and the server form ("minecraft:<material>", count, damage, tag)
public final class CraftItemStack {

	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
		NBTTagCompound tag = null;
		if (original.hasItemMeta()) {
			tag = new NBTTagCompound();
			((CraftMetaItem) original.getItemMeta()).apply(tag);
		}
		return new net.minecraft.server.v1_12_R1.ItemStack("minecraft:" + original.getType().name().toLowerCase(),
				original.getAmount(), original.getDurability(), tag);
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
		String id = original.getItem();
		Material type = Material.getMaterial(id.substring(id.indexOf(':') + 1).toUpperCase());
		ItemStack stack = new ItemStack(type != null ? type : Material.AIR, original.getCount(), original.getDamage());
		CraftMetaItem meta = (CraftMetaItem) Bukkit.getItemFactory().getItemMeta(stack.getType());
		if (original.getTag() != null && meta != null) {
			meta.load(original.getTag());
			stack.setItemMeta(meta);
		}
		return stack;
	}
}
