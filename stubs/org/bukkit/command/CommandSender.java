// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

	void sendMessage(String message);
}
