// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.block.BlockState;

public interface BlockStateMeta extends ItemMeta {

	BlockState getBlockState();

	void setBlockState(BlockState blockState);
}
