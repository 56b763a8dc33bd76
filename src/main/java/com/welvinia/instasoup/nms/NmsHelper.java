package com.welvinia.instasoup.nms;

import com.welvinia.instasoup.core.Config;
import com.welvinia.instasoup.core.base.ReflectionBase;
import com.welvinia.instasoup.remap.NameRemapper;
import com.welvinia.instasoup.core.lib.server.ServerInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.CodeSource;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;

import org.bukkit.entity.Player;

public class NmsHelper extends ReflectionBase {

    private static String serverVersion;
    private static Method playerHandleMethod;
    private static String[] methodNames;
    private static Method chatSerializerMethod;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        // Unpack the string table: chunks are XOR-masked and separated by the length of the next chunk
        String[] table = new String[61];
        int count = 0;
        String packed = "\n\u00c2\u00fdp-/\u00d6@\u0008\u00edw\u0001\u00c6\u00b2\u00f9%\u009b\u0008\u00af\u00cfI\u00d1\u00bb\u001b\u0004\u00c4\u0008\u009a\\\u00ef\u00a3oU\u009e\u000c\u00086O*\u00c1\u00d7\u0019\u0089\u0082\u0008\u008a\u008d\u00de\u0099I\u0012Z\u00e2\u0008\u009d\u0008_)y\u0004\\#\u0008 \u00f6\u00e8\u00f6\u008f\u00ff\u0082]\u0008\u0091.\u008e\u00edC\u009c\u001b>\u0008\u009af\u00ef\u00e4o\u00bd\u009e\u001b\u0008h\u001f\u00b1\u00cb\u00a4X\u00e6\u00ae\u0008v)r\r\u00dc\u0080\u00e9\u00b4\u0008W\u00d0\u00062Rg8K\u0008tSbB\u00dei\u00a9\u008b\u0008\u00b1X\u008a#\u00c3E\n\u0009\u0008\u0019\u0004\u009f\u00a8a4^&\u0008r\u00fb\u00f2W\u00cc\u00cb\u00eb\u00da\u0008\u00e0i\u0093\u0005\u00e0\u0081n\u0092\u0008K\u00cc\u00d5\u00b1(\u0017wO\u0008\u00a7pH&\u009b\u00e5\u0001\u0010\u0008v)r\r\u00dc\u0080\u00ea\u00b5\u0008\u00b8y\u00fb\u0007\u00ed\u00c1\u00cc\u009c\u0015&\u00f7\u00d3=Wg\u00ce\u00ec\u00ad\u00e6\u00ff<\u0084\u00898\u000b\u00a8\u00fa\u00f6\u00d7\u00b3\u0008wwR\u00c6\u00d8\u00f9j\u0099\u0008v)r\r\u00dc\u0080\u00ea\u00b1\u0008v)r\r\u00dc\u0080\u00ea\u00b0\u0008$,8\u00ad\u0095\u0094\u00c31!z9\u0087I[dz\u00d4\u00d3\u0004\u00f8|\u00af\u00aa\u00c4\u0006\u0095Y\u008f\u00d0\u00b3q\u00d3\u00f0\u00c1\u00ef\u00da*R\u00d5\u0011\u00bf\u00df\u0006\u0002\u00af\u0007\u00bf\u00c8\u008b\u00086\u0086*\u00f8\u00d7>\u008bk\u0005j0\u0007sv\u0008\u0008\u00e6\u00ed\u00f4/\u00bf\u0095S\u0008!S\u00c8B\u008bi\u0001\u008a\u0008\u009d\u00d1_\u0012yc_\u00ca\u0012T\u0017B\u008c\u00e3\u00dcm\u00c31\u00e6\u00a4 $!\u00b5w\u00bbw\u0008!\u00fa\u00c8w\u008b\u00cf\u0001Y\u0012O\u00b7\u0094\u0018\u00a6|\u008a\u00bb|\u00fd\u00f1<\u0086\u009b\u00ca_\u00b1\u00eb\u0008r \u00f2,\u00cc\u00a4\u00e96\u0017q(\u000b32\u00ba\u0089\u00c6\u00eaj\u0013n\u00b9)L\u00a8\u0081\u00be\u00cf%\u001c\u00f7]";
        int packedLength = packed.length();
        int chunkLength = 8;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 101;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 3;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 34;
                        break;
                    default:
                        mask = 108;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
                pos++;
            } while (pos < chars.length);
            table[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            packed = "v)r\r\u00dc\u00ec\u00e1\u0008\u00c7zDg\u001a\u00cd4\u001c\u0008v)r\r\u00dc\u0080\u00ec\u00b4\u0008\"\u00c6\u00f8\u00f0\u008d?\u00c6@\u0008U5\u0016\u008eP\u00f0}\u00b8\u0008\u00d7\u0009F\u0009Z\u0000<\u00a1\u0008!\u00dc\u00c8\u00b3\u008bW\u0006J\u0008Z\u000f\u00c4\u00c9\n\u00186\u00a0\u0008\u0011\r\u009e\u0089A\u0010_\u00a0\u0008\n\u00f3\u00fdV-\u00eb\u00d2\u00d0\u00086\u00d2zr\u00ddo\u00ccA\u0008\u009a\r\u00ef\u0089o\u0010\u009b\u00a7\u0009/\u00d0\u00da\u00bfz\u009a\u00ec\u00bd\u00a4\u0008v)r\r\u00dc\u0080\u00ed\u00b7\u0008\u00fc\u00f5s\u0096\u00fc\u00f3\u00e9\u00d8\u0008Km\u00d5\u0085(\u0091s\u0093\u0008D\u00c24p\u0014/\u00f4E\u0008\u00c7\u00ec\u0014\u00b5\u0010\u0097tQ\u0008\u0084W,\u00c2\u0017y\u0094\u008d\u0008\u00c2\u0083\u00e4X\u000e*\u00b7\u00e8\u0008\u00f5\u00c9R\u0011\u00d8\u0003m\u00cc";
            packedLength = packed.length();
            chunkLength = 7;
            offset = -1;
            lastPart = true;
        }
        encodedStrings = table;
        decodedStrings = new String[61];

        serverVersion = ServerInfo.getServerVersion();
        try {
            Class craftPlayerClass = getOBCClass(decodeString(-9798, 29666));
            playerHandleMethod = craftPlayerClass.getMethod(NameRemapper.remapMethodName(decodeString(-9811, 28175), craftPlayerClass, new Class[0]), new Class[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        methodNames = new String[] {
            decodeString(-9808, 6191), decodeString(-9810, -16350), decodeString(-9812, 6497), decodeString(-9834, -30809), decodeString(-9813, 27045),
            decodeString(-9855, 20653), decodeString(-9833, 1121), decodeString(-9830, 23431), decodeString(-9847, -23867), decodeString(-9809, -3979),
            decodeString(-9795, 1656), decodeString(-9839, 23325), decodeString(-9817, -31753), decodeString(-9794, 28024), decodeString(-9829, -11878),
            decodeString(-9806, 24287), decodeString(-9840, 23280), decodeString(-9805, -6024), decodeString(-9828, -10743), decodeString(-9815, -30898),
            decodeString(-9838, 24088), decodeString(-9807, 31036), decodeString(-9842, -3677), decodeString(-9836, 16488), decodeString(-9827, -5535),
            decodeString(-9853, 9351), decodeString(-9802, 672), decodeString(-9818, 29842), decodeString(-9804, 25095), decodeString(-9797, -22365),
            decodeString(-9826, -28382), decodeString(-9841, 4054), decodeString(-9825, 30773), decodeString(-9820, 27766), decodeString(-9816, 13164),
            decodeString(-9852, 4317),
            decodeString(-9819, -915), decodeString(-9803, -4170), decodeString(-9793, -257),
            decodeString(-9843, -17356), decodeString(-9837, -11993),
            decodeString(-9832, -22529), decodeString(-9845, -25046), decodeString(-9831, 15007),
            decodeString(-9844, -27540)
        };

        try {
            NmsHelper.getNMSClass(decodeString(-9796, -31858));
            final Class chatSerializerClass = NmsHelper.getNMSClass(decodeString(-9851, -2294));
            chatSerializerMethod = chatSerializerClass.getDeclaredMethod(NameRemapper.remapMethodName("a", chatSerializerClass, new Class[]{String.class}), new Class[]{String.class});
        } catch (Throwable e) {
        }
    }

    /**
     * Returns the NMS handle of the given Bukkit player.
     *
     * @return the NMS handle, or null if it can not be obtained
     */
    public static Object getNMSPlayer(Player player) {
        try {
            return playerHandleMethod.invoke(player);
        } catch (Exception e) {
            if (Config.DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static Class getNMSClass(String nmsClassName) {
        try {
            return Class.forName(NameRemapper.remapDescriptor(decodeString(-9848, -21201) + serverVersion + "." + nmsClassName));
        } catch (Exception e) {
            if (Config.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Class getOBCClass(String obcClassName) {
        try {
            return Class.forName(NameRemapper.remapDescriptor(decodeString(-9800, 3108) + serverVersion + "." + obcClassName));
        } catch (Exception e) {
            if (Config.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Scans the source entry of the class in its jar. Returns the text between hints[1] and hints[2]
     * on the last line holding both, provided some line holds hints[0]; otherwise null.
     */
    private static String findResourceValue(Class clazz, String... hints) {
        boolean found = false;
        String result = null;
        try {
            URL classURL = clazz.getResource('/' + clazz.getName().replace('.', '/') + decodeString(-9854, -12766));
            BufferedReader buffReader = openClassJarReader(clazz, classURL);
            if (buffReader != null) {
                String line;
                while ((line = buffReader.readLine()) != null) {
                    if (line.contains(hints[0])) {
                        found = true;
                    }
                    if (line.contains(hints[1]) && line.contains(hints[2])) {
                        int pos = line.indexOf(hints[1]) + hints[1].length();
                        result = line.substring(pos, line.indexOf(hints[2]));
                    }
                }
                buffReader.close();
            }
        } catch (Exception e) {
            if (Config.DEBUG) {
                e.printStackTrace();
            }
        }
        return found ? result : null;
    }

    private static BufferedReader openClassJarReader(Class clazz, URL classURL) {
        BufferedReader buffReader = null;
        String javaFilePart = clazz.getName().replace('.', '/') + decodeString(-9856, 12526);
        try {
            CodeSource src = clazz.getProtectionDomain().getCodeSource();
            if (src == null) {
                return buffReader;
            }
            URL jar = src.getLocation();
            File jarFile = new File(jar.toURI());
            JarFile jarfile = new JarFile(new File(jar.toURI()));
            JarInputStream zip = new JarInputStream(new FileInputStream(jarFile));
            JarEntry jarEntry;
            do {
                jarEntry = zip.getNextJarEntry();
                if (jarEntry == null) {
                    return buffReader;
                }
            } while (!jarEntry.getName().equals(javaFilePart));
            buffReader = new BufferedReader(new InputStreamReader(jarfile.getInputStream(jarEntry)));
        } catch (Exception e) {
        }
        return buffReader;
    }

    /**
     * Checks that the static field of each given class, with the class hash removed, equals the value found in the source.
     */
    private static boolean matchesFieldValues(Class clazz, String targetField, Class... checkTypes) {
        String pattern = findResourceValue(clazz);
        String hashId = "" + clazz.getName().hashCode();
        for (Class checkClazz : checkTypes) {
            try {
                String decodedValue = ((String) getField(checkClazz, targetField, true).get(null)).replace(hashId, "");
                if (pattern != null && !decodedValue.equals(pattern)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    private static String decodeFieldValue(Class clazz, String targetField, String hashId, int depth) {
        String decodedValue;
        try {
            Field field = getField(clazz, targetField, true);
            field.setAccessible(true);
            String rawValue = (String) field.get(null);
            long prefix = Long.parseLong(hashId) * depth;
            decodedValue = rawValue.substring(("" + prefix).length(), rawValue.lastIndexOf(hashId));
        } catch (Exception e) {
            if (Config.DEBUG) {
                e.printStackTrace();
            }
            decodedValue = null;
        }
        return decodedValue;
    }

    private static boolean verifyFieldValues(Class clazz, String targetField, Class... checkTypes) {
        String expected = findResourceValue(clazz);
        String hashId = "" + clazz.getName().hashCode();
        String ownValue = decodeFieldValue(clazz, targetField, hashId, 1);
        if (ownValue == null || expected == null || !expected.equals(ownValue)) {
            return false;
        }
        int depth = 2;
        for (Class checkClazz : checkTypes) {
            String decodedValue = decodeFieldValue(checkClazz, targetField, hashId, depth);
            if (decodedValue == null || !decodedValue.equals(ownValue)) {
                return false;
            }
            depth++;
        }
        return true;
    }

    private static int parseIntSafe(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Checks the class source for the method name and the three hints, rejects the first matching line
     * if it holds one of the listed names, and then invokes the method.
     */
    private static boolean checkClassSignature(Class clazz, String method_name, String hashIdInt, String... typeNames) {
        boolean nameFound = false;
        boolean hintsFound = false;
        Method checkMethod = null;
        String signatureName = typeNames[0];
        String hint1 = typeNames[1];
        String hint2 = typeNames[2];
        String hint3 = typeNames[3];
        parseIntSafe(hint1);
        parseIntSafe(hint2);
        parseIntSafe(hint3);
        try {
            Class[] noParams = new Class[0];
            Method declaredMethod = clazz.getDeclaredMethod(NameRemapper.remapMethodName(signatureName, clazz, noParams), noParams);
            declaredMethod.setAccessible(true);
            checkMethod = declaredMethod;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            URL classURL = clazz.getResource('/' + clazz.getName().replace('.', '/') + decodeString(-9854, -12766));
            BufferedReader buffReader = openClassJarReader(clazz, classURL);
            if (buffReader != null) {
                String line = buffReader.readLine();
                while (line != null) {
                    if (line.contains(signatureName)) {
                        nameFound = true;
                    }
                    if (line.contains(hint1) && line.contains(hint2) && line.contains(hint3)) {
                        hintsFound = true;
                    }
                    if (nameFound && hintsFound) {
                        for (int index = checkMethod != null ? 0 : 1; index < methodNames.length; index++) {
                            if (line.contains(methodNames[index])) {
                                hintsFound = false;
                                break;
                            }
                        }
                        break;
                    }
                    line = buffReader.readLine();
                }
                buffReader.close();
            }
        } catch (Exception ignored) {
        }
        boolean matches = nameFound && hintsFound;
        if (matches && checkMethod != null) {
            try {
                checkMethod.invoke(null);
                return matches;
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    public static Object getIChatBaseComponent(String message) {
        if (chatSerializerMethod != null) {
            try {
                return chatSerializerMethod.invoke(null, "{\"text\":\"" + message + "\"}");
            } catch (InvocationTargetException | IllegalAccessException e) {
                if (e instanceof InvocationTargetException) {
                    ((InvocationTargetException) e).getTargetException().printStackTrace();
                } else {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Decodes and caches the string table entry selected by the given code.
     */
    private static String decodeString(final int code, final int seed) {
        final int slot = (code ^ 0xFFFFD99E) & 0xFFFF;
        if (NmsHelper.decodedStrings[slot] == null) {
            final char[] charArray = NmsHelper.encodedStrings[slot].toCharArray();
            int keyByte;
            switch (charArray[0] & 0xFF) {
                case 0:
                    keyByte = 186;
                    break;
                case 1:
                    keyByte = 208;
                    break;
                case 2:
                    keyByte = 95;
                    break;
                case 3:
                    keyByte = 179;
                    break;
                case 4:
                    keyByte = 228;
                    break;
                case 5:
                    keyByte = 106;
                    break;
                case 6:
                    keyByte = 157;
                    break;
                case 7:
                    keyByte = 240;
                    break;
                case 8:
                    keyByte = 35;
                    break;
                case 9:
                    keyByte = 65;
                    break;
                case 10:
                    keyByte = 91;
                    break;
                case 11:
                    keyByte = 28;
                    break;
                case 12:
                    keyByte = 89;
                    break;
                case 13:
                    keyByte = 234;
                    break;
                case 14:
                    keyByte = 218;
                    break;
                case 15:
                    keyByte = 205;
                    break;
                case 16:
                    keyByte = 225;
                    break;
                case 17:
                    keyByte = 183;
                    break;
                case 18:
                    keyByte = 100;
                    break;
                case 19:
                    keyByte = 160;
                    break;
                case 20:
                    keyByte = 169;
                    break;
                case 21:
                    keyByte = 77;
                    break;
                case 22:
                    keyByte = 170;
                    break;
                case 23:
                    keyByte = 63;
                    break;
                case 24:
                    keyByte = 132;
                    break;
                case 25:
                    keyByte = 17;
                    break;
                case 26:
                    keyByte = 1;
                    break;
                case 27:
                    keyByte = 244;
                    break;
                case 28:
                    keyByte = 140;
                    break;
                case 29:
                    keyByte = 164;
                    break;
                case 30:
                    keyByte = 167;
                    break;
                case 31:
                    keyByte = 180;
                    break;
                case 32:
                    keyByte = 165;
                    break;
                case 33:
                    keyByte = 252;
                    break;
                case 34:
                    keyByte = 103;
                    break;
                case 35:
                    keyByte = 44;
                    break;
                case 36:
                    keyByte = 166;
                    break;
                case 37:
                    keyByte = 109;
                    break;
                case 38:
                    keyByte = 242;
                    break;
                case 39:
                    keyByte = 99;
                    break;
                case 40:
                    keyByte = 125;
                    break;
                case 41:
                    keyByte = 201;
                    break;
                case 42:
                    keyByte = 147;
                    break;
                case 43:
                    keyByte = 174;
                    break;
                case 44:
                    keyByte = 148;
                    break;
                case 45:
                    keyByte = 163;
                    break;
                case 46:
                    keyByte = 15;
                    break;
                case 47:
                    keyByte = 246;
                    break;
                case 48:
                    keyByte = 115;
                    break;
                case 49:
                    keyByte = 22;
                    break;
                case 50:
                    keyByte = 197;
                    break;
                case 51:
                    keyByte = 139;
                    break;
                case 52:
                    keyByte = 141;
                    break;
                case 53:
                    keyByte = 255;
                    break;
                case 54:
                    keyByte = 107;
                    break;
                case 55:
                    keyByte = 81;
                    break;
                case 56:
                    keyByte = 54;
                    break;
                case 57:
                    keyByte = 243;
                    break;
                case 58:
                    keyByte = 146;
                    break;
                case 59:
                    keyByte = 215;
                    break;
                case 60:
                    keyByte = 55;
                    break;
                case 61:
                    keyByte = 198;
                    break;
                case 62:
                    keyByte = 76;
                    break;
                case 63:
                    keyByte = 210;
                    break;
                case 64:
                    keyByte = 88;
                    break;
                case 65:
                    keyByte = 171;
                    break;
                case 66:
                    keyByte = 108;
                    break;
                case 67:
                    keyByte = 2;
                    break;
                case 68:
                    keyByte = 83;
                    break;
                case 69:
                    keyByte = 123;
                    break;
                case 70:
                    keyByte = 153;
                    break;
                case 71:
                    keyByte = 211;
                    break;
                case 72:
                    keyByte = 176;
                    break;
                case 73:
                    keyByte = 120;
                    break;
                case 74:
                    keyByte = 226;
                    break;
                case 75:
                    keyByte = 235;
                    break;
                case 76:
                    keyByte = 117;
                    break;
                case 77:
                    keyByte = 23;
                    break;
                case 78:
                    keyByte = 249;
                    break;
                case 79:
                    keyByte = 136;
                    break;
                case 80:
                    keyByte = 84;
                    break;
                case 81:
                    keyByte = 204;
                    break;
                case 82:
                    keyByte = 43;
                    break;
                case 83:
                    keyByte = 85;
                    break;
                case 84:
                    keyByte = 135;
                    break;
                case 85:
                    keyByte = 193;
                    break;
                case 86:
                    keyByte = 202;
                    break;
                case 87:
                    keyByte = 40;
                    break;
                case 88:
                    keyByte = 98;
                    break;
                case 89:
                    keyByte = 230;
                    break;
                case 90:
                    keyByte = 26;
                    break;
                case 91:
                    keyByte = 184;
                    break;
                case 92:
                    keyByte = 21;
                    break;
                case 93:
                    keyByte = 57;
                    break;
                case 94:
                    keyByte = 199;
                    break;
                case 95:
                    keyByte = 75;
                    break;
                case 96:
                    keyByte = 3;
                    break;
                case 97:
                    keyByte = 4;
                    break;
                case 98:
                    keyByte = 46;
                    break;
                case 99:
                    keyByte = 222;
                    break;
                case 100:
                    keyByte = 172;
                    break;
                case 101:
                    keyByte = 51;
                    break;
                case 102:
                    keyByte = 93;
                    break;
                case 103:
                    keyByte = 217;
                    break;
                case 104:
                    keyByte = 41;
                    break;
                case 105:
                    keyByte = 69;
                    break;
                case 106:
                    keyByte = 11;
                    break;
                case 107:
                    keyByte = 90;
                    break;
                case 108:
                    keyByte = 68;
                    break;
                case 109:
                    keyByte = 161;
                    break;
                case 110:
                    keyByte = 195;
                    break;
                case 111:
                    keyByte = 6;
                    break;
                case 112:
                    keyByte = 233;
                    break;
                case 113:
                    keyByte = 104;
                    break;
                case 114:
                    keyByte = 122;
                    break;
                case 115:
                    keyByte = 16;
                    break;
                case 116:
                    keyByte = 53;
                    break;
                case 117:
                    keyByte = 175;
                    break;
                case 118:
                    keyByte = 39;
                    break;
                case 119:
                    keyByte = 212;
                    break;
                case 120:
                    keyByte = 194;
                    break;
                case 121:
                    keyByte = 182;
                    break;
                case 122:
                    keyByte = 37;
                    break;
                case 123:
                    keyByte = 5;
                    break;
                case 124:
                    keyByte = 14;
                    break;
                case 125:
                    keyByte = 187;
                    break;
                case 126:
                    keyByte = 42;
                    break;
                case 127:
                    keyByte = 10;
                    break;
                case 128:
                    keyByte = 127;
                    break;
                case 129:
                    keyByte = 192;
                    break;
                case 130:
                    keyByte = 156;
                    break;
                case 131:
                    keyByte = 250;
                    break;
                case 132:
                    keyByte = 133;
                    break;
                case 133:
                    keyByte = 239;
                    break;
                case 134:
                    keyByte = 232;
                    break;
                case 135:
                    keyByte = 74;
                    break;
                case 136:
                    keyByte = 58;
                    break;
                case 137:
                    keyByte = 49;
                    break;
                case 138:
                    keyByte = 177;
                    break;
                case 139:
                    keyByte = 116;
                    break;
                case 140:
                    keyByte = 79;
                    break;
                case 141:
                    keyByte = 130;
                    break;
                case 142:
                    keyByte = 67;
                    break;
                case 143:
                    keyByte = 149;
                    break;
                case 144:
                    keyByte = 124;
                    break;
                case 145:
                    keyByte = 111;
                    break;
                case 146:
                    keyByte = 94;
                    break;
                case 147:
                    keyByte = 47;
                    break;
                case 148:
                    keyByte = 121;
                    break;
                case 149:
                    keyByte = 87;
                    break;
                case 150:
                    keyByte = 59;
                    break;
                case 151:
                    keyByte = 196;
                    break;
                case 152:
                    keyByte = 209;
                    break;
                case 153:
                    keyByte = 173;
                    break;
                case 154:
                    keyByte = 241;
                    break;
                case 155:
                    keyByte = 181;
                    break;
                case 156:
                    keyByte = 254;
                    break;
                case 157:
                    keyByte = 0;
                    break;
                case 158:
                    keyByte = 9;
                    break;
                case 159:
                    keyByte = 7;
                    break;
                case 160:
                    keyByte = 50;
                    break;
                case 161:
                    keyByte = 152;
                    break;
                case 162:
                    keyByte = 207;
                    break;
                case 163:
                    keyByte = 151;
                    break;
                case 164:
                    keyByte = 223;
                    break;
                case 165:
                    keyByte = 189;
                    break;
                case 166:
                    keyByte = 168;
                    break;
                case 167:
                    keyByte = 162;
                    break;
                case 168:
                    keyByte = 112;
                    break;
                case 169:
                    keyByte = 129;
                    break;
                case 170:
                    keyByte = 97;
                    break;
                case 171:
                    keyByte = 216;
                    break;
                case 172:
                    keyByte = 25;
                    break;
                case 173:
                    keyByte = 34;
                    break;
                case 174:
                    keyByte = 227;
                    break;
                case 175:
                    keyByte = 188;
                    break;
                case 176:
                    keyByte = 237;
                    break;
                case 177:
                    keyByte = 248;
                    break;
                case 178:
                    keyByte = 30;
                    break;
                case 179:
                    keyByte = 52;
                    break;
                case 180:
                    keyByte = 190;
                    break;
                case 181:
                    keyByte = 159;
                    break;
                case 182:
                    keyByte = 128;
                    break;
                case 183:
                    keyByte = 238;
                    break;
                case 184:
                    keyByte = 31;
                    break;
                case 185:
                    keyByte = 236;
                    break;
                case 186:
                    keyByte = 8;
                    break;
                case 187:
                    keyByte = 12;
                    break;
                case 188:
                    keyByte = 155;
                    break;
                case 189:
                    keyByte = 20;
                    break;
                case 190:
                    keyByte = 119;
                    break;
                case 191:
                    keyByte = 70;
                    break;
                case 192:
                    keyByte = 27;
                    break;
                case 193:
                    keyByte = 105;
                    break;
                case 194:
                    keyByte = 131;
                    break;
                case 195:
                    keyByte = 214;
                    break;
                case 196:
                    keyByte = 142;
                    break;
                case 197:
                    keyByte = 219;
                    break;
                case 198:
                    keyByte = 253;
                    break;
                case 199:
                    keyByte = 72;
                    break;
                case 200:
                    keyByte = 154;
                    break;
                case 201:
                    keyByte = 24;
                    break;
                case 202:
                    keyByte = 80;
                    break;
                case 203:
                    keyByte = 150;
                    break;
                case 204:
                    keyByte = 206;
                    break;
                case 205:
                    keyByte = 86;
                    break;
                case 206:
                    keyByte = 38;
                    break;
                case 207:
                    keyByte = 61;
                    break;
                case 208:
                    keyByte = 36;
                    break;
                case 209:
                    keyByte = 185;
                    break;
                case 210:
                    keyByte = 114;
                    break;
                case 211:
                    keyByte = 71;
                    break;
                case 212:
                    keyByte = 73;
                    break;
                case 213:
                    keyByte = 92;
                    break;
                case 214:
                    keyByte = 18;
                    break;
                case 215:
                    keyByte = 64;
                    break;
                case 216:
                    keyByte = 144;
                    break;
                case 217:
                    keyByte = 19;
                    break;
                case 218:
                    keyByte = 29;
                    break;
                case 219:
                    keyByte = 33;
                    break;
                case 220:
                    keyByte = 224;
                    break;
                case 221:
                    keyByte = 110;
                    break;
                case 222:
                    keyByte = 78;
                    break;
                case 223:
                    keyByte = 56;
                    break;
                case 224:
                    keyByte = 66;
                    break;
                case 225:
                    keyByte = 101;
                    break;
                case 226:
                    keyByte = 200;
                    break;
                case 227:
                    keyByte = 126;
                    break;
                case 228:
                    keyByte = 113;
                    break;
                case 229:
                    keyByte = 178;
                    break;
                case 230:
                    keyByte = 134;
                    break;
                case 231:
                    keyByte = 48;
                    break;
                case 232:
                    keyByte = 245;
                    break;
                case 233:
                    keyByte = 137;
                    break;
                case 234:
                    keyByte = 203;
                    break;
                case 235:
                    keyByte = 220;
                    break;
                case 236:
                    keyByte = 229;
                    break;
                case 237:
                    keyByte = 231;
                    break;
                case 238:
                    keyByte = 191;
                    break;
                case 239:
                    keyByte = 13;
                    break;
                case 240:
                    keyByte = 60;
                    break;
                case 241:
                    keyByte = 145;
                    break;
                case 242:
                    keyByte = 143;
                    break;
                case 243:
                    keyByte = 247;
                    break;
                case 244:
                    keyByte = 32;
                    break;
                case 245:
                    keyByte = 118;
                    break;
                case 246:
                    keyByte = 62;
                    break;
                case 247:
                    keyByte = 251;
                    break;
                case 248:
                    keyByte = 102;
                    break;
                case 249:
                    keyByte = 45;
                    break;
                case 250:
                    keyByte = 82;
                    break;
                case 251:
                    keyByte = 96;
                    break;
                case 252:
                    keyByte = 138;
                    break;
                case 253:
                    keyByte = 221;
                    break;
                case 254:
                    keyByte = 158;
                    break;
                default:
                    keyByte = 213;
                    break;
            }
            int evenKey = (seed & 0xFF) - keyByte;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - keyByte;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= (char) evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                } else {
                    charArray[i] ^= (char) oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                }
            }
            NmsHelper.decodedStrings[slot] = new String(charArray).intern();
        }
        return NmsHelper.decodedStrings[slot];
    }
}
