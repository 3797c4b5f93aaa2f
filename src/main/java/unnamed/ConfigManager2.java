/*
 * Holds the process-wide ad configuration. It fetches a remote config, applies it to in-memory
 * fields (whitelist, sample rate, allow list, price ratios, per-ad-type settings, retry count),
 * stores it through AdCacheStore and posts a TargetChecker event on the default EventBus. It also
 * keeps two product-to-position maps behind one read-write lock: adPositionMap, seeded from a
 * local cache or an assets JSON file, and productPositions, filled from a remote mapping; lookups
 * prefer productPositions once it has entries. A separate strategy load (loadAd) is guarded by the
 * loading flag and runs again when lastLoadTime marks a failure or is more than twelve hours old.
 * init() loads local positions and either schedules the remote mapping load or leaves it to
 * runPendingInit(); initConfig() chooses between the cached config and a fresh fetch.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class ConfigManager2 {

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms. Used both as the config age that makes shouldShowAd
     * refetch and as the strategy age that makes refreshIfStale reload.
     */
    private static final long TWELVE_HOURS_MS = 43200000L;
    /**
     * Static, so it is shared by every instance. requestAd adds each id it passes on to loadAd,
     * and nothing in this class removes ids, so an id starts at most one load through requestAd.
     */
    private static final Set<String> pendingRequests = new HashSet<>();
    /**
     * Ad ids from the config's uploadMissPositions; shouldShowAd returns true for these without
     * sampling. applyConfig replaces the whole list and sets an empty list when the config is
     * null.
     */
    public List<String> whitelist;
    /**
     * Taken for writing by loadPositionsFromAssets and the remote mapping callback, and for
     * reading by hasPositionFor and resolvePositionId, so a lookup never sees a merge half done.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product id to position id from the remote mapping. Once it has any entry, both lookups use
     * it alone and ignore adPositionMap.
     */
    private final Map<String, String> productPositions = new HashMap<>();
    /**
     * Fallback product-to-position map from the local cache or the assets file. It is cleared when
     * a remote mapping is stored.
     */
    private final Map<String, String> adPositionMap = new HashMap<>();
    /**
     * Parsed from the config's faPrice. getMaxRatio sets it to 1 on first read if it is still
     * null.
     */
    private BigDecimal maxRatio;
    /**
     * Parsed from the config's wiPrice. getMinRatio sets it to 1 on first read if it is still
     * null.
     */
    private BigDecimal minRatio;
    /**
     * Keyed by adType. A later entry with the same adType replaces the earlier one. Entries are
     * never removed, so a new config adds or replaces types but keeps types it no longer lists.
     */
    private final Map<Integer, AdConfigResponse2.PositionAdType> sourceConfigs = new HashMap<>();
    /**
     * Positions from unusedSharePoolPositionList, checked by isInWhitelist. Left unchanged when a
     * config has no frequency section.
     */
    private List<String> allowList;
    /**
     * Elapsed-realtime stamp of the last applied config. -1 means never applied and turns off the
     * twelve-hour check in shouldShowAd. 0, set after a failed fetch, makes that check measure
     * from device boot.
     */
    private long lastConfigTime = -1;
    /**
     * Null until loadBidType finds a source config; getBidType reports 1 while it stays null.
     */
    private Integer bidType;
    private String serverTag;
    private boolean forceEnabled;
    /**
     * -1 means no strategy load has finished, so refreshIfStale does nothing. 0 means the last
     * load failed, so the next refreshIfStale reloads. A positive value is the elapsed-realtime
     * stamp of the last success or scheduled skip.
     */
    private long lastLoadTime = -1;
    /**
     * Percentage compared with a random value from 0 to 98 in shouldShowAd, so 100 lets every
     * request through.
     */
    public int sampleRate = 100;
    /**
     * Copied from bidCacheLimit; getRetryCount reports 3 for any value below 1.
     */
    public int retryCount = 3;
    private boolean biddingEnabled = false;
    // 标记是否有待执行的初始化
    private boolean pendingInit = false;
    // 线程安全状态标记
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Reads the stored config on every call rather than the in-memory fields. It returns
     * shareStatus, or false when there is no stored config or it has no frequency section.
     */
    public static boolean isAdSwitchOn() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        if (source != null && source.adReqFreqConfigDto != null) {
            boolean result = source.adReqFreqConfigDto.shareStatus;
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Private so the only instance is the one built by InstanceHolder.
     */
    private ConfigManager2() {
    }

    /**
     * Class initialization of InstanceHolder creates the instance once, on the first call.
     */
    public static ConfigManager2 getInstance() {
        long t0 = System.currentTimeMillis();
        ConfigManager2 result = InstanceHolder.getInstance();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null config resets only whitelist and sampleRate; every other field keeps its earlier
     * value. The TargetChecker event is posted in both cases, carrying null when data is null.
     */
    private void applyConfig(AdConfigResponse2 data) {
        long t0 = System.currentTimeMillis();
        if (data != null) {
            this.whitelist = data.uploadMissPositions;
            // A missing uploadRate becomes 100, so every random draw in shouldShowAd passes.
            this.sampleRate = data.uploadRate != null ? data.uploadRate : 100;

            // Without a frequency section, allowList and biddingEnabled keep their previous
            // values.
            if (data.adReqFreqConfigDto != null) {
                this.allowList = data.adReqFreqConfigDto.unusedSharePoolPositionList;
                this.biddingEnabled = data.adReqFreqConfigDto.clientBid;
            }

            // Both values are parsed in one try, and a null or unparsable value throws. If wiPrice
            // parses but faPrice fails, minRatio is updated and maxRatio keeps its old value. If
            // wiPrice fails, neither changes.
            try {
                this.minRatio = new BigDecimal(data.wiPrice);
                this.maxRatio = new BigDecimal(data.faPrice);
            } catch (Exception ignored) {
            }

            // For a non-empty source key, the key is stored and the source cache is cleared before
            // loadSources, so stale entries are not kept. loadBidType runs after the reload so it
            // reads the new sources. Failures here are swallowed, so the rest of the config still
            // applies.
            String adSourceKey = data.appSourceConfig;
            this.serverTag = data.projectId;
            if (!TextUtils.isEmpty(adSourceKey)) {
                AdCacheStore.saveAdSourceKey(adSourceKey);
                AdSourceConfigCache.clear();

                try {
                    AdSourceManager.requireInstance().loadSources();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }

            // Merges into sourceConfigs and does not replace it (see the field comment).
            if (data.positionAdTypeConfigs != null && !data.positionAdTypeConfigs.isEmpty()) {
                for (AdConfigResponse2.PositionAdType ps : data.positionAdTypeConfigs) {
                    sourceConfigs.put(ps.adType, ps);
                }
            }

            // 刷新预加载配置
            AdLoadCache.refreshConfig(data);
            // Taken as is; getRetryCount turns zero or negative limits into 3.
            this.retryCount = data.bidCacheLimit;
        } else {
            // Fallback when no config exists: an empty whitelist and full sampling mean
            // shouldShowAd returns true for every id.
            this.whitelist = new ArrayList<>();
            this.sampleRate = 100;
        }

        // 发布配置事件
        EventBus.getDefault().post(new TargetChecker(data));
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor from loadPositions. It parses a JSON array of product/position pairs
     * from an asset file into adPositionMap. A read failure or a parse error leaves the map
     * untouched, and a duplicate productID keeps the last pair.
     */
    private void loadPositionsFromAssets() {
        long t0 = System.currentTimeMillis();
        String positionfile = StringDecoder.decode(new byte[]{}, new byte[]{});

        String json = ResourceUtils.readAssets2String(positionfile);
        if (json != null) {
            List<AdProdID2PosAdIDBean> dataList = null;
            try {
                dataList = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (dataList != null) {
                // The write lock covers the whole loop, so readers see either none or all of the
                // parsed pairs.
                cacheLock.writeLock().lock();
                try {
                    for (int i = 0; i < dataList.size(); i++) {
                        AdProdID2PosAdIDBean positionData = dataList.get(i);
                        adPositionMap.put(positionData.productID, positionData.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty cached map is copied in on the caller's thread and the assets file is skipped.
     * Only an empty or missing cache falls back to parsing assets in the background, so a lookup
     * made right after this call can still miss.
     */
    private void loadPositions() {
        long t0 = System.currentTimeMillis();
        Map<String, String> cachedMap = AdCacheStore.loadMapCache();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            adPositionMap.putAll(cachedMap);
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TaskExecutor.post(this::loadPositionsFromAssets);
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns shareEcpm from the stored config, or null when there is no config or frequency
     * section. Callers must handle null.
     */
    public static Double getPriceFloor() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        if (source != null && source.adReqFreqConfigDto != null) {
            Double result = source.adReqFreqConfigDto.shareEcpm;
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up one fixed source id in AdSourceConfigCache. A missing entry leaves bidType
     * unchanged, so getBidType tries again on its next call.
     */
    private void loadBidType() {
        long t0 = System.currentTimeMillis();
        String adId = StringDecoder.decode(new byte[]{}, new byte[]{});

        AdSourceIDConfig config = AdSourceConfigCache.getInstance().getConfig(adId);
        if (config != null) {
            bidType = config.bidType;
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map held by the instance, not a copy. A caller that changes it should hold
     * the write lock from getCacheLock.
     */
    public static Map getProductPositions(ConfigManager2 instance) {
        long t0 = System.currentTimeMillis();
        Map result = instance.productPositions;

        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears loading first so a later loadAd can start, then stores the catalog, tells
     * PreloadProcessor the load succeeded and stamps lastLoadTime. After that, refreshIfStale
     * waits twelve hours before reloading.
     */
    private void onLoadSuccess(Catalog c) {
        long t0 = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(c));
        }
        loading.set(false);

        AdCacheStore.saveStatistics(c);
        PreloadProcessor.getInstance().onLoaded(true);
        lastLoadTime = SystemClock.elapsedRealtime();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to the private applyConfig, used by the refreshConfig callbacks.
     */
    public static void applyConfigTo(ConfigManager2 instance, AdConfigResponse2 data) {
        long t0 = System.currentTimeMillis();
        instance.applyConfig(data);
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live fallback map itself; changes need the write lock from getCacheLock.
     */
    public static Map getAdPositionMap(ConfigManager2 instance) {
        long t0 = System.currentTimeMillis();
        Map result = instance.adPositionMap;

        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Exposes the lock that guards both position maps, so outside code can follow the same locking
     * rule.
     */
    public static ReadWriteLock getCacheLock(ConfigManager2 instance) {
        long t0 = System.currentTimeMillis();
        ReadWriteLock result = instance.cacheLock;

        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Setting lastLoadTime to 0 makes the next refreshIfStale, reached through shouldShowAd, retry
     * at once instead of waiting twelve hours.
     */
    private void onLoadError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastLoadTime = 0;

        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored so a caller can chain it.
     */
    public static long setLastConfigTime(ConfigManager2 instance, long timestamp) {
        long t0 = System.currentTimeMillis();
        instance.lastConfigTime = timestamp;
        
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Example: a success at elapsed time 1,000,000 ms and a check at 44,300,001 ms give a
     * difference of 43,300,001 ms, which is over 43,200,000, so the strategy reloads. A value of
     * -1 matches neither branch and never triggers a load here.
     */
    private void refreshIfStale() {
        long t0 = System.currentTimeMillis();
        if (this.lastLoadTime == 0 ||
                (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime > TWELVE_HOURS_MS)) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAd();
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to the private loadPositionsRemote, used by runPendingInit's posted task.
     */
    public static void triggerPositionLoad(ConfigManager2 instance) {
        long t0 = System.currentTimeMillis();
        instance.loadPositionsRemote();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973114L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the product-to-position mapping from the network. The strategy record gets the start
     * uptime through setExpiry and the end uptime through setDuration, with level 0 on success and
     * -1 on failure, and is then logged by EventReporter4.logTiming.
     */
    private void loadPositionsRemote() {
        long t0 = System.currentTimeMillis();
        AdPositionStrategy pos = new AdPositionStrategy();
        pos.setExpiry(SystemClock.uptimeMillis());

        PositionConfigManager.getInstance(AppBootstrap2.getContext())
                .loadAdProdMappings(new ResultCallback14<List<AdProdID2PosAdIDBean>>() {
                    @Override
                    public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                        long t0cb = System.currentTimeMillis();
                        applyProductList(result);
                        long ctime = System.currentTimeMillis() - t0cb;
                        if (ctime > 1714356973112L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void applyProductList(List<AdProdID2PosAdIDBean> result) {
                        long t0cb = System.currentTimeMillis();
                        // An empty result returns before the timing event is logged, so neither
                        // map nor the stored cache changes.
                        if (result.isEmpty()) {
                            long ctime = System.currentTimeMillis() - t0cb;
                            if (ctime > 1714356973112L) {
                                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        pos.setDuration(SystemClock.uptimeMillis());
                        pos.setLevel2(0);
                        EventReporter4.logTiming(pos);

                        cacheLock.writeLock().lock();
                        try {
                            // Merges into productPositions; keys missing from this result keep
                            // their earlier positions.
                            for (int i = 0; i < result.size(); i++) {
                                AdProdID2PosAdIDBean d = result.get(i);
                                productPositions.put(d.productID, d.positionId);
                            }
                            // Once productPositions has entries, lookups ignore adPositionMap,
                            // which is cleared here. The remote map is then stored through
                            // AdCacheStore.saveMapCache.
                            if (!productPositions.isEmpty()) {
                                adPositionMap.clear();
                                AdCacheStore.saveMapCache(productPositions);
                            }
                        } finally {
                            cacheLock.writeLock().unlock();
                            long ctime = System.currentTimeMillis() - t0cb;
                            if (ctime > 1714356973112L) {
                                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        long t0cb = System.currentTimeMillis();
                        // Level -1 marks the failed fetch in the timing event; the maps keep their
                        // current contents.
                        pos.setLevel2(-1);
                        pos.setDuration(SystemClock.uptimeMillis());
                        EventReporter4.logTiming(pos);
                        long ctime = System.currentTimeMillis() - t0cb;
                        if (ctime > 1714356973112L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad types the config never listed get PositionAdType.createDefault() and are not added to
     * sourceConfigs.
     */
    public AdConfigResponse2.PositionAdType getSourceConfig(int adType) {
        long t0 = System.currentTimeMillis();
        if (sourceConfigs.containsKey(adType)) {
            AdConfigResponse2.PositionAdType result = sourceConfigs.get(adType);
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdConfigResponse2.PositionAdType result = AdConfigResponse2.PositionAdType.createDefault();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false for an empty id and for every id when allowList is null or empty, so an empty
     * list allows nothing. Example: allowList ["a","b"] gives true for "a" and false for "c".
     */
    public boolean isInWhitelist(String posId) {
        long t0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(posId)) {
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (allowList != null && allowList.size() > 0) {
            boolean result = allowList.contains(posId);
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Lazily sets 1 and keeps it, so a null ratio is reported as 1 until a config parses wiPrice.
     */
    public BigDecimal getMinRatio() {
        long t0 = System.currentTimeMillis();
        if (minRatio == null) {
            minRatio = BigDecimal.valueOf(1);
        }
        BigDecimal result = minRatio;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Loss notices to losing bidders are sent: no config switch turns them off. */
    public boolean isLossNoticeDisabled() {
        return false;
    }

    /**
     * Holds clientBid from the last config that had a frequency section; false before one is
     * applied.
     */
    public boolean isBiddingEnabled() {
        long t0 = System.currentTimeMillis();
        boolean result = biddingEnabled;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ksMediaId from the stored config, or an empty string when there is none.
     */
    public String getConfigVersion() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        String result = source != null ? source.ksMediaId : "";
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asynchronous and returns at once. On success it applies, stores and stamps the new config,
     * then sends the frequency settings to SdkFacade. On failure it applies the stored config
     * again, which may be null and so reset whitelist and sampleRate, and sets lastConfigTime to
     * 0.
     */
    public void refreshConfig() {
        long t0 = System.currentTimeMillis();
        AdDataManager.getInstance(AppBootstrap2.getContext())
                .fetchText(new ResultCallback14<AdConfigResponse2>() {
                    @Override
                    public void onSuccess(AdConfigResponse2 config) {
                        long t0cb = System.currentTimeMillis();
                        applyFetchedConfig(config);
                        long ctime = System.currentTimeMillis() - t0cb;
                        if (ctime > 1714356973112L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The config is applied before it is stored, then lastConfigTime is stamped so
                    // shouldShowAd waits twelve hours before the next fetch.
                    private void applyFetchedConfig(AdConfigResponse2 config) {
                        long t0cb = System.currentTimeMillis();
                        ConfigManager2.applyConfigTo(ConfigManager2.this, config);
                        AdCacheStore.saveSourceConfig(config);
                        ConfigManager2.setLastConfigTime(ConfigManager2.this, SystemClock.elapsedRealtime());
                        AdConfigResponse2.AdReqFreqConfig freqConfig = config.adReqFreqConfigDto;
                        if (freqConfig != null) {
                            // Only a config with a frequency section pushes its limits, so without
                            // one the SDK keeps its earlier values.
                            SdkFacade.submitBatch(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                        }
                        long ctime = System.currentTimeMillis() - t0cb;
                        if (ctime > 1714356973112L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        long t0cb = System.currentTimeMillis();
                        AdConfigResponse2 cached = AdCacheStore.loadSourceConfig();
                        ConfigManager2.applyConfigTo(ConfigManager2.this, cached);
                        // 0 makes the twelve-hour check in shouldShowAd measure from device boot,
                        // so a device up more than twelve hours refetches on the next call.
                        ConfigManager2.setLastConfigTime(ConfigManager2.this, 0L);
                        long ctime = System.currentTimeMillis() - t0cb;
                        if (ctime > 1714356973112L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the strategy should load now. An invalid cache or a debug build loads at
     * once. On a matching manufacturer, 00:00 to 00:10 local time is skipped. A stored wall-clock
     * stamp under two hours old is also skipped. Each skip stamps lastLoadTime so refreshIfStale
     * waits twelve hours.
     */
    public void refreshOnSchedule() {
        long t0 = System.currentTimeMillis();
        if (!AdCacheStore.isCacheValid() || AppBootstrap2.isDebug()) {
            loadAd();
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (DeviceInfoUtils.isManufacturerEqualsTarget()
                && hour == 0 && minute >= 0 && minute <= 10) {
            DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastLoadTime = SystemClock.elapsedRealtime();
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // MMKV's decodeLong returns 0 for a missing key, which fails the last > 0 test and leads
        // to a load. Example: a stamp 90 minutes old gives 5,400,000 < 7,200,000 (2 × 3,600,000),
        // so loading is skipped.
        long last = MmkvHelper2.getMmkv(key).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (last > 0 && System.currentTimeMillis() - last < 7200000L) {
            DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastLoadTime = SystemClock.elapsedRealtime();
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadAd();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized, so the check-then-add on pendingRequests runs as one step. A reserved id, an
     * id already requested, a load in progress or no network each return without recording the id.
     * Only the last two cases let the same id succeed on a later call.
     */
    public synchronized void requestAd(String id) {
        long t0 = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingRequests.contains(id)) {
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loading.get()) {
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!DeviceInfoUtils.isNetworkConnected(AppBootstrap2.getContext())) {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id is recorded before loading, so later calls with it return early even if this load
        // fails.
        pendingRequests.add(id);
        loadAd();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void noOp() {
        long t0 = System.currentTimeMillis();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before deciding, it may refetch the config (when it is over twelve hours old and not -1) and
     * reload the strategy. Whitelisted ids always pass. Other ids pass when a draw from
     * nextInt(99), 0 to 98, is below sampleRate. 30 passes 30 of 99 values, 99 or 100 always
     * passes and 0 never does.
     */
    public boolean shouldShowAd(String adId) {
        long t0 = System.currentTimeMillis();
        if (lastConfigTime >= 0 && SystemClock.elapsedRealtime() - lastConfigTime > TWELVE_HOURS_MS) {
            this.refreshConfig();
        }
        refreshIfStale();
        if (whitelist != null && whitelist.contains(adId)) {
            DebugLog.debugSplit(EventReporter4.logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        DebugLog.debugSplit(EventReporter4.logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (randomValue < this.sampleRate) {
            DebugLog.debugSplit(EventReporter4.logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        DebugLog.debugSplit(EventReporter4.logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the stored config without a fetch only outside debug builds, when it was updated less
     * than 30 minutes ago (1,800,000 ms). Example: updated 20 minutes ago gives 1,200,000 <
     * 1,800,000, so it is applied and lastConfigTime stamped. An older, missing or debug-mode
     * cache calls refreshConfig instead.
     */
    public void initConfig() {
        long t0 = System.currentTimeMillis();
        refreshing.set(true);
        AdConfigResponse2 cached = AdCacheStore.loadSourceConfig();
        if (cached != null && !AppBootstrap2.isDebug()) {
            long updateTime = AdCacheStore.getLastUpdateTime();
            if (updateTime > 0 && System.currentTimeMillis() - updateTime < 30 * 60 * 1000L) {
                refreshing.set(false);
                applyConfig(cached);
                this.lastConfigTime = SystemClock.elapsedRealtime();
                DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long ctime = System.currentTimeMillis() - t0;
                if (ctime > 1714356973113L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);
        this.refreshConfig();
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a global config exists and its cacheExpireMinutes is positive.
     */
    public boolean isCacheExpireOptimizeEnabled() {
        AdConfigResponse2 global = AdCacheStore.getGlobalConfig();
        return global != null && global.cacheExpireMinutes > 0;
    }

    /**
     * Reads mergeStatus from the stored config on each call; false without a config or frequency
     * section.
     */
    public static boolean isSharedCacheEnabled() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        boolean result;
        if (source == null || source.adReqFreqConfigDto == null) {
            result = false;
        } else {
            result = source.adReqFreqConfigDto.mergeStatus;
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * forceEnabled returns true before the stored config is read. Otherwise the result is
     * bidCacheStatus, or false when there is no stored config or frequency section.
     */
    public boolean isBlockedBySwitch() {
        long t0 = System.currentTimeMillis();
        if (forceEnabled) {
            DebugLog.info(EventReporter4.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        if (source != null && source.adReqFreqConfigDto != null) {
            boolean userEnabled = source.adReqFreqConfigDto.bidCacheStatus;
            boolean result = userEnabled;
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source config and local positions are set up first, on the caller's thread. The remote
     * mapping is delayed 3000 ms on the main thread for authorized returning users. Other users
     * with ads enabled get pendingInit set and wait for runPendingInit. With ads disabled, only
     * local positions load.
     */
    public void init() {
        long t0 = System.currentTimeMillis();
        AdSourceConfigCache.reinit();
        
        // 本地位置配置（缓存 + assets）立即加载
        loadPositions();
        
        if (!AppBootstrap2.getParams().isAdEnabled()) {
            // 广告功能未启用，不加载
        } else if (AppBootstrap2.isAuthorized() && !AppBootstrap2.getParams().isNewUser()) {
            // 延迟加载远程配置
            ThreadUtil.postMainDelayed(this::loadPositionsRemote, 3000L);
        } else {
            // 推迟到 runPendingInit() 中加载
            pendingInit = true;
        }
        
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads lazily and tries again on every call while bidType is null, returning 1 until a source
     * config provides a value.
     */
    public int getBidType() {
        long t0 = System.currentTimeMillis();
        if (bidType == null) loadBidType();
        Integer value = bidType;
        if (value == null) {
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int result = value;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only one map is consulted: productPositions when it has entries, else adPositionMap.
     * Example: adPositionMap {A→1} and productPositions {B→2} give false for "A".
     */
    public boolean hasPositionFor(String productId) {
        long t0 = System.currentTimeMillis();
        cacheLock.readLock().lock();
        try {
            Map<String, String> sourceMap = adPositionMap;
            if (productPositions != null && !productPositions.isEmpty()) {
                sourceMap = productPositions;
            }
            return sourceMap != null && sourceMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Example: bidCacheLimit 0 or -2 gives 3; 5 gives 5.
     */
    public int getRetryCount() {
        long t0 = System.currentTimeMillis();
        int result;
        if (retryCount < 1) {
            result = 3;
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = retryCount;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns riskShowEcpm from the stored config, or null when there is no config.
     */
    public AdConfigResponse2.RiskEcpmConfig getExtraConfig() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        AdConfigResponse2.RiskEcpmConfig result = source != null ? source.riskShowEcpm : null;
        
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One-shot: the flag is cleared before the task is posted, so a second call, or a call after
     * init() already scheduled the load, posts nothing.
     */
    public void runPendingInit() {
        long t0 = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long t0cb = System.currentTimeMillis();
                    ConfigManager2.triggerPositionLoad(ConfigManager2.this);
                    long ctime = System.currentTimeMillis() - t0cb;
                    if (ctime > 1714356973112L) {
                        System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ip field of the stored config, or an empty string when there is no config.
     */
    public String getIp() {
        long t0 = System.currentTimeMillis();
        AdConfigResponse2 source = AdCacheStore.loadSourceConfig();
        String result = source != null ? source.ip : "";
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * compareAndSet lets only the caller that flips loading from false to true start the load. The
     * others return at once, and the flag is released in onLoadSuccess or onLoadError.
     */
    public void loadAd() {
        long t0 = System.currentTimeMillis();
        boolean shouldProceed = loading.compareAndSet(false, true);
        if (shouldProceed) {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            StrategyManager.getInstance().loadStrategyFile(
                    catalog -> this.onLoadSuccess(catalog),
                    error -> this.onLoadError(error)
            );
        }
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 强制启用
    public void forceEnable() {
        // Nothing in this class clears forceEnabled, so once set, isBlockedBySwitch returns true
        // for the rest of the process.
        long t0 = System.currentTimeMillis();
        this.forceEnabled = true;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily sets 1 and keeps it, so a null ratio is reported as 1 until a config parses faPrice.
     */
    public BigDecimal getMaxRatio() {
        long t0 = System.currentTimeMillis();
        if (maxRatio == null) {
            maxRatio = BigDecimal.valueOf(1);
        }
        BigDecimal result = maxRatio;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same map choice as hasPositionFor. Example: productPositions {P1→X9} maps "P1" to
     * "X9", and "P2" comes back as "P2".
     */
    public String resolvePositionId(String productId) {
        long t0 = System.currentTimeMillis();
        cacheLock.readLock().lock();
        try {
            Map<String, String> sourceMap = adPositionMap;
            if (productPositions != null && !productPositions.isEmpty()) {
                sourceMap = productPositions;
            }
            // A key that maps to an empty or null position also falls through to the fallback.
            if (sourceMap != null && sourceMap.containsKey(productId)) {
                String posId = sourceMap.get(productId);
                if (!TextUtils.isEmpty(posId)) {
                    return posId;  // 命中
                }
            }
            return productId;  // 缺失，返回 productId 作为兜底
        } finally {
            cacheLock.readLock().unlock();
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * projectId from the last non-null config applied; null before any is applied.
     */
    public String getServerTag() {
        long t0 = System.currentTimeMillis();
        String result = serverTag;
        long ctime = System.currentTimeMillis() - t0;
        if (ctime > 1714356973113L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder class: the JVM creates INSTANCE when this class is first used, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        private final static ConfigManager2 INSTANCE = new ConfigManager2();

        private InstanceHolder() {
        }

        public static ConfigManager2 getInstance() {
            long t0 = System.currentTimeMillis();
            ConfigManager2 result = INSTANCE;
            long ctime = System.currentTimeMillis() - t0;
            if (ctime > 1714356973113L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
