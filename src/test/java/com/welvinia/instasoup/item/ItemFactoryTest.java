/*
 * Tests ItemFactory against the stub server in the v1_12_R1 package. It covers spawn eggs and
 * spawners that carry an entity type in NBT, names taken from the server or from a title, block
 * colour from the damage value, lore editing and tool damage. The Bukkit server is set once for
 * the whole class, because it is a static shared by every test.
 */
package com.welvinia.instasoup.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvinia.instasoup.nbt.item.ItemNbt;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemFactoryTest {

	@BeforeAll
	static void startServer() {
		Bukkit.setServer(new CraftServer());
	}

	@Test
	void spawnEggsAndSpawnersKeepTheirEntityType() {
		ItemStack egg = ItemFactory.getSpawnEgg(EntityType.CAVE_SPIDER);
		assertSame(Material.MONSTER_EGG, egg.getType());
		// The entity id is stored under EntityTag.id, in lower case and without a namespace.
		assertEquals("cave_spider", ItemNbt.getString(egg, "EntityTag", "id"));
		assertSame(EntityType.CAVE_SPIDER, ItemFactory.getEntityType(egg));

		// the old entity names are mapped to the current ones
		egg = ItemNbt.setString(egg, "EntityTag", "id", "minecraft:Ozelot");
		// The minecraft: prefix is accepted as well when the id is read back.
		assertSame(EntityType.OCELOT, ItemFactory.getEntityType(egg));

		ItemStack spawner = ItemFactory.getCreatureSpawner(EntityType.IRON_GOLEM, "Golems", List.of("one", "two"));
		assertSame(Material.MOB_SPAWNER, spawner.getType());
		assertEquals("Golems", spawner.getItemMeta().getDisplayName());
		assertEquals(List.of("one", "two"), spawner.getItemMeta().getLore());
		assertSame(EntityType.IRON_GOLEM, ItemFactory.getEntityType(spawner));
		// setSpawnerType replaces the type the spawner item holds, here IRON_GOLEM with PIG.
		assertSame(EntityType.PIG, ItemFactory.getEntityType(ItemFactory.setSpawnerType(spawner, EntityType.PIG)));
		// An item that is neither an egg nor a spawner has no entity type, so the result is null.
		assertEquals(null, ItemFactory.getEntityType(new ItemStack(Material.STONE)));
	}

	@Test
	void namesComeFromTheServerOrTheTitle() {
		// An id of the form name:data is turned into the server's words for the material.
		assertEquals("Diamond Sword", ItemFactory.getFriendlyName("diamond_sword:0"));
		// A title set on the item wins over the material's own name; with true as second argument
		// the enum name MUSHROOM_SOUP comes back instead.
		assertEquals("Soup", ItemFactory.getFriendlyName(ItemFactory.getItemStack(Material.MUSHROOM_SOUP, "Soup", "")));
		assertEquals("MUSHROOM_SOUP", ItemFactory.getFriendlyName(new ItemStack(Material.MUSHROOM_SOUP), true));
		// The NBT string is the saved form of the whole stack, with its namespaced id quoted.
		assertTrue(ItemFactory.getNBTString(new ItemStack(Material.BOWL, 3)).contains("id:\"minecraft:bowl\""));
	}

	@Test
	void colouredBlocksTakeTheColourOfTheirDamageValue() {
		// Damage 14 is RED in MaterialUtil.DyeColors, so WHITE_WOOL becomes RED_WOOL; WOOL has no
		// colour in its name, so it keeps its type and carries 14 as damage.
		assertSame(Material.RED_WOOL, ItemFactory.getItemStack(Material.WHITE_WOOL, 2, (short) 14).getType());
		ItemStack wool = ItemFactory.getItemStack(Material.WOOL, 2, (short) 14);
		assertSame(Material.WOOL, wool.getType());
		assertEquals(14, wool.getDurability());
	}

	@Test
	void loreIsAddedLineByLineAndReplacedWhereItMatches() {
		// The lore text is split at each line break; addLore then appends one more line.
		ItemStack soup = ItemFactory.getItemStack(Material.MUSHROOM_SOUP, "Soup", "Heals\nUses: 3");
		soup = ItemFactory.addLore(soup, "Tasty");
		assertEquals(List.of("Heals", "Uses: 3", "Tasty"), soup.getItemMeta().getLore());
		// Only the line that matches the whole pattern is replaced, here Uses: 3 with Uses: 2.
		soup = ItemFactory.replaceLore(soup, "^Uses: \\d+$", "Uses: 2");
		assertEquals(List.of("Heals", "Uses: 2", "Tasty"), soup.getItemMeta().getLore());
		// A null title gives back the very same stack.
		assertSame(soup, ItemFactory.addTitle(soup, null));
	}

	@Test
	void toolsBreakAtTheirMaximumDurabilityUnlessUnbreakable() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		// A breakable tool takes 1 damage per use, while Unbreakable set to true makes it 0.
		assertEquals(1, ItemFactory.calcDamageValue(sword));
		assertEquals(0, ItemFactory.calcDamageValue(ItemNbt.setBoolean(sword, "Unbreakable", true)));

		CraftPlayer player = new CraftPlayer("Steve", true, new PrintStream(PrintStream.nullOutputStream()));
		CraftPlayer.Inventory inventory = (CraftPlayer.Inventory) player.getInventory();
		inventory.contents.add(sword);
		// DIAMOND_SWORD has 1561 durability in the stub Material: 1560 damage leaves it intact,
		// and one more reaches 1561, which breaks it into AIR and removes it from the inventory.
		ItemFactory.addDamage(player, sword, 1560);
		assertSame(Material.DIAMOND_SWORD, sword.getType());
		ItemFactory.addDamage(player, sword, 1);
		assertSame(Material.AIR, sword.getType());
		assertTrue(inventory.contents.isEmpty());

		ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);
		// Soup has maximum durability 0, so addDamage leaves it as it is.
		ItemFactory.addDamage(player, soup, 5);
		assertSame(Material.MUSHROOM_SOUP, soup.getType());
		// IRON_SPADE, the older name for a shovel, still counts as a durable tool.
		assertTrue(ItemFactory.isDurableTool(new ItemStack(Material.IRON_SPADE)));
	}
}
