/*
 * Tests ItemNbt by writing one key of each value type onto a soup item and reading each back.
 * Setters return the stack to use afterwards, so item is reassigned after every write. removeKey
 * is called without reassigning, yet later reads still see the removal.
 */
package com.welvinia.instasoup.nbt.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.v1_12_R1.NBTTagList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemNbtTest {

	@BeforeAll
	static void startServer() {
		Bukkit.setServer(new CraftServer());
	}

	@Test
	void valuesSetOnAnItemAreReadBack() {
		ItemStack item = new ItemStack(Material.MUSHROOM_SOUP);
		assertFalse(ItemNbt.hasKey(item, "Owner"));
		// A missing key reads as a default, here 0 for an int, instead of failing.
		assertEquals(0, ItemNbt.getInt(item, "Uses"));

		item = ItemNbt.setString(item, "Owner", "Steve");
		item = ItemNbt.setInt(item, "Uses", 3);
		item = ItemNbt.setLong(item, "Made", 1234567890123L);
		item = ItemNbt.setShort(item, "Level", (short) 2);
		item = ItemNbt.setDouble(item, "Heal", 3.5);
		item = ItemNbt.setBoolean(item, "Soup", true);
		// The three-argument form writes inside the nested compound Maker: the first call creates
		// it and the second adds Town beside Name.
		item = ItemNbt.setString(item, "Maker", "Name", "Alex");
		item = ItemNbt.setString(item, "Maker", "Town", "Soupville");
		item = ItemNbt.setEmptyTagList(item, "Pages");

		assertTrue(ItemNbt.hasKey(item, "Owner"));
		assertEquals("Steve", ItemNbt.getString(item, "Owner"));
		assertEquals(3, ItemNbt.getInt(item, "Uses"));
		assertEquals(1234567890123L, ItemNbt.getLong(item, "Made"));
		assertEquals((short) 2, ItemNbt.getShort(item, "Level"));
		assertEquals(3.5, ItemNbt.getDouble(item, "Heal"));
		assertTrue(ItemNbt.getBoolean(item, "Soup"));
		assertEquals("Alex", ItemNbt.getString(item, "Maker", "Name"));
		assertEquals("Soupville", ItemNbt.getString(item, "Maker", "Town"));
		// There are 8 top-level entries: Owner, Uses, Made, Level, Heal, Soup, Maker and Pages,
		// with both Maker strings in one compound.
		assertEquals(8, ItemNbt.getNBTBases(item).size());

		// The empty list is found by its NBT class, and getNBTTagListList gives its elements, of
		// which there are none.
		Object pages = ItemNbt.getNBTBases(item).stream().filter(base -> base instanceof NBTTagList).findFirst().get();
		assertEquals(0, ItemNbt.getNBTTagListList(pages).size());

		ItemNbt.removeKey(item, "Owner");
		assertFalse(ItemNbt.hasKey(item, "Owner"));
		assertEquals(3, ItemNbt.getInt(item, "Uses"));
	}
}
