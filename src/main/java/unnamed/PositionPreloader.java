/*
 * Preloads ad caches for a list of configured positions and keeps each position topped up
 * afterwards. preload fetches the position list through fetchConfigs and stores it in items.
 * refillPool drops positions whose pool already holds minCacheCount entries and starts up to the
 * requested number of loadItem chains; each finished load pulls the next queued item through
 * loadNext, and the preloader stops once the queue and loadingKeys are both empty. Load results go
 * to dispatchLoad, which schedules a delayed top-up per position with a growing delay from
 * computeDelay. The round counters live in countByKey. tryLoadPosition, requestAd and requestLoad
 * load one position on demand through loadPosition, and listeners hear about every successful
 * load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Shared as a single instance through InstanceHolder, so every field below is process-wide state
 * that is touched from load callbacks and delayed main-thread tasks as well as from direct
 * callers.
 */
public final class PositionPreloader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only when a remote config fetch succeeds. It starts at 0, so isConfigExpired reports
     * expiry on the first check in each process and the first fetch always goes to the network.
     */
    private long lastSyncTime;
    /**
     * Updated on every config fetch outcome, success or failure, and handed to each loader through
     * updateConfig together with requestStartTime.
     */
    private long lastLoadTime;
    /**
     * Stamped at the start of every fetchConfigs and fetchRemoteConfigs call, before any callback
     * runs, so a loader gets the start time of the most recent fetch.
     */
    private long requestStartTime;

    // 待加载列表
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
    // 加载中位置 key
    private final Set<String> loadingKeys = new HashSet<>();
    // 每个位置的加载轮次
    private final Map<String, Integer> countByKey = new HashMap<>();

    /**
     * Positions that have a delayed top-up pending from dispatchLoad. loadAd removes the entry
     * when the delay fires. It is separate from loadingKeys, which tracks loaders that are
     * actually in flight.
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards loadingKeys only. countByKey and items are read and written without this lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Receives an AdSourceSettings for each successful load from loadItem or loadPosition.
     */
    private final List<AdListener3<AdSourceSettings>> listeners = new ArrayList<>();

    // 运行标记 CAS 线程安全
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Stores the round number that loadAd reached for a position, so the next dispatchLoad
     * continues counting from it.
     */
    private void putCount(String key, int value) {
        long start = System.currentTimeMillis();
        countByKey.put(key, value);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks under the read lock whether a loader for this position is still in flight. The
     * finally block releases the lock on every return path.
     */
    private boolean isLoading(String positionKey) {
        long start = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadingKeys.contains(positionKey);
        } finally {
            rwLock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry point for the anonymous load callbacks. Its success flag becomes dispatchLoad's
     * reset flag, so a success restarts the round count at zero and a failure keeps counting up.
     */
    public static void onLoadResult(PositionPreloader preloader, boolean success, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long start = System.currentTimeMillis();
        preloader.dispatchLoad(success, positionId, config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the position under the write lock. Both load callbacks call this before anything
     * else, so hasPending and isLoading see the slot as free by the time loadNext or dispatchLoad
     * runs.
     */
    private void unmarkLoading(String key) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            rwLock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored round for a position, or 0 the first time one is seen.
     */
    private int getCount(String positionId) {
        long start = System.currentTimeMillis();
        initCount(positionId);
        // initCount has just ensured a non-null value, so unboxing the Integer here cannot throw.
        int result = countByKey.get(positionId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the main thread after the delay chosen by dispatchLoad. nextCount is the round that
     * dispatchLoad computed, for example 3 when two rounds were already stored.
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String loadKey, int nextCount) {
        long start = System.currentTimeMillis();
        String tag = TAG;
        DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 1. 充足直接跳过
        if (!hasEnoughCache(item)) {
            // The count is saved before requestLoad, so if this attempt fails the next
            // dispatchLoad computes round nextCount + 1 and waits longer.
            putCount(loadKey, nextCount); // 记录轮次
            // The pending-delay marker is cleared on both branches, so dispatchLoad can schedule
            // this position again.
            loadingPositions.remove(loadKey);
            // The top-up goes through requestLoad, which does nothing unless AdPreLoader has been
            // started and otherwise reuses the cached config when it is fresh.
            requestLoad(loadKey);
        } else {
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 缓存充足，清空池子所有轮次
            resetCount(loadKey);
            // The cache recovered while the timer was pending, so the round count is reset to zero
            // and no load is started.
            loadingPositions.remove(loadKey);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the loader count that the default pool reports for the position with the item's
     * minCacheCount. Every sufficiency check in this class goes through here.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        String positionId = String.valueOf(item.getAdPositionType());
        AdLoaderPool manager = AdLoaderManager.defaultPool();
        // The position key is the numeric ad position type turned into a string, the same key used
        // in loadingKeys, loadingPositions and countByKey.
        int count = manager.getLoaderPriority(positionId, true);
        // 打印池子个数
        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Equality counts as enough, so with minCacheCount 2 a pool holding 2 loaders is not
        // topped up. A minCacheCount of 0 or less is always satisfied.
        return count >= item.minCacheCount;
    }

    /**
     * Advances one queue chain after a loadItem callback. It always takes the head item, because
     * loadItem removes every item it handles from items.
     */
    private void loadNext() {
        long start = System.currentTimeMillis();
        if (!items.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adItem = items.get(0);
            // loadItem removes this item from items on both of its paths, so the queue shrinks on
            // every call.
            loadItem(adItem); // 加载下一个位置
        } else if (!hasPending()) {
            DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 全部加载完成，真正关闭预加载管理器
            running.compareAndSet(true, false);
            AdPreLoader.getInstance().destroy();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the flattened position list to the callback. It reuses the stored config while it
     * is fresh, otherwise it fetches a new one and falls back to the stored copy when the fetch
     * fails. Each path applies the config to PoolCacheManager before the callback runs.
     */
    private void fetchConfigs(ResultCallback14<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cacheConfig = AdCacheStore.loadHighEcpmConfig();
        // Freshness depends on lastSyncTime, which only a successful network fetch sets, so a
        // config loaded from storage at startup is still refetched once.
        if (!isConfigExpired(cacheConfig)) {
            // 未过期，使用本地缓存
            lastLoadTime = System.currentTimeMillis();
            // 同步到池子管理器
            PoolCacheManager.getInstance().applyConfig(cacheConfig);
            // With a fresh cache the callback runs synchronously inside this call. On the other
            // path it runs whenever the network callback fires.
            callback.onSuccess(collectItems(cacheConfig));
        } else {
            // 过期，拉取最新配置
            PositionConfigManager.getInstance(AppBootstrap2.getApplication()).loadHighEcpmConfig(new ResultCallback14<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    onBeanLoaded(result);
                }

                public void onBeanLoaded(HighEcpmPositionConfigBean data) {
                    long start = System.currentTimeMillis();
                    // Both timestamps are refreshed here, which keeps the next 12 hours of
                    // fetchConfigs calls on the local cache.
                    lastSyncTime = System.currentTimeMillis();
                    lastLoadTime = System.currentTimeMillis();
                    // 同步到池子管理器
                    PoolCacheManager.getInstance().applyConfig(data);
                    // The callback runs before the config is saved, so anything it triggers that
                    // reads AdCacheStore still sees the previous stored copy.
                    callback.onSuccess(collectFromBean(PositionPreloader.this, data));
                    AdCacheStore.saveHighEcpmConfig(data);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973068L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long start = System.currentTimeMillis();
                    // Only lastLoadTime moves on failure. lastSyncTime stays old, so the next
                    // fetchConfigs tries the network again.
                    lastLoadTime = System.currentTimeMillis();
                    ErrorResponse2 bean = new ErrorResponse2();
                    bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    bean.resultInfo = errorMsg;
                    // The failure is reported as an event before any fallback is chosen, so it is
                    // recorded even when the cached config covers for it.
                    EventReporter4.uploadSerialized(bean);
                    // A stale cached config is preferred to failing outright. Only when nothing
                    // was ever stored does the caller get onFailure.
                    if (cacheConfig != null) {
                        // 同步到池子管理器
                        PoolCacheManager.getInstance().applyConfig(cacheConfig);
                        callback.onSuccess(collectFromBean(PositionPreloader.this, cacheConfig));
                    } else {
                        callback.onFailure(errorMsg);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973068L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the write lock so the add cannot interleave with isLoading or hasPending readers. Both
     * load paths call this after the loader has been set up.
     */
    private void markLoading(String key) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            rwLock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks in requestAd and requestLoad call the
     * private cache check.
     */
    public static boolean isCacheSufficient(PositionPreloader preloader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        boolean enough =  preloader.hasEnoughCache(item);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * Static bridge used by preload's callback to start refillPool with the requested concurrency.
     */
    public static void refill(PositionPreloader preloader, int startCount) {
        long start = System.currentTimeMillis();
        preloader.refillPool(startCount);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts the round back to 0, so the next dispatchLoad uses step 1, the shortest delay.
     */
    private void resetCount(String key) {
        long start = System.currentTimeMillis();
        countByKey.put(key, 0); // 轮次清零
        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the queue-driven preload. It drops positions that already have enough cache, shuts
     * down if none are left, and otherwise starts up to refillCount parallel loadItem chains.
     */
    private void refillPool(int refillCount) {
        long start = System.currentTimeMillis();
        // A null or empty list can come from a config with neither pool list, and it ends the
        // preload straight away.
        if (items == null || items.isEmpty()) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The compareAndSet only clears a running flag. If preload never set it, the call
            // leaves it false.
            running.compareAndSet(true, false);
            AdPreLoader.getInstance().destroy();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Satisfied items are gathered first and removed afterwards, so the list is never changed
        // while the for-each loop walks it.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> tempList = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            if (hasEnoughCache(item)) {
                tempList.add(item);
            }
        }
        // removeAll takes out every equal element, so duplicate entries for a satisfied position
        // are dropped as well.
        items.removeAll(tempList);

        // Every position was already satisfied, so the preloader shuts down the same way as in the
        // empty-list branch.
        if (items.isEmpty()) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreLoader.getInstance().destroy();
            running.compareAndSet(true, false);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Clamps concurrency to the queue size. For example, 5 requested with 3 queued starts 3
        // chains, and 0 or a negative value starts none.
        refillCount = items.size() < refillCount ? items.size() : refillCount;
        for (int i = 0; i < refillCount; i++) {
            if (items.isEmpty()) {
                break;
            }
            // loadItem removes the head item, so get(0) returns a new item on each pass. The
            // isEmpty check above stops early if loadNext inside a skipped loadItem emptied the
            // queue.
            loadItem(items.get(0));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes sure a position has a non-null counter before getCount unboxes it.
     */
    private void initCount(String positionId) {
        long start = System.currentTimeMillis();
        // The second branch covers a key that is present but mapped to null. HashMap allows that,
        // and containsKey alone would not catch it.
        if (!countByKey.containsKey(positionId)) {
            countByKey.put(positionId, 0);
        } else if (countByKey.get(positionId) == null) {
            countByKey.put(positionId, 0);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集 items
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        // Builds a new list each time, with success pool items first and then error pool items,
        // skipping either list when it is null or empty.
        long start = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;

        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            // Both item kinds are added to one list of the common item type, so every later step
            // treats them the same way.
            result.addAll(poolConfigs);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;

        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            result.addAll(errorPoolConfigs);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Linear backoff between minDuration and maxDuration across stepCount rounds, scaled by 1000
     * before it is used as the delay. For example, min 5, max 30 and stepCount 4 give divisor 3
     * and gap 8. Step 1 gives 5, step 4 gives 29, step 5 gives 37 clamped to 30, and the method
     * returns 5000, 29000 and 30000.
     */
    public static int computeDelay(int step, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long start = System.currentTimeMillis();
        // A stepCount of 1 or 2, or less, makes the divisor 1, which avoids dividing by zero. The
        // gap is then the whole range, so step 2 already reaches maxDuration.
        int divisor = Math.max(1, config.stepCount - 1);
        // Integer division truncates, so the last planned step can stop short of maxDuration, as
        // in the 29 of the example above. The clamp below only applies from the step after that.
        final int gap = (config.maxDuration - config.minDuration) / divisor;
        // Callers pass getCount plus 1, so step is at least 1 and the first round waits exactly
        // minDuration.
        int delay = Math.min(config.minDuration + (step - 1) * gap, config.maxDuration);
        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.minDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.maxDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.stepCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + gap
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The int product can overflow if a configured duration is above roughly 2.1 million.
        return 1000 * delay;
    }

    /**
     * Replaces the queue with the caller's list itself rather than a copy, so loadItem and
     * refillPool later remove entries from the list that fetchConfigs built.
     */
    public static List setItems(PositionPreloader preloader, List result) {
        long start = System.currentTimeMillis();
        preloader.items = result;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the anonymous failure callback in preload access to the shared running flag.
     */
    public static AtomicBoolean getRunning(PositionPreloader preloader) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = preloader.running;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge to collectItems for the fetch callbacks. The returned list is a new one.
     */
    public static List collectFromBean(PositionPreloader preloader, HighEcpmPositionConfigBean data) {
        long start = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> adConfigBean =  preloader.collectItems(data);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigBean;
    }

    /**
     * 加载单个位置
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adItem) {
        // Queue-driven load for one item. It skips positions already in flight and moves on to the
        // next one. Otherwise it starts a loader whose callbacks free the position, continue the
        // queue, notify listeners and hand the result to dispatchLoad.
        long start = System.currentTimeMillis();
        String positionId = String.valueOf(adItem.getAdPositionType());
        String poolId = adItem.getAdPoolId();
        // A position already in flight, for example one started by requestAd, is not loaded twice.
        // Its queue entry is dropped without waiting for that load to finish.
        if (isLoading(positionId)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The item must leave the queue before loadNext, or loadNext would pick up the same
            // head item again and recurse on it indefinitely.
            items.remove(adItem);
            // 跳过进行下一个
            loadNext();
        } else {
            // The loader is keyed by the item's pool id, while loadingKeys tracks the position
            // type string.
            TextHolder2 info = new TextHolder2(poolId);

            AdLoadController2 loader = new AdLoadController2(
                    AppBootstrap2.getApplication(),
                    info,
                    new ViewState()
            );

            // The callbacks are registered before updateConfig, which supplies the item's config
            // and timing values to the loader.
            loader.beginLoad(new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Freeing the position comes first, so the loadNext check right after sees one
                    // fewer pending loader.
                    removeLoading(PositionPreloader.this, positionId);
                    // Continues this chain with the next queued item. The success notice and the
                    // top-up check follow after that.
                    triggerLoadNext(PositionPreloader.this);
                    // The position type is passed as the status argument of the AdSourceSettings
                    // built in notifyListeners.
                    notifyListenersFor(PositionPreloader.this, loader.getLoaderResult(), adItem.getAdPositionType());
                    // Reports success, which resets the round count and schedules a top-up if the
                    // pool is still under minCacheCount.
                    onLoadResult(PositionPreloader.this, true, positionId, adItem);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973066L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long start = System.currentTimeMillis();
                    DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // The same order as the success path, so a failure still frees the slot and
                    // moves the queue forward.
                    removeLoading(PositionPreloader.this, positionId);
                    triggerLoadNext(PositionPreloader.this);

                    // Only items carrying ad or bid configs are retried. An item with neither is
                    // never fed back to dispatchLoad, so nothing schedules another attempt for it.
                    ArrayList<PositionConfigBean.PositionConfigItem> mergeAdConfig = adItem.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> mergeBidConfigs = adItem.getBidConfigs();
                    // 是否有sdk配置
                    boolean hasSdkConfig = (mergeAdConfig != null && !mergeAdConfig.isEmpty()) || (mergeBidConfigs != null && !mergeBidConfigs.isEmpty());
                    // A failure keeps the round count, so each retry from dispatchLoad waits
                    // longer, up to maxDuration.
                    if (hasSdkConfig) {
                        onLoadResult(PositionPreloader.this, false, positionId, adItem);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973067L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);

            // Both the prefix and the pool id form the unit id. loadPosition does not set one.
            loader.setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // 更新加载配置
            loader.updateConfig(adItem, requestStartTime, lastLoadTime);
            // Removal uses equals, so it drops the first element equal to this item, which is the
            // head passed in by loadNext and refillPool.
            items.remove(adItem);
            // Marked after the loader has started, so isLoading turns true only once the request
            // has begun.
            markLoading(positionId);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载单个位置
     */
    private void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adItem) {
        // On-demand load for one position, used by requestAd and requestLoad. It does not touch
        // the queue, so its callbacks do not call loadNext.
        long start = System.currentTimeMillis();
        String positionId = String.valueOf(adItem.getAdPositionType());
        String poolId = adItem.getAdPoolId();
        TextHolder2 info = new TextHolder2(poolId);
        // A load already in flight for the position, from either path, makes this call return
        // without starting anything.
        if (isLoading(positionId)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unlike loadItem, no ViewState is passed and no unit id is set on this loader.
        AdLoadController2 loader = new AdLoadController2(
                AppBootstrap2.getApplication(),
                info,
                null
        );

        loader.beginLoad(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Freeing the position before dispatchLoad runs lets a scheduled top-up start a
                // new load later.
                removeLoading(PositionPreloader.this, positionId);
                notifyListenersFor(PositionPreloader.this, loader.getLoaderResult(), adItem.getAdPositionType());
                // Success resets the round count, so a top-up still needed afterwards waits only
                // the minimum delay.
                onLoadResult(PositionPreloader.this, true, positionId, adItem);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The failure path here does not check for SDK configs and always reports the
                // failure, unlike loadItem.
                removeLoading(PositionPreloader.this, positionId);
                // The failure goes into the backoff with an unchanged round count, so the next
                // attempt waits one step longer.
                onLoadResult(PositionPreloader.this, false, positionId, adItem);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The loader uses the timing values from the latest fetch, which was started by the
        // requestAd or requestLoad call that led here.
        loader.updateConfig(adItem, requestStartTime, lastLoadTime);
        // Marked after setup. A second request for the same position before this line would not be
        // stopped by isLoading.
        markLoading(positionId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否还有正在加载的位置
     */
    private boolean hasPending() {
        // True while any loader started by loadItem or loadPosition has not called back yet.
        // loadNext uses it to wait for the last one before shutting down.
        long start = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadingKeys.size() > 0;
        } finally {
            rwLock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge for the requestAd and requestLoad callbacks.
     */
    public static void loadPositionFor(PositionPreloader preloader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long start = System.currentTimeMillis();
        preloader.loadPosition(config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例获取（全局唯一）
     */
    public static PositionPreloader getInstance() {
        // The holder's static field is created the first time get is called, and the JVM's class
        // initialisation makes that creation happen only once across threads.
        long start = System.currentTimeMillis();
        PositionPreloader result = InstanceHolder.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by both load callbacks to reach the private notifier.
     */
    public static void notifyListenersFor(PositionPreloader preloader, AdSourceConfig result, int adType) {
        long start = System.currentTimeMillis();
        preloader.notifyListeners(result, adType);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdSourceSettings for each listener, so no listener sees an object shared with
     * another.
     */
    private void notifyListeners(AdSourceConfig adConfig, int status) {
        long start = System.currentTimeMillis();
        for (AdListener3<AdSourceSettings> listener : listeners) {
            // The status parameter carries the ad position type passed by the load callbacks.
            listener.onEvent(new AdSourceSettings(adConfig, 2, status));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter that returns its argument.
     */
    public static long setLastLoadTime(PositionPreloader preloader, long result) {
        long start = System.currentTimeMillis();
        preloader.lastLoadTime = result;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge that lets the loadItem callbacks advance the queue.
     */
    public static void triggerLoadNext(PositionPreloader preloader) {
        long start = System.currentTimeMillis();
        preloader.loadNext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for the sync time. A value more than 12 hours old makes the next
     * isConfigExpired call report expiry.
     */
    public static long setLastSyncTime(PositionPreloader preloader, long result) {
        long start = System.currentTimeMillis();
        preloader.lastSyncTime = result;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a load result into a delayed top-up for the position. It resets the round on success,
     * leaves a pool that is already full alone, does not schedule twice for the same position, and
     * otherwise posts loadAd after computeDelay.
     */
    private void dispatchLoad(boolean isReset, String positionId, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long start = System.currentTimeMillis();
        // Reset happens before the cache check, so a successful load that also fills the pool
        // still clears the round count.
        if (isReset) {
            resetCount(positionId);
        }
        // A full pool ends the cycle here. Nothing is scheduled, and no later result or request
        // re-enters unless something else calls in.
        if (hasEnoughCache(config)) {
            DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A delay already pending for the position wins. Results that arrive during the wait are
        // dropped, which keeps at most one scheduled loadAd per position.
        if (loadingPositions.contains(positionId)) {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored round plus 1. For example, after two failed rounds stored as 2, this is 3, and
        // computeDelay uses step 3.
        int cacheCount = getCount(positionId) + 1;
        // The value comes from computeDelay and is already multiplied by 1000, and it goes
        // straight to postMainDelayed.
        int delaySeconds = computeDelay(cacheCount, config);
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount);
        // 延迟后再次检查缓存并加载
        ThreadUtil.postMainDelayed(() -> loadAd(config, positionId, cacheCount), delaySeconds);
        // The marker is added after the post. loadAd removes it when the delay fires, whether or
        // not it loads.
        loadingPositions.add(positionId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the load callbacks free a position under the write lock.
     */
    public static void removeLoading(PositionPreloader preloader, String key) {
        long start = System.currentTimeMillis();
        preloader.unmarkLoading(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks the position up only in the stored config and only while isConfigExpired says it is
     * fresh. Otherwise, or when no item matches, it returns null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionId) {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdCacheStore.loadHighEcpmConfig();

        // Because lastSyncTime starts at 0, this lookup returns null until a network fetch has
        // succeeded in this process.
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(config)) {
                if (String.valueOf(item.getAdPositionType()).equals(positionId)) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973069L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null result makes tryLoadPosition fall through to requestAd, which fetches from the
        // network.
        return null;
    }

    /**
     * Decides from the high pool list in the stored source config whether a position may be used
     * for the given ad type. Missing config and unlisted ad types are both allowed.
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean sourceConfig) {
        long start = System.currentTimeMillis();
        AdConfigResponse2 normalConfig = AdCacheStore.loadSourceConfig();
        // adType <--> positionIds

        if (sourceConfig == null || normalConfig == null || normalConfig.highPoolConfigList == null || normalConfig.highPoolConfigList.size() == 0) {// 如果没有配置则默认允许
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // In debug builds the whole ad type to position mapping is logged before the decision.
        if (AppBootstrap2.isDebug()) {
            StringBuilder adTypesBuilder = new StringBuilder();
            adTypesBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfigResponse2.PoolConfig pc : normalConfig.highPoolConfigList) {
                adTypesBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pc.adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pc.positionId != null) {
                    for (String posId : pc.positionId) {
                        adTypesBuilder.append(posId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                adTypesBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            DebugLog.debugSplit(TAG, adTypesBuilder.toString());
        }
        // The type to match comes from sourceConfig, while positionId is the value checked against
        // each entry's list.
        int type = sourceConfig.getAdPositionType();
        // Only the first entry with a matching adType is used. Later entries for the same type are
        // never looked at.
        for (AdConfigResponse2.PoolConfig pc : normalConfig.highPoolConfigList) {
            if (type == pc.adType) {
                // A null or empty position list means every position of this ad type gets true.
                if (pc.positionId == null || pc.positionId.isEmpty()) {
                    // adType == pc.adType 但 positionId 为空，视为全局允许，任意 positionId 都允许
                    DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973069L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    // Returns false when the listed ids contain positionId. For example, with
                    // adType 3 listing a and b, position a gets false and position c gets true.
                    boolean isAllowed = !pc.positionId.contains(positionId);
                    DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAllowed);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973069L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isAllowed;
                }
            }
        }
        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No entry matched the ad type, so the default is to allow.
        return true;
    }

    /**
     * 对外：开始预加载
     */
    public void preload(int concurrent) {
        long start = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets running only if it was false, so a second preload while running leaves it
        // unchanged. tryLoadPosition is blocked for as long as this flag stays true.
        running.compareAndSet(false, true);

        // The position list may come from the stored config or from the network, and the callback
        // may run synchronously in either case.
        fetchConfigs(new ResultCallback14<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                onListLoaded(result);
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                // The fetched list becomes the queue itself, and refillPool and loadItem remove
                // entries from it as they go.
                setItems(PositionPreloader.this, data);
                // The concurrency passed to preload is the number of queue chains refillPool
                // starts.
                refill(PositionPreloader.this, concurrent);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973066L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long start = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

                // With no position list at all, the flag is cleared here. Unlike the other
                // shutdown paths, AdPreLoader is not destroyed.
                getRunning(PositionPreloader.this).compareAndSet(true, false);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973066L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        boolean tag = false;
        // 12 * 60 * 60 * 1000 is 43,200,000 ms. A config synced more than 12 hours ago, or a null
        // config, counts as expired.
        if (System.currentTimeMillis() - lastSyncTime > 12 * 60 * 60 * 1000L || config == null) {
            tag = true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 对外：动态请求加载某个位置
     */
    public void requestAd(String posId) {
        // Loads one position on demand. It always fetches the config from the network, falls back
        // to the stored copy on failure, and loads only if the pool is under minCacheCount.
        long start = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
        // fetchRemoteConfigs skips the freshness check, so each call makes a network request.
        fetchRemoteConfigs(new ResultCallback14<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                onListLoaded(result);
            }

            @Override
            public void onFailure(String error) {
                long start = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                // An empty list, which can come from a config with no pool items, ends the request
                // with only a log line.
                if (data == null || data.isEmpty()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973067L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Matches the first item whose position type string equals posId. Any later
                // duplicates are ignored.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                        // The cache is checked again against the new config's minCacheCount before
                        // loading.
                        if (!isCacheSufficient(PositionPreloader.this, item)) {
                            loadPositionFor(PositionPreloader.this, item);
                        } else {
                            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1714356973067L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // posId is not in the fetched config, so nothing is loaded.
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 中控加载
    public void requestLoad(String posId) {
        // Top-up load for one position, called by loadAd after the backoff delay. It relies on
        // AdPreLoader being started and accepts a fresh stored config in place of a network fetch.
        long start = System.currentTimeMillis();
        // AdPreLoader is destroyed when queued preloading finishes, so after that this returns
        // straight away and delayed top-ups stop loading.
        if (!AdPreLoader.getInstance().isStarted()) {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
        // Unlike requestAd, this reuses the stored config when it is fresh.
        fetchConfigs(new ResultCallback14<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                onListLoaded(result);
            }

            @Override
            public void onFailure(String error) {
                long start = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                if (data == null || data.isEmpty()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973067L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The first item matching posId is used, the same lookup as in requestAd.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                        // The pool is checked again, because it can change during the backoff
                        // delay and the config fetch.
                        if (!isCacheSufficient(PositionPreloader.this, item)) {
                            loadPositionFor(PositionPreloader.this, item);
                        } else {
                            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1714356973067L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973067L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry for callers that want a position ready. It does nothing while a queued preload is
     * running or a top-up delay is pending, and otherwise calls requestAd when the stored config
     * has no fresh entry or the pool is short.
     */
    public void tryLoadPosition(String posId, String from) {
        long start = System.currentTimeMillis();
        // While preload is running, the queue is expected to fill this position, so on-demand
        // loads are refused.
        if (running.get()) {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only a pending delay from dispatchLoad blocks here. A load in flight is caught later by
        // loadPosition's isLoading check.
        if (loadingPositions.contains(posId)) {
            DebugLog.warn(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973069L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null when the stored config is missing or expired, or does not list the position.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(posId);

        // A missing item is treated the same as a short pool, so an unknown or expired entry still
        // leads to a network fetch.
        if (item == null || !hasEnoughCache(item)) {
            DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + from
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through the singleton, which is this same instance.
            PositionPreloader.getInstance().requestAd(posId);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加结果监听
     */
    public void addListener(AdListener3<AdSourceSettings> listener) {
        // Duplicates are allowed, and a listener added twice is notified twice per load.
        long start = System.currentTimeMillis();
        listeners.add(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always requests the config from the network, even when the stored copy is fresh, and falls
     * back to the stored copy if the request fails.
     */
    public void fetchRemoteConfigs(ResultCallback14<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        // The stored copy is read before the request so the failure callback can fall back to it.
        HighEcpmPositionConfigBean cacheConfig = AdCacheStore.loadHighEcpmConfig();
        // The callback can run later on another path, so the fields it writes are those of the
        // shared instance at that time.
        PositionConfigManager.getInstance(AppBootstrap2.getApplication()).loadHighEcpmConfig(new ResultCallback14<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                onBeanLoaded(result);
            }

            public void onBeanLoaded(HighEcpmPositionConfigBean config) {
                long start = System.currentTimeMillis();
                // A successful fetch here also refreshes lastSyncTime, so later fetchConfigs and
                // findItem calls treat the stored config as fresh for 12 hours.
                lastSyncTime = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                // 同步到池子管理器
                PoolCacheManager.getInstance().applyConfig(config);
                callback.onSuccess(collectFromBean(PositionPreloader.this, config));
                AdCacheStore.saveHighEcpmConfig(config);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973068L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                long start = System.currentTimeMillis();
                lastLoadTime = System.currentTimeMillis();
                ErrorResponse2 bean = new ErrorResponse2();
                bean.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                bean.resultInfo = errorMsg;
                EventReporter4.uploadSerialized(bean);
                // The stored copy is used regardless of age, the same fallback as in fetchConfigs.
                if (cacheConfig != null) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 同步到池子管理器
                    PoolCacheManager.getInstance().applyConfig(cacheConfig);
                    callback.onSuccess(collectFromBean(PositionPreloader.this, cacheConfig));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(errorMsg);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973068L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes one registration only. A listener added twice stays registered once.
     */
    public boolean removeListener(AdListener3<AdSourceSettings> listener) {
        long start = System.currentTimeMillis();
        boolean result = listeners.remove(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973069L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder for the single instance. The nested class is initialised the first time get runs, not
     * when PositionPreloader is loaded.
     */
    public static class InstanceHolder {
        /**
         * Created once during the holder's class initialisation, which the JVM runs under a lock,
         * so concurrent first calls all get the same object.
         */
        private static final PositionPreloader INSTANCE = new PositionPreloader();

        public static PositionPreloader get() {
            long start = System.currentTimeMillis();
            PositionPreloader result = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973068L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
