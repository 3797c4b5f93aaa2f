/*
 * Lazily created wrapper over the PreferenceStore for the app from Utils.getApp(). getInstance is
 * synchronized, so only one instance is ever made. putString calls commit2 after every write, and
 * get and put are aliases of getString and putString.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

public final class MediaStoreKeyValueStore {

    private static MediaStoreKeyValueStore instance;

    private final PreferenceStore store;

    private MediaStoreKeyValueStore(PreferenceStore store) {
        this.store = store;
    }

    public static synchronized MediaStoreKeyValueStore getInstance() {
        if (instance == null) {
            instance = new MediaStoreKeyValueStore(PreferenceStore.getInstance(Utils.getApp()));
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
        store.commit2();
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void put(String key, String value) {
        putString(key, value);
    }
}
