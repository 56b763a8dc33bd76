// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {

	/**
	 * Keys keep insertion order here, while the server's compound keeps them in a hash map, so its
	 * key and toString order can differ.
	 */
	private final Map<String, NBTBase> map = new LinkedHashMap<>();

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}

	public NBTBase get(String key) {
		return map.get(key);
	}

	public Set<String> getKeys() {
		return map.keySet();
	}

	public void setString(String key, String value) {
		set(key, new Value(value));
	}

	public void setInt(String key, int value) {
		set(key, new Value(value));
	}

	public void setLong(String key, long value) {
		set(key, new Value(value));
	}

	public void setShort(String key, short value) {
		set(key, new Value(value));
	}

	public void setByte(String key, byte value) {
		set(key, new Value(value));
	}

	public void setDouble(String key, double value) {
		set(key, new Value(value));
	}

	// stored as a byte, 1 or 0
	public void setBoolean(String key, boolean value) {
		setByte(key, (byte) (value ? 1 : 0));
	}

	private Object data(String key) {
		NBTBase value = map.get(key);
		return value instanceof Value ? ((Value) value).data : null;
	}

	private Number number(String key) {
		Object data = data(key);
		return data instanceof Number ? (Number) data : 0;
	}

	public String getString(String key) {
		Object data = data(key);
		return data instanceof String ? (String) data : "";
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public long getLong(String key) {
		return number(key).longValue();
	}

	public short getShort(String key) {
		return number(key).shortValue();
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	// the compound under the key, or a new empty one (not stored) if there is none
	public NBTTagCompound getCompound(String key) {
		NBTBase value = map.get(key);
		return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	public void remove(String key) {
		map.remove(key);
	}

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		map.forEach((key, value) -> copy.set(key, value.copy()));
		return copy;
	}

	/**
	 * Numbers print bare here, while the server adds type suffixes such as 3b, 0s or 5L.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		map.forEach((key, value) -> text.append(text.length() > 1 ? "," : "").append(key).append(':').append(value));
		return text.append('}').toString();
	}
}
