// Stand-in for the server internals (NMS), not the real ones: only the members this plug-in calls.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {

		// a text component from its JSON form, {"text":"..."}
		public static IChatBaseComponent a(String json) {
			return new ChatComponentText(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
		}
	}
}
