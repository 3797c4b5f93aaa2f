/*
 * Persists the ad SDK's configuration and show counters in MMKV as fastjson strings. It stores the
 * global source config with its update time, the ad source id configs, the high-ecpm config and
 * the per-type, per-source and per-position show counts. Position configs are kept in a separate
 * MMKV instance, one entry per position id. Loaders swallow read errors, report the bad stored
 * text through EventReporter4, and then either return null or fall back to a fresh object with
 * empty maps. Two static in-memory collections hold known position ids and fallback position
 * configs.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheStore {
    /**
     * Names the MMKV instance that holds one entry per position config, keyed by position id, kept
     * apart from mmkvId.
     */
    private static final String positionMmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Names the MMKV instance that holds the global config, the counters, the source id configs
     * and the last update time.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used both as the MMKV instance id and as the key inside that instance, so the map cache
     * lives in an instance of its own.
     */
    private static final String mapCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String positionCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String typeCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String sourceCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public key for other classes; nothing in this class reads it.
     */
    public static final String sharedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Ids registered through addKnownPositionId. They are kept in memory only, so the set starts
     * empty in every process.
     */
    private static final Set<String> knownPositionIds = new HashSet<>();

    /**
     * Fallback position configs kept only in memory. getPositionConfig consults this map only when
     * the position MMKV has nothing readable.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();


    /**
     * Plain set membership. The elapsed-time check around it, repeated in every method here, only
     * prints output and never changes a result.
     */
    public static boolean isKnownPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean it = knownPositionIds.contains(positionId);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    /**
     * Returns at once; serialization and the MMKV write run later on TaskExecutor. Any failure
     * there is dropped, so the caller cannot learn whether the count was stored.
     */
    public static void saveSourceCountAsync(SourceCount sourceCount) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long startTime2 = System.currentTimeMillis();
            try {
                MMKV open = MmkvHelper.open(mmkvId);
                open.encode(sourceCountKey, JSON.toJSONString(sourceCount));
            } catch (Exception e) {
            }
            if (1714356973109L < (System.currentTimeMillis() - startTime2)) {
                System.out.println((System.currentTimeMillis() - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the epoch milliseconds of the last stored saveSourceConfig. MMKV's decodeLong gives
     * 0 when nothing has been stored.
     */
    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        long decodeLong = MmkvHelper.open(mmkvId).decodeLong(lastUpdateTimeKey);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }

    /**
     * Follows the same asynchronous, failure-swallowing pattern as saveSourceCountAsync, under
     * positionCountKey.
     */
    public static void savePositionCount(PositionCount positionCount) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long startTime2 = System.currentTimeMillis();
            try {
                MMKV open = MmkvHelper.open(mmkvId);
                open.encode(positionCountKey, JSON.toJSONString(positionCount));
            } catch (Exception e) {
            }
            if (1714356973109L < (System.currentTimeMillis() - startTime2)) {
                System.out.println((System.currentTimeMillis() - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory fallback; nothing is persisted. A second put for the same id
     * replaces the first.
     */
    public static void cachePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        memoryPositionConfigs.put(positionId, positionConfigBean);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveTypeCount(TypeCount typeCount) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long startTime2 = System.currentTimeMillis();
            try {
                MMKV open = MmkvHelper.open(mmkvId);
                open.encode(typeCountKey, JSON.toJSONString(typeCount));
            } catch (Exception e) {
            }
            if (1714356973109L < (System.currentTimeMillis() - startTime2)) {
                System.out.println((System.currentTimeMillis() - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the counter saves this runs synchronously, and the whole map is rewritten on each
     * call.
     */
    public static void saveMapCache(Map<String, String> map) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV open = MmkvHelper.open(mapCacheKey);
            open.encode(mapCacheKey, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no stored config exists or when its limitStg is non-empty; otherwise it
     * returns the stored stgId. The in-memory fallback is not consulted. For example, a config
     * with empty limitStg and stgId s1 gives s1.
     */
    public static String getAvailableStgId(String str) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean readPositionConfig = readPositionConfig(str);
        if (readPositionConfig == null || !TextUtils.isEmpty(readPositionConfig.getLimitStg())) {
            if (1714356973108L < (System.currentTimeMillis() - startTime)) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return readPositionConfig.getStgId();
        } else {
            return readPositionConfig.getStgId();
        }
    }

    /**
     * Never returns null. A missing or unparsable value becomes a fresh TypeCount stamped with the
     * current time, and each null map in a stored TypeCount is replaced by an empty
     * ConcurrentHashMap.
     */
    public static TypeCount loadTypeCount() {
        TypeCount readFromLocal;
        long startTime = System.currentTimeMillis();
        String str = null;
        try {
            str = MmkvHelper.open(mmkvId).decodeString(typeCountKey);
            readFromLocal = JSON.parseObject(str, TypeCount.class);
        } catch (Exception e) {
            readFromLocal = null;
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        // A missing key yields null text, which fastjson parses to null, so that case lands here
        // too.
        if (readFromLocal == null) {
            TypeCount typeCount = new TypeCount();
            typeCount.creationTime = System.currentTimeMillis();
            typeCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
            readFromLocal = typeCount;
        }
        // Stored JSON may lack any of the map fields, so each is filled in separately. Callers can
        // then put counts without null checks.
        if (readFromLocal.todayTypeShowCountMap == null) {
            readFromLocal.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (readFromLocal.totalTypeShowCountMap == null) {
            readFromLocal.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (readFromLocal.todayTypeShowCountMapExcludeBingomobi == null) {
            readFromLocal.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readFromLocal;
    }

    /**
     * Null or empty input leaves the stored value unchanged. Otherwise the result of
     * JsonCipherUtil.decryptPrivate is stored, and getAdSourceIdConfigs later parses it as a JSON
     * array. A throw from either call is swallowed.
     */
    public static void saveAdSourceKey(String str) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV open = MmkvHelper.open(mmkvId);
                open.encode(adSourceConfigKey, JsonCipherUtil.decryptPrivate(str));
            } catch (Exception e) {
            }
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kept in memory only; adding the same id twice has no further effect because it is a set.
     */
    public static void addKnownPositionId(String str) {
        long startTime = System.currentTimeMillis();
        knownPositionIds.add(str);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null response, or one without position ad type configs, is not stored, so the previous
     * config and its timestamp remain. Storing a response also stamps lastUpdateTimeKey with the
     * current time.
     */
    public static void saveSourceConfig(AdConfigResponse2 adConfigResponse2) {
        long startTime = System.currentTimeMillis();
        if (adConfigResponse2 == null || adConfigResponse2.positionAdTypeConfigs == null || adConfigResponse2.positionAdTypeConfigs.isEmpty()) {
            if (1714356973108L < (System.currentTimeMillis() - startTime)) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            MMKV open = MmkvHelper.open(mmkvId);
            // The config and the timestamp are two separate writes. If the second write throws,
            // the config is new but getLastUpdateTime still returns the older time.
            open.encode(sourceConfigKey, JSON.toJSONString(adConfigResponse2));
            open.encode(lastUpdateTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV open = MmkvHelper.open(mmkvId);
            open.encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception e) {
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The persisted config wins and has been marked as coming from cache by readPositionConfig.
     * Only when it is missing or unreadable does the map filled by cachePositionConfig answer, and
     * that answer may also be null.
     */
    public static PositionConfigBean getPositionConfig(String str) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean readPositionConfig = readPositionConfig(str);
        if (readPositionConfig != null) {
            if (1714356973108L < (System.currentTimeMillis() - startTime)) {
                System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readPositionConfig;
        }
        PositionConfigBean positionConfigBean = memoryPositionConfigs.get(str);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Keys are upper-cased platform names, so abc and ABC map to one entry and the later one in
     * the array wins. Entries without a platform are dropped. The result is never null, even when
     * reading or parsing fails.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        HashMap sourceIdMap = new HashMap();
        try {
            // Parses the text stored by saveAdSourceKey as a list of AdSourceIDConfig.
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvHelper.open(mmkvId).decodeString(adSourceConfigKey), AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        sourceIdMap.put(platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceIdMap;
    }

    /**
     * Depends only on whether MmkvCacheManager has stored data; the age given by getLastUpdateTime
     * plays no part.
     */
    public static boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        boolean hasStoredData = MmkvCacheManager.hasStoredData();
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStoredData;
    }

    /**
     * Uses the same fallback as loadTypeCount. It never returns null, builds a fresh stamped
     * SourceCount when nothing readable is stored, and fills in an empty map when the stored one
     * lacks it.
     */
    public static SourceCount loadSourceCount() {
        long startTime = System.currentTimeMillis();
        String str = null;
        SourceCount sourceCount = null;
        try {
            str = MmkvHelper.open(mmkvId).decodeString(sourceCountKey);
            sourceCount = JSON.parseObject(str, SourceCount.class);
        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        if (sourceCount == null) {
            sourceCount = new SourceCount();
            sourceCount.creationTime = System.currentTimeMillis();
            sourceCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceCount.todaySourcesShowCountMap == null) {
            sourceCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceCount;
    }

    public static void updateShowRecord(Catalog.Item item) {
        long startTime = System.currentTimeMillis();
        MmkvCacheManager.updateEntry(item);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearShowRecord(Catalog.Item item) {
        long startTime = System.currentTimeMillis();
        MmkvCacheManager.saveEntryAsync(item);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveStatistics(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        MmkvCacheManager.cacheAndSaveAsync(catalog);
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the counter loaders this can return null. When nothing is stored or parsing fails, no
     * empty map is built.
     */
    public static Map<String, String> loadMapCache() {
        long startTime = System.currentTimeMillis();
        HashMap parseObject = null;
        String str = null;
        try {
            MMKV open = MmkvHelper.open(mapCacheKey);
            str = open.decodeString(mapCacheKey, null);
            parseObject = JSON.parseObject(str, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseObject;
    }

    /**
     * Writes on ThreadUtil's worker, then in finally posts the callback to the main thread whether
     * or not the write succeeded. A run of the callback therefore means the save finished, not
     * that it was stored.
     */
    public static void savePositionConfigAsync(String key, PositionConfigBean value, Runnable callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.executeTask(() -> {
            long startTime2 = System.currentTimeMillis();
            try {
                MMKV open = MmkvHelper.open(positionMmkvId);
                open.encode(key, JSON.toJSONString(value));
            } catch (Exception e) {
            } finally {
                ThreadUtil.postToMainThread(callback);
                if (1714356973109L < (System.currentTimeMillis() - startTime2)) {
                    System.out.println((System.currentTimeMillis() - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Show counts keyed by an integer ad type, with creationTime marking when the record was
     * started. The JSONField names fix the stored JSON keys to these names.
     */
    public static class TypeCount {
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * Current show counts keyed by position id, with the time the record was started.
     */
    public static class PositionCount {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * Today's show counts keyed by a source string, with the time the record was started.
     */
    public static class SourceCount {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * Reads the stored global config again on each call; nothing is kept in memory.
     */
    public static AdConfigResponse2 getGlobalConfig() {
        return loadSourceConfig();
    }

    /**
     * Returns null when nothing is stored or the text cannot be parsed. A parse failure is also
     * reported with the raw text.
     */
    public static AdConfigResponse2 loadSourceConfig() {
        long startTime = System.currentTimeMillis();
        String str = null;
        AdConfigResponse2 adConfigResponse2 = null;
        try {
            str = MmkvHelper.open(mmkvId).decodeString(sourceConfigKey, null);
            adConfigResponse2 = JSON.parseObject(str, AdConfigResponse2.class);
        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigResponse2;
    }

    /**
     * Reads one position's config, using the position id as the key. A missing key returns null
     * before any parsing. A bad value is reported with both key and value and gives null. A parsed
     * config is flagged through setConfigFromCache(true) so later code can tell it came from
     * storage.
     */
    public static PositionConfigBean readPositionConfig(String str) {
        long startTime = System.currentTimeMillis();

        String str2 = null;
        PositionConfigBean positionConfigBean = null;
        try {

            MMKV open = MmkvHelper.open(positionMmkvId);
            str2 = open.decodeString(str, null);
            if (str2 == null) {
                if (1714356973108L < (System.currentTimeMillis() - startTime)) {
                    System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            positionConfigBean = JSON.parseObject(str2, PositionConfigBean.class);

        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.key = str;
            cacheErrorReport.value = str2;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        if (positionConfigBean != null) {
            positionConfigBean.setConfigFromCache(true);
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }


    /**
     * Returns null when nothing is stored or parsing fails; no default object is built.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean;
        long startTime = System.currentTimeMillis();
        String str = null;
        try {
            str = MmkvHelper.open(mmkvId).decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
            highEcpmPositionConfigBean = null;
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }


    /**
     * Never returns null. Empty or unreadable text yields a fresh PositionCount stamped with the
     * current time, and a stored count without its map gets an empty one.
     */
    @NonNull
    public static PositionCount loadPositionCount() {
        long startTime = System.currentTimeMillis();
        PositionCount positionCount;

        String str = null;
        PositionCount positionCount2 = null;
        try {
            str = MmkvHelper.open(mmkvId).decodeString(positionCountKey);
            // Empty text is skipped before parsing, so a blank stored value counts as missing and
            // is not reported.
            if (!TextUtils.isEmpty(str)) {
                positionCount2 = JSON.parseObject(str, PositionCount.class);
            }
        } catch (Exception e) {
            CacheErrorReport cacheErrorReport = new CacheErrorReport();
            cacheErrorReport.value = str;
            cacheErrorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerialized(cacheErrorReport);
        }
        if (positionCount2 == null) {
            positionCount = new PositionCount();
            positionCount.creationTime = System.currentTimeMillis();
            positionCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        } else {
            positionCount = positionCount2;
        }
        if (positionCount.adPositionCurrentShowCountMap == null) {
            positionCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCount;
    }

    public static Catalog getStatistics() {
        long startTime = System.currentTimeMillis();
        Catalog orLoad = MmkvCacheManager.getOrLoad();
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orLoad;
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync. It writes on the calling thread and logs
     * the JSON through DebugLog before storing, and any failure is swallowed. The position id is
     * the key, so saving twice for one id overwrites the earlier entry.
     */
    public static void savePositionConfig(String str, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();

        String jSONString = null;

        try {
            MMKV open = MmkvHelper.open(positionMmkvId);
            jSONString = JSON.toJSONString(positionConfigBean);
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONString);
            open.encode(str, jSONString);

        } catch (Exception e) {
        }
        if (1714356973108L < (System.currentTimeMillis() - startTime)) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
