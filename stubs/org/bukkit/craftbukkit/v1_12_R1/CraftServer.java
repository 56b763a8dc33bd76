// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
// It is also the stand-in host: it loads plugin.yml, creates the plug-in, calls onEnable and
// hands each console line typed on stdin to the plug-in's command.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemFactory;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class CraftServer implements Server {

	private final ItemFactory itemFactory = new CraftItemFactory();
	private final ConsoleCommandSender console = new CraftConsoleCommandSender(System.out);
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		JavaPlugin plugin = server.loadPlugin(new File("plugins"));
		System.out.println("Enabled " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion()
				+ "; type a command (e.g. instasoup help), end with Ctrl-D");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!line.isBlank()) {
				System.out.println("> " + line.trim());
				server.dispatchCommand(server.getConsoleSender(), line.trim());
			}
		}
	}

	public ItemFactory getItemFactory() {
		return itemFactory;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	// loads the plug-in named by plugin.yml on the class path, its data folder under pluginsFolder, and enables it
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// runs a command line ("instasoup help") as the sender; false if no plug-in command has that name
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"instasoup help\" for help.");
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
