package com.welvinia.instasoup.item;

import com.welvinia.instasoup.core.Config;
import com.welvinia.instasoup.lib.minecraft.entity.EntityNames;
import com.welvinia.instasoup.lib.minecraft.material.MaterialUtil;
import com.welvinia.instasoup.nbt.item.ItemNbt;
import com.welvinia.instasoup.nbt.item.NbtItemStacks;
import com.welvinia.instasoup.remap.CompatFlags;
import com.welvinia.instasoup.remap.NbtCompound;
import com.welvinia.instasoup.nms.NmsHelper;
import com.welvinia.instasoup.lib.minecraft.sound.SoundLookup;
import com.welvinia.instasoup.core.lib.server.ServerInfo;
import com.welvinia.instasoup.lib.text.TextUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.material.SpawnEgg;

public class ItemFactory {
   private static Sound breakSound;
   private static Random random;
   private static Class craftItemStackClass;
   private static Method asNmsCopyMethod;
   private static Class nbtBaseClass;
   private static Class nmsItemStackClass;
   private static Constructor nmsItemStackConstructor;
   private static Method saveNbtMethod;
   private static Method getItemNameMethod;
   private static Method getHandleMethod;
   private static Class iChatBaseClass;
   private static Method toChatComponentMethod;
   private static Method getTextMethod;
   private static Class chatComponentClass;
   private static Class nbtCompoundClass;
   private static Constructor nbtCompoundConstructor;
   private static boolean reflectionReady = false;
   private static String[] fallbackSuffixes;
   private static Material spawnerMaterial;
   // a non-zero value switches the methods below onto their alternate paths
   public static int flowCounter;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // unpacks the string table from its two blobs
   static {
      String[] strings = new String[72];
      int count = 0;
      String blob = "wj\u0090\u00a4\u00d2\u00a7\u00dfc\u00f6J\u0085\u0013\u0016|!2\u00b0\u00ecR\u00b9\u00eb\u00bf@\u001a\u0013\u0018\u00e3y\u008a\u00fe~\u0009]S1e\u00ab\u001c\u00baS\u00fd\u0006\u00afY\u0015\u0089\u0003-\ry\"\u00fc\u00ad\u0018\u00baNMp\u00fd(_\u0000\u000b}\u0087\u001b\u0082\u000b\u00d3Wv\u001cf:\nyT\u00c87\u0017La\u00ac\u00cc<\u000b\u00ee\u00a1g?eS[\u00b0k\u00e0\u00f5\u0011U\u001a\u0010H\u008b\u00bd\u0091k\u00c1Kn\u00d8\u00e6\u009ct\u00d9+";
      int blobLength = blob.length();
      int chunkLength = 11;
      int position = -1;
      boolean secondBlob = false;

      while(true) {
         ++position;
         char[] chunk = blob.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chunk.length; ++index) {
            int key;
            switch(index % 7) {
            case 0:
               key = '\u004a';
               break;
            case 1:
               key = '\u0016';
               break;
            case 2:
               key = '\u004a';
               break;
            case 3:
               key = '\u0007';
               break;
            case 4:
               key = '\u004a';
               break;
            case 5:
               key = '\u006d';
               break;
            default:
               key = '(';
            }

            chunk[index] = (char)(chunk[index] ^ key);
         }

         strings[count++] = (new String(chunk)).intern();
         position += chunkLength;
         if(position < blobLength) {
            chunkLength = blob.charAt(position);
            continue;
         }

         if(secondBlob) {
            break;
         }

         blob = "o9z/%\u00bc)\u00c9\u00f0pf\u00c7\u00cf\u00a4\u00c4\u0009l\u00bd\u00f6\u007f\u00fa\u0080\u00fc\u0004&\u0008d\u0014\u0016\u008dO\u0001;\u00f5\u000eX\u001d\u00db8\u00c73\u0097e\u00a7]\u009e\u00a3\u00b2\u00aa\u00185\u00ef\u0097\u00fe'\u00efI\u0092\u00c1C\u00e8\u00f2\u00dae\u0085\\=K3~\u00b3p\u00fc+\r@\u001eW\u00e2D\u009e\u00d6\u00894/n\u0008\u00ea\u0009\u001evk\u00fe\u00809\u007f\u0097\u0017\u0009\u00e6\u00f4F\u0091E\u0082g\u0080F\u0007VD6\u00cdK1\u009f\n\u00f3:\u0000\u00ae\u00cc\u00e5\u0088E'5\u0007Z\u00b30\u00be\"\u00a2\u00f0\n-a\u0008\u00c8\u00c2/WX\u00c0\u0098\u0009Pm\u000c\u00ff\u0018\u00c6:\u00a6r\nH\u00e4\u008c\u0088\u00cc\u00c4\u00f1\\\u00d1Y\u0007\u0019\u0098\u00dfKgB0\u0009\u00a8\u00ea\u0085\u00b0|\u00be\u009e\u00b8\u00e5\u000eq\u00f0\u00cd\u00a3-\u00de\u00e1\u00ff\u009dw\u008e\u0003\u00ca;\u0006\u00b1\u0019\u00f1\u009a'\u00f6\u000c\u00cb+\u00cd\u0017\u00d1a\u000c k\u00a0Sk\u0011\u00fc\u0004\u00d6T\u00d7\u0092\u00ddG\u0007\u00fb\u00c2\u00b1h\u00a0u\u00a1\u0010\u0009H%\u001c\u0086\u0017v\u00debw\u0009R\u0017T\u001dir\u00a8\u0004I\u000e]\u0000{\u009b\u00d3G\u0015\u00eb\u00f7\u008c\u0094\u0099\u00f3\u00ed\u0005`\u0085\u001c\u0080\u00dd\n\u00d5\u0081\u00af\u0012a\u00f9\u0017)\u00ba\u0099\n\n\u0004\u00ecd^\u00ba\u00c4\u00ea\u00b2\u00ce\u0005t\u0013\u00ffL\u001a\u0012\u001f>\u00e8H\u000f\u008b\u001b\u00efX\u00a0hQr\u00e4\u00b9h\u00f9u\u0004P.\u00c5(\u000eI\u00f2\u00f9\u00c5\u0083\u008c\u001f\u0092\u00b6\u00a3\u00bc|\u00f6Q\u000er\u00be(\u0090\u00ef\u00d5\u00f4\u00c4G\u0015\u0010\u000f\u00b89\u000bM\u00bc7\u0083\u00ae\u00a0\u0016\u00df\u00b5\u00d98\nq\u000f\u00ab\u00f5(km\u00a9B\u00e7\u0008g\u00eev\u00d2C\u00ea\u00ba\u0088\u0003@\u00f0\u0096\u0003z\u00bbU\nJ?\u00e9\u0006\u00d0\u00f6Q\u00d8P\u00a2\u0004v\u0099\u0016\u00f6\nD\no\u00fc\u00e35\u00ff\u0083\u001f\u00d9\u0007bp\u0093\u00b9b]\u00f9\nJ\u00fce\u000cV\u00ccP\u009d\u00fa8\u0007\u00d5\u00d8L\u00a7\u00b3$\u0019\u0003\u00f2\u00a1\u00c0\u0009|c\u00d4\u00a0\u00baD\u00f4\u00d7\u00a1\u0007#T\u00b4\u0007*\u0014\u000c\u0005\u00c1E\u00c0\u009f\u00f1\u000b\u00fe\u00e9z\u0001\u0015I\u00bb\u00c3C\u0083x\nl\u00dd\u0093A\u0084^\u00ad\u00c8\u000bU\u0013\u000f\u00e70\u001d\u00cb\u00a19\u00ac\u0014\u0007i\u001an\u00da\u0006\u00ccAp\u00d6\u0008i\u00eb\u00f3\u00a5RWU%\u0004\u0018\u0012k\u00af\u0002m\u00ed\u000b?-N\u0095\u0019C\u00ce=\u0097W\u009d\u0007l\u00cfq\u00bb\u00b6\u0010\u009f\nV\u0097\u001b\u0013\u00ae`\u0095\u0094\u0087\u001d\u0003l\u00ef\u0093\u00097\u00f2\u00e6\u00cb\u000bSV\u00d6\"\u0006F5(>\u00a4\u00db\u0007N<5\u00df:\u00d0\u009b\u0002\u009fb\u000e:\u0092!\u0015\u00cee\u00d0\u00d2\u00c3\u00d7\u0080W\u00aa2\u0009\u008b\u00f0*\u00d2e\n\u000f\u001e\u00de\u0001\u00c1";
         blobLength = blob.length();
         chunkLength = 15;
         position = -1;
         secondBlob = true;
      }

      encodedStrings = strings;
      decodedStrings = new String[72];
      breakSound = SoundLookup.getSound(decodeString(7556, -6659));
      random = new Random();
      fallbackSuffixes = new String[]{decodeString(7610, -30375), decodeString(7614, 22410), decodeString(7573, -15759), decodeString(7565, -23442)};
   }

   private static void initReflection() {
      if(reflectionReady) {
         return;
      }

      try {
         craftItemStackClass = NmsHelper.getOBCClass(decodeString(7553, 22486));
         asNmsCopyMethod = NmsHelper.getMethod(craftItemStackClass, decodeString(7629, 8100), new Class[]{ItemStack.class});
         nbtBaseClass = NmsHelper.getNMSClass(decodeString(7609, -12555));
         nmsItemStackClass = NmsHelper.getNMSClass(decodeString(7577, 10348));

         try {
            nmsItemStackConstructor = nmsItemStackClass.getConstructor(new Class[]{nbtBaseClass});
         } catch (Throwable e) {
            Class fallbackClass = NmsHelper.getNMSClass(decodeString(7571, 32644));
            nmsItemStackConstructor = nmsItemStackClass.getConstructor(new Class[]{fallbackClass});
         }

         saveNbtMethod = NmsHelper.getMethod(nmsItemStackClass, decodeString(7607, 32571), new Class[]{NmsHelper.getNMSClass(decodeString(7594, -27589))});
         getItemNameMethod = NmsHelper.getMethod(nmsItemStackClass, decodeString(7602, 19922), new Class[0]);
         getHandleMethod = NmsHelper.getMethod(nmsItemStackClass, decodeString(7581, 28338), new Class[0]);
         iChatBaseClass = NmsHelper.getNMSClass(decodeString(7592, 27934));
         toChatComponentMethod = NmsHelper.getMethod(iChatBaseClass, decodeString(7627, 18031), new Class[]{nbtBaseClass});
         getTextMethod = NmsHelper.getMethod(iChatBaseClass, decodeString(7631, -24653), new Class[0]);
         chatComponentClass = NmsHelper.getNMSClass(decodeString(7568, 6548));
         nbtCompoundClass = NmsHelper.getNMSClass(decodeString(7552, -6921));
         nbtCompoundConstructor = nbtCompoundClass.getConstructor(new Class[0]);
         reflectionReady = true;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static String getNBTString(ItemStack stack) {
      initReflection();

      try {
         Object nmsStack = asNmsCopyMethod.invoke(null, new Object[]{stack});
         return saveNbtMethod.invoke(nmsStack, new Object[]{nbtCompoundConstructor.newInstance(new Object[0])}).toString();
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public static String getFriendlyName(ItemStack stack) {
      return getFriendlyName(stack, false);
   }

   public static String getFriendlyName(ItemStack stack, boolean fromHandle) {
      int counter = flowCounter;
      initReflection();
      String name = stack.getType().name();

      try {
         Object nmsStack = asNmsCopyMethod.invoke(null, new Object[]{stack});
         if(fromHandle) {
            Object handle = getHandleMethod.invoke(nmsStack, new Object[0]);
            if(counter != 0) {
               name = (String)getTextMethod.invoke(chatComponentClass, new Object[0]);
            } else if(chatComponentClass.isInstance(handle)) {
               Object component = toChatComponentMethod.invoke(null, new Object[]{handle});
               name = (String)getTextMethod.invoke(component, new Object[0]);
            }

            if(counter == 0) {
               return name;
            }
         }

         Object itemName = getItemNameMethod.invoke(nmsStack, new Object[0]);
         if(counter != 0) {
            name = (String)itemName;
         } else if(itemName instanceof String) {
            name = (String)itemName;
            return name;
         } else {
            name = (String)NmsHelper.makePerform(itemName, decodeString(7579, 25259));
         }
      } catch (Throwable e) {
         // keep the material name
      }

      return name;
   }

   public static ItemStack getItemStack(Material material, int amount, short damage, byte data) {
      try {
         return new ItemStack(material, amount, damage, Byte.valueOf(data));
      } catch (Throwable e) {
         return getItemStack(material, amount, damage);
      }
   }

   private static String findMaterialSuffix(Material material) {
      int counter = flowCounter;
      String materialName = material.name();
      String[] suffixes = fallbackSuffixes;
      int length = suffixes.length;
      int index = 0;

      while(index < length) {
         String suffix = suffixes[index];
         if(counter != 0) {
            continue;
         }

         if(materialName.endsWith(suffix)) {
            return suffix;
         }

         ++index;
      }

      return null;
   }

   public static ItemStack getItemStack(Material material, int amount, short damage) {
      int counter = flowCounter;
      ItemStack stack;

      try {
         stack = new ItemStack(material, amount, damage);
      } catch (Throwable e) {
         stack = new ItemStack(material, amount);
         ItemMeta meta = stack.getItemMeta();
         if(counter != 0 || meta instanceof Damageable) {
            ((Damageable)meta).setDamage(damage);
         }
      }

      String suffix = findMaterialSuffix(material);
      if(suffix != null) {
         String colorName = MaterialUtil.DyeColors.getColor(damage).name();
         String materialName = colorName + suffix;
         stack = new ItemStack(MaterialUtil.getMaterial(materialName), amount);
      }

      return stack;
   }

   public static String getFriendlyName(String name) {
      String[] parts = name.split(":");
      int counter = flowCounter;
      Material material = MaterialUtil.getMaterial(parts[0].toUpperCase());
      int data = 0;

      try {
         int length = parts.length;
         if(counter != 0) {
            data = length;
         } else if(length > 1) {
            data = Integer.parseInt(parts[1]);
         }
      } catch (Exception e) {
         // keep the default data value
      }

      return getFriendlyName(getItemStack(material, 1, (short)0, (byte)data));
   }

   public static ItemStack getItemStack(Material material, int damage, String title, String lore) {
      ItemStack stack = getItemStack(material, 1, (short)damage);
      addTitle(stack, title);
      return addLore(stack, lore);
   }

   public static ItemStack getItemStack(Material material, String title, String lore) {
      return getItemStack(material, 0, title, lore);
   }

   public static ItemStack getItemStack(Material material, String title, List<String> lore) {
      return getItemStack(material, 0, title, String.join("\n", lore));
   }

   public static ItemStack addTitle(ItemStack stack, String title) {
      int counter = flowCounter;
      if(counter == 0 && title == null) {
         return stack;
      }

      if(!title.isEmpty()) {
         ItemMeta meta = stack.getItemMeta();
         meta.setDisplayName(title);
         stack.setItemMeta(meta);
      }

      return stack;
   }

   public static ItemStack addLore(ItemStack stack, String lore) {
      int counter = flowCounter;
      if(counter == 0 && lore == null) {
         return stack;
      }

      if(!lore.isEmpty()) {
         ItemMeta meta = stack.getItemMeta();
         List<String> lines = counter == 0 && !meta.hasLore()?new ArrayList<>():meta.getLore();
         lines.addAll(TextUtil.getMultiLines("", lore));
         meta.setLore(lines);
         stack.setItemMeta(meta);
      }

      return stack;
   }

   public static void addLore(List<String> list, String prefix, String text) {
      int counter = flowCounter;
      String[] lines = text.split("\n");
      int length = lines.length;
      int index = 0;

      while(index < length) {
         String line = lines[index];
         if(counter != 0) {
            break;
         }

         if(line != null && !line.isEmpty()) {
            list.add(prefix + line);
         }

         ++index;
      }

   }

   public static void addLore(List<String> list, String text) {
      addLore(list, "", text);
   }

   public static ItemStack replaceLore(ItemStack stack, String regex, String replacement) {
      int counter = flowCounter;
      ItemMeta meta = stack.getItemMeta();
      Pattern pattern = Pattern.compile(regex);
      if(counter == 0 && (meta == null || !meta.hasLore())) {
         return stack;
      }

      List<String> lore = meta.getLore();

      for(int index = 0; index < lore.size(); ++index) {
         Matcher matcher = pattern.matcher(lore.get(index));
         if(counter != 0) {
            break;
         }

         if(matcher.find()) {
            lore.set(index, replacement);
            meta.setLore(lore);
            stack.setItemMeta(meta);
            break;
         }
      }

      return stack;
   }

   public static boolean isDurableTool(ItemStack stack) {
      int counter = flowCounter;
      if(counter == 0 && stack == null) {
         return false;
      }

      String name = stack.getType().name().toLowerCase();
      boolean endsWith = name.endsWith(decodeString(7599, 9214));
      if(counter != 0) {
         return endsWith;
      }

      if(endsWith) {
         return true;
      }

      if(name.endsWith(decodeString(7606, -18779))) {
         return true;
      }

      if(name.endsWith(decodeString(7593, 29278))) {
         return true;
      }

      if(name.endsWith(decodeString(7612, -10182))) {
         return true;
      }

      if(name.endsWith(decodeString(7574, -474))) {
         return true;
      }

      if(name.endsWith(decodeString(7586, 20170))) {
         return true;
      }

      return false;
   }

   private static int rollChance(int level) {
      int counter = flowCounter;
      double chance = 1.0D / (level + 1.0D);
      double roll = random.nextDouble();
      int result = chance > roll?1:(chance == roll?0:-1);
      if(counter == 0) {
         result = result > 0?1:0;
      }

      return result;
   }

   public static int calcDamageValue(ItemStack stack) {
      int counter = flowCounter;
      int damage = stack.containsEnchantment(Enchantment.DURABILITY)?1:0;
      if(counter == 0) {
         damage = damage != 0?rollChance(stack.getEnchantmentLevel(Enchantment.DURABILITY)):1;
      }

      try {
         if(counter != 0 || stack.hasItemMeta()) {
            ItemMeta meta = stack.getItemMeta();
            boolean unbreakable = meta.isUnbreakable();
            if(counter != 0) {
               damage = unbreakable?1:0;
            } else if(unbreakable) {
               damage = 0;
            }
         }
      } catch (Throwable e) {
         // read the unbreakable flag from the item's NBT instead
         boolean unbreakable = ItemNbt.getBoolean(stack, decodeString(7588, 30983)).booleanValue();
         if(counter != 0) {
            return unbreakable?1:0;
         }

         if(unbreakable) {
            damage = 0;
         }
      }

      return damage;
   }

   public static void addDamage(Player player, ItemStack stack, double amount) {
      int counter = flowCounter;
      stack.setDurability((short)(stack.getDurability() + amount));
      int durability;
      if(counter != 0) {
         durability = isDurableTool(stack)?1:0;
      } else {
         if(!isDurableTool(stack)) {
            return;
         }

         durability = stack.getDurability();
      }

      if(durability < stack.getType().getMaxDurability()) {
         return;
      }

      player.getInventory().remove(stack);
      stack.setType(Material.AIR);
      player.playSound(player.getLocation(), breakSound, 1.0F, 1.0F);
   }

   private static void ensureSpawnerMaterial() {
      int counter = flowCounter;
      Material material = spawnerMaterial;
      if(counter == 0) {
         if(material != null) {
            return;
         }

         spawnerMaterial = MaterialUtil.getMaterial(decodeString(7583, 14984));
         material = spawnerMaterial;
         if(material != null) {
            return;
         }

         material = MaterialUtil.getMaterial(decodeString(7611, 7783));
      }

      spawnerMaterial = material;
   }

   public static ItemStack getCreatureSpawner(EntityType type, String title, List<String> lore) {
      int counter = flowCounter;
      ensureSpawnerMaterial();
      String friendlyName = EntityNames.getFriendlyName(type);
      ItemStack stack = getItemStack(spawnerMaterial, title, lore);
      if(ServerInfo.leqVersion(1, 7)) {
         NbtCompound root = NbtItemStacks.readItemStack(stack);
         NbtCompound tag = root.getCompound(decodeString(7591, 18495));
         NbtCompound entityTag = tag.getCompound(decodeString(7625, -17659));
         if(counter == 0 && entityTag == null) {
            entityTag = new NbtCompound();
         }

         boolean matches = entityTag.containsKey(decodeString(7608, -1446));
         if(counter == 0) {
            if(!matches) {
               entityTag.setCompound(decodeString(7608, -1446), new NbtCompound());
            }

            entityTag.setString(decodeString(7600, 9941), decodeString(7578, -15756));
            matches = friendlyName.startsWith(decodeString(7576, 17713));
         }

         if(matches) {
            friendlyName = friendlyName.split(":")[1];
         }

         entityTag.setString(decodeString(7590, -18294), friendlyName);
         tag.setCompound(decodeString(7625, -17659), entityTag);
         root.setCompound(decodeString(7591, 18495), tag);
         stack = NbtItemStacks.writeItemStack(stack, root);
         if(counter == 0) {
            return stack;
         }

         CompatFlags.legacyFlag = !CompatFlags.legacyFlag;
      }

      BlockStateMeta meta = (BlockStateMeta)stack.getItemMeta();
      CreatureSpawner spawner = (CreatureSpawner)meta.getBlockState();
      spawner.setSpawnedType(type);
      meta.setBlockState(spawner);
      stack.setItemMeta(meta);
      return stack;
   }

   public static ItemStack setSpawnerType(ItemStack stack, EntityType type) {
      ItemStack result = stack;
      ensureSpawnerMaterial();
      int counter = flowCounter;
      String friendlyName = EntityNames.getFriendlyName(type);
      applyType: {
         if(ServerInfo.leqVersion(1, 7)) {
            NbtCompound root = NbtItemStacks.readItemStack(result);
            NbtCompound tag = root.getCompound(decodeString(7591, 18495));
            NbtCompound entityTag = tag.getCompound(decodeString(7625, -17659));
            if(counter == 0 && entityTag == null) {
               entityTag = new NbtCompound();
            }

            boolean matches = entityTag.containsKey(decodeString(7626, 17729));
            if(counter == 0) {
               if(!matches) {
                  entityTag.setCompound(decodeString(7608, -1446), new NbtCompound());
               }

               entityTag.setString(decodeString(7600, 9941), decodeString(7589, -31869));
               matches = friendlyName.startsWith(decodeString(7598, -26807));
            }

            if(matches) {
               friendlyName = friendlyName.split(":")[1];
            }

            entityTag.setString(decodeString(7590, -18294), friendlyName);
            tag.setCompound(decodeString(7625, -17659), entityTag);
            root.setCompound(decodeString(7591, 18495), tag);
            result = NbtItemStacks.writeItemStack(result, root);
            if(counter == 0) {
               break applyType;
            }
         }

         BlockStateMeta meta = (BlockStateMeta)result.getItemMeta();
         CreatureSpawner spawner = (CreatureSpawner)meta.getBlockState();
         spawner.setSpawnedType(type);
         meta.setBlockState(spawner);
         result.setItemMeta(meta);
      }

      if(CompatFlags.legacyFlag) {
         ++counter;
         flowCounter = counter;
      }

      return result;
   }

   private static String normalizeEntityName(String value) {
      int counter = flowCounter;
      String name = value.toUpperCase();
      if(counter == 0 && name.contains(":")) {
         name = name.split(":")[1];
      }

      int index = -1;
      if(counter != 0) {
         index = name.hashCode();
      } else {
         switch(name.hashCode()) {
         case -1949912110:
            if(name.equals(decodeString(7569, -24201))) {
               index = 9;
            }
            break;
         case -1948396067:
            if(name.equals(decodeString(7555, -28550))) {
               index = 6;
            }
            break;
         case -1948016329:
            if(name.equals(decodeString(7630, -15732))) {
               index = 8;
            }
            break;
         case -1653241912:
            if(name.equals(decodeString(7572, -2586))) {
               index = 4;
            }
            break;
         case -1569584817:
            if(name.equals(decodeString(7605, 11142))) {
               index = 10;
            }
            break;
         case -1413740013:
            if(name.equals(decodeString(7561, 9434))) {
               index = 5;
            }
            break;
         case -852139590:
            if(name.equals(decodeString(7563, 13854))) {
               index = 7;
            }
            break;
         case 1048859924:
            if(name.equals(decodeString(7570, 11565))) {
               index = 0;
            }
            break;
         case 1316462770:
            if(name.equals(decodeString(7582, -17592))) {
               index = 2;
            }
            break;
         case 1379634822:
            if(name.equals(decodeString(7560, 10770))) {
               index = 3;
            }
            break;
         case 1927926085:
            if(name.equals(decodeString(7554, 2065))) {
               index = 1;
            }
            break;
         }
      }

      // with a non-zero counter each case falls through to the last name
      switch(index) {
      case 0:
      case 1:
         name = decodeString(7604, 4871);
         if(counter == 0) {
            return name;
         }
      case 2:
         name = decodeString(7564, 19340);
         if(counter == 0) {
            return name;
         }
      case 3:
         name = decodeString(7613, -30181);
         if(counter == 0) {
            return name;
         }
      case 4:
         name = decodeString(7585, 14879);
         if(counter == 0) {
            return name;
         }
      case 5:
      case 6:
         name = decodeString(7575, -414);
         if(counter == 0) {
            return name;
         }
      case 7:
         name = decodeString(7596, 21979);
         if(counter == 0) {
            return name;
         }
      case 8:
         name = decodeString(7567, 8639);
         if(counter == 0) {
            return name;
         }
      case 9:
         name = decodeString(7597, -23911);
         if(counter == 0) {
            return name;
         }

         return decodeString(7603, -127);
      case 10:
         return decodeString(7603, -127);
      default:
         return name;
      }
   }

   public static EntityType getEntityType(ItemStack stack) {
      int counter = flowCounter;
      EntityType type = null;
      Material material = stack.getType();
      boolean matches = MaterialUtil.isSpawnerEgg(material);
      if(counter == 0) {
         if(matches) {
            if(ServerInfo.geqVersion(1, 13)) {
               if(!MaterialUtil.contains(material, decodeString(7558, -29690))) {
                  return type;
               }

               String name = normalizeEntityName(material.name().replace(decodeString(7562, -16871), ""));

               try {
                  return EntityType.valueOf(name);
               } catch (Throwable e) {
                  Config.LOGGER.severe(decodeString(7557, 31401) + name);
                  e.printStackTrace();
                  return type;
               }
            }

            if(!ServerInfo.geqVersion(1, 9)) {
               MaterialData data = stack.getData();
               if(!(data instanceof SpawnEgg)) {
                  return type;
               }

               return ((SpawnEgg)data).getSpawnedType();
            }

            if(!ItemNbt.hasKey(stack, decodeString(7566, 22141))) {
               return type;
            }

            String entityId = ItemNbt.getString(stack, decodeString(7580, -20724), decodeString(7624, -9080));
            if(entityId == null) {
               return type;
            }

            String name;
            try {
               name = normalizeEntityName(entityId);
            } catch (Exception e) {
               e.printStackTrace();
               return type;
            }

            try {
               return EntityType.fromName(name);
            } catch (Exception e) {
               e.printStackTrace();
               return type;
            }
         }

         matches = MaterialUtil.isSpawner(material);
         if(!matches) {
            return type;
         }

         matches = ServerInfo.leqVersion(1, 7);
      }

      if(matches) {
         NbtCompound entityTag = NbtItemStacks.readItemStack(stack).getCompound(decodeString(7615, 18494)).getCompound(decodeString(7595, 22285));
         if(counter == 0 && entityTag == null) {
            return type;
         }

         type = EntityType.valueOf(entityTag.getString(decodeString(7559, 19531)));
      } else {
         type = ((CreatureSpawner)((BlockStateMeta)stack.getItemMeta()).getBlockState()).getSpawnedType();
      }

      return type;
   }

   private static ItemStack applySpawnEggType(ItemStack stack, EntityType type) {
      int counter = flowCounter;
      if(ServerInfo.geqVersion(1, 9)) {
         String entityName;
         if(counter == 0 && type == null) {
            entityName = decodeString(7584, 9119);
         } else {
            entityName = type.getName();
         }

         stack = ItemNbt.setString(stack, decodeString(7580, -20724), decodeString(7600, 9941), entityName);
         return stack;
      }

      if(counter != 0) {
         return stack;
      }

      MaterialData data = stack.getData();
      if(data instanceof SpawnEgg) {
         ((SpawnEgg)data).setSpawnedType(type);
         stack.setData(data);
      }

      return stack;
   }

   public static ItemStack getSpawnEgg(EntityType type) {
      int counter = flowCounter;
      String name;
      if(counter == 0 && type == null) {
         name = decodeString(7628, 16647);
      } else {
         name = type.name().toUpperCase();
      }

      Material material = MaterialUtil.getMaterial(name + decodeString(7587, 11567), decodeString(7601, -13939));
      return applySpawnEggType(new ItemStack(material), type);
   }

   // decodes one entry of the string table and caches it
   private static String decodeString(int id, int seed) {
      int index = (id ^ 7564) & '\uffff';
      if(decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int tableKey;
         switch(chars[0] & 255) {
         case 0:
            tableKey = 210;
            break;
         case 1:
            tableKey = 60;
            break;
         case 2:
            tableKey = 37;
            break;
         case 3:
            tableKey = 238;
            break;
         case 4:
            tableKey = 80;
            break;
         case 5:
            tableKey = 154;
            break;
         case 6:
            tableKey = 248;
            break;
         case 7:
            tableKey = 181;
            break;
         case 8:
            tableKey = 113;
            break;
         case 9:
            tableKey = 223;
            break;
         case 10:
            tableKey = 193;
            break;
         case 11:
            tableKey = 66;
            break;
         case 12:
            tableKey = 73;
            break;
         case 13:
            tableKey = 244;
            break;
         case 14:
            tableKey = 222;
            break;
         case 15:
            tableKey = 144;
            break;
         case 16:
            tableKey = 69;
            break;
         case 17:
            tableKey = 120;
            break;
         case 18:
            tableKey = 155;
            break;
         case 19:
            tableKey = 199;
            break;
         case 20:
            tableKey = 72;
            break;
         case 21:
            tableKey = 70;
            break;
         case 22:
            tableKey = 200;
            break;
         case 23:
            tableKey = 43;
            break;
         case 24:
            tableKey = 229;
            break;
         case 25:
            tableKey = 51;
            break;
         case 26:
            tableKey = 25;
            break;
         case 27:
            tableKey = 116;
            break;
         case 28:
            tableKey = 55;
            break;
         case 29:
            tableKey = 208;
            break;
         case 30:
            tableKey = 86;
            break;
         case 31:
            tableKey = 163;
            break;
         case 32:
            tableKey = 166;
            break;
         case 33:
            tableKey = 104;
            break;
         case 34:
            tableKey = 198;
            break;
         case 35:
            tableKey = 41;
            break;
         case 36:
            tableKey = 38;
            break;
         case 37:
            tableKey = 57;
            break;
         case 38:
            tableKey = 145;
            break;
         case 39:
            tableKey = 135;
            break;
         case 40:
            tableKey = 195;
            break;
         case 41:
            tableKey = 197;
            break;
         case 42:
            tableKey = 121;
            break;
         case 43:
            tableKey = 89;
            break;
         case 44:
            tableKey = 27;
            break;
         case 45:
            tableKey = 34;
            break;
         case 46:
            tableKey = 224;
            break;
         case 47:
            tableKey = 191;
            break;
         case 48:
            tableKey = 95;
            break;
         case 49:
            tableKey = 33;
            break;
         case 50:
            tableKey = 6;
            break;
         case 51:
            tableKey = 173;
            break;
         case 52:
            tableKey = 23;
            break;
         case 53:
            tableKey = 132;
            break;
         case 54:
            tableKey = 245;
            break;
         case 55:
            tableKey = 96;
            break;
         case 56:
            tableKey = 147;
            break;
         case 57:
            tableKey = 151;
            break;
         case 58:
            tableKey = 252;
            break;
         case 59:
            tableKey = 13;
            break;
         case 60:
            tableKey = 103;
            break;
         case 61:
            tableKey = 14;
            break;
         case 62:
            tableKey = 177;
            break;
         case 63:
            tableKey = 221;
            break;
         case 64:
            tableKey = 28;
            break;
         case 65:
            tableKey = 19;
            break;
         case 66:
            tableKey = 24;
            break;
         case 67:
            tableKey = 137;
            break;
         case 68:
            tableKey = 172;
            break;
         case 69:
            tableKey = 115;
            break;
         case 70:
            tableKey = 105;
            break;
         case 71:
            tableKey = 9;
            break;
         case 72:
            tableKey = 1;
            break;
         case 73:
            tableKey = 48;
            break;
         case 74:
            tableKey = 165;
            break;
         case 75:
            tableKey = 36;
            break;
         case 76:
            tableKey = 240;
            break;
         case 77:
            tableKey = 188;
            break;
         case 78:
            tableKey = 246;
            break;
         case 79:
            tableKey = 146;
            break;
         case 80:
            tableKey = 91;
            break;
         case 81:
            tableKey = 183;
            break;
         case 82:
            tableKey = 26;
            break;
         case 83:
            tableKey = 119;
            break;
         case 84:
            tableKey = 97;
            break;
         case 85:
            tableKey = 2;
            break;
         case 86:
            tableKey = 82;
            break;
         case 87:
            tableKey = 148;
            break;
         case 88:
            tableKey = 237;
            break;
         case 89:
            tableKey = 102;
            break;
         case 90:
            tableKey = 180;
            break;
         case 91:
            tableKey = 47;
            break;
         case 92:
            tableKey = 107;
            break;
         case 93:
            tableKey = 225;
            break;
         case 94:
            tableKey = 131;
            break;
         case 95:
            tableKey = 118;
            break;
         case 96:
            tableKey = 50;
            break;
         case 97:
            tableKey = 68;
            break;
         case 98:
            tableKey = 112;
            break;
         case 99:
            tableKey = 5;
            break;
         case 100:
            tableKey = 124;
            break;
         case 101:
            tableKey = 205;
            break;
         case 102:
            tableKey = 122;
            break;
         case 103:
            tableKey = 39;
            break;
         case 104:
            tableKey = 254;
            break;
         case 105:
            tableKey = 206;
            break;
         case 106:
            tableKey = 77;
            break;
         case 107:
            tableKey = 196;
            break;
         case 108:
            tableKey = 54;
            break;
         case 109:
            tableKey = 117;
            break;
         case 110:
            tableKey = 58;
            break;
         case 111:
            tableKey = 83;
            break;
         case 112:
            tableKey = 211;
            break;
         case 113:
            tableKey = 17;
            break;
         case 114:
            tableKey = 74;
            break;
         case 115:
            tableKey = 64;
            break;
         case 116:
            tableKey = 22;
            break;
         case 117:
            tableKey = 85;
            break;
         case 118:
            tableKey = 231;
            break;
         case 119:
            tableKey = 164;
            break;
         case 120:
            tableKey = 138;
            break;
         case 121:
            tableKey = 233;
            break;
         case 122:
            tableKey = 8;
            break;
         case 123:
            tableKey = 67;
            break;
         case 124:
            tableKey = 106;
            break;
         case 125:
            tableKey = 136;
            break;
         case 126:
            tableKey = 90;
            break;
         case 127:
            tableKey = 192;
            break;
         case 128:
            tableKey = 44;
            break;
         case 129:
            tableKey = 150;
            break;
         case 130:
            tableKey = 111;
            break;
         case 131:
            tableKey = 213;
            break;
         case 132:
            tableKey = 253;
            break;
         case 133:
            tableKey = 18;
            break;
         case 134:
            tableKey = 139;
            break;
         case 135:
            tableKey = 87;
            break;
         case 136:
            tableKey = 52;
            break;
         case 137:
            tableKey = 187;
            break;
         case 138:
            tableKey = 153;
            break;
         case 139:
            tableKey = 133;
            break;
         case 140:
            tableKey = 29;
            break;
         case 141:
            tableKey = 234;
            break;
         case 142:
            tableKey = 170;
            break;
         case 143:
            tableKey = 127;
            break;
         case 144:
            tableKey = 76;
            break;
         case 145:
            tableKey = 149;
            break;
         case 146:
            tableKey = 157;
            break;
         case 147:
            tableKey = 46;
            break;
         case 148:
            tableKey = 251;
            break;
         case 149:
            tableKey = 125;
            break;
         case 150:
            tableKey = 167;
            break;
         case 151:
            tableKey = 143;
            break;
         case 152:
            tableKey = 235;
            break;
         case 153:
            tableKey = 93;
            break;
         case 154:
            tableKey = 230;
            break;
         case 155:
            tableKey = 88;
            break;
         case 156:
            tableKey = 185;
            break;
         case 157:
            tableKey = 81;
            break;
         case 158:
            tableKey = 178;
            break;
         case 159:
            tableKey = 202;
            break;
         case 160:
            tableKey = 100;
            break;
         case 161:
            tableKey = 98;
            break;
         case 162:
            tableKey = 184;
            break;
         case 163:
            tableKey = 79;
            break;
         case 164:
            tableKey = 61;
            break;
         case 165:
            tableKey = 218;
            break;
         case 166:
            tableKey = 209;
            break;
         case 167:
            tableKey = 168;
            break;
         case 168:
            tableKey = 30;
            break;
         case 169:
            tableKey = 201;
            break;
         case 170:
            tableKey = 236;
            break;
         case 171:
            tableKey = 101;
            break;
         case 172:
            tableKey = 35;
            break;
         case 173:
            tableKey = 156;
            break;
         case 174:
            tableKey = 169;
            break;
         case 175:
            tableKey = 4;
            break;
         case 176:
            tableKey = 7;
            break;
         case 177:
            tableKey = 31;
            break;
         case 178:
            tableKey = 32;
            break;
         case 179:
            tableKey = 123;
            break;
         case 180:
            tableKey = 110;
            break;
         case 181:
            tableKey = 134;
            break;
         case 182:
            tableKey = 159;
            break;
         case 183:
            tableKey = 228;
            break;
         case 184:
            tableKey = 114;
            break;
         case 185:
            tableKey = 78;
            break;
         case 186:
            tableKey = 171;
            break;
         case 187:
            tableKey = 53;
            break;
         case 188:
            tableKey = 216;
            break;
         case 189:
            tableKey = 12;
            break;
         case 190:
            tableKey = 194;
            break;
         case 191:
            tableKey = 62;
            break;
         case 192:
            tableKey = 141;
            break;
         case 193:
            tableKey = 175;
            break;
         case 194:
            tableKey = 152;
            break;
         case 195:
            tableKey = 63;
            break;
         case 196:
            tableKey = 160;
            break;
         case 197:
            tableKey = 243;
            break;
         case 198:
            tableKey = 255;
            break;
         case 199:
            tableKey = 161;
            break;
         case 200:
            tableKey = 59;
            break;
         case 201:
            tableKey = 219;
            break;
         case 202:
            tableKey = 174;
            break;
         case 203:
            tableKey = 45;
            break;
         case 204:
            tableKey = 128;
            break;
         case 205:
            tableKey = 3;
            break;
         case 206:
            tableKey = 189;
            break;
         case 207:
            tableKey = 11;
            break;
         case 208:
            tableKey = 241;
            break;
         case 209:
            tableKey = 75;
            break;
         case 210:
            tableKey = 176;
            break;
         case 211:
            tableKey = 40;
            break;
         case 212:
            tableKey = 20;
            break;
         case 213:
            tableKey = 204;
            break;
         case 214:
            tableKey = 247;
            break;
         case 215:
            tableKey = 220;
            break;
         case 216:
            tableKey = 71;
            break;
         case 217:
            tableKey = 242;
            break;
         case 218:
            tableKey = 190;
            break;
         case 219:
            tableKey = 99;
            break;
         case 220:
            tableKey = 214;
            break;
         case 221:
            tableKey = 15;
            break;
         case 222:
            tableKey = 94;
            break;
         case 223:
            tableKey = 84;
            break;
         case 224:
            tableKey = 158;
            break;
         case 225:
            tableKey = 42;
            break;
         case 226:
            tableKey = 56;
            break;
         case 227:
            tableKey = 126;
            break;
         case 228:
            tableKey = 207;
            break;
         case 229:
            tableKey = 21;
            break;
         case 230:
            tableKey = 239;
            break;
         case 231:
            tableKey = 215;
            break;
         case 232:
            tableKey = 232;
            break;
         case 233:
            tableKey = 109;
            break;
         case 234:
            tableKey = 212;
            break;
         case 235:
            tableKey = 10;
            break;
         case 236:
            tableKey = 203;
            break;
         case 237:
            tableKey = 92;
            break;
         case 238:
            tableKey = 140;
            break;
         case 239:
            tableKey = 182;
            break;
         case 240:
            tableKey = 249;
            break;
         case 241:
            tableKey = 179;
            break;
         case 242:
            tableKey = 16;
            break;
         case 243:
            tableKey = 250;
            break;
         case 244:
            tableKey = 226;
            break;
         case 245:
            tableKey = 142;
            break;
         case 246:
            tableKey = 129;
            break;
         case 247:
            tableKey = 162;
            break;
         case 248:
            tableKey = 227;
            break;
         case 249:
            tableKey = 217;
            break;
         case 250:
            tableKey = 108;
            break;
         case 251:
            tableKey = 130;
            break;
         case 252:
            tableKey = 186;
            break;
         case 253:
            tableKey = 0;
            break;
         case 254:
            tableKey = 65;
            break;
         default:
            tableKey = 49;
         }

         int evenKey = (seed & 255) - tableKey;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & '\uffff') >>> 8) - tableKey;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int position = 0; position < chars.length; ++position) {
            if(position % 2 == 0) {
               chars[position] = (char)(chars[position] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
            } else {
               chars[position] = (char)(chars[position] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
            }
         }

         decodedStrings[index] = (new String(chars)).intern();
      }

      return decodedStrings[index];
   }
}
