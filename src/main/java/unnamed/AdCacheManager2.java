/*
 * Keeps one process-wide cache of ad loaders keyed by ad code, each stamped with its load time so
 * that entries older than the expiry window count as absent. Requests go through loadAdInternal.
 * It skips codes that are cached and fresh or already loading, parks the request in a FIFO queue
 * while five loads are active, and otherwise starts an AdLoadController2. That controller's
 * callback stores the result, frees the active slot, starts the next waiting request and may
 * trigger a refresh. Callers get loaders through takeLoader, which hands the loader over and drops
 * it from the cache.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理类
 */
public class AdCacheManager2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 缓存失效时间：默认45分钟（单位：毫秒） */
    private static long CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(45);

    /** 缓存队列：广告识别码 -> 广告加载器 */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /** 缓存加载时间：广告识别码 -> 加载时间 */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /** 上次刷新缓存队列的时间 */
    private volatile long lastRefreshTime;

    /**
     * 正在加载中的请求列表
     */
    private volatile Set<TextHolder2> activeRequests = new HashSet<>();

    /**
     * 并发控制锁
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    // 请求队列（FIFO）
    private Queue<TextHolder2> waitingQueue = new LinkedBlockingQueue<>();

    // 最大并发请求数
    private static final int MAX_PENDING = 5;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdCacheManager2 instance;

    private AdCacheManager2() {
    }

    public static AdCacheManager2 getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager2.class) {
                // A second check inside the lock means two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new AdCacheManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 设置广告内存缓存时长
     *
     * @param minutes 时间（单位：分钟）
     */
    public void setExpireMinutes(int minutes) {
        // The field is static and isExpired reads it on every call, so the new window also applies
        // to loaders already cached; for example, 10 minutes gives 600000 ms.
        CACHE_EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(minutes);
    }


    /**
     * 预加载广告
     *
     * @param adCodes 广告识别码列表
     */
    public void preloadPlacements(Activity activity, List<String> adCodes) {
        if (adCodes == null || adCodes.isEmpty()) return;
        for (String code : adCodes) {
            // Each code is wrapped in a new TextHolder2 without forced reload; duplicates and
            // overflow are sorted out by loadAdInternal.
            loadAd(activity, new TextHolder2(code));
        }
    }

    /**
     * 接管广告加载器
     *
     * @param code 广告识别码
     * @return 广告加载器对象
     */
    public AdLoader takeLoader(String code) {
        if (code == null) return null;

        // Checks presence and freshness first; an expired loader stays in the map and null is
        // returned.
        AdLoader loader = getValidLoader(code);
        if (loader != null) {
            // The caller then owns the removed loader, and later loads of this code are no longer
            // stopped by the cache check.
            return loaders.remove(code);
        } else {
            return null;
        }
    }

    /**
     * 删除广告加载器
     *
     * @param code   广告识别码
     * @param loader 广告加载器对象
     */
    public void removeLoader(String code, AdLoader loader) {
        // Reference comparison: only the exact cached instance is evicted, so a newer loader
        // stored under the same code survives.
        if (loaders.get(code) == loader) {
            loaders.remove(code);
        }
    }

    /**
     * 从缓存队列中获取广告加载器
     *
     * @param code 广告识别码
     * @return 广告加载器
     */
    public AdLoader getValidLoader(String code) {
        AdLoader loader = loaders.get(code);
        // A loader with no recorded load time counts as expired.
        return (loader != null && !isExpired(code)) ? loader : null;
    }


    /**
     * 加载广告
     *
     * @param activity    当前应用上下文
     * @param textHolder2   广告源信息类
     * @param forceReload 是否覆盖重载广告
     */
    public void loadAdInternal(Activity activity,
                               TextHolder2 textHolder2,
                               boolean forceReload) {
        if (activity == null || activity.getApplicationContext() == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        String code = textHolder2.getText();

        if (loaders.get(code) != null && !isExpired(code)) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
            return;
        }

        // Matching is by code text, so a second request for a code already loading is dropped, not
        // queued.
        if (containsRequest(textHolder2)) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
            return;
        }

        // With five loads active, extra requests wait; preloading seven codes starts five and
        // queues two, which loadNextWaiting starts as earlier loads finish.
        if (activeRequests.size() >= MAX_PENDING) {
            enqueueRequest(textHolder2);
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
            return;
        }

        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + code);

        ViewState state = new ViewState();
        state.setEnabled(true);
        // The forceReload flag reaches the controller only through the pinned state.
        state.setPinned(forceReload);

        AdLoadController2 controller = new AdLoadController2(activity, textHolder2, state);

        controller.beginLoad(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = controller.getCurrentLoader();
                if (loader != null) {
                    // Stores the loader's result loader, not the controller's loader; the store,
                    // slot release and queue advance happen only when a loader is present.
                    loaders.put(code, loader.getResultLoader());
                    loadTimes.put(code, System.currentTimeMillis());
                    DebugLog.verbose(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + code);
                    // The slot is freed before loadNextWaiting so the next request sees fewer than
                    // five active.
                    removeActiveByKey(code);
                    loadNextWaiting();
                    refreshIfDue();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // A failure caches nothing but still frees the slot and advances the queue.
                removeActiveByKey(code);
                loadNextWaiting();
                DebugLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code);
                refreshIfDue();
            }
        });

        // The request is registered before startLoad, so a completion callback finds an entry to
        // remove.
        addActiveRequest(textHolder2);
        controller.startLoad();
    }


    // 加载广告
    public void loadAd(Activity activity, TextHolder2 textHolder2) {
        loadAdInternal(activity, textHolder2, false);
    }


    /**
     * 刷新广告缓存队列
     */
    private void refreshIfDue() {
        long currentTime = System.currentTimeMillis();
        // lastRefreshTime starts at 0, so the first qualifying callback refreshes; after that,
        // with the 45-minute default, the next refresh needs at least 45 minutes and no active or
        // waiting loads.
        if (currentTime - lastRefreshTime >= CACHE_EXPIRE_MILLIS && activeRequests.size() == 0 && waitingQueue.size() == 0) {
            DebugLog.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            lastRefreshTime = currentTime;

            for (String code : loaders.keySet()) {
                if (loaders.get(code) == null || isExpired(code)) {
                    Activity activity = AppBootstrap2.getCurrentActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(code);
                        if (loader != null) {
                            // The cached loader supplies its own TextHolder2; because the entry is
                            // expired it passes loadAdInternal's cache check and starts a new
                            // load.
                            loadAd(activity, loader.getTextHolder());
                        }
                    }
                }
            }
        }
    }


    private void addActiveRequest(TextHolder2 textHolder2) {
        // The write lock guards the plain HashSet; the read lock in containsRequest lets lookups
        // run together.
        lock.writeLock().lock();
        try {
            activeRequests.add(textHolder2);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean containsRequest(TextHolder2 textHolder2) {
        lock.readLock().lock();
        try {
            for (TextHolder2 req : activeRequests) {
                if (req.getText().equals(textHolder2.getText())) return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeActiveByKey(String code) {
        lock.writeLock().lock();
        try {
            // 移除所有相同 code 的活跃请求
            List<TextHolder2> toRemove = new ArrayList<>();
            for (TextHolder2 req : activeRequests) {
                if (req.getText().equals(code)) {
                    toRemove.add(req);
                }
            }
            // Removing after the loop avoids modifying the HashSet while iterating it.
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }


    private void enqueueRequest(TextHolder2 textHolder2) {
        // No lock is taken here; LinkedBlockingQueue handles concurrent add and poll itself.
        waitingQueue.add(textHolder2);
    }

    private void loadNextWaiting() {
        Activity activity = AppBootstrap2.getCurrentActivity();
        // Without a current activity the queue is not polled and waiting requests stay queued.
        if (activity != null) {
            TextHolder2 next = waitingQueue.poll();
            // A polled request with an empty code is discarded.
            if (next != null && !TextUtils.isEmpty(next.getText())) {
                loadAd(activity, next);
            }
        }
    }

    private boolean isExpired(String code) {
        Long time = loadTimes.get(code);
        // The boundary is inclusive: with 45 minutes, a loader is fresh at 44 minutes and expired
        // at exactly 45.
        return time == null || (System.currentTimeMillis() - time >= CACHE_EXPIRE_MILLIS);
    }


}
