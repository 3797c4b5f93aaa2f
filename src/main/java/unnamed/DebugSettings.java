/*
 * Lazily created singleton that reads and writes one string under a fixed key in
 * MediaStoreKeyValueStore, passing an empty-string default on reads.
 */
package unnamed;

public class DebugSettings {
    private static volatile DebugSettings instance;
    private static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DebugSettings() {
    }

    public static DebugSettings getInstance() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // make concurrent first callers share a single instance.
        if (instance == null) {
            synchronized (DebugSettings.class) {
                if (instance == null) {
                    instance = new DebugSettings();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return MediaStoreKeyValueStore.getInstance().getString(PREF_KEY, "");
    }

    public void setValue(String value) {
        MediaStoreKeyValueStore.getInstance().putString(PREF_KEY, value);
    }

}
