/*
 * Maps class descriptors, method names and field names to replacement names found by a message
 * digest of a lookup key. Each public method builds a key from the slash-separated class name, the
 * shared delimiter and, for methods, the parameter types, then passes it to resolveName.
 * resolveName hashes the key, looks the signed digest value up in digestNames, and XOR-decodes any
 * hit against a second digest of the key plus salt. Method and field lookups that miss on the
 * class itself retry with each supertype name from getHierarchy. Results, including misses, are
 * cached in static maps, and every public method returns its input unchanged while digest is null
 * or on any thrown error.
 */
package com.welvinia.instasoup.remap;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public class NameRemapper {

	private static int seed;
	/**
	 * Appended to a lookup key before the second digest that decodes a stored name.
	 */
	private static String salt;
	/**
	 * Encoding name used to turn lookup keys into bytes for digesting.
	 */
	private static String charset;

	/**
	 * Shared digest instance; it is reset before each use, and a null value turns every public
	 * method into a pass-through.
	 */
	private static MessageDigest digest;
	/**
	 * Signed BigInteger of a key's digest mapped to the still-encoded replacement name.
	 */
	private static HashMap digestNames;

	/**
	 * Per-Class replacement for the internal name used when a parameter type is written into a
	 * method key.
	 */
	private static HashMap classOverrides;

	private static final boolean enabled = false;
	/**
	 * Joins key parts; class keys end with it, member keys place it between class and member name.
	 */
	private static String delimiter;
	/**
	 * Lookup key mapped to its decoded name, or to the "" literal for a known miss.
	 */
	private static HashMap lookupCache;
	/**
	 * Class name mapped to its ordered list of supertype internal names.
	 */
	private static HashMap hierarchyCache;
	/**
	 * Encoded string table read by decodeString by index.
	 */
	private static final String[] encodedStrings;
	/**
	 * Lazily filled decoded counterparts of encodedStrings, same indexes.
	 */
	private static final String[] decodedStrings;

	// The string table holds no mapping data while remapping is disabled.
	static {
		encodedStrings = new String[3];
		decodedStrings = new String[3];
	}

	/**
	 * Each key XORed with 0x51C4 gives the table index, so entries 1, 0 and 2 are parsed in that
	 * order; a hash key repeated in a later entry overwrites the earlier value through put.
	 */
	private static void fillMappings(HashMap itemMap) {
		parseMappings(itemMap, decodeString(20933, 29810));
		parseMappings(itemMap, decodeString(20932, 5561));
		parseMappings(itemMap, decodeString(20934, -17426));
	}

	private static void loadGroupA(HashMap map) {

	}

	private static void loadGroupB(HashMap map) {

	}

	private static void loadGroupC(HashMap map) {

	}

	private static void loadGroupD(HashMap map) {

	}

	private static void loadGroupE(HashMap map) {

	}

	private static void loadGroupF(HashMap map) {

	}

	private static void loadGroupG(HashMap map) {

	}

	private static void loadGroupH(HashMap map) {

	}

	private static void loadGroupI(HashMap map) {

	}

	private static void loadGroupJ(HashMap map) {

	}

	// Entries are length-prefixed pairs: a value, then its base-36 hash key.
	private static void parseMappings(HashMap itemMap, String mappings) {
		int length = mappings.length();
		int pos = 0;
		// The do-while reads before checking the length, so an empty mappings string throws at
		// charAt(0).
		do {
			// A length is one char read as a count, so a value or hash can be at most 65535 chars
			// long.
			char valueLength = mappings.charAt(pos++);
			String value = mappings.substring(pos, pos + valueLength);
			pos += value.length();
			char hashLength = mappings.charAt(pos++);
			String hash = mappings.substring(pos, pos + hashLength);
			pos += hash.length();
			// Example: a hash "1z" parses as 1*36+35 = 71; a leading '-' is accepted, so negative
			// keys can match signed digest values.
			BigInteger key = new BigInteger(hash, 36);
			itemMap.put(key, value);
		} while (pos < length);
	}

	public static String remapDescriptor(String descriptor) {
		if (digest == null) {
			return descriptor;
		}
		try {
			// Counts leading brackets: for "[[Ljava/lang/String;" the last '[' is at 1, so
			// arrayLength is 2 and baseType is "Ljava/lang/String;".
			int arrayLength = descriptor.lastIndexOf("[") + 1;
			String baseType = descriptor.substring(arrayLength);
			// Primitive arrays such as "[I" are returned unchanged; a bare one-letter name without
			// brackets still goes to the lookup.
			if ((arrayLength > 0) && (baseType.length() == 1)) {
				return descriptor;
			}
			boolean object = false;
			// Only a type wrapped as L...; has its wrapper stripped for the lookup and
			// added back afterwards.
			if ((baseType.charAt(0) == 'L') && (baseType.charAt(baseType.length() - 1) == ';')) {
				object = true;
				baseType = baseType.substring(1, baseType.length() - 1);
			}
			// Lookup keys use '/' separators, so dotted names are converted for the
			// lookup and converted back in the result.
			boolean replaced = baseType.indexOf('.') > -1;
			if (replaced) {
				baseType = baseType.replace('.', '/');
			}
			// The trailing delimiter keeps class keys apart from member keys, which carry text
			// after the delimiter.
			String resolved = resolveName(baseType + delimiter);
			if (resolved == null) {
				return descriptor;
			}
			if (replaced) {
				resolved = resolved.replace('/', '.');
			}
			StringBuilder builder = new StringBuilder();
			// Rebuilds the same number of array brackets, and the L...; wrapper only if it was
			// stripped.
			for (int i = 0; i < arrayLength; i++) {
				builder.append('[');
			}
			if (object) {
				builder.append('L');
			}
			builder.append(resolved);
			if (object) {
				builder.append(';');
			}
			return builder.toString();
		} catch (Throwable ignored) {
		}
		return descriptor;
	}

	public static String remapMethodName(String methodName, Class declaringType, Class[] methodTypes) {
		if ((digest == null) || (declaringType == null)) {
			return methodName;
		}
		try {
			// Keys use internal names, so "a.b.C" becomes "a/b/C".
			String className = declaringType.getName().replace('.', '/');

			// Key form is class, delimiter, name, delimiter, then each parameter type followed by
			// the delimiter; with delimiter "#", run(String) on a/B gives
			// "a/B#run#java/lang/String#". The return type is not part of the key.
			StringBuilder builder = new StringBuilder();
			builder.append(delimiter);
			builder.append(methodName);
			builder.append(delimiter);
			if ((methodTypes != null) && (methodTypes.length > 0)) {
				for (int i = 0; i < methodTypes.length; i++) {
					// Array parameters get their Class.getName form with slashes, e.g.
					// "[Ljava/lang/String;".
					builder.append(remapClass(methodTypes[i]));
					builder.append(delimiter);
				}
			}
			String signature = builder.toString();
			String remapped = resolveName(className + signature);
			if (remapped != null) {
				return remapped;
			}
			// Same signature retried against each supertype in getHierarchy order; the first hit
			// wins.
			remapped = findInHierarchy(declaringType, signature);
			if (remapped != null) {
				return remapped;
			}
		} catch (Throwable ignored) {
		}
		return methodName;
	}

	public static String remapFieldName(Class fieldClass, String fieldName) {
		if ((digest == null) || (fieldClass == null)) {
			return fieldName;
		}
		try {
			String className = fieldClass.getName().replace('.', '/');
			// Field keys end right after the name with no trailing delimiter, which keeps them
			// distinct from a zero-argument method key of the same name.
			StringBuilder builder = new StringBuilder();
			builder.append(delimiter);
			builder.append(fieldName);
			String signature = builder.toString();
			String remapped = resolveName(className + signature);
			if (remapped != null) {
				return remapped;
			}
			// Superclasses and interfaces are both searched, so an interface constant can be
			// resolved through an implementing class.
			remapped = findInHierarchy(fieldClass, signature);
			if (remapped != null) {
				return remapped;
			}
		} catch (Throwable ignored) {
		}
		return fieldName;
	}

	// Looks the value up by its digest; misses are cached as "" and reported as null.
	private static String resolveName(String value) {
		String answer = (String) lookupCache.get(value);
		// A null from the cache means the key has not been seen; a cached "" is non-null and skips
		// the digest work.
		if ((answer == null) && (answer != "")) {
			digest.reset();
			try {
				digest.update(value.getBytes(charset));
			} catch (UnsupportedEncodingException ignored) {
			}
			byte[] hashed = digest.digest();
			// The byte array is read as a signed big-endian number, matching how parseMappings
			// keys may carry a sign.
			BigInteger digestInt = new BigInteger(hashed);
			answer = (String) digestNames.get(digestInt);
			if (answer != null) {
				// The stored value only becomes the name after XOR with the salted digest of the
				// same key.
				answer = xorWithDigest(value, answer);
				lookupCache.put(value, answer);
			} else {
				// Misses are cached as the "" literal so repeated failing lookups skip the digest.
				lookupCache.put(value, "");
			}
		}
		// The identity test works because the cache holds that same interned "" literal; an empty
		// string built elsewhere would not match.
		if (answer == "") {
			return null;
		}
		return answer;
	}

	private static String xorWithDigest(String value, String answer) {
		digest.reset();
		byte[] valBytes = null;
		try {
			// The salt is appended to the key, so this digest differs from the one used for the
			// table lookup.
			valBytes = (value + salt).getBytes(charset);
		} catch (UnsupportedEncodingException ignored) {
		}
		digest.update(valBytes);
		byte[] digestBytes = digest.digest();
		char[] data = answer.toCharArray();
		StringBuilder builder = new StringBuilder(data.length);
		for (int i = 0; i < data.length; i++) {
			// Chars cycle through the digest bytes: with a 20-byte digest, position 25 uses byte
			// 5. A negative byte sign-extends as a char, e.g. (byte)0x9A becomes 0xFF9A, so the
			// XOR also flips the high byte.
			char xorWith = (i < digestBytes.length - 1) ? (char) digestBytes[i] : (char) digestBytes[(i % digestBytes.length)];
			builder.append((char) (data[i] ^ xorWith));
		}
		return builder.toString();
	}

	private static String findInHierarchy(Class parentClass, String signature) {
		// The class itself is not in the list; callers try it directly before calling this.
		ArrayList allClasses = getHierarchy(parentClass);

		int listSize = allClasses.size();
		for (int i = 0; i < listSize; i++) {
			String className = (String) allClasses.get(i);
			String remapped = resolveName(className + signature);
			if (remapped != null) {
				return remapped;
			}
		}
		// Null tells the caller to fall back to the original name.
		return null;
	}

	private static String remapClass(Class type) {
		// An override wins even over a class whose own name would resolve.
		if (classOverrides.containsKey(type)) {
			return (String) classOverrides.get(type);
		}
		return type.getName().replace('.', '/');
	}

	private static ArrayList getHierarchy(Class<?> source) {
		String name = source.getName();
		// The cached list is returned directly, so callers must not change it.
		ArrayList list = (ArrayList) hierarchyCache.get(name);
		if (list != null) {
			return list;
		}
		list = new ArrayList();
		// A fresh visited map per build keeps duplicates out of this list only.
		collectSupertypes(source, list, new HashMap());
		hierarchyCache.put(name, list);
		return list;
	}

	/**
	 * Depth-first: the superclass chain is walked first, then the class's own interfaces. For C
	 * extends B implements I, where B implements J, the list is B, Object, J, I, and that order
	 * decides which match findInHierarchy returns.
	 */
	private static void collectSupertypes(Class<?> source, ArrayList list, HashMap cache) {
		Class<?> superClass = source.getSuperclass();
		// The visited map stops an interface reached through several paths from being added or
		// walked twice.
		if ((superClass != null) && (!cache.containsKey(superClass))) {
			list.add(internalName(superClass));
			cache.put(superClass, superClass);
			collectSupertypes(superClass, list, cache);
		}
		// For an interface source getSuperclass is null, so only superinterfaces are collected
		// here.
		Class<?>[] declaredInterfaces = source.getInterfaces();
		for (int i = 0; i < declaredInterfaces.length; i++) {
			superClass = declaredInterfaces[i];
			if (!cache.containsKey(superClass)) {
				list.add(internalName(superClass));
				cache.put(superClass, superClass);
				collectSupertypes(superClass, list, cache);
			}
		}
	}

	private static String internalName(Class declaredInterface) {
		return declaredInterface.getName().replace('.', '/');
	}

	// Decodes the indexed string once and caches the interned result.
	private static String decodeString(int key, int marker) {
		// Only the low 16 bits of key XOR 0x51C4 form the index; key 20933 gives index 1.
		int index = (key ^ 0x51C4) & 0xFFFF;
		if (decodedStrings[index] == null) {
			String encoded = encodedStrings[index];
			char[] characters = encoded.toCharArray();
			int seed = 0;
			// The low byte of the first character selects the starting value; 255 falls to the
			// default branch.
			switch (characters[0] & 0xFF) {
				case 0:
					seed = 254;
					break;
				case 1:
					seed = 135;
					break;
				case 2:
					seed = 16;
					break;
				case 3:
					seed = 54;
					break;
				case 4:
					seed = 209;
					break;
				case 5:
					seed = 107;
					break;
				case 6:
					seed = 23;
					break;
				case 7:
					seed = 145;
					break;
				case 8:
					seed = 81;
					break;
				case 9:
					seed = 114;
					break;
				case 10:
					seed = 45;
					break;
				case 11:
					seed = 220;
					break;
				case 12:
					seed = 197;
					break;
				case 13:
					seed = 36;
					break;
				case 14:
					seed = 201;
					break;
				case 15:
					seed = 182;
					break;
				case 16:
					seed = 66;
					break;
				case 17:
					seed = 159;
					break;
				case 18:
					seed = 29;
					break;
				case 19:
					seed = 43;
					break;
				case 20:
					seed = 236;
					break;
				case 21:
					seed = 125;
					break;
				case 22:
					seed = 193;
					break;
				case 23:
					seed = 52;
					break;
				case 24:
					seed = 248;
					break;
				case 25:
					seed = 67;
					break;
				case 26:
					seed = 190;
					break;
				case 27:
					seed = 233;
					break;
				case 28:
					seed = 149;
					break;
				case 29:
					seed = 219;
					break;
				case 30:
					seed = 28;
					break;
				case 31:
					seed = 49;
					break;
				case 32:
					seed = 247;
					break;
				case 33:
					seed = 3;
					break;
				case 34:
					seed = 249;
					break;
				case 35:
					seed = 65;
					break;
				case 36:
					seed = 250;
					break;
				case 37:
					seed = 70;
					break;
				case 38:
					seed = 80;
					break;
				case 39:
					seed = 168;
					break;
				case 40:
					seed = 128;
					break;
				case 41:
					seed = 26;
					break;
				case 42:
					seed = 214;
					break;
				case 43:
					seed = 223;
					break;
				case 44:
					seed = 232;
					break;
				case 45:
					seed = 46;
					break;
				case 46:
					seed = 188;
					break;
				case 47:
					seed = 6;
					break;
				case 48:
					seed = 170;
					break;
				case 49:
					seed = 228;
					break;
				case 50:
					seed = 215;
					break;
				case 51:
					seed = 15;
					break;
				case 52:
					seed = 208;
					break;
				case 53:
					seed = 31;
					break;
				case 54:
					seed = 106;
					break;
				case 55:
					seed = 221;
					break;
				case 56:
					seed = 34;
					break;
				case 57:
					seed = 172;
					break;
				case 58:
					seed = 216;
					break;
				case 59:
					seed = 10;
					break;
				case 60:
					seed = 25;
					break;
				case 61:
					seed = 18;
					break;
				case 62:
					seed = 73;
					break;
				case 63:
					seed = 150;
					break;
				case 64:
					seed = 47;
					break;
				case 65:
					seed = 132;
					break;
				case 66:
					seed = 204;
					break;
				case 67:
					seed = 229;
					break;
				case 68:
					seed = 109;
					break;
				case 69:
					seed = 242;
					break;
				case 70:
					seed = 171;
					break;
				case 71:
					seed = 151;
					break;
				case 72:
					seed = 120;
					break;
				case 73:
					seed = 38;
					break;
				case 74:
					seed = 198;
					break;
				case 75:
					seed = 189;
					break;
				case 76:
					seed = 231;
					break;
				case 77:
					seed = 76;
					break;
				case 78:
					seed = 147;
					break;
				case 79:
					seed = 108;
					break;
				case 80:
					seed = 237;
					break;
				case 81:
					seed = 152;
					break;
				case 82:
					seed = 58;
					break;
				case 83:
					seed = 97;
					break;
				case 84:
					seed = 153;
					break;
				case 85:
					seed = 245;
					break;
				case 86:
					seed = 155;
					break;
				case 87:
					seed = 183;
					break;
				case 88:
					seed = 55;
					break;
				case 89:
					seed = 202;
					break;
				case 90:
					seed = 96;
					break;
				case 91:
					seed = 22;
					break;
				case 92:
					seed = 160;
					break;
				case 93:
					seed = 227;
					break;
				case 94:
					seed = 56;
					break;
				case 95:
					seed = 230;
					break;
				case 96:
					seed = 83;
					break;
				case 97:
					seed = 157;
					break;
				case 98:
					seed = 137;
					break;
				case 99:
					seed = 61;
					break;
				case 100:
					seed = 206;
					break;
				case 101:
					seed = 60;
					break;
				case 102:
					seed = 240;
					break;
				case 103:
					seed = 53;
					break;
				case 104:
					seed = 62;
					break;
				case 105:
					seed = 210;
					break;
				case 106:
					seed = 82;
					break;
				case 107:
					seed = 186;
					break;
				case 108:
					seed = 35;
					break;
				case 109:
					seed = 98;
					break;
				case 110:
					seed = 57;
					break;
				case 111:
					seed = 131;
					break;
				case 112:
					seed = 140;
					break;
				case 113:
					seed = 176;
					break;
				case 114:
					seed = 175;
					break;
				case 115:
					seed = 251;
					break;
				case 116:
					seed = 39;
					break;
				case 117:
					seed = 180;
					break;
				case 118:
					seed = 136;
					break;
				case 119:
					seed = 1;
					break;
				case 120:
					seed = 44;
					break;
				case 121:
					seed = 84;
					break;
				case 122:
					seed = 158;
					break;
				case 123:
					seed = 165;
					break;
				case 124:
					seed = 173;
					break;
				case 125:
					seed = 174;
					break;
				case 126:
					seed = 207;
					break;
				case 127:
					seed = 127;
					break;
				case 128:
					seed = 192;
					break;
				case 129:
					seed = 41;
					break;
				case 130:
					seed = 234;
					break;
				case 131:
					seed = 12;
					break;
				case 132:
					seed = 212;
					break;
				case 133:
					seed = 116;
					break;
				case 134:
					seed = 143;
					break;
				case 135:
					seed = 33;
					break;
				case 136:
					seed = 133;
					break;
				case 137:
					seed = 129;
					break;
				case 138:
					seed = 166;
					break;
				case 139:
					seed = 113;
					break;
				case 140:
					seed = 200;
					break;
				case 141:
					seed = 92;
					break;
				case 142:
					seed = 78;
					break;
				case 143:
					seed = 181;
					break;
				case 144:
					seed = 156;
					break;
				case 145:
					seed = 89;
					break;
				case 146:
					seed = 130;
					break;
				case 147:
					seed = 224;
					break;
				case 148:
					seed = 115;
					break;
				case 149:
					seed = 2;
					break;
				case 150:
					seed = 196;
					break;
				case 151:
					seed = 146;
					break;
				case 152:
					seed = 85;
					break;
				case 153:
					seed = 42;
					break;
				case 154:
					seed = 139;
					break;
				case 155:
					seed = 203;
					break;
				case 156:
					seed = 112;
					break;
				case 157:
					seed = 199;
					break;
				case 158:
					seed = 94;
					break;
				case 159:
					seed = 48;
					break;
				case 160:
					seed = 138;
					break;
				case 161:
					seed = 79;
					break;
				case 162:
					seed = 142;
					break;
				case 163:
					seed = 68;
					break;
				case 164:
					seed = 69;
					break;
				case 165:
					seed = 100;
					break;
				case 166:
					seed = 205;
					break;
				case 167:
					seed = 255;
					break;
				case 168:
					seed = 40;
					break;
				case 169:
					seed = 218;
					break;
				case 170:
					seed = 21;
					break;
				case 171:
					seed = 20;
					break;
				case 172:
					seed = 194;
					break;
				case 173:
					seed = 32;
					break;
				case 174:
					seed = 148;
					break;
				case 175:
					seed = 191;
					break;
				case 176:
					seed = 104;
					break;
				case 177:
					seed = 154;
					break;
				case 178:
					seed = 164;
					break;
				case 179:
					seed = 19;
					break;
				case 180:
					seed = 11;
					break;
				case 181:
					seed = 77;
					break;
				case 182:
					seed = 71;
					break;
				case 183:
					seed = 17;
					break;
				case 184:
					seed = 238;
					break;
				case 185:
					seed = 222;
					break;
				case 186:
					seed = 105;
					break;
				case 187:
					seed = 119;
					break;
				case 188:
					seed = 162;
					break;
				case 189:
					seed = 24;
					break;
				case 190:
					seed = 9;
					break;
				case 191:
					seed = 161;
					break;
				case 192:
					seed = 95;
					break;
				case 193:
					seed = 27;
					break;
				case 194:
					seed = 7;
					break;
				case 195:
					seed = 13;
					break;
				case 196:
					seed = 99;
					break;
				case 197:
					seed = 118;
					break;
				case 198:
					seed = 243;
					break;
				case 199:
					seed = 110;
					break;
				case 200:
					seed = 239;
					break;
				case 201:
					seed = 163;
					break;
				case 202:
					seed = 74;
					break;
				case 203:
					seed = 64;
					break;
				case 204:
					seed = 8;
					break;
				case 205:
					seed = 37;
					break;
				case 206:
					seed = 90;
					break;
				case 207:
					seed = 5;
					break;
				case 208:
					seed = 4;
					break;
				case 209:
					seed = 93;
					break;
				case 210:
					seed = 134;
					break;
				case 211:
					seed = 217;
					break;
				case 212:
					seed = 179;
					break;
				case 213:
					seed = 144;
					break;
				case 214:
					seed = 87;
					break;
				case 215:
					seed = 235;
					break;
				case 216:
					seed = 213;
					break;
				case 217:
					seed = 225;
					break;
				case 218:
					seed = 195;
					break;
				case 219:
					seed = 226;
					break;
				case 220:
					seed = 169;
					break;
				case 221:
					seed = 252;
					break;
				case 222:
					seed = 178;
					break;
				case 223:
					seed = 51;
					break;
				case 224:
					seed = 211;
					break;
				case 225:
					seed = 123;
					break;
				case 226:
					seed = 241;
					break;
				case 227:
					seed = 91;
					break;
				case 228:
					seed = 177;
					break;
				case 229:
					seed = 185;
					break;
				case 230:
					seed = 50;
					break;
				case 231:
					seed = 14;
					break;
				case 232:
					seed = 126;
					break;
				case 233:
					seed = 86;
					break;
				case 234:
					seed = 0;
					break;
				case 235:
					seed = 30;
					break;
				case 236:
					seed = 122;
					break;
				case 237:
					seed = 117;
					break;
				case 238:
					seed = 72;
					break;
				case 239:
					seed = 75;
					break;
				case 240:
					seed = 124;
					break;
				case 241:
					seed = 103;
					break;
				case 242:
					seed = 121;
					break;
				case 243:
					seed = 88;
					break;
				case 244:
					seed = 244;
					break;
				case 245:
					seed = 101;
					break;
				case 246:
					seed = 59;
					break;
				case 247:
					seed = 167;
					break;
				case 248:
					seed = 63;
					break;
				case 249:
					seed = 246;
					break;
				case 250:
					seed = 141;
					break;
				case 251:
					seed = 187;
					break;
				case 252:
					seed = 102;
					break;
				case 253:
					seed = 253;
					break;
				case 254:
					seed = 184;
					break;
				default:
					seed = 111;
					break;
			}
			// Both rolling keys start as a byte of marker minus the table value, wrapped into
			// 0..255; with marker 0x1234 and value 0x50, first is 0x34-0x50+256 = 228.
			int first = (marker & 0xFF) - seed;
			if (first < 0) {
				first += 256;
			}
			// Masking to 16 bits first makes negative markers usable; bits 8 to 15 give second, so
			// the same example gives 0x12-0x50+256 = 194.
			int second = ((marker & 0xFFFF) >>> 8) - seed;
			if (second < 0) {
				second += 256;
			}
			// Even and odd positions use separate rolling keys.
			for (int i = 0; i < characters.length; i++) {
				if (i % 2 == 0) {
					characters[i] ^= first;
					// Rotates the key left by 5 within a byte and mixes in the decoded char, so
					// each char depends on every earlier char of the same parity.
					first = ((first << 5 | first >>> 3) ^ characters[i]) & 0xFF;
				} else {
					characters[i] ^= second;
					second = ((second << 5 | second >>> 3) ^ characters[i]) & 0xFF;
				}
			}
			// Interning lets equal decoded strings share one instance, and the cache means each
			// index is decoded only once.
			decodedStrings[index] = new String(characters).intern();
		}
		return decodedStrings[index];
	}
}
