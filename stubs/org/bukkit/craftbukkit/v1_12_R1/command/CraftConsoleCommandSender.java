// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.command;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

// the server console: prints the messages it is sent, without colour codes; it holds every permission
public class CraftConsoleCommandSender implements ConsoleCommandSender {

	private final PrintStream out;

	public CraftConsoleCommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(ChatColor.stripColor(message));
	}

	public boolean isOp() {
		return true;
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
