// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

// an NBT value; the plain values (string, numbers) are held by NBTBase.Value
public abstract class NBTBase {

	public abstract NBTBase copy();

	public static final class Value extends NBTBase {

		final Object data;

		public Value(Object data) {
			this.data = data;
		}

		public NBTBase copy() {
			return this;
		}

		@Override
		public String toString() {
			return data instanceof String ? "\"" + data + "\"" : data.toString();
		}
	}
}
