/*
 * Tests the instasoup command end to end. Each test starts a fresh server, which loads the plug-in
 * into a temporary plugins folder. It then dispatches command lines as the console or as players
 * and checks the captured output. The console and every player print into one shared buffer, which
 * run clears before each command, so each result holds only that command's output. Tests rewrite
 * config.yml on disk and only see the change after a reload.
 */
package com.welvinia.instasoup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvinia.instasoup.core.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// /instasoup through the stand-in host, as the server runs it
class InstaSoupCommandTest {

	@TempDir
	Path plugins;

	private CraftServer server;
	private File configFile;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final CommandSender console = new CraftConsoleCommandSender(new PrintStream(out, true));

	@BeforeEach
	void loadPlugin() throws Exception {
		server = new CraftServer();
		Bukkit.setServer(server);
		server.loadPlugin(plugins.toFile());
		// This is only a path; tests overwrite it with Files.writeString, which needs the
		// InstaSoup folder to exist after loading.
		configFile = plugins.resolve("InstaSoup/config.yml").toFile();
	}

	private String run(CommandSender sender, String line) {
		out.reset();
		server.dispatchCommand(sender, line);
		return out.toString();
	}

	@Test
	void helpShowsTheConfiguredLinesThatTheSenderMayUse() throws Exception {
		String help = run(console, "instasoup help");
		assertTrue(help.startsWith("[InstaSoup] v1.0 Commands:"), help);
		assertTrue(help.contains("/instasoup reload"), help);
		// A bare /instasoup must print exactly what help prints.
		assertEquals(help, run(console, "instasoup"));

		// Steve is built with false as the second argument and, unlike the console, is not shown
		// the reload line.
		CraftPlayer player = new CraftPlayer("Steve", false, new PrintStream(out, true));
		String playerHelp = run(player, "instasoup help");
		assertTrue(playerHelp.contains("/instasoup debug"), playerHelp);
		assertFalse(playerHelp.contains("/instasoup reload"), playerHelp);

		// without a Help section the built-in line is shown
		Files.writeString(configFile.toPath(), "Other: 1\n");
		run(console, "instasoup reload");
		assertEquals("[InstaSoup] v1.0 Commands: /instasoup help, reload, debug <true|false>", run(console, "instasoup help").trim());
	}

	@Test
	void debugIsSwitchedByTheConsoleAndOperatorsOnly() {
		run(console, "instasoup debug true");
		assertTrue(Config.DEBUG);
		assertTrue(InstaSoup.debugMode);

		run(new CraftPlayer("Steve", false, new PrintStream(out, true)), "instasoup debug false");
		// Steve's debug false is refused, so the switch stays on; Alex, built with true, turns
		// both Config.DEBUG and InstaSoup.debugMode off.
		assertTrue(Config.DEBUG);
		run(new CraftPlayer("Alex", true, new PrintStream(out, true)), "instasoup debug false");
		assertFalse(Config.DEBUG);
		assertFalse(InstaSoup.debugMode);
	}

	@Test
	void reloadReadsTheConfigAgainForThoseAllowed() throws Exception {
		assertTrue(run(console, "instasoup help").contains("/instasoup reload"));
		Files.writeString(configFile.toPath(), "Help:\n  one:\n    message: '&aChanged'\n");
		// A refused reload prints nothing, and help still lists reload, which proves the rewritten
		// file was not read yet.
		assertEquals("", run(new CraftPlayer("Steve", false, new PrintStream(out, true)), "instasoup reload"));
		assertTrue(run(console, "instasoup help").contains("/instasoup reload"));

		assertEquals("InstaSoup reloaded.", run(console, "instasoup reload").trim());
		// After the real reload only the configured message is shown, and its &a colour code does
		// not appear in the console output.
		assertEquals("Changed", run(console, "instasoup help").trim());
	}
}
