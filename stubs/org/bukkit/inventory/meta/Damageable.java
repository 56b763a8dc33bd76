// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {

	void setDamage(int damage);
}
