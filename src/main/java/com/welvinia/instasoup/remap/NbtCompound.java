/*
 * Wraps one server NBT compound object and forwards reads and writes to its methods by reflection,
 * looking each method up by name and exact parameter types on every call. The no-argument
 * constructor makes a fresh empty compound. The other wraps an existing object, so changes made
 * here are seen by every other holder of that object. Reflection failures are rethrown as
 * IllegalStateException.
 */
package com.welvinia.instasoup.remap;

import com.welvinia.instasoup.nms.NmsHelper;

/**
 * A server NBT compound (NBTTagCompound), reached by reflection.
 */
public class NbtCompound {

	private final Object handle;

	public NbtCompound() {
		this(newHandle());
	}

	public NbtCompound(Object handle) {
		this.handle = handle;
	}

	private static Object newHandle() {
		try {
			return NmsHelper.getNMSClass("NBTTagCompound").getConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Object getHandle() {
		return handle;
	}

	private Object call(String name, Class[] params, Object... args) {
		try {
			return NmsHelper.getMethod(handle.getClass(), name, params).invoke(handle, args);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean containsKey(String key) {
		return (Boolean) call("hasKey", new Class[] { String.class }, key);
	}

	/**
	 * Returns the compound stored under the key, or null if there is none.
	 */
	public NbtCompound getCompound(String key) {
		// Checking first makes a missing key give null instead of an empty compound from the
		// server.
		if (!containsKey(key)) {
			return null;
		}
		return new NbtCompound(call("getCompound", new Class[] { String.class }, key));
	}

	public void setCompound(String key, NbtCompound value) {
		// The lookup type must be NBTBase, the declared parameter of set, and not the value's own
		// class, because the exact-type lookup would find no method otherwise.
		call("set", new Class[] { String.class, NmsHelper.getNMSClass("NBTBase") }, key, value.handle);
	}

	public String getString(String key) {
		return (String) call("getString", new Class[] { String.class }, key);
	}

	public void setString(String key, String value) {
		call("setString", new Class[] { String.class, String.class }, key, value);
	}
}
