// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

// the server side of a connected player
public class EntityPlayer {

	private final String name;

	public EntityPlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
