// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

	private final List<NBTBase> list = new ArrayList<>();

	public void add(NBTBase value) {
		list.add(value);
	}

	public int size() {
		return list.size();
	}

	public String getString(int index) {
		NBTBase value = list.get(index);
		return value instanceof Value && ((Value) value).data instanceof String ? (String) ((Value) value).data : "";
	}

	public NBTTagList copy() {
		NBTTagList copy = new NBTTagList();
		list.forEach(value -> copy.add(value.copy()));
		return copy;
	}

	@Override
	public String toString() {
		return list.toString();
	}
}
