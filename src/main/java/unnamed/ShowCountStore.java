/*
 * Keeps ad show counters in three records loaded lazily from AdCacheStore: counts per ad type, per
 * ad source and per ad position. Each private getter loads its record on first use and replaces
 * that record's per-slot maps with empty ones when ServerTimeUtil reports that the stored creation
 * time is outside the current time slot; the running total per type is never cleared there. Public
 * reads go through the same getters, so a read can also trigger that reset. recordLoad updates the
 * type and source counts, incrementStringCount updates a position count, and both save their
 * record afterwards. One shared instance is reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ShowCountStore {

    /**
     * Per-type record holding the per-slot map, the per-slot map that leaves one source out, and
     * the running total map; null until getIntStore first loads it.
     */
    private AdCacheStore.TypeCount intStore;
    /**
     * Per-source record whose per-slot map is read by getStringCount; null until getStringStore
     * first loads it.
     */
    private AdCacheStore.SourceCount stringStore;
    /**
     * Per-position record; null until getStringCountMap loads it, and incrementStringCount saves
     * this field, so it must be filled before that save.
     */
    private AdCacheStore.PositionCount stringCounts = null;

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private ShowCountStore() {
    }

    /**
     * Returns the source record, loading it on first call and clearing its per-slot map when the
     * slot has changed.
     */
    private AdCacheStore.SourceCount getStringStore() {
        long startTime = System.currentTimeMillis();
        if (stringStore == null){
            stringStore = AdCacheStore.loadSourceCount();
        }
        long creationTime = stringStore.creationTime;
        // Counters start over once the stored time is no longer in the current time slot
        boolean isSameDay = ServerTimeUtil.isSameTimeSlot(System.currentTimeMillis(),creationTime);
        if (!isSameDay){
            // The creation time moves to now, so the next call in the same slot leaves the fresh
            // map alone; the cleared record is written to storage only by a later save, such as
            // the one in recordLoad.
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.SourceCount returnable = stringStore;
        // The elapsed time of the call is printed only when it exceeds a fixed threshold; the same
        // check closes every method in this class.
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }
    /**
     * Returns the single instance held by InstanceHolder.
     */
    public static ShowCountStore getInstance() {
        long startTime = System.currentTimeMillis();
        ShowCountStore returnable = InstanceHolder.getInstance();
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }
    /**
     * Same load-then-reset pattern as getStringStore, applied to the type record.
     */
    private AdCacheStore.TypeCount getIntStore() {
        long startTime = System.currentTimeMillis();
        if (intStore == null){
            intStore = AdCacheStore.loadTypeCount();
        }
        long creationTime = intStore.creationTime;
        boolean isSameDay = ServerTimeUtil.isSameTimeSlot(System.currentTimeMillis(),creationTime);
        if (!isSameDay){
            // Both per-slot type maps are replaced together so they always describe the same slot;
            // totalTypeShowCountMap is kept, which is what lets getLoaderTotal count across slots.
            intStore.creationTime = System.currentTimeMillis();
            intStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdCacheStore.TypeCount returnable = intStore;
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Returns the live per-position map, so callers that change it change the record held in
     * stringCounts.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCountMap() {
        long startTime = System.currentTimeMillis();
        if (stringCounts == null) {
            stringCounts = AdCacheStore.loadPositionCount();
        }
        long creationTime = stringCounts.creationTime;
        boolean isSameDay = ServerTimeUtil.isSameTimeSlot(System.currentTimeMillis(),creationTime);
        if (!isSameDay){
            stringCounts.creationTime = System.currentTimeMillis();
            stringCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A loaded record may carry no map at all; this guarantees a non-null map for the @NonNull
        // return even when no reset happened.
        if (stringCounts.adPositionCurrentShowCountMap == null) {
            stringCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> returnable = stringCounts.adPositionCurrentShowCountMap;
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Reads the per-slot count for one source name from the source record, returning 0 when the
     * name has no entry or its value is null.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourcesShowCountMap =getStringStore().todaySourcesShowCountMap;
        int returnable = 0;
        if (todaySourcesShowCountMap.isEmpty() || !todaySourcesShowCountMap.containsKey(key)) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer count = todaySourcesShowCountMap.get(key);
        if (count != null) {
            returnable = count;
        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Reads the running total for one ad type, which survives slot resets; 0 when the type has no
     * entry.
     */
    public int getLoaderTotal(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = getIntStore().totalTypeShowCountMap;
        int returnable = 0;
        if (totalTypeShowCountMap.isEmpty() || !totalTypeShowCountMap.containsKey(type)) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer count = totalTypeShowCountMap.get(type);
        if (count != null) {
            returnable = count;
        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Adds one to the per-slot count of a position and saves the position record.
     */
    public void incrementStringCount(String key) {
        long startTime = System.currentTimeMillis();
        // A null key is dropped before the map is touched, since ConcurrentHashMap accepts no null
        // keys.
        if (key == null) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        // Starts at 1 for a new key; an existing value of 4 becomes 5.
        int start = 1;
        if (!stringCountMap.isEmpty() && stringCountMap.containsKey(key)) {
            Integer integer = stringCountMap.get(key);
            if (integer != null) {
                start = integer + 1;
            }
        }
        stringCountMap.put(key, start);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + start);
        // Saves the field that getStringCountMap filled, which is why that call has to come first.
        AdCacheStore.savePositionCount(stringCounts);
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the per-slot count for one position from the same map incrementStringCount writes; 0
     * when the key is absent.
     */
    public int readStringCount(String key) {
        long startTime = System.currentTimeMillis();
        int count = 0;
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        if (stringCountMap.isEmpty() || !stringCountMap.containsKey(key)) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
        Integer value = stringCountMap.get(key);
        if (value != null) {
            count = value;
        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Counts one load of the given loader: per-slot and total counts for its ad type, then
     * per-slot counts for its source and for one shared key in the source map.
     */
    public void recordLoad(AdLoader mLoader) {
        long startTime = System.currentTimeMillis();
        int type = mLoader.getAdType();
        AdCacheStore.TypeCount intStore =getIntStore();
        ConcurrentHashMap<Integer, Integer> dayCounts = intStore.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> dayExcludedSourceCounts = intStore.todayTypeShowCountMapExcludeBingomobi;
        // Each counter starts at 1 when its type is absent; with dayCounts holding {3=4}, a type-3
        // load stores 3=5.
        int dayCount = 1;
        if (!dayCounts.isEmpty() && dayCounts.containsKey(type)) {
            Integer integer = dayCounts.get(type);
            if (integer != null) {
                dayCount = integer + 1;
            }
        }
        dayCounts.put(type, dayCount);
        // Loads from one particular source are left out of this map
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mLoader.getAdSource().getSourceName())) {
            int dayExcludedSourceCount = 1;
            if (!dayExcludedSourceCounts.isEmpty() && dayExcludedSourceCounts.containsKey(type)) {
                Integer integer = dayExcludedSourceCounts.get(type);
                if (integer != null) {
                    dayExcludedSourceCount = integer + 1;
                }
            }
            dayExcludedSourceCounts.put(type, dayExcludedSourceCount);
        }
        // The running total is updated on every load, with no source filter.
        ConcurrentHashMap<Integer, Integer> totalCounts = intStore.totalTypeShowCountMap;
        int totalCount = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(type)) {
            Integer integer = totalCounts.get(type);
            if (integer != null) {
                totalCount = integer + 1;
            }
        }
        totalCounts.put(type, totalCount);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayCount);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
        // The type record is saved before the source record is touched.
        AdCacheStore.saveTypeCount(intStore);

        // The source block runs only when the loader returns a controller; the type counts above
        // are kept either way.
        AdBaseController adBaseController = mLoader.getAdSource();
        if (adBaseController != null) {
            String source = adBaseController.getSourceName();
            AdCacheStore.SourceCount stringBuckets =getStringStore();
            ConcurrentHashMap<String, Integer> countMap = stringBuckets.todaySourcesShowCountMap;
            int sourceCount = 1;
            int globalSource = 1;
            // With an empty map both the source count and the shared count stay at 1, so the first
            // load of a slot stores 1 for each.
            if (!countMap.isEmpty()) {
                if (countMap.containsKey(source)) {
                    Integer integer = countMap.get(source);
                    if (integer != null) {
                        sourceCount = integer + 1;
                    }
                }
                if (countMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer integer = countMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (integer != null) {
                        globalSource = integer + 1;
                    }
                }
            }
            // The shared key is bumped on every load with a source, next to the entry for that
            // source name.
            countMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), globalSource);
            countMap.put(source, sourceCount);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + globalSource);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCount);
            // Unlike the other two records, the source record is saved through the asynchronous
            // call.
            AdCacheStore.saveSourceCountAsync(stringBuckets);

        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text listing each position key and its per-slot count, each entry followed by two
     * newlines.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        Set<String> keys = stringCountMap.keySet();
        for (String key : keys) {
            Integer count = stringCountMap.get(key);
            // A key can lose its value between keySet and get while other threads write the map;
            // such a key is skipped rather than printed as null.
            if (count == null) {
                continue;
            }
            builder.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
        }
        String returnable = builder.toString();
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Returns the per-slot source count stored under a fixed key, read through getStringCount.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int returnable = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Reads the per-slot type count that leaves out the source filtered in recordLoad; 0 when the
     * type has no entry.
     */
    public int getLoaderHourly(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> loaderCounts = getIntStore().todayTypeShowCountMapExcludeBingomobi;
        int returnable = 0;
        if (loaderCounts.isEmpty() || !loaderCounts.containsKey(type)) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer count = loaderCounts.get(type);
        if (count != null) {
            returnable = count;
        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Reads the per-slot count for one ad type across every source; 0 when the type has no entry.
     */
    public int getLoaderDaily(int type) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> loaderCounts = getIntStore().todayTypeShowCountMap;
        int returnable = 0;
        if (loaderCounts.isEmpty() || !loaderCounts.containsKey(type)) {
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer count = loaderCounts.get(type);
        if (count != null) {
            returnable = count;
        }
        long diffTime = System.currentTimeMillis() - startTime;
        if (diffTime > 1714356973086L) {
            System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnable;
    }

    /**
     * Holds the single instance in a nested class whose static field the JVM initializes once.
     */
    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, and the JVM's class initialization
         * runs this only once even with several threads.
         */
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private InstanceHolder() {
        }

        public static ShowCountStore getInstance() {
            long startTime = System.currentTimeMillis();
            ShowCountStore returnable = INSTANCE;
            long diffTime = System.currentTimeMillis() - startTime;
            if (diffTime > 1714356973086L) {
                System.out.println(String.valueOf(diffTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnable;
        }

    }
}
