package com.welvinia.instasoup.nbt.item;

import com.welvinia.instasoup.core.Config;
import com.welvinia.instasoup.remap.CompatFlags;
import com.welvinia.instasoup.remap.NameRemapper;
import com.welvinia.instasoup.nms.NmsHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/**
 * Reflection based access to the NBT data of Bukkit item stacks.
 */
public class ItemNbt {

  public static Collection getNBTBases(ItemStack item) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      try {
        tag = getNBTTagCompound(nmsItem);
      } catch (Exception ex) {
        return null;
      }
    }
    try {
      return getNBTBases(tag);
    } catch (Exception ex) {
      return null;
    }
  }

  public static Collection getNBTBases(Object tag) {
    try {
      Class compoundClass = NmsHelper.getNMSClass(decode(31942, 12912));
      Field map = NmsHelper.getField(compoundClass, decode(31955, -15768), true);
      return ((Map) map.get(tag)).values();
    } catch (Exception ex) {
      return null;
    }
  }

  public static List getNBTTagListList(Object tagList) {
    try {
      Class listClass = NmsHelper.getNMSClass(decode(31949, 32413));
      Field list = NmsHelper.getField(listClass, decode(31941, -29602), true);
      return (List) list.get(tagList);
    } catch (Exception ex) {
      return null;
    }
  }

  public static Object getNBTTagCompound(Object item) {
    Class cls = item.getClass();
    try {
      Class[] params = new Class[0];
      return cls.getMethod(NameRemapper.remapMethodName(decode(31963, 8438), cls, params), params).invoke(item);
    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;
    }
  }

  private static Object newTagCompound() {
    try {

      return NmsHelper.getNMSClass(decode(31954, -14790)).newInstance();

    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;

    }
  }

  private static Object newTagList() {
    try {

      return NmsHelper.getNMSClass(decode(31937, -9410)).newInstance();

    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;

    }
  }

  private static Class getCraftItemStackClass() {
    return NmsHelper.getOBCClass(decode(31958, 11445));
  }

  public static ItemStack setEmptyTagList(ItemStack item, String tagName) {
    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object root = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      root = getNBTTagCompound(nmsItem);
      if (root == null) {
        root = newTagCompound();
      }
    }
    try {
      Class baseClass = NmsHelper.getNMSClass(decode(31943, -22470));
      Class cls = root.getClass();
      Class[] params = {
          String.class, baseClass
      };
      Method setTag = cls.getMethod(NameRemapper.remapMethodName(decode(31944, 12749), cls, params), params);
      Object list = newTagList();
      setTag.invoke(root, tagName, list);
      return asBukkitCopy(applyTag(root, nmsItem));
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }
  }

  public static ItemStack setString(ItemStack item, String tagName, String value) {
    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object root = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      root = getNBTTagCompound(nmsItem);
      if (root == null) {
        root = newTagCompound();
      }
    }
    try {
      Class cls = root.getClass();
      Class[] params = {
          String.class, String.class
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31950, -24284), cls, params), params).invoke(root, tagName, value);
      return asBukkitCopy(applyTag(root, nmsItem));
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }
  }

  public static ItemStack setString(ItemStack item, String nbt, String tagName, String value) {
    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object nbtRoot = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      nbtRoot = getNBTTagCompound(getNBTTagCompound(nmsItem), nbt);
    }
    try {
      Class rootClass = nbtRoot.getClass();
      Class[] stringParams = {
          String.class, String.class
      };
      rootClass.getMethod(NameRemapper.remapMethodName(decode(31956, -9524), rootClass, stringParams), stringParams)
          .invoke(nbtRoot, tagName, value);

      Object tag = getNBTTagCompound(nmsItem);
      if (flag == 0 && tag == null) {
        tag = newTagCompound();
      }

      Class valueType = NmsHelper.getNMSClass(decode(31960, -9651));
      Class tagClass = tag.getClass();
      Class[] setParams = {
          String.class, valueType
      };
      tagClass.getMethod(NameRemapper.remapMethodName(decode(31966, -30574), tagClass, setParams), setParams)
          .invoke(tag, nbt, nbtRoot);
      Object newItem = applyTag(tag, nmsItem);
      return asBukkitCopy(newItem);
    } catch (Exception ex) {
      ex.printStackTrace();
      return item;
    }
  }

  public static String getString(ItemStack item, String nbt, String tagName) {
    return getString(getNbtValue(item, nbt), tagName);
  }

  public static String getString(ItemStack item, String tagName) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
      if (tag == null) {
        tag = newTagCompound();
      }
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (String) cls.getMethod(NameRemapper.remapMethodName(decode(31957, 2247), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  private static Object getNbtValue(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    return getNBTTagCompound(tag, nbt);
  }

  public static Object getNBTTagCompound(Object tag, String nbt) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return cls.getMethod(NameRemapper.remapMethodName(decode(31964, -4052), cls, params), params).invoke(tag, nbt);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static String getString(Object tag, String tagName) {
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (String) cls.getMethod(NameRemapper.remapMethodName(decode(31967, -20796), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static ItemStack setInt(ItemStack item, String nbt, Integer value) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    Object newTag = setInt(tag, nbt, value);
    Object newItem = applyTag(newTag, nmsItem);
    try {

      return asBukkitCopy(newItem);

    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }

  }

  public static Object setInt(Object tag, String nbt, Integer value) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class, Integer.TYPE
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31952, 32112), cls, params), params).invoke(tag, nbt, value);
      return tag;

    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return tag;
    }
  }

  public static ItemStack setLong(ItemStack item, String nbt, Long value) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    Object newTag = setLong(tag, nbt, value);
    Object newItem = applyTag(newTag, nmsItem);
    try {
      return asBukkitCopy(newItem);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }
  }

  public static Object setLong(Object tag, String nbt, Long value) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class, Long.TYPE
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31961, 28167), cls, params), params).invoke(tag, nbt, value);
      return tag;
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return tag;
    }
  }

  public static Integer getInt(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    return getInt(tag, nbt);
  }

  public static Integer getInt(Object tag, String tagName) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Integer) cls.getMethod(NameRemapper.remapMethodName(decode(31946, 8059), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static Long getLong(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    return getLong(tag, nbt);
  }

  public static Long getLong(Object tag, String tagName) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Long) cls.getMethod(NameRemapper.remapMethodName(decode(31945, -26797), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static ItemStack setShort(ItemStack item, String nbt, Short value) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object root = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      root = getNBTTagCompound(nmsItem);
    }
    Object newTag = setShort(root, nbt, value);
    Object newItem = applyTag(newTag, nmsItem);
    try {
      return asBukkitCopy(newItem);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }

  }

  public static Object setShort(Object tag, String nbt, Short value) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class, Short.TYPE
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31940, -30954), cls, params), params).invoke(tag, nbt, value);
      return tag;
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return tag;
    }
  }

  public static Short getShort(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    return getShort(tag, nbt);
  }

  public static Short getShort(Object tag, String tagName) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Short) cls.getMethod(NameRemapper.remapMethodName(decode(31947, 19049), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static ItemStack setDouble(ItemStack item, String nbt, Double value) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object root = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      root = getNBTTagCompound(nmsItem);
    }
    Object newItem = root;
    if (flag == 0) {
      if (root == null) {
        root = newTagCompound();
      }
      Object newTag = setDouble(root, nbt, value);
      newItem = applyTag(newTag, nmsItem);
    }
    try {
      return asBukkitCopy(newItem);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }
  }

  public static Object setDouble(Object tag, String nbt, Double value) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class, Double.TYPE
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31959, 25735), cls, params), params).invoke(tag, nbt, value);
      return tag;

    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return tag;
    }
  }

  public static Double getDouble(ItemStack item, String nbt) {

    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      tag = getNBTTagCompound(nmsItem);
    }
    return getDouble(tag, nbt);
  }

  public static Double getDouble(Object tag, String tagName) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Double) cls.getMethod(NameRemapper.remapMethodName(decode(31948, 18946), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static ItemStack setBoolean(ItemStack item, String nbt, Boolean value) {
    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object root = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return null;
      root = getNBTTagCompound(nmsItem);
    }
    Object newItem = root;
    if (flag == 0) {
      if (root == null) {
        root = newTagCompound();
      }
      Object newTag = setBoolean(root, nbt, value);
      newItem = applyTag(newTag, nmsItem);
    }
    try {
      return asBukkitCopy(newItem);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return item;
    }
  }

  public static Object setBoolean(Object tag, String nbt, Boolean value) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class, Boolean.TYPE
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31951, 10585), cls, params), params).invoke(tag, nbt, value);
      return tag;

    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return tag;
    }
  }

  public static Boolean getBoolean(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return false;
      tag = getNBTTagCompound(nmsItem);
    }

    Boolean ret = getBoolean(tag, nbt);
    if (CompatFlags.countCalls) {
      flag++;
      callCount = flag;
    }
    return ret;

  }

  public static Boolean getBoolean(Object tag, String tagName) {
    int flag = callCount;
    if (flag == 0 && tag == null) {
      tag = newTagCompound();
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Boolean) cls.getMethod(NameRemapper.remapMethodName(decode(31978, -7813), cls, params), params).invoke(tag, tagName);
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
      return null;
    }
  }

  public static Boolean hasKey(ItemStack item, String nbt) {
    int flag = callCount;
    Object nmsItem = asNmsCopy(item);
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return false;
      tag = getNBTTagCompound(nmsItem);
      if (tag == null) {
        tag = newTagCompound();
      }
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      return (Boolean) cls.getMethod(NameRemapper.remapMethodName(decode(31939, -20905), cls, params), params).invoke(tag, nbt);
    } catch (Exception ex) {
      boolean debug = Config.DEBUG;
      if (flag != 0) {
        return debug;
      }
      if (debug) {
        ex.printStackTrace();
      }
      return false;
    }
  }

  public static void removeKey(ItemStack item, String nbt) {
    Object nmsItem = asNmsCopy(item);
    int flag = callCount;
    Object tag = nmsItem;
    if (flag == 0) {
      if (nmsItem == null)
        return;
      tag = getNBTTagCompound(nmsItem);
      if (tag == null) {
        tag = newTagCompound();
      }
    }
    try {
      Class cls = tag.getClass();
      Class[] params = {
          String.class
      };
      cls.getMethod(NameRemapper.remapMethodName(decode(31965, 20654), cls, params), params).invoke(tag, nbt);
      item.setItemMeta(asBukkitCopy(applyTag(tag, nmsItem)).getItemMeta());
    } catch (Exception ex) {
      if (Config.DEBUG) {
        ex.printStackTrace();
      }
    }
  }

  private static Object applyTag(Object tag, Object nmsItem) {
    try {

      Class cls = nmsItem.getClass();
      Class[] params = {
          tag.getClass()
      };
      Method setTag = cls.getMethod(NameRemapper.remapMethodName(decode(31953, -16451), cls, params), params);
      setTag.invoke(nmsItem, tag);
      return nmsItem;

    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;
    }
  }

  private static Object asNmsCopy(ItemStack item) {
    Class<?> craftItemStack = getCraftItemStackClass();
    try {
      Class[] params = {
          ItemStack.class
      };
      Method asNMSCopy = craftItemStack.getMethod(NameRemapper.remapMethodName(decode(31962, 7881), craftItemStack, params), params);
      return asNMSCopy.invoke(craftItemStack, item);
    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;
    }

  }

  private static ItemStack asBukkitCopy(Object item) {
    Class<?> craftItemStack = getCraftItemStackClass();
    try {
      Class[] params = {
          item.getClass()
      };
      Method asBukkitCopy = craftItemStack.getMethod(NameRemapper.remapMethodName(decode(31936, 15130), craftItemStack, params), params);
      return (ItemStack) asBukkitCopy.invoke(craftItemStack, item);
    } catch (Exception e) {
      if (Config.DEBUG) {
        e.printStackTrace();
      }
      return null;
    }

  }

  private static String preloaded;

  // Stays 0 unless CompatFlags.countCalls is set; a non-zero value makes the
  // accessors skip the tag lookup and the null handling.
  public static int callCount;

  private static final String[] encrypted;
  private static final String[] decrypted;

  // Unpacks the encrypted string table read by decode.
  static {
    String[] strings = new String[33];
    int count = 0;
    String data = "iE\u00cb\u0009.\u00ec\u0008b\u001d\u00aa\u0018\u0004\u008c\u00c9\u00a6\u0003\r5\u00d1\u0007\u001d\u0019E\u0087\u00fe\u0082d\u0009\u00e61\u00ac\u009d\u00d8!\u00d6\u00b7?\n{\u007f\u001fE\u00b5\u0014\u0006\u00a4\u0086*\u0009C\u00db\u008e\u00d7\u0087\u009aN%D\nuXdt\u00f0\u00eeA\u00feX\u00f6\u000eX\u00cc\u00c1\u00e6D\u00bc\u00d8\u00b2\u009b\u00bd\u00fd\u007f\u008a\u000e\u0006=\u00df\u00a8\u00dc\u00ae\u0019\u000c\u00af\u009e\u00e3\u009a\u00de:\u00ea\u00f4\u009c\u0012\u00e9z\nk\u0086\u00a7\u00af\u0088\u0095N\u0091\u00b9\u001b\u000e\u00c1\u00cd\u00f2\u00c6\"\u00b8\u00142\u0002\u00ad\u00ce}\u00ecN\u0007\u00fd-u\u00cc\u00d29,\u0008\u000e\u00c5\u00b1\u0003g\u00ef\u00a5\u00ca\u0004b\u00d3\u00c7k\u0009- \u00bfu\u00e0\u00d0\u0014\u0080\u00bf\u0006\u00c8\u00a2\u00ff\u00e8\u00a7}\u0007\u00f0\u000b\u00d4\u0008\u00e6\u00a1\u00aa\u0007T\u00f9\u00fa\u009b\u0009\u0001\u009a\u0003[u\u001b\u0009u/H^DYE\u00b8M\u000b\u00fc\u00f8y\u00b4y\u0009\u0083O\u00bd\u001c)\u0006E\u00b2\u00e0\u00d1i\u0004\u000e\u00fd\u000fu\u009e\u00d2\u00b3\nS\u00c1\u0081\u00b6\u00f8\u00e3\u00fe\u0003+\u00cf\u00cc\u0006l\u00cf\u00fdX\u00e8\u00c6\u0006Q\u0007Z\\\u0013\u00eb\u0018\u00eb\u0019V\u00c4\u00df\u00fci\u00d6\u0010\u00d16`U\u0008R$\u00dd\u00a0\u00efW\u0017s\u00bdQ\u0009i\u0000]\u00ac\u00fd\u00f5\u0001\u00c8\u00ad\u0009\u0094\u00d6\u00e2a\u0011\u00be\u00efD\u0018";
    int length = data.length();
    char partLength = 6;
    int pos = -1;
    boolean secondPool = false;

    while (true) {
      pos++;
      String part = data.substring(pos, pos + partLength);
      char[] chars = part.toCharArray();
      int l = 0;

      do {
        int key;
        switch (l % 7) {
        case 0:
          key = 106;
          break;
        case 1:
          key = 40;
          break;
        case 2:
          key = 84;
          break;
        case 3:
          key = 36;
          break;
        case 4:
          key = 73;
          break;
        case 5:
          key = 93;
          break;
        default:
          key = 119;
          break;
        }
        chars[l] = (char) (chars[l] ^ key);
        l++;
      } while (l < chars.length);

      strings[count++] = new String(chars).intern();
      pos += partLength;

      if (pos < length) {
        partLength = data.charAt(pos);
        continue;
      }

      if (secondPool) {
        break;
      }

      data = "&!\"\u009f\u0009a\u00ec\u00bfx\ni\u0087\u00cbZ/\u00f7U\u00d8\u00ec\u00a5";
      length = data.length();
      partLength = 9;
      pos = -1;
      secondPool = true;
    }

    encrypted = strings;
    decrypted = new String[33];
    preloaded = decode(31938, 18976);
  }

  // Decrypts the table entry selected by id once and caches it.
  private static String decode(int id, int seed) {
    int index = (id ^ 0x7cca) & 0xffff;
    if (decrypted[index] == null) {
      char[] c_a = encrypted[index].toCharArray();
      int m;

      switch (c_a[0] & 0xff) {
      case 0:
        m = 61;
        break;
      case 1:
        m = 239;
        break;
      case 2:
        m = 225;
        break;
      case 3:
        m = 23;
        break;
      case 4:
        m = 51;
        break;
      case 5:
        m = 170;
        break;
      case 6:
        m = 251;
        break;
      case 7:
        m = 114;
        break;
      case 8:
        m = 250;
        break;
      case 9:
        m = 162;
        break;
      case 10:
        m = 201;
        break;
      case 11:
        m = 161;
        break;
      case 12:
        m = 198;
        break;
      case 13:
        m = 246;
        break;
      case 14:
        m = 202;
        break;
      case 15:
        m = 245;
        break;
      case 16:
        m = 68;
        break;
      case 17:
        m = 247;
        break;
      case 18:
        m = 142;
        break;
      case 19:
        m = 174;
        break;
      case 20:
        m = 138;
        break;
      case 21:
        m = 192;
        break;
      case 22:
        m = 33;
        break;
      case 23:
        m = 96;
        break;
      case 24:
        m = 130;
        break;
      case 25:
        m = 133;
        break;
      case 26:
        m = 64;
        break;
      case 27:
        m = 231;
        break;
      case 28:
        m = 240;
        break;
      case 29:
        m = 106;
        break;
      case 30:
        m = 206;
        break;
      case 31:
        m = 76;
        break;
      case 32:
        m = 43;
        break;
      case 33:
        m = 236;
        break;
      case 34:
        m = 7;
        break;
      case 35:
        m = 83;
        break;
      case 36:
        m = 91;
        break;
      case 37:
        m = 136;
        break;
      case 38:
        m = 70;
        break;
      case 39:
        m = 155;
        break;
      case 40:
        m = 77;
        break;
      case 41:
        m = 180;
        break;
      case 42:
        m = 134;
        break;
      case 43:
        m = 242;
        break;
      case 44:
        m = 29;
        break;
      case 45:
        m = 15;
        break;
      case 46:
        m = 69;
        break;
      case 47:
        m = 81;
        break;
      case 48:
        m = 73;
        break;
      case 49:
        m = 80;
        break;
      case 50:
        m = 164;
        break;
      case 51:
        m = 31;
        break;
      case 52:
        m = 113;
        break;
      case 53:
        m = 36;
        break;
      case 54:
        m = 65;
        break;
      case 55:
        m = 197;
        break;
      case 56:
        m = 249;
        break;
      case 57:
        m = 1;
        break;
      case 58:
        m = 14;
        break;
      case 59:
        m = 117;
        break;
      case 60:
        m = 223;
        break;
      case 61:
        m = 146;
        break;
      case 62:
        m = 186;
        break;
      case 63:
        m = 148;
        break;
      case 64:
        m = 166;
        break;
      case 65:
        m = 60;
        break;
      case 66:
        m = 86;
        break;
      case 67:
        m = 112;
        break;
      case 68:
        m = 84;
        break;
      case 69:
        m = 168;
        break;
      case 70:
        m = 214;
        break;
      case 71:
        m = 163;
        break;
      case 72:
        m = 44;
        break;
      case 73:
        m = 39;
        break;
      case 74:
        m = 189;
        break;
      case 75:
        m = 135;
        break;
      case 76:
        m = 156;
        break;
      case 77:
        m = 181;
        break;
      case 78:
        m = 122;
        break;
      case 79:
        m = 72;
        break;
      case 80:
        m = 190;
        break;
      case 81:
        m = 248;
        break;
      case 82:
        m = 2;
        break;
      case 83:
        m = 183;
        break;
      case 84:
        m = 30;
        break;
      case 85:
        m = 228;
        break;
      case 86:
        m = 145;
        break;
      case 87:
        m = 24;
        break;
      case 88:
        m = 22;
        break;
      case 89:
        m = 158;
        break;
      case 90:
        m = 27;
        break;
      case 91:
        m = 105;
        break;
      case 92:
        m = 220;
        break;
      case 93:
        m = 35;
        break;
      case 94:
        m = 167;
        break;
      case 95:
        m = 188;
        break;
      case 96:
        m = 176;
        break;
      case 97:
        m = 238;
        break;
      case 98:
        m = 196;
        break;
      case 99:
        m = 62;
        break;
      case 100:
        m = 255;
        break;
      case 101:
        m = 88;
        break;
      case 102:
        m = 226;
        break;
      case 103:
        m = 185;
        break;
      case 104:
        m = 75;
        break;
      case 105:
        m = 149;
        break;
      case 106:
        m = 191;
        break;
      case 107:
        m = 41;
        break;
      case 108:
        m = 219;
        break;
      case 109:
        m = 172;
        break;
      case 110:
        m = 217;
        break;
      case 111:
        m = 187;
        break;
      case 112:
        m = 232;
        break;
      case 113:
        m = 171;
        break;
      case 114:
        m = 124;
        break;
      case 115:
        m = 141;
        break;
      case 116:
        m = 241;
        break;
      case 117:
        m = 227;
        break;
      case 118:
        m = 169;
        break;
      case 119:
        m = 67;
        break;
      case 120:
        m = 10;
        break;
      case 121:
        m = 173;
        break;
      case 122:
        m = 18;
        break;
      case 123:
        m = 154;
        break;
      case 124:
        m = 178;
        break;
      case 125:
        m = 252;
        break;
      case 126:
        m = 54;
        break;
      case 127:
        m = 218;
        break;
      case 128:
        m = 107;
        break;
      case 129:
        m = 205;
        break;
      case 130:
        m = 127;
        break;
      case 131:
        m = 3;
        break;
      case 132:
        m = 108;
        break;
      case 133:
        m = 87;
        break;
      case 134:
        m = 144;
        break;
      case 135:
        m = 221;
        break;
      case 136:
        m = 28;
        break;
      case 137:
        m = 195;
        break;
      case 138:
        m = 125;
        break;
      case 139:
        m = 116;
        break;
      case 140:
        m = 37;
        break;
      case 141:
        m = 9;
        break;
      case 142:
        m = 4;
        break;
      case 143:
        m = 234;
        break;
      case 144:
        m = 13;
        break;
      case 145:
        m = 208;
        break;
      case 146:
        m = 90;
        break;
      case 147:
        m = 16;
        break;
      case 148:
        m = 175;
        break;
      case 149:
        m = 0;
        break;
      case 150:
        m = 59;
        break;
      case 151:
        m = 97;
        break;
      case 152:
        m = 55;
        break;
      case 153:
        m = 115;
        break;
      case 154:
        m = 121;
        break;
      case 155:
        m = 89;
        break;
      case 156:
        m = 6;
        break;
      case 157:
        m = 92;
        break;
      case 158:
        m = 153;
        break;
      case 159:
        m = 131;
        break;
      case 160:
        m = 229;
        break;
      case 161:
        m = 32;
        break;
      case 162:
        m = 49;
        break;
      case 163:
        m = 53;
        break;
      case 164:
        m = 151;
        break;
      case 165:
        m = 233;
        break;
      case 166:
        m = 215;
        break;
      case 167:
        m = 222;
        break;
      case 168:
        m = 177;
        break;
      case 169:
        m = 71;
        break;
      case 170:
        m = 57;
        break;
      case 171:
        m = 139;
        break;
      case 172:
        m = 200;
        break;
      case 173:
        m = 243;
        break;
      case 174:
        m = 17;
        break;
      case 175:
        m = 213;
        break;
      case 176:
        m = 128;
        break;
      case 177:
        m = 98;
        break;
      case 178:
        m = 38;
        break;
      case 179:
        m = 100;
        break;
      case 180:
        m = 150;
        break;
      case 181:
        m = 159;
        break;
      case 182:
        m = 179;
        break;
      case 183:
        m = 93;
        break;
      case 184:
        m = 129;
        break;
      case 185:
        m = 101;
        break;
      case 186:
        m = 19;
        break;
      case 187:
        m = 85;
        break;
      case 188:
        m = 184;
        break;
      case 189:
        m = 8;
        break;
      case 190:
        m = 82;
        break;
      case 191:
        m = 182;
        break;
      case 192:
        m = 11;
        break;
      case 193:
        m = 147;
        break;
      case 194:
        m = 244;
        break;
      case 195:
        m = 34;
        break;
      case 196:
        m = 78;
        break;
      case 197:
        m = 118;
        break;
      case 198:
        m = 160;
        break;
      case 199:
        m = 211;
        break;
      case 200:
        m = 48;
        break;
      case 201:
        m = 137;
        break;
      case 202:
        m = 103;
        break;
      case 203:
        m = 230;
        break;
      case 204:
        m = 140;
        break;
      case 205:
        m = 47;
        break;
      case 206:
        m = 203;
        break;
      case 207:
        m = 12;
        break;
      case 208:
        m = 50;
        break;
      case 209:
        m = 74;
        break;
      case 210:
        m = 26;
        break;
      case 211:
        m = 157;
        break;
      case 212:
        m = 104;
        break;
      case 213:
        m = 25;
        break;
      case 214:
        m = 237;
        break;
      case 215:
        m = 132;
        break;
      case 216:
        m = 143;
        break;
      case 217:
        m = 21;
        break;
      case 218:
        m = 253;
        break;
      case 219:
        m = 109;
        break;
      case 220:
        m = 224;
        break;
      case 221:
        m = 45;
        break;
      case 222:
        m = 5;
        break;
      case 223:
        m = 94;
        break;
      case 224:
        m = 58;
        break;
      case 225:
        m = 194;
        break;
      case 226:
        m = 152;
        break;
      case 227:
        m = 20;
        break;
      case 228:
        m = 95;
        break;
      case 229:
        m = 111;
        break;
      case 230:
        m = 209;
        break;
      case 231:
        m = 99;
        break;
      case 232:
        m = 40;
        break;
      case 233:
        m = 126;
        break;
      case 234:
        m = 210;
        break;
      case 235:
        m = 110;
        break;
      case 236:
        m = 119;
        break;
      case 237:
        m = 102;
        break;
      case 238:
        m = 199;
        break;
      case 239:
        m = 79;
        break;
      case 240:
        m = 123;
        break;
      case 241:
        m = 46;
        break;
      case 242:
        m = 56;
        break;
      case 243:
        m = 66;
        break;
      case 244:
        m = 52;
        break;
      case 245:
        m = 204;
        break;
      case 246:
        m = 254;
        break;
      case 247:
        m = 235;
        break;
      case 248:
        m = 165;
        break;
      case 249:
        m = 212;
        break;
      case 250:
        m = 42;
        break;
      case 251:
        m = 120;
        break;
      case 252:
        m = 216;
        break;
      case 253:
        m = 193;
        break;
      case 254:
        m = 63;
        break;
      default:
        m = 207;
        break;
      }

      int evenKey = (seed & 0xff) - m;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - m;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int j = 0; j < c_a.length; j++) {
        int k = j % 2;
        if (k == 0) {
          c_a[j] = (char) (c_a[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ c_a[j]) & 0xff;
        } else {
          c_a[j] = (char) (c_a[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ c_a[j]) & 0xff;
        }
      }

      decrypted[index] = new String(c_a).intern();
    }

    return decrypted[index];
  }
}
