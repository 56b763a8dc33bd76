// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

// a server item stack: its id ("minecraft:diamond_sword"), count, damage and tag
public final class ItemStack {

	private final String id;
	private final int count;
	private final short damage;
	private NBTTagCompound tag;

	public ItemStack(String id, int count, short damage, NBTTagCompound tag) {
		this.id = id;
		this.count = count;
		this.damage = damage;
		this.tag = tag;
	}

	// reads a stack saved by save()
	public ItemStack(NBTTagCompound compound) {
		this(compound.getString("id"), compound.getByte("Count"), compound.getShort("Damage"),
				compound.hasKey("tag") ? compound.getCompound("tag").copy() : null);
	}

	public NBTTagCompound save(NBTTagCompound compound) {
		compound.setString("id", id);
		compound.setByte("Count", (byte) count);
		compound.setShort("Damage", damage);
		if (tag != null) {
			compound.set("tag", tag.copy());
		}
		return compound;
	}

	public String getItem() {
		return id;
	}

	public int getCount() {
		return count;
	}

	public short getDamage() {
		return damage;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

	// the display name if one is set, else the id in words ("Diamond Sword")
	public String getName() {
		if (tag != null && tag.getCompound("display").hasKey("Name")) {
			return tag.getCompound("display").getString("Name");
		}
		StringBuilder name = new StringBuilder();
		for (String word : id.substring(id.indexOf(':') + 1).split("_")) {
			name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return name.toString();
	}

	@Override
	public String toString() {
		return count + "x" + id + "@" + damage;
	}
}
