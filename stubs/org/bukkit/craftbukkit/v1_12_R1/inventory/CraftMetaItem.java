// Stand-in for the CraftBukkit server (not the real one): only the members this plug-in calls.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.NBTBase;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;

import org.bukkit.inventory.meta.ItemMeta;

// an item's meta: its display name, lore and unbreakable flag; the tags it does not know are kept as they are
public class CraftMetaItem implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private boolean unbreakable;
	private NBTTagCompound unhandled = new NBTTagCompound();

	// reads the meta from an item's tag
	void load(NBTTagCompound tag) {
		unhandled = tag.copy();
		NBTTagCompound display = tag.getCompound("display");
		if (display.hasKey("Name")) {
			displayName = display.getString("Name");
		}
		if (display.hasKey("Lore")) {
			NBTTagList list = (NBTTagList) display.get("Lore");
			lore = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				lore.add(list.getString(i));
			}
		}
		unbreakable = tag.getBoolean("Unbreakable");
		unhandled.remove("display");
		unhandled.remove("Unbreakable");
	}

	// writes the meta into an item's tag
	void apply(NBTTagCompound tag) {
		NBTTagCompound unknown = unhandled.copy();
		for (String key : unknown.getKeys()) {
			tag.set(key, unknown.get(key));
		}
		NBTTagCompound display = new NBTTagCompound();
		if (displayName != null) {
			display.setString("Name", displayName);
		}
		if (lore != null) {
			NBTTagList list = new NBTTagList();
			lore.forEach(line -> list.add(new NBTBase.Value(line)));
			display.set("Lore", list);
		}
		if (displayName != null || lore != null) {
			tag.set("display", display);
		}
		if (unbreakable) {
			tag.setBoolean("Unbreakable", true);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore != null ? new ArrayList<>(lore) : null;
	}

	public void setLore(List<String> lore) {
		this.lore = lore != null ? new ArrayList<>(lore) : null;
	}

	public boolean isUnbreakable() {
		return unbreakable;
	}

	public CraftMetaItem clone() {
		try {
			CraftMetaItem clone = (CraftMetaItem) super.clone();
			clone.lore = getLore();
			clone.unhandled = unhandled.copy();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
