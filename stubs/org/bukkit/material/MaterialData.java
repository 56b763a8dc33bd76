// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {

	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	public Material getItemType() {
		return type;
	}
}
