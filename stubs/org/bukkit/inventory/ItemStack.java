// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.material.SpawnEgg;

public class ItemStack {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private MaterialData data;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	// the data byte of old servers is not kept by this stand-in
	public ItemStack(Material type, int amount, short damage, Byte data) {
		this(type, amount, damage);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		if (data != null && data.getItemType() == type) {
			return data;
		}
		return type == Material.MONSTER_EGG ? new SpawnEgg() : new MaterialData(type);
	}

	public void setData(MaterialData data) {
		this.data = data;
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.containsKey(enchantment);
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return enchantments.getOrDefault(enchantment, 0);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	// a copy of the stack's meta, or a new one if it has none
	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : Bukkit.getItemFactory().getItemMeta(type);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta != null ? meta.clone() : null;
		return true;
	}
}
