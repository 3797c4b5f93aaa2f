/*
 * Keeps one shared object that fills ad caches from a pool configuration, which arrives through
 * applyConfig or setConfig; loadPool, preload and loadHighEcpmConfig each start a pass. A pass
 * puts the success items and then the error items into one linked list and walks it one item at a
 * time. An item is requested only when its position type holds fewer cached ads than its
 * configured minimum and fewer requests are in flight than that minimum; after a request the walk
 * resumes from the loader's success or failure callback, and a skipped item moves the walk on at
 * once. When the list runs out, the loading flag is cleared and each known position type is
 * checked again; any type still short schedules a delayed reload on the main thread, up to a retry
 * limit derived from the minimums. A read-write lock guards only the per-type in-flight counts. A
 * separate check tells whether a pool id is excluded for its position type by the cached source
 * config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池缓存管理器
 * <p>
 * 实现广告池的加载控制、重试机制、进行中请求计数和配置过滤
 * 支持最大重试次数限制、重试延迟控制和缓存预加载检查
 *
 */
public class PoolCacheManager {
    
    /**
     * 重试延迟时间（毫秒）- 30秒
     */
    private static final int timeoutMillis = 30000;
    
    /**
     * 默认最大重试次数
     */
    private static final int defaultCacheCount = 2;
    
    /**
     * 计算最大重试次数时在最小缓存数量上追加的次数
     */
    public static final int minPoolSize = 2;
    
    /**
     * Tag passed as the first argument to most DebugLog calls in this class.
     */
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        );
    
    /**
     * 单例实例
     */
    private final static PoolCacheManager instance = new PoolCacheManager();
    
    /**
     * 当前的广告池配置
     */
    private BottomAdPoolConfig poolConfig;
    
    /**
     * 是否有待执行的重试
     */
    private boolean retryPending = false;
    
    /**
     * 当前重试次数
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    
    /**
     * 并发读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * 广告位类型集合
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    
    /**
     * 当前最大重试次数
     */
    private int retryLimit = defaultCacheCount;
    
    /**
     * 每个广告位进行中的请求数
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();
    
    /**
     * 是否正在加载中
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    // 私有构造函数，单例模式
    private PoolCacheManager() {}

    /**
     * 获取单例实例
     *
     * @return 广告池缓存管理器实例
     */
    public static PoolCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The instance is built during class initialization, so every caller gets the same object
        // without any locking here.
        PoolCacheManager result = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 重试加载广告池配置
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before reloading because loadPool, reached through
        // loadHighEcpmConfig, returns early while a retry is still marked pending; leaving it set
        // would make this reload do nothing.
        retryPending = false;  // 重置重试标志
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        // Runs the full start path again, including the expiry check that may fetch remote configs
        // before loadPool.
        loadHighEcpmConfig();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 安排定时重试加载
     *
     * @param timeoutMs 延迟时间（毫秒）
     */
    private void scheduleReload(long timeoutMs) {
        long startTime = System.currentTimeMillis();
        // Set before posting so that any loadPool call made during the delay returns early instead
        // of starting a second pass beside the scheduled one.
        retryPending = true;  // 标记重试已安排
        
        // retryLoad runs on the main thread after timeoutMs; scheduleRetry passes 30000, which the
        // log line below shows as 30 through integer division by 1000.
        ThreadUtil.postMainDelayed(() -> retryLoad(), timeoutMs);
        
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                (timeoutMs / 1000) + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 检查是否正在加载
     *
     * @return true表示正在加载
     */
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // True from the moment processPoolItems handles a non-empty list until a later call finds
        // the list empty, including the time a loader callback is still pending.
        boolean result = loading.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 检查是否有待执行的重试
     *
     * @return true表示有待执行的重试
     */
    private boolean isRetryPending() {
        long startTime = System.currentTimeMillis();
        boolean result = retryPending;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 检查指定广告位类型是否需要加载
     *
     * @param adPositionType 广告位类型
     * @return true表示需要加载
     */
    private boolean needsLoad(int adPositionType) {
        long startTime = System.currentTimeMillis();
        int currentCount = getAdCount(adPositionType);
        int minCacheCount = getMinCacheCount(adPositionType);
        // Example: 1 cached ad against a minimum of 3 gives true. A type with no success config
        // gets a minimum of 0, so a count of 0 or more never needs loading.
        boolean result = currentCount < minCacheCount;
        
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                adPositionType + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                currentCount + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                minCacheCount + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                result);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * Starts one pass over all configured items unless no config is set, a pass is already running
     * or a retry is already scheduled.
     */
    public void loadPool() {
        long startTime = System.currentTimeMillis();
        // A config must first be supplied through applyConfig or setConfig; without one the call
        // only logs and returns.
        if (poolConfig == null) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973091L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        
        // Only one pass runs at a time, because the walk keeps going through callbacks after this
        // method returns.
        if (isLoading()) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973091L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        
        // A scheduled retry will start its own pass when its delay ends, so starting one now would
        // overlap with it.
        if (isRetryPending()) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973091L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        
        // A new list on every call, so the walk can remove items from it without touching the
        // config's own lists.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allConfigs = collectConfigItems(poolConfig);
        if (!allConfigs.isEmpty()) {
            processPoolItems(allConfigs);
        } else {
            // With no items at all, the loading flag is left as it is and no retry is scheduled.
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 处理广告池配置列表
     *
     * @param items 广告池配置项列表
     */
    private void processPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // An empty list ends the pass. The flag is cleared first so that a reload scheduled by
        // checkPositionsAndRetry is not later turned away by isLoading.
        if (items == null || items.isEmpty()) {
            loading.set(false);
            DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            // Only here, at the end of a pass, are the types checked again and a retry possibly
            // scheduled.
            checkPositionsAndRetry();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973092L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        
        // Set for every non-empty step, also when requestAdForItem skips an item and recurses
        // straight back here.
        loading.set(true);
        requestAdForItem(items);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 为指定广告项请求广告
     *
     * @param items 广告配置项列表
     */
    private void requestAdForItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // The head is always taken and removed on both branches, so the list shrinks by one per
        // step and the walk ends. The caller guarantees the list is not empty.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                adPositionType);
        
        // The same string form of the type keys the in-flight counts and the cache count lookup in
        // getAdCount.
        String adTypeKey = String.valueOf(adPositionType);

        // 检查是否需要加载且进行中的请求未达上限
        boolean needsLoad = needsLoad(adPositionType);
        // Example: minimum 3, cached 1, in flight 2 gives a request, and in flight becomes 3. A
        // later item of the same type then finds 3 >= 3 and is skipped even though the cache is
        // still short.
        if (needsLoad && !isCacheFull(adTypeKey, adPositionType)) {
            // Counted before the loader is built; each of the two callbacks below takes it back
            // off, so the count tracks requests that have not finished yet.
            incrementFailureCount(adTypeKey);

            TextHolder2 textHolder = new TextHolder2(adPoolId);
            ViewState loaderParams = new ViewState();
            AdLoadController2 loaderManager = new AdLoadController2(
                    AppBootstrap2.getApplication(),
                    textHolder,
                    loaderParams,
                    new AdEventLogger() {
                        @Override
                        public void onAdFailed(String errorMsg) {
                            long startTime = System.currentTimeMillis();
                            super.onAdFailed(errorMsg);
                            // Decremented before the walk resumes so that the next item of this
                            // type sees the finished request when isCacheFull is checked.
                            decrementFailure(PoolCacheManager.this, adTypeKey);
                            DebugLog.info(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                                    adPositionType);
                            // A failed load does not stop the pass; the walk goes on with the rest
                            // of the shared list just as after a success.
                            continueLoading(PoolCacheManager.this, items);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1714356973091L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            long startTime = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Same bookkeeping as the failure path, so the in-flight count falls
                            // whatever the outcome.
                            decrementFailure(PoolCacheManager.this, adTypeKey);
                            DebugLog.info(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ), StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                                    adPositionType);
                            // Resumes the walk with the shared list; this branch itself does not
                            // call processPoolItems, so the pass goes on only through these
                            // callbacks.
                            continueLoading(PoolCacheManager.this, items);
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1714356973091L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                            }
                        }
                    }
            );
            // 设置广告位参数
            BottomAdItemWrapper params = new BottomAdItemWrapper(item);
            // The loader receives the item through a wrapper; the next step of the walk waits for
            // one of the callbacks above.
            loaderManager.setLoaderConfig(params);
            // Removes the head taken above, so the resumed walk starts at the next item.
            items.remove(item);

            DebugLog.info(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    adPositionType);
        } else {
            // 不需要加载或进行中的请求已达上限
            String reason = (!needsLoad) ? StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) : StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        );
            // Logs whether the item was skipped because its cache is already full enough or
            // because too many requests are in flight.
            DebugLog.info(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    reason + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    adPositionType);
            // Skipping recurses synchronously, so a long run of skipped items adds stack frames
            // for each one until a request is made or the list empties.
            items.remove(item);
            processPoolItems(items);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 获取指定广告类型的广告数量
     *
     * @param adType 广告类型
     * @return 广告数量
     */
    private int getAdCount(int adType) {
        long startTime = System.currentTimeMillis();
        // Asks the default loader manager for the number of cached ads under the string form of
        // the type, passing false as the second argument.
        int result = AdLoaderManager.defaultDc().getCachedAdCount(String.valueOf(adType)
                , false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 继续加载下一个广告项
     *
     * @param manager 广告池缓存管理器
     * @param items   剩余的广告配置项列表
     */
    public static void continueLoading(
            PoolCacheManager manager,
            List<BottomAdPoolConfig.BottomAdPoolConfigItem> items
    ) {
        long startTime = System.currentTimeMillis();
        // Static entry the anonymous callbacks use to resume the walk on this manager.
        manager.processPoolItems(items);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 检查进行中的请求数是否已达最小缓存数量
     *
     * @param adTypeKey      广告类型键
     * @param adPositionType 广告位类型
     * @return true表示已达上限
     */
    private boolean isCacheFull(String adTypeKey, int adPositionType) {
        long startTime = System.currentTimeMillis();
        boolean result;
        try {
            lock.readLock().lock();
            Integer failureCount = failureCounts.get(adTypeKey);
            // A type that has never been requested counts as 0 in flight.
            int currentFailures = (failureCount != null) ? failureCount : 0;
            // The cap is the same minimum that needsLoad compares the cache against, so no more
            // than that many requests per type are counted in flight. For a minimum of 0 this
            // always reports full, but needsLoad has already said no by then.
            int maxRetries = getMinCacheCount(adPositionType);
            result = currentFailures >= maxRetries;
        } finally {
            lock.readLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 初始化配置（从高ECPM配置加载）
     *
     * @param config 高ECPM广告位配置
     */
    public void applyConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // A null bean is ignored and the previous config stays in place.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973091L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        // Builds the pool config from the bean's success and error lists; poolConfig is replaced
        // before the position types are rebuilt from it.
        this.poolConfig = new BottomAdPoolConfig(
                config.bottomAdPoolConfigs,
                config.errorBottomAdPoolConfigs
        );
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        // The types must be rebuilt first, because the loop below and checkPositionsAndRetry both
        // read positionTypes.
        refreshPositionTypes(poolConfig);
        // 根据配置的最小缓存数量设置重试次数
        for (Integer adPositionType : positionTypes) {
            // Example: a minimum of 3 gives 3 + 2 = 5 allowed retries for that type.
            int minCacheCount = getMinCacheCount(adPositionType) + minPoolSize;
            // The limit only grows. It starts at 2 and is never lowered by a later config with
            // smaller minimums.
            this.retryLimit = Math.max(this.retryLimit, minCacheCount);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 开始加载广告池
     */
    public void loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        // True when the stored config is judged expired; a fresh one is then fetched before the
        // pool is loaded.
        boolean requiresValidation = isHighEcpmEnabled();
        if (requiresValidation) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            // The pool is loaded whether the fetch succeeds or fails, so a failed fetch still
            // leads to a pass with the current poolConfig.
            PositionPreloader.getInstance().fetchRemoteConfigs(new ResultCallback14() {
                public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    long startTime = System.currentTimeMillis();
                    loadPool();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973091L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    loadPool();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973091L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The raw result is cast to a list without a check and handed to
                    // onConfigsLoaded, which goes on to loadPool.
                    onConfigsLoaded((List) result);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973091L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                }
            });
        } else {
        // The stored config is still valid, so loading starts at once without a fetch.
        loadPool();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 检查高ECPM配置是否需要重新拉取
     *
     * @return true表示需要重新拉取
     */
    private boolean isHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdCacheStore.loadHighEcpmConfig();
        // The cached config is loaded here and given to the preloader to decide whether it has
        // expired.
        boolean result = PositionPreloader.getInstance().isConfigExpired(config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return result;
    }

    /**
     * 设置广告池配置
     *
     * @param config 广告池配置
     */
    public void setConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A null config is ignored and the previous one is kept.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973091L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return;
        }
        // Unlike applyConfig, this does not raise retryLimit from the new minimums.
        this.poolConfig = config;
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        // Rebuilt from the new config so that later checks see only its types.
        refreshPositionTypes(config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 刷新广告位类型集合
     *
     * @param config 广告池配置
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        // Cleared first so that types missing from a new config are no longer checked.
        positionTypes.clear();

        if (poolConfigs != null) {
            // Only success items add types, so a type configured only as an error item is never
            // checked again after a pass and never causes a retry.
            for (PositionConfigBean item : poolConfigs) {
                int adPositionType = item.getAdPositionType();
                positionTypes.add(adPositionType);
                DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                        adPositionType);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 检查位置缓存状态并决定是否需要重试
     */
    private void checkPositionsAndRetry() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        
        boolean needsRetry = false;
        // Every type is checked with no early exit, so each one is logged through needsLoad even
        // after a shortfall is found.
        for (Integer adPositionType : positionTypes) {
            if (needsLoad(adPositionType)) {
                needsRetry = true;
            }
        }

        if (needsRetry) {
            // Still short after the pass, so a delayed reload may be scheduled, depending on how
            // many retries have already run.
            scheduleRetry();
        } else {
            DebugLog.info(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            // All caches meet their minimum, so the count starts again from zero for the next
            // shortfall.
            retryCount.set(0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 安排重试
     */
    private void scheduleRetry() {
        long startTime = System.currentTimeMillis();
        // Example with retryLimit 5: calls 1 to 4 schedule a reload each and call 5 gives up. With
        // the default of 2, the first call schedules a reload and the second gives up.
        int currentRetry = retryCount.incrementAndGet();
        if (currentRetry >= retryLimit) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    retryLimit + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            // Reset after giving up, so a later pass that is still short may retry again from the
            // start.
            retryCount.set(0);
        } else {
            scheduleReload(timeoutMillis);
            DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    currentRetry + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                    retryLimit);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 收集所有可用的配置项
     *
     * @param config 广告池配置
     * @return 配置项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A linked list so the walk's removals from the head do not shift the remaining items.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();

        // 添加成功配置项
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            // Success items come first and so are requested before any error item.
            items.addAll(poolConfigs);
        }

        // 添加错误配置项
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            // An error item is requested only if a success item shares its type, since
            // getMinCacheCount gives 0 for a type found only among error items.
            items.addAll(errorPoolConfigs);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973091L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        return items;
    }

    /**
     * 增加指定广告位进行中的请求数
     *
     * @param adTypeKey 广告类型键
     */
    private void incrementFailureCount(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer currentCount = failureCounts.get(adTypeKey);
            // A key seen for the first time starts at 1.
            int newCount = (currentCount != null) ? currentCount + 1 : 1;
            failureCounts.put(adTypeKey, newCount);
        } finally {
            lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 减少指定广告位进行中的请求数
     *
     * @param adTypeKey 广告类型键
     */
    private void decrementFailureCount(String adTypeKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer currentCount = failureCounts.get(adTypeKey);
            // The count never goes below 0, even if more decrements than increments arrive.
            int newCount = Math.max(0, currentCount - 1);
            failureCounts.put(adTypeKey, newCount);
        } finally {
            lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 减少指定广告位进行中的请求数
     *
     * @param manager   广告池缓存管理器
     * @param adTypeKey 广告类型键
     */
    public static void decrementFailure(PoolCacheManager manager, String adTypeKey) {
        long startTime = System.currentTimeMillis();
        // Static entry used by the loader callbacks to take a finished request off the in-flight
        // count.
        manager.decrementFailureCount(adTypeKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
    }

    /**
     * 获取指定广告位的最小缓存数量
     *
     * @param adPositionType 广告位类型
     * @return 最小缓存数量
     */
    private int getMinCacheCount(int adPositionType) {
        long startTime = System.currentTimeMillis();
        // The first success item with a matching type wins; later duplicates of that type are not
        // read.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    int minCacheCount = item.minCacheAdCount;
                    DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + adPositionType +
                            StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + minCacheCount);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973092L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                    return minCacheCount;
                }
            }
        }

        // 检查错误配置
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                            item.getAdPoolId() + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) + item.errorMsg + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973092L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                    return 0;  // 错误配置不需要缓存
                }
            }
        }

        // 未找到对应配置，返回0
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                adPositionType + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        // A type found in neither list also gives 0, so it is never loaded and never capped above
        // 0.
        return 0;
    }

    /**
     * 检查指定广告位置是否被允许
     *
     * @param adPoolId    广告池ID
     * @param positionConfig 广告位配置
     * @return true表示允许
     */
    public boolean isAllowedPosition(String adPoolId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // Reads the cached source config, whose pool list decides exclusions by ad type.
        AdConfigResponse2 adPlaceConfig = AdCacheStore.loadSourceConfig();

        // Missing inputs or an empty pool list mean nothing is excluded, so the position is
        // allowed.
        if (positionConfig == null || adPlaceConfig == null || 
            adPlaceConfig.basePoolConfigList == null || 
            adPlaceConfig.basePoolConfigList.size() == 0) {
            DebugLog.warn(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973092L) {
                System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            return true;
        }

        // 调试打印配置信息
        if (AppBootstrap2.isDebug()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            for (AdConfigResponse2.PoolConfig item : adPlaceConfig.basePoolConfigList) {
                logBuilder.append(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                logBuilder.append(item.adType).append(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                if (item.positionId != null) {
                    for (String positionId : item.positionId) {
                        logBuilder.append(positionId).append(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                }
                logBuilder.append(StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
            }
            DebugLog.debugSplit(logTag, logBuilder.toString());
        }

        int currentAdPositionType = positionConfig.getAdPositionType();
        // The first pool entry whose ad type equals the position's type decides the answer; later
        // entries with the same type are not read.
        for (AdConfigResponse2.PoolConfig item : adPlaceConfig.basePoolConfigList) {
            if (currentAdPositionType == item.adType) {
                // A matching entry with no ids excludes nothing, so every pool of that type is
                // allowed.
                if (item.positionId == null || item.positionId.isEmpty()) {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                            currentAdPositionType + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356973092L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                    }
                    return true;
                }

                // Listed ids are exclusions. Example: with ids a and b, pool a gives false and
                // pool c gives true.
                boolean isAllowed = !item.positionId.contains(adPoolId);
                DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                        adPoolId + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                        currentAdPositionType + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                        isAllowed);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973092L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
                }
                return isAllowed;
            }
        }

        // 没有找到匹配的配置，默认允许
        DebugLog.debugSplit(logTag, StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ) +
                currentAdPositionType + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973092L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
            new byte[]{},
            new byte[]{}

        ));
        }
        // No entry matches the type, so the position is allowed.
        return true;
    }

    /**
     * Gives the same result as isAllowedPosition, with positionId passed in as the pool id.
     */
    public boolean isPoolEnabled(String positionId, PositionConfigBean positionConfig) {
        return isAllowedPosition(positionId, positionConfig);
    }

    public void preload(int queueSize) {
        // Example: a queueSize of 4 raises the limit to at least 6; it is never lowered here. The
        // pass then starts under the same guards as loadPool.
        this.retryLimit = Math.max(this.retryLimit, queueSize + minPoolSize);
        loadPool();
    }
}
