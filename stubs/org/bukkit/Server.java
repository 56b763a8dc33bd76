// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;

public interface Server {

	ItemFactory getItemFactory();
}
