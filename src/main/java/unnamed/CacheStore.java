/*
 * Stores, reads and removes string values in one named MMKV instance, taking each key and value
 * from fields of a JSON command. Every method reopens the same instance through MmkvProvider and
 * prefixes the key with the same decoded string, so entries written by saveCacheItem are the ones
 * getCacheItem and removeCacheItem reach. Reads fall back to the app's preference settings when
 * MMKV yields only the default value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class CacheStore {
    /**
     * Name of the single MMKV instance that every method here opens.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Opens the cache store for the caller before its first read
    public static void register(JSONObject command) {
        MmkvProvider.getInstance().openMmkv(mmkvName);
    }

    public static void removeCacheItem(JSONObject command) {
        String key = command.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        MMKV mmkv = MmkvProvider.getInstance().openMmkv(mmkvName);
        // If the instance can't be opened the removal is skipped without any signal to the caller.
        if (mmkv != null) mmkv.remove(StringDecoder.decode(new byte[]{},new byte[]{}) + key);
    }

    public static boolean saveCacheItem(JSONObject command) {
        String key = command.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String value = command.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        MMKV mmkv = MmkvProvider.getInstance().openMmkv(mmkvName);
        // Returns false instead of throwing when the instance can't be opened; otherwise returns
        // MMKV's own write result.
        if (mmkv != null) return mmkv.encode(StringDecoder.decode(new byte[]{},new byte[]{}) + key, value);
        return false;
    }

    public static String getCacheItem(JSONObject command) {
        String key = command.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String defaultValue = command.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        String result = "";
        MMKV mmkv = MmkvProvider.getInstance().openMmkv(mmkvName);
        if (mmkv != null) result = mmkv.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        // A stored value equal to the default is treated as a miss, so the preference store is
        // read under the same prefixed key; with no MMKV entry, result equals defaultValue and the
        // preference value, or defaultValue itself, comes back.
        if (defaultValue.equals(result)) {
            return PreferenceStore.getSettings(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        }
        return result;
    }
}
