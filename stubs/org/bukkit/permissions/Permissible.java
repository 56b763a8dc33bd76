// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.permissions;

public interface Permissible {

	boolean isOp();

	boolean hasPermission(String name);
}
