package com.welvinia.instasoup;

import com.welvinia.instasoup.core.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permissible;

class InstaSoupCommand implements CommandExecutor {
	
	private InstaSoup plugin;

	InstaSoupCommand(final InstaSoup plugin) {
		this.plugin = plugin;
	}

	private boolean checkPermission(final Permissible permissible, final String permission) {
		return permissible.hasPermission(permission);
	}
	
	public boolean onCommand(final CommandSender sender, final Command command, String label, final String[] args) {
		if (args == null || args.length == 0) {
			sendHelp(sender);
			return true;
		}
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase(decodeString(4874, 28912))) {
				sendHelp(sender);
				return true;
			}
		}
		String sub = args[0].toLowerCase();
		// sub-command lookup by hash, then exact match against the encoded name
		int action = -1;
		switch (sub.hashCode()) {
			case 95458899:
				if (sub.equals(decodeString(4868, 13314)))
					action = 0;
				break;
			case -934641255:
				if (sub.equals(decodeString(4869, 32124)))
					action = 1;
				break;
		}
		switch (action) {
			case 0: setDebugMode(sender, args); break;
			case 1: reloadPlugin(sender, args); break;
			default: return true;
		}
		return true;
	}

	private void sendHelp(CommandSender sender) {
		plugin.getConfig().addDefault(decodeString(4879, -31011), null);
		ConfigurationSection section = plugin.getConfig().getConfigurationSection(decodeString(4878, 10095));
		if(section != null) {
			for( String s : section.getKeys(false)) {
				String perm = section.getString(s + decodeString(4866, -1082), null);
				if(perm != null)
				if( !checkPermission(sender, perm))
					continue;
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', section.getString(s + decodeString(4872, 8520)) )
				.replace(decodeString(4873, 18337),plugin.getDescription().getVersion()));
			}
		} else {
            String message = decodeString(4871, 9979) +
            		ChatColor.YELLOW + ChatColor.GREEN + decodeString(4865, -23116) + plugin.getDescription().getVersion() + ChatColor.YELLOW + decodeString(4876, -23242) + ChatColor.RESET + decodeString(4875, -8309);
				sender.sendMessage(
				message);
		}
	}

	private void setDebugMode(CommandSender sender, String[] cmd) {
		if (sender instanceof Player) {
			if (!sender.isOp())
				return;
		} else {
			if (!(sender instanceof ConsoleCommandSender))
				return;
		}
		if (cmd.length <= 1)
			return;
		if (!cmd[0].equalsIgnoreCase(decodeString(4864, 562)))
			return;
		InstaSoup.debugMode = Boolean.parseBoolean(cmd[1]);
		Config.DEBUG = InstaSoup.debugMode;
		InstaSoup.logger.info(decodeString(4877, 14992) + InstaSoup.debugMode);
	}

	private void reloadPlugin(CommandSender sender, String[] cmd) {
		if (sender instanceof Player) {
			if (!checkPermission(sender, decodeString(4870, 23284)))
				return; 
		} else {
			if (!(sender instanceof ConsoleCommandSender))
				return;
		} 
		this.plugin.settings.reload();
		sender.sendMessage(ChatColor.AQUA + decodeString(4867, -23167));
	}
	private static final String[] decodedStrings;
	private static final String[] decodeCache;
	// Splits the length-prefixed encoded blocks into chunks and XORs each chunk with a 7-byte key
	static {
		String[] strings = new String[16];
		int idx = 0;
		String encodedData = "$\u00e8\u0002#\u0017\u0017\u00c2j@\u0009\u00ed\u0084\u00174\u0082\u008a\u000b\u00a3E\u009bR\u008f\u00ccZ[\u00ed(\u00d2\u0005x\u000e4\u0094\u00e4\u0006]jJ\u0002\u00e2\\\u000b\u00cd\u007f\u0086\n_\u00eeZ\n\u00d5\u0082y\u0013\u00f2\u0098\u00fc-\u00c8\u00f69r?\u0004\u0002\u00ea\u00ea\u00f9=3>\u0003\u000b\u0005\u0085\u00f5\u008b\u00eb\u0013\u0002\u00f1\u0097\u0004!U\u00b8\u00fa\u0004\u0003\u00a6\u00fc\u0084\n\u008fb\u000b\u00e3\u00a5'\u0018-9\u00c6\u000c\u00f1/!\u00b0F\u0017,I\u00cb\u007fB-";
		int encodedDataLen = encodedData.length();
		int chunkLen = 16;
		int offset = -1;
		int pass = -1;
		while (true) {
			offset++;
			char[] data = encodedData.substring(offset, offset + chunkLen).toCharArray();
			int pos = 0;
			do {
				int xor;
				switch (pos % 7) {
					case 0:
						xor = 15;
						break;
					case 1:
						xor = 46;
						break;
					case 2:
						xor = 80;
						break;
					case 3:
						xor = 44;
						break;
					case 4:
						xor = 33;
						break;
					case 5:
						xor = 127;
						break;
					default:
						xor = 38;
						break;
				}
				data[pos] = (char) (data[pos] ^ xor);
				pos++;
			} while (pos < data.length);
			strings[idx++] = new String(data).intern();
			offset += chunkLen;
			if (offset < encodedDataLen) {
				chunkLen = encodedData.charAt(offset);
				continue;
			}
			if (pass == 0)
				break;
			// continue with the second encoded block
			encodedData = "i\u00c5\u0095\u00e8,\u00ef\u0015\u0001\u00ef<\u00d0\u00f9s\u00f7\u00b7\u00e5&P\u0087\u00e3\u00a3\u0000\u00c3\u00f0\u00c3L>\u00e3\u0090\u00f4\u00f1\u00a9}_\u00f9\u0013-\u00fe\u000f\u0014\u008e1\u00c7`A0\u0014bK\u0008xq0t\u0097\u0008\u008a\u00c9\u0009\u001f\u0083\u00b6SG\u00c5\u0098r^";
			encodedDataLen = encodedData.length();
			chunkLen = 4;
			offset = -1;
			pass = 0;
		}
		decodedStrings = strings;
		decodeCache = new String[16];
	}
	private static String decodeString(int keyIndex, int decodeKey) {
		int slot = (keyIndex ^ 4870) & 0xFFFF;
		String cached = decodeCache[slot];
		if (cached == null) {
			char[] chars = decodedStrings[slot].toCharArray();
			int obfuscationSeed = 0;
			switch (chars[0] & 0xFF) {
				default:
					obfuscationSeed = 167;
					break;
				case 0:
					obfuscationSeed = 61;
					break;
				case 1:
					obfuscationSeed = 174;
					break;
				case 2:
					obfuscationSeed = 157;
					break;
				case 3:
					obfuscationSeed = 75;
					break;
				case 4:
					obfuscationSeed = 79;
					break;
				case 5:
					obfuscationSeed = 84;
					break;
				case 6:
					obfuscationSeed = 145;
					break;
				case 7:
					obfuscationSeed = 229;
					break;
				case 8:
					obfuscationSeed = 220;
					break;
				case 9:
					obfuscationSeed = 213;
					break;
				case 10:
					obfuscationSeed = 252;
					break;
				case 11:
					obfuscationSeed = 128;
					break;
				case 12:
					obfuscationSeed = 153;
					break;
				case 13:
					obfuscationSeed = 185;
					break;
				case 14:
					obfuscationSeed = 116;
					break;
				case 15:
					obfuscationSeed = 80;
					break;
				case 16:
					obfuscationSeed = 108;
					break;
				case 17:
					obfuscationSeed = 211;
					break;
				case 18:
					obfuscationSeed = 109;
					break;
				case 19:
					obfuscationSeed = 176;
					break;
				case 20:
					obfuscationSeed = 212;
					break;
				case 21:
					obfuscationSeed = 165;
					break;
				case 22:
					obfuscationSeed = 23;
					break;
				case 23:
					obfuscationSeed = 121;
					break;
				case 24:
					obfuscationSeed = 1;
					break;
				case 25:
					obfuscationSeed = 39;
					break;
				case 26:
					obfuscationSeed = 175;
					break;
				case 27:
					obfuscationSeed = 106;
					break;
				case 28:
					obfuscationSeed = 183;
					break;
				case 29:
					obfuscationSeed = 57;
					break;
				case 30:
					obfuscationSeed = 32;
					break;
				case 31:
					obfuscationSeed = 160;
					break;
				case 32:
					obfuscationSeed = 88;
					break;
				case 33:
					obfuscationSeed = 59;
					break;
				case 34:
					obfuscationSeed = 8;
					break;
				case 35:
					obfuscationSeed = 89;
					break;
				case 36:
					obfuscationSeed = 15;
					break;
				case 37:
					obfuscationSeed = 43;
					break;
				case 38:
					obfuscationSeed = 233;
					break;
				case 39:
					obfuscationSeed = 11;
					break;
				case 40:
					obfuscationSeed = 191;
					break;
				case 41:
					obfuscationSeed = 117;
					break;
				case 42:
					obfuscationSeed = 234;
					break;
				case 43:
					obfuscationSeed = 178;
					break;
				case 44:
					obfuscationSeed = 141;
					break;
				case 45:
					obfuscationSeed = 26;
					break;
				case 46:
					obfuscationSeed = 9;
					break;
				case 47:
					obfuscationSeed = 25;
					break;
				case 48:
					obfuscationSeed = 122;
					break;
				case 49:
					obfuscationSeed = 50;
					break;
				case 50:
					obfuscationSeed = 19;
					break;
				case 51:
					obfuscationSeed = 235;
					break;
				case 52:
					obfuscationSeed = 237;
					break;
				case 53:
					obfuscationSeed = 10;
					break;
				case 54:
					obfuscationSeed = 242;
					break;
				case 55:
					obfuscationSeed = 111;
					break;
				case 56:
					obfuscationSeed = 215;
					break;
				case 57:
					obfuscationSeed = 97;
					break;
				case 58:
					obfuscationSeed = 118;
					break;
				case 59:
					obfuscationSeed = 240;
					break;
				case 60:
					obfuscationSeed = 62;
					break;
				case 61:
					obfuscationSeed = 199;
					break;
				case 62:
					obfuscationSeed = 82;
					break;
				case 63:
					obfuscationSeed = 94;
					break;
				case 64:
					obfuscationSeed = 148;
					break;
				case 65:
					obfuscationSeed = 64;
					break;
				case 66:
					obfuscationSeed = 254;
					break;
				case 67:
					obfuscationSeed = 105;
					break;
				case 68:
					obfuscationSeed = 204;
					break;
				case 69:
					obfuscationSeed = 152;
					break;
				case 70:
					obfuscationSeed = 192;
					break;
				case 71:
					obfuscationSeed = 187;
					break;
				case 72:
					obfuscationSeed = 58;
					break;
				case 73:
					obfuscationSeed = 29;
					break;
				case 74:
					obfuscationSeed = 236;
					break;
				case 75:
					obfuscationSeed = 70;
					break;
				case 76:
					obfuscationSeed = 208;
					break;
				case 77:
					obfuscationSeed = 149;
					break;
				case 78:
					obfuscationSeed = 189;
					break;
				case 79:
					obfuscationSeed = 224;
					break;
				case 80:
					obfuscationSeed = 247;
					break;
				case 81:
					obfuscationSeed = 95;
					break;
				case 82:
					obfuscationSeed = 92;
					break;
				case 83:
					obfuscationSeed = 227;
					break;
				case 84:
					obfuscationSeed = 251;
					break;
				case 85:
					obfuscationSeed = 130;
					break;
				case 86:
					obfuscationSeed = 124;
					break;
				case 87:
					obfuscationSeed = 87;
					break;
				case 88:
					obfuscationSeed = 36;
					break;
				case 89:
					obfuscationSeed = 238;
					break;
				case 90:
					obfuscationSeed = 37;
					break;
				case 91:
					obfuscationSeed = 200;
					break;
				case 92:
					obfuscationSeed = 83;
					break;
				case 93:
					obfuscationSeed = 198;
					break;
				case 94:
					obfuscationSeed = 221;
					break;
				case 95:
					obfuscationSeed = 24;
					break;
				case 96:
					obfuscationSeed = 244;
					break;
				case 97:
					obfuscationSeed = 194;
					break;
				case 98:
					obfuscationSeed = 177;
					break;
				case 99:
					obfuscationSeed = 232;
					break;
				case 100:
					obfuscationSeed = 195;
					break;
				case 101:
					obfuscationSeed = 171;
					break;
				case 102:
					obfuscationSeed = 226;
					break;
				case 103:
					obfuscationSeed = 146;
					break;
				case 104:
					obfuscationSeed = 163;
					break;
				case 105:
					obfuscationSeed = 246;
					break;
				case 106:
					obfuscationSeed = 180;
					break;
				case 107:
					obfuscationSeed = 206;
					break;
				case 108:
					obfuscationSeed = 241;
					break;
				case 109:
					obfuscationSeed = 222;
					break;
				case 110:
					obfuscationSeed = 123;
					break;
				case 111:
					obfuscationSeed = 125;
					break;
				case 112:
					obfuscationSeed = 96;
					break;
				case 113:
					obfuscationSeed = 143;
					break;
				case 114:
					obfuscationSeed = 219;
					break;
				case 115:
					obfuscationSeed = 186;
					break;
				case 116:
					obfuscationSeed = 41;
					break;
				case 117:
					obfuscationSeed = 76;
					break;
				case 118:
					obfuscationSeed = 107;
					break;
				case 119:
					obfuscationSeed = 239;
					break;
				case 120:
					obfuscationSeed = 132;
					break;
				case 121:
					obfuscationSeed = 78;
					break;
				case 122:
					obfuscationSeed = 249;
					break;
				case 123:
					obfuscationSeed = 245;
					break;
				case 124:
					obfuscationSeed = 188;
					break;
				case 125:
					obfuscationSeed = 100;
					break;
				case 126:
					obfuscationSeed = 110;
					break;
				case 127:
					obfuscationSeed = 6;
					break;
				case 128:
					obfuscationSeed = 150;
					break;
				case 129:
					obfuscationSeed = 120;
					break;
				case 130:
					obfuscationSeed = 210;
					break;
				case 131:
					obfuscationSeed = 217;
					break;
				case 132:
					obfuscationSeed = 114;
					break;
				case 133:
					obfuscationSeed = 104;
					break;
				case 134:
					obfuscationSeed = 136;
					break;
				case 135:
					obfuscationSeed = 207;
					break;
				case 136:
					obfuscationSeed = 159;
					break;
				case 137:
					obfuscationSeed = 231;
					break;
				case 138:
					obfuscationSeed = 68;
					break;
				case 139:
					obfuscationSeed = 138;
					break;
				case 140:
					obfuscationSeed = 255;
					break;
				case 141:
					obfuscationSeed = 202;
					break;
				case 142:
					obfuscationSeed = 225;
					break;
				case 143:
					obfuscationSeed = 170;
					break;
				case 144:
					obfuscationSeed = 34;
					break;
				case 145:
					obfuscationSeed = 172;
					break;
				case 146:
					obfuscationSeed = 137;
					break;
				case 147:
					obfuscationSeed = 156;
					break;
				case 148:
					obfuscationSeed = 38;
					break;
				case 149:
					obfuscationSeed = 184;
					break;
				case 150:
					obfuscationSeed = 134;
					break;
				case 151:
					obfuscationSeed = 48;
					break;
				case 152:
					obfuscationSeed = 99;
					break;
				case 153:
					obfuscationSeed = 52;
					break;
				case 154:
					obfuscationSeed = 16;
					break;
				case 155:
					obfuscationSeed = 142;
					break;
				case 156:
					obfuscationSeed = 66;
					break;
				case 157:
					obfuscationSeed = 49;
					break;
				case 158:
					obfuscationSeed = 243;
					break;
				case 159:
					obfuscationSeed = 28;
					break;
				case 160:
					obfuscationSeed = 133;
					break;
				case 161:
					obfuscationSeed = 209;
					break;
				case 162:
					obfuscationSeed = 151;
					break;
				case 163:
					obfuscationSeed = 31;
					break;
				case 164:
					obfuscationSeed = 154;
					break;
				case 165:
					obfuscationSeed = 54;
					break;
				case 166:
					obfuscationSeed = 169;
					break;
				case 167:
					obfuscationSeed = 53;
					break;
				case 168:
					obfuscationSeed = 193;
					break;
				case 169:
					obfuscationSeed = 98;
					break;
				case 170:
					obfuscationSeed = 21;
					break;
				case 171:
					obfuscationSeed = 63;
					break;
				case 172:
					obfuscationSeed = 4;
					break;
				case 173:
					obfuscationSeed = 5;
					break;
				case 174:
					obfuscationSeed = 139;
					break;
				case 175:
					obfuscationSeed = 103;
					break;
				case 176:
					obfuscationSeed = 22;
					break;
				case 177:
					obfuscationSeed = 101;
					break;
				case 178:
					obfuscationSeed = 65;
					break;
				case 179:
					obfuscationSeed = 161;
					break;
				case 180:
					obfuscationSeed = 129;
					break;
				case 181:
					obfuscationSeed = 74;
					break;
				case 182:
					obfuscationSeed = 196;
					break;
				case 183:
					obfuscationSeed = 113;
					break;
				case 184:
					obfuscationSeed = 12;
					break;
				case 185:
					obfuscationSeed = 60;
					break;
				case 186:
					obfuscationSeed = 3;
					break;
				case 187:
					obfuscationSeed = 144;
					break;
				case 188:
					obfuscationSeed = 127;
					break;
				case 189:
					obfuscationSeed = 46;
					break;
				case 190:
					obfuscationSeed = 166;
					break;
				case 191:
					obfuscationSeed = 55;
					break;
				case 192:
					obfuscationSeed = 201;
					break;
				case 193:
					obfuscationSeed = 158;
					break;
				case 194:
					obfuscationSeed = 218;
					break;
				case 195:
					obfuscationSeed = 69;
					break;
				case 196:
					obfuscationSeed = 42;
					break;
				case 197:
					obfuscationSeed = 40;
					break;
				case 198:
					obfuscationSeed = 0;
					break;
				case 199:
					obfuscationSeed = 72;
					break;
				case 200:
					obfuscationSeed = 44;
					break;
				case 201:
					obfuscationSeed = 168;
					break;
				case 202:
					obfuscationSeed = 20;
					break;
				case 203:
					obfuscationSeed = 67;
					break;
				case 204:
					obfuscationSeed = 56;
					break;
				case 205:
					obfuscationSeed = 182;
					break;
				case 206:
					obfuscationSeed = 112;
					break;
				case 207:
					obfuscationSeed = 7;
					break;
				case 208:
					obfuscationSeed = 223;
					break;
				case 209:
					obfuscationSeed = 162;
					break;
				case 210:
					obfuscationSeed = 30;
					break;
				case 211:
					obfuscationSeed = 230;
					break;
				case 212:
					obfuscationSeed = 47;
					break;
				case 213:
					obfuscationSeed = 81;
					break;
				case 214:
					obfuscationSeed = 179;
					break;
				case 215:
					obfuscationSeed = 45;
					break;
				case 216:
					obfuscationSeed = 140;
					break;
				case 217:
					obfuscationSeed = 14;
					break;
				case 218:
					obfuscationSeed = 164;
					break;
				case 219:
					obfuscationSeed = 85;
					break;
				case 220:
					obfuscationSeed = 35;
					break;
				case 221:
					obfuscationSeed = 2;
					break;
				case 222:
					obfuscationSeed = 51;
					break;
				case 223:
					obfuscationSeed = 115;
					break;
				case 224:
					obfuscationSeed = 203;
					break;
				case 225:
					obfuscationSeed = 190;
					break;
				case 226:
					obfuscationSeed = 126;
					break;
				case 227:
					obfuscationSeed = 71;
					break;
				case 228:
					obfuscationSeed = 102;
					break;
				case 229:
					obfuscationSeed = 86;
					break;
				case 230:
					obfuscationSeed = 13;
					break;
				case 231:
					obfuscationSeed = 181;
					break;
				case 232:
					obfuscationSeed = 131;
					break;
				case 233:
					obfuscationSeed = 248;
					break;
				case 234:
					obfuscationSeed = 119;
					break;
				case 235:
					obfuscationSeed = 90;
					break;
				case 236:
					obfuscationSeed = 147;
					break;
				case 237:
					obfuscationSeed = 197;
					break;
				case 238:
					obfuscationSeed = 93;
					break;
				case 239:
					obfuscationSeed = 77;
					break;
				case 240:
					obfuscationSeed = 27;
					break;
				case 241:
					obfuscationSeed = 250;
					break;
				case 242:
					obfuscationSeed = 135;
					break;
				case 243:
					obfuscationSeed = 216;
					break;
				case 244:
					obfuscationSeed = 33;
					break;
				case 245:
					obfuscationSeed = 173;
					break;
				case 246:
					obfuscationSeed = 18;
					break;
				case 247:
					obfuscationSeed = 17;
					break;
				case 248:
					obfuscationSeed = 91;
					break;
				case 249:
					obfuscationSeed = 253;
					break;
				case 250:
					obfuscationSeed = 73;
					break;
				case 251:
					obfuscationSeed = 228;
					break;
				case 252:
					obfuscationSeed = 155;
					break;
				case 253:
					obfuscationSeed = 205;
					break;
				case 254:
					obfuscationSeed = 214;
					break;
			}
			int k1 = obfuscationSeed;
			int key1 = decodeKey & 0xFF;
			key1 -= k1;
			if (key1 < 0)
				key1 += 256;
			int key2 = (decodeKey & 0xFFFF) >>> 8;
			key2 -= k1;
			if (key2 < 0)
				key2 += 256;
			int index = 0;
			// even positions use key1, odd positions key2; each key rolls with the decoded char
			while (index < chars.length) {
				int sel = index % 2;
				int slotIdx = index;
				switch (sel) {
					case 0:
						chars[slotIdx] = (char) (chars[slotIdx] ^ key1);
						key1 = ((key1 >>> 3 | key1 << 5) ^ chars[index]) & 0xFF;
						break;
					case 1:
						chars[slotIdx] = (char) (chars[slotIdx] ^ key2);
						key2 = ((key2 >>> 3 | key2 << 5) ^ chars[index]) & 0xFF;
						break;
				}
				index++;
			}
			cached = new String(chars).intern();
			decodeCache[slot] = cached;
		}
		return cached;
	}
}
