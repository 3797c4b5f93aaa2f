/*
 * Wraps a single MMKV store with static getters and setters for two strings and two longs, and
 * each call fetches the store again through getStore. Every method measures its own run time and
 * prints it with a decoded suffix only when it exceeds a fixed constant. Writes and reads pair up
 * by key: setValue with getText, setCounter with getCounter, and saveValueWithTimestamp with
 * getValue and getTimestamp.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
   /**
    * These five constants are decoded once when the class loads. The store name selects the MMKV
    * instance, and the other four are keys inside it.
    */
   private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Asks MmkvHelper2 for the store by name on every call; every other method here reaches the
    * store through this one.
    */
   public static MMKV getStore() {
      long start = System.currentTimeMillis();
      MMKV store = MmkvHelper2.getMmkv(storeName);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973196L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return store;
   }

   public static String getValue() {
      long start = System.currentTimeMillis();
      // Returns an empty string when the key is absent. Only saveValueWithTimestamp writes this
      // key.
      String value = getStore().getString(valueKey, "");
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973196L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public static void setValue(String value) {
      long start = System.currentTimeMillis();
      MMKV store = getStore();
      // Stores under the text key, so getText reads the value back, not getValue.
      store.encode(textKey, value);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static long getCounter() {
      long start = System.currentTimeMillis();
      // An absent counter reads as 0, and so does an absent timestamp below.
      long counter = getStore().getLong(counterKey, 0L);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return counter;
   }

   public static long getTimestamp() {
      long start = System.currentTimeMillis();
      long timestamp = getStore().getLong(timestampKey, 0L);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return timestamp;
   }

   public static void setCounter(long counter) {
      long start = System.currentTimeMillis();
      MMKV store = getStore();
      store.encode(counterKey, counter);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getText() {
      long start = System.currentTimeMillis();
      String text = getStore().getString(textKey, "");
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return text;
   }

   /**
    * Writes the value first and then the current time, so the timestamp is taken after the value
    * write. The two encodes are separate calls, so a reader between them sees the new value with
    * the old timestamp.
    */
   public static void saveValueWithTimestamp(String value) {
      long start = System.currentTimeMillis();
      MMKV store = getStore();
      store.encode(valueKey, value);
      store = getStore();
      store.encode(timestampKey, System.currentTimeMillis());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973197L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
