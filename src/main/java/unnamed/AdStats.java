package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last value recorded of each ad loading figure (such as how many slots a load had). */
public final class AdStats {
    public static final String AD_SLOT_COUNT = "ad_slot_count";
    private static final AdStats INSTANCE = new AdStats();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    private AdStats() {
    }

    public static AdStats getInstance() {
        return INSTANCE;
    }

    public void record(String key, int value) {
        values.put(key, value);
    }
}
