// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

public enum Sound {
	ENTITY_ITEM_BREAK
}
