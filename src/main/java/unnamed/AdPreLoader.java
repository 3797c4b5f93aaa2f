/*
 * Keeps one shared ad preloader that loads a server-supplied list of ad positions a few at a time,
 * then starts a wider cache-pool preload once the list is used up. initLoader fetches the preload
 * config once; handlePreLoad starts up to queueSize loads through loadPreLoadItem; each finished
 * load pulls the next list entry through loadFirstPosition, so the list drains as a sliding
 * window. checkAndStart and startPreLoad hand off to PoolCacheManager when no preload is still
 * pending. loadAd and cacheAutoBidding serve single slots on demand and share the same in-flight
 * id set, so one id is never requested twice at once. Every method times itself and prints the
 * duration only above a fixed bound.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One instance, reached through getInstance, holds every flag and collection below, so all callers
 * see the same in-flight ids and start state.
 */
public class AdPreLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 正在加载中的广告位 id
    private final Set<String> loadingIds = new HashSet<>();
    /**
     * Entries whose preload has started but not yet called back; a copy-on-write list because the
     * ad callbacks add and remove entries while other code reads its size and contents.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    /**
     * Guards loadingIds, which is a plain HashSet; readers take the read lock and writers take the
     * write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set once the pool preload has been requested, so startPreLoad does its work at most one
     * time.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by the first initLoader call and cleared again only when the config request fails, which
     * lets a later call retry.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set by the first destroy call and never cleared, so the pool release runs at most once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts at 3 and is replaced by the server's adLoadQueueSize in handlePreLoad; it caps
     * concurrent preloads and is also passed to the pool preload.
     */
    private int queueSize = 3;

    /**
     * Marks an id as in flight under the write lock; each add must be matched by removeLoadingId
     * in a load callback, or that id stays blocked.
     */
    private void addLoadingId(String id) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingIds.add(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Read-locked membership test used to skip ids that are already loading.
     */
    private boolean isLoading(String id) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loadingIds.contains(id);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Releases an id under the write lock so a later request for it can proceed.
     */
    private void removeLoadingId(String id) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingIds.remove(id);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the holder class, whose static field is built when the holder class is first
     * used.
     */
    public static AdPreLoader getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreLoader instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first initialized, which the JVM runs only once.
         */
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        private SingletonHolder() {
            // no-op
        }

        public static AdPreLoader getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreLoader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 初始化广告
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        // Passes true, so a successful config load may go on to start the pool preload through
        // checkAndStart.
        initLoader(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        startPreLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initLoader(boolean increase) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true sends the config request; any
        // other caller falls through to the warning.
        if (initialized.compareAndSet(false, true)) {
            AdLogReporter.logEvent();
            // The result arrives through a callback, so handlePreLoad runs later, not inside this
            // call.
            PositionConfigManager.getInstance(AppBootstrap2.getApplication()).loadPreLoad(new ResultCallback14<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean preLoadBean) {
                    long callbackStart = System.currentTimeMillis();
                    handlePreLoad(preLoadBean, increase);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973083L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    long callbackStart = System.currentTimeMillis();
                    // Clearing the flag on failure lets the next initLoader call send the request
                    // again.
                    initialized.set(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973083L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the fetched config: stores the queue size, then starts the first batch of position
     * loads. lastTurn is passed down unchanged to every later load and decides whether the pool
     * preload may start.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean lastTurn) {
        long startTime = System.currentTimeMillis();
        // When the app is not ready nothing loads and the initialized flag stays set, so a later
        // initLoader call will not fetch again.
        if (!AppBootstrap2.isInitialized()) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adLoadQueueSize = preLoadBean.adLoadQueueSize;
        // The server value replaces the default 3 even when it is zero, in which case the loop
        // below runs no times.
        queueSize = adLoadQueueSize;
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());
        // With nothing to preload, control goes straight to checkAndStart; with lastTurn true and
        // nothing pending, that starts the pool preload at once.
        if (positionList.isEmpty()) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAndStart(lastTurn);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 并发数不超过列表长度
        if (positionList.size() < queueSize) {
            // Caps the loop at the list length: with queueSize 3 and two positions, only two loads
            // start.
            adLoadQueueSize = positionList.size();
        }
        // Each pass always takes index 0, because loadPreLoadItem removes the entry it handles;
        // with positions A, B, C and queueSize 2, A and B start here and C starts when one of them
        // calls back.
        for (int i = 0; i < adLoadQueueSize; i++) {
            // A cached or already-loading entry makes loadPreLoadItem pull later entries at once,
            // so the list can empty before the loop ends; this check ends the method then.
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973084L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadPreLoadItem(positionList, positionList.get(0), lastTurn);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行加载
     */
    public void loadAdPush(AdWaterfall chain) {
        long startTime = System.currentTimeMillis();
        loadAd(chain, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告，同一广告位正在加载时不重复请求
     */
    public void loadAd(AdWaterfall chain, boolean isRecursion) {
        long startTime = System.currentTimeMillis();
        // A null chain is logged and ignored, and no id is marked as loading.
        if (chain == null) {
            DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The slot key only looks up the position config; the placement key below is what marks
        // the request as in flight.
        String positionKey = chain.getSlotKey();
        String key = chain.placementKey;

        // Only the push path (isRecursion true) is gated by the cached position config; a direct
        // call skips these checks.
        if (isRecursion) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean config = AdCacheStore.getPositionConfig(positionKey);
            if (config != null) {
                // With a config present, a push goes ahead only if the config allows an automatic
                // push when the cache is empty and the chain passes validateChain.
                if (config.isCacheEmptyAutoPush()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973084L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (!chain.validateChain()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973084L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // When no config is cached for the slot, the push is not blocked and goes on to
                // the in-flight check.
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Stops a second request for a placement key already in flight; preload ids share this
        // set, so an equal id blocks here as well.
        if (isLoading(key)) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marked before the load starts, so a repeat call arriving mid-load returns at the check
        // above.
        addLoadingId(key);

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController2 config = chain.getAdSlot();
        // Loads through a recreated controller built from the chain's slot; the original is still
        // read below for its flag.
        AdLoadController2 currentConfig = AdLoadController2.recreate(config);
        currentConfig.beginLoad(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();

                // The key is released in both callbacks, success and failure, so the next request
                // for this placement can go ahead.
                removeLoadingId(key);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714356973083L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String code) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(code);

                removeLoadingId(key);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714356973083L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        // Four start methods are chosen from two inputs: the original slot's isFlag8Set result and
        // whether this is a push.
        if (!config.isFlag8Set()) {
            if (isRecursion) {
                currentConfig.applyFlags512();
            } else {
                currentConfig.startSecondaryLoad();
            }
        } else {
            if (isRecursion) {
                currentConfig.refreshState();
            } else {
                currentConfig.applyFlags32();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Only the first call releases the pool; no other method here checks the destroyed flag.
        if (destroyed.compareAndSet(false, true)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PoolCacheManager.getInstance().loadPool();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once startPreLoad has requested the pool preload.
     */
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean value = started.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True from the first initLoader call until a config request fails.
     */
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean value = initialized.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void cacheAutoBidding(AdLoadController2 config) {
        long startTime = System.currentTimeMillis();
        // A null controller returns without any lookup.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = config.getPositionKey();
        // Nothing happens when no position config is cached for this key, not even a log line.
        PositionConfigBean positionConfigBean = AdCacheStore.getPositionConfig(key);
        if (positionConfigBean != null) {
            // When the config allows auto bidding with a non-empty cache, a cached loader is
            // looked up first by status code, position key and ad position, then by ad key in the
            // second store.
            if (positionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLoader cacheItem = AdLoaderManager.defaultCc().getLoader(config.getStatusCode(), config.getPositionKey(), config.getAdPosition(), false);
                if (cacheItem != null) {
                    DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cacheItem = AdLoaderManager.defaultFc().getCachedLoader(config.getAdKey());

                    if (cacheItem != null) {
                        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973084L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // With no cached loader in either store there is nothing to bid from, so
                        // the method ends.
                        return;
                    }
                }

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheItem.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheItem.getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheItem.getAmount());

                // Builds a Product from the cached loader's category, source name, amount, label
                // and version and sets it as the listener of a recreated controller.
                AdLoadController2 currentConfig = AdLoadController2.recreate(config);
                Product listener = new Product();
                listener.setCategory(cacheItem.getCategory());
                listener.setName(cacheItem.getSource().getSourceName());
                listener.setAmount(cacheItem.getAmount());
                listener.setLabel(cacheItem.getLabel());
                listener.setVersion(cacheItem.getVersion());
                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheItem.getAmount());

                currentConfig.setListener(listener);
            } else {
                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool preload only when increase is true and no preload is pending; with increase
     * false it only logs, so that preload never starts through this path.
     */
    private void checkAndStart(boolean increase) {
        long startTime = System.currentTimeMillis();
        // pendingConfigs empties only after the last in-flight preload calls back, and a finished
        // load moves the next entry into pending before this check runs, so mid-list calls do not
        // start it.
        if (increase && pendingConfigs.isEmpty()) {
            startPreLoad();
        } else if (!increase) {
            DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guarded by the started flag, so repeated calls from startLoad and from callbacks request the
     * pool preload only once; queueSize is still 3 if this runs before the config arrives.
     */
    private void startPreLoad() {
        long startTime = System.currentTimeMillis();
        if (started.compareAndSet(false, true)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PoolCacheManager.getInstance().preload(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the head of the remaining list, if any, and keeps the window full after an entry
     * finishes or is skipped.
     */
    private void loadFirstPosition(List<PreLoadBean.AdConfigBean> aValue, boolean lastTurn) {
        long startTime = System.currentTimeMillis();
        if (!aValue.isEmpty()) {
            loadPreLoadItem(aValue, aValue.get(0), lastTurn);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one preload entry: skips it if its id is cached or in flight, otherwise marks the id,
     * moves the entry from the list to pending and starts the load. Every path removes the entry
     * from the list and ends in checkAndStart.
     */
    private void loadPreLoadItem(List<PreLoadBean.AdConfigBean> entries, PreLoadBean.AdConfigBean value, boolean lastTurn) {
        long startTime = System.currentTimeMillis();
        final String code = value.adPosId;
        final String treeID = value.vAdPosId;
        // A non-empty vAdPosId takes precedence over adPosId as the id used for the cache check
        // and in-flight tracking.
        final String id = TextUtils.isEmpty(treeID) ? code : treeID;
        // An entry already cached for this id is dropped and the next one is loaded at once; a run
        // of cached entries recurses one call deeper per entry.
        if (AdLoaderManager.defaultFc().hasCache(id)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + treeID);
            entries.remove(value);
            loadFirstPosition(entries, lastTurn);
            checkAndStart(lastTurn);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An id already in flight, such as one requested through loadAd, is skipped the same way
        // instead of being requested twice.
        if (isLoading(id)) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + treeID);
            entries.remove(value);
            loadFirstPosition(entries, lastTurn);
            checkAndStart(lastTurn);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        addLoadingId(id);

        // The controller is always built from adPosId, even when vAdPosId decides the id used for
        // tracking.
        TextHolder2 config = new TextHolder2(code);

        AdLoadController2 currentConfig = new AdLoadController2(AppBootstrap2.getApplication(), config, new ViewState(), new AdEventLogger() {

            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();
                // Both callbacks release the id, clear the entry from pending, start the next list
                // entry and then run checkAndStart, so the window moves on after a failure as well
                // as a success.
                removeLoadingId(id);
                pendingConfigs.remove(value);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + treeID);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                // The next entry is added to pending before checkAndStart runs, so the pool
                // preload waits while list entries remain.
                loadFirstPosition(entries, lastTurn);
                checkAndStart(lastTurn);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714356973083L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errCode) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(errCode);
                removeLoadingId(id);
                pendingConfigs.remove(value);

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + treeID);

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
                loadFirstPosition(entries, lastTurn);
                checkAndStart(lastTurn);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1714356973083L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The entry leaves the list and joins pending before the start call below; a callback that
        // runs during that call already finds it in pending and not at the list head.
        entries.remove(value);
        pendingConfigs.add(value);
        // Which start method runs depends on whether vAdPosId is set.
        if (!TextUtils.isEmpty(treeID)) {
            currentConfig.resetState2();
        } else {
            currentConfig.applyFlags256();
        }

        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + treeID);
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
