// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory;

public interface Inventory {

	void remove(ItemStack item);
}
