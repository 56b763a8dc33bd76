// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	// a new empty meta for the material; null for AIR
	ItemMeta getItemMeta(Material material);
}
