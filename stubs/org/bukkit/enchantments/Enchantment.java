// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.enchantments;

public final class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
