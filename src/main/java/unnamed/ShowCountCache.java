/*
 * Counts how often each key has been shown, keeping a per-period count and a running total in one
 * in-memory CacheData. On first use the data is read as JSON from an MMKV store. getData replaces
 * the period map whenever the stored time falls outside the current ServerTimeUtil slot. Every
 * increment writes the whole object back as JSON on a single background thread. All readers and
 * the incrementer go through getData, so the period rollover can happen on any access.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps show counts per type, with both daily and total counts, cached in memory and persisted
 */
public class ShowCountCache {


    /**
     * Persisted show count data
     */
    public static class CacheData {
        /**
         * The JSON keys are fixed by JSONField, so stored data keeps matching if the Java fields
         * are renamed.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCountMap;
        /**
         * Epoch milliseconds marking when the current counting period began; getData compares it
         * with the current time.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    private static final String KEY_UNUSED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CACHE_FILE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Loaded once by getData; every later change is made on this same object.
     */
    private CacheData cachedData;
    /**
     * One worker thread runs saves in submission order, so the last queued write is the one left
     * in storage.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class SingletonHolder {
        private static final ShowCountCache INSTANCE = new ShowCountCache();

        private SingletonHolder() {
        }

        public static ShowCountCache getInstance() {
            return INSTANCE;
        }
    }

    public static ShowCountCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private ShowCountCache() {
    }

    /**
     * A storage or parse exception, or data that yields no object, falls back to a fresh object
     * stamped with the current time. Maps absent from stored JSON are filled in as well, so
     * callers never get a null map.
     */
    private CacheData loadData() {
        CacheData cacheInfo = null;
        try {
            String data = MmkvProvider.getInstance().getMmkv(CACHE_FILE)
                    .decodeString(CACHE_KEY);

            cacheInfo = JSON.parseObject(data, CacheData.class);
        } catch (Exception ex) {
        }

        if (cacheInfo == null) {
            cacheInfo = new CacheData();
            cacheInfo.creationTime = System.currentTimeMillis();
            cacheInfo.todayTypeShowCountMap = new ConcurrentHashMap<>();
            cacheInfo.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (cacheInfo.todayTypeShowCountMap == null) {
            cacheInfo.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (cacheInfo.totalTypeShowCountMap == null) {
            cacheInfo.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        return cacheInfo;
    }

    /**
     * Serialization runs on the worker thread when the task executes, so it stores the counts as
     * they are then, not as they were at the call.
     */
    private void saveDataAsync(final CacheData cacheInfo) {
        executor.execute(() -> {
            try {
                MmkvProvider.getInstance().getMmkv(CACHE_FILE)
                        .encode(CACHE_KEY, JSON.toJSONString(cacheInfo));
            } catch (Exception e) {
            }
        });
    }

    /**
     * When the slot has changed, only today's map is swapped for an empty one and the time is
     * reset; the totals carry over.
     */
    private CacheData getData() {
        if (cachedData == null) {
            cachedData = loadData();
        }

        long creationTime = cachedData.creationTime;
        // Daily counts start over once the stored time is no longer in the current slot
        if (!ServerTimeUtil.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayTypeShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * Gets the today show count for given key
     *
     * @param key input key
     * @return show count
     */
    public int getTodayShowCount(String key) {
        CacheData data = getData();
        ConcurrentHashMap<String, Integer> todayMap = data.todayTypeShowCountMap;

        int current = 0;
        // An absent key or a null entry reads as 0.
        if (!todayMap.isEmpty() && todayMap.containsKey(key)) {
            Integer count = todayMap.get(key);
            if (count != null) {
                current = count;
            }
        }
        return current;
    }

    /**
     * Increases show count for given key
     *
     * @param key input key
     */
    public void increaseShowCount(String key) {
        // Each count becomes its old value plus one, or 1 when absent. For example, a key at today
        // 2 and total 9 ends at 3 and 10.
        CacheData data = getData();

        ConcurrentHashMap<String, Integer> todayMap = data.todayTypeShowCountMap;
        int todayCount = 1;
        if (!todayMap.isEmpty() && todayMap.containsKey(key)) {
            Integer count = todayMap.get(key);
            if (count != null) {
                todayCount = count + 1;
            }
        }
        todayMap.put(key, todayCount);

        ConcurrentHashMap<String, Integer> totalMap = data.totalTypeShowCountMap;
        int totalCount = 1;
        if (!totalMap.isEmpty() && totalMap.containsKey(key)) {
            Integer count = totalMap.get(key);
            if (count != null) {
                totalCount = count + 1;
            }
        }
        totalMap.put(key, totalCount);

        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String logMessage2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;

        // Saves the whole object, both maps together, after every increment.
        saveDataAsync(data);
    }

    /**
     * Gets the total show count for given key
     *
     * @param key input key
     * @return show count
     */
    public int getTotalShowCount(String key) {
        CacheData data = getData();
        ConcurrentHashMap<String, Integer> totalMap = data.totalTypeShowCountMap;

        int total = 0;
        // getData never resets the totals, so this can be larger than the daily count.
        if (!totalMap.isEmpty() && totalMap.containsKey(key)) {
            Integer count = totalMap.get(key);
            if (count != null) {
                total = count;
            }
        }
        return total;
    }
}
