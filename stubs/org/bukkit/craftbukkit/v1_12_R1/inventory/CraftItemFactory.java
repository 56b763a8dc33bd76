// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemFactory implements ItemFactory {

	public ItemMeta getItemMeta(Material material) {
		if (material == Material.AIR) {
			return null;
		}
		return material == Material.MOB_SPAWNER ? new CraftMetaBlockState() : new CraftMetaItem();
	}
}
