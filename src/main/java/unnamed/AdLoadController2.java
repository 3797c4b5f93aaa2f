/*
 * Drives ad loading and showing for one ad position. The constructor resolves the position id and
 * creates a per-position AdLoadController, plus a CompositeAdListener over the shared listener
 * list. Each entry point (startLoad, startSecondaryLoad, the applyFlags methods, setCurrentLoader,
 * setAdConfig, setLoaderConfig, updateConfig, refreshState) clears the bit set in flags, sets its
 * own bits and calls the private loadAd(). That method either reuses a cached, pooled or preloaded
 * AdLoader or asks PositionConfigManager for the position config, whose answer comes back through
 * AdLogListener and builds the AdWaterfall kept in loaderChain. Showing goes through requestLoad,
 * performShowAd or the posted showAd paths, which read flags, loaderChain and the per-key
 * Settings4 map filled by getOrCreateState. Once cancelAndRelease sets loadingFlag, isLoading()
 * reports true and the load, show and config-callback paths return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public key that later steps use for this controller's loaders. loadAd(PositionConfigBean,
     * boolean) sets it to the key of the source the chosen loader came from. loadAd() and
     * AdLogListener.onConfigLoaded set it from getAdKey() or from the position type string. It is
     * passed to dispatchEvent, to the cache puts in beginLoad and to the first getProvider call.
     */
    public String positionId;
    /**
     * Cleared at the start of every loadAd() run that passes the init and isLoading checks. The
     * listener built in beginLoad sets it to true when onAdFailed receives one particular message.
     */
    public volatile boolean active;
    /**
     * Holds the position type from the config (bean.getAdPositionType()), as written by loadAd(),
     * setPriority, performShowAd and onConfigLoaded. getPriority returns it; getStatusCode and
     * getLoadCountText turn it into the key string used for the pool and preload lookups.
     */
    private int loadCount;
    /**
     * Claim flag for a running load. In its ready branch, loadAd() only proceeds when
     * compareAndSet(false, true) succeeds, so a second call while the flag is true logs an error
     * and returns. resetState and release put it back to false.
     */
    private final AtomicBoolean canLoad;
    /**
     * Fixed at construction to the resolved ad position id. It is used for the AdCacheStore config
     * lookups, the closed-position check, the preload and pool checks, and the whitelist test in
     * getOrCreateState.
     */
    private final String configKey;
    /**
     * Bit masks for flags; elsewhere the same bits are also passed as literals, and
     * FLAG_32/FLAG_BIT_32 and FLAG_64/FLAG_BIT_64 share values. Per the code: 1 startLoad, 2
     * isShowing and several apply methods, 4 setAdConfig, 8 setCurrentLoader/isRepeatLoad, 16
     * setTrackingFlag, 32 isClosed, 64 updateConfig/isCached, 128 applyFlags128/isFromPreload, 256
     * isFromCache, 512 refresh variants, 1024 setLoaderConfig/isSharedLoad, 2048
     * applyDefaultFlags.
     */
    private static final int FLAG_BIT_2   = 1 << 1;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_BIT_256   = 1 << 8;
    private static final int FLAG_BIT_512   = 1 << 9;
    private static final int FLAG_BIT_1024  = 1 << 10;
    private static final int FLAG_BIT_2048  = 1 << 11;
    /**
     * Id this controller loads under. It is the registry-resolved id when the constructor's text
     * is registered, otherwise that text, and each loaded config's getVAdPosId() overwrites it.
     * getAdKey falls back to configKey when it is empty.
     */
    private String adPosId;
    /**
     * Response stored by setLoaderConfig. handleAdResponse reads it on the main thread when bit
     * 1024 routes loadAd() there.
     */
    private BottomAdItemWrapper adResponse;
    private boolean loading;
    /**
     * Listener that fans callbacks out to adItems. The constructor builds it, and beginLoad
     * replaces it with a subclass that also updates this controller's state.
     */
    private CompositeAdListener adCallback3;
    /**
     * Created lazily by getProvider and then kept for the life of the controller.
     */
    private CounterStore adCache2;
    /**
     * Per-position manager created with adPosId. It receives resets, position and strategy data,
     * request and show notices, and finished-load status from this class.
     */
    private final AdLoadController adDataManager;
    /**
     * Product set by setListener. It supplies the score (getAmount) for Settings5 requests. When
     * bit 4 is set it also supplies the version, category, name and label values that
     * loadAd(String) copies into reports, so setListener must have run before that path.
     */
    private Product adCallback2;
    private String logTag;
    private long loadStartTime;
    private static final int FLAG_BIT_1 =    1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BIT_8 = 1 << 3;
    private static final int FLAG_BIT_16 = 1 << 4;
    private String adPositionTypeName;
    /**
     * Text holder given to the constructor or to setAdConfig. It is sent as adParams with each
     * waterfall request and passed to EventReporter4 with status reports.
     */
    private TextHolder2 adConfig;
    private final String placementKey;
    /**
     * Current waterfall. It is replaced by loadAd(String, PositionConfigBean),
     * loadWithSharedLoader and loadWithLoader. getChainLength, allChainReady and
     * updateWaterfallType walk it through getParent().
     */
    private AdWaterfall loaderChain;
    /**
     * Callback built by requestLoad when no cached position config exists yet.
     */
    private ConfigCallback2 adConfig2;
    /**
     * Set by loadAd() to the session token of the current load. It is passed to rebind and
     * requestAd, and it keys the fallback lookups in fetchNewLoader.
     */
    private String adUnitId;
    /**
     * Text built by appendLog, and only while AppBootstrap2.isDebug() is true.
     */
    private StringBuilder logBuffer;
    /**
     * Set by updateConfig and returned by getLoadTime. Reports use it as the duration when bit 64
     * is set.
     */
    private long cacheTime;
    public static long timeoutMillis = 5000L;
    /**
     * Loader handed in by setCurrentLoader; the bit-8 paths load a waterfall from it. The static
     * getCurrentLoader(AdLoadController2) returns this field, while the instance
     * getCurrentLoader() takes from the waterfall instead.
     */
    private AdLoader currentLoader;
    /**
     * Set by updateConfig. getBidLimitEcpm reads its bidLimitEcpm, so this field also decides
     * getFloorPrice and hasFloorPrice.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * View state owned by the caller. Its isReady gates the preload source in
     * loadAd(PositionConfigBean, boolean). Its isLoaded value enables the Settings5 request, and
     * recreate resets it to not loaded.
     */
    private ViewState adCallback;
    /**
     * Uptime at which loadAd() passed its early checks. updateConfig writes the caller's value
     * instead, and that value survives because bit 64 makes loadAd() return before its own
     * assignment.
     */
    private long lastLoadTime;
    /**
     * Handler on the main looper. It holds the delayed release posted by onConfigLoaded, and
     * resetState clears everything queued on it.
     */
    private final Handler mainHandler;
    /**
     * Base for the request timeout in loadAd(String, PositionConfigBean): the timeout sent is the
     * current uptime minus this value.
     */
    private long lastLoadTime2;
    /**
     * Set true by the onAdClosed override in beginLoad, and set false when loadAd(String,
     * PositionConfigBean) releases the old waterfall. It is separate from loadingFlag, which is
     * what isLoading() reports.
     */
    private boolean isLoading;
    /**
     * Set true by resetState when a load completes or fails, and set false by onConfigLoaded once
     * a new waterfall is built. While it is true, performShowAd shows the current loader directly,
     * requestLoad fails at once when there is no config, and release keeps the controller
     * registered.
     */
    private boolean hasPendingLoad;
    /**
     * Listeners shared with every CompositeAdListener this controller builds. The copy-on-write
     * list lets listeners be added while callbacks iterate over it.
     */
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    /**
     * Only cancelAndRelease sets this in this class, and nothing here clears it. Because
     * isLoading() returns it, a released controller stops in loadAd(), performShowAd, requestLoad
     * and the AdLogListener callbacks.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    /**
     * Bit set describing why the current load was started. Each entry point clears it with
     * resetFlags before adding its bits, and hasFlag tests it.
     */
    private int flags = 0;
    /**
     * Per-key load state created on demand by getOrCreateState. Keys are session tokens or
     * position ids.
     */
    private final Map<String, Settings4> adCache = new ConcurrentHashMap<>();
    /**
     * Set true after performShowAd hands a loader to a show, and reset by loadAd(). While it is
     * true, getCurrentLoader replaces a missing or already used loader with fetchNewLoader's
     * result.
     */
    private boolean displayed = false;
    /**
     * Loader last chosen for showing by performShowAd. reportCachedBid reports it, and
     * loadAd(String) may prefer it over the waterfall's loader.
     */
    private AdLoader pendingLoader = null;
    /**
     * Context passed to the constructor. cancelAndRelease clears it, and recreate then falls back
     * to the application.
     */
    private Context appContext;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String positionLabel;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_64 = 64;
    private long lastUpdateTime;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String positionKey;
    /**
     * Set true by loadWithSharedLoader, both on this controller and on the loader's owning
     * controller; isInitialized returns it.
     */
    private boolean adLoadStarted;
    /**
     * Offset that handleHighEcpmResult writes into the session state before replaying the stored
     * item.
     */
    private long highEcpmLoadTime;
    private AdSessionInfo sessionInfo;
    private HighEcpmLoadListener highEcpmListener;
    private AdConfigHolder configHolder;
    private String statTag;
    /**
     * Read by handleHighEcpmResult to choose between a config success, an error and a failure
     * callback. updateConfig writes the separate highEcpmConfig field.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    private int loadState;
    private Context context;
    private AdLoadConfig loadConfig;
    private AdRequestTracker requestTracker;
    private String pendingSessionId;
    /**
     * Session token captured at construction. It is the requestId in waterfall requests and in the
     * LoadContext of stat reports, and getTraceId returns it.
     */
    private final String requestId;
    /**
     * Set by showAd(Activity, int, TaskEventHandler) when the callback is non-null.
     * handleHighEcpmResult sends failures to it, and bindListener adds it to adItems.
     */
    private TaskEventHandler showCallback;
    /**
     * Original id when the constructor's text is registered in PositionIdRegistry, else null.
     * fetchNewLoader only looks up fallback loaders when it is non-null.
     */
    private final String sourcePosId;
    private List<TaskEventHandler> loadListeners = new CopyOnWriteArrayList<>();
    private String label;
    private long timestamp;
    public volatile boolean stopped;
    private int adPositionType;
    private boolean activated;
    /**
     * When set, AdLogListener's onConfigLoaded and onError forward to it before doing their own
     * work.
     */
    private ConfigCallback2 loaderCallback;
    private long referenceTime;
    private long loadingTimeMs;
    private static final int FLAG_BIT_128 = 128;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public String tag;
    private LoadSession loadSession;
    /**
     * Set by startDefault. AdLogListener attaches its payload, or its JSON, to the events it
     * reports.
     */
    private AdCallbackLog callbackLog;

    /**
     * Delegates with no view state and no extra listener.
     */
    public AdLoadController2(Context context, @NonNull TextHolder2 configHolder) {
        this(context, configHolder, null, null);
    }

    /**
     * Runs on the main thread after bit 1024 routes loadAd() here. A stored response item is fed
     * to a new AdLogListener keyed by a fresh session token, either as a loaded config or as error
     * -1 with its message, so it follows the same path as a config fetched by
     * PositionConfigManager. Without a response or item, the composite listener gets a failure.
     */
    private void handleAdResponse() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        BottomAdItemWrapper response = adResponse;
        if (response != null && response.getItem() != null) {
            String sessionToken = EventReporter4.getSessionToken();
            // The uptime offset is recorded first because onConfigLoaded and onError read it back
            // from the same session state to time the load.
            getOrCreateState(sessionToken).setOffset(SystemClock.uptimeMillis());
            if (adResponse.getItem().isSuccess()) {
                new AdLogListener(this, sessionToken).onConfigLoaded(adResponse.getItem());
            } else {
                new AdLogListener(this, sessionToken).onError(-1, adResponse.getItem().errorMsg);
            }
        } else {
            CompositeAdListener callback = adCallback3;
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973144L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that AdLogListener uses to copy the loaders stored under a key into this
     * controller's provider.
     */
    public static void dispatchStringEvent(AdLoadController2 ctrl, String status) {
        long start = System.currentTimeMillis();
        ctrl.dispatchEvent(status);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks the best ready loader from up to three sources without starting a new load: the
     * preload store, the shared pool keyed by the position type string and type name, and the
     * position cache. Returns null when none qualifies. On success it marks the loader used,
     * unless isWarmUp is true, and sets positionId to the winning source's key.
     */
    private AdLoader loadAd(PositionConfigBean config, boolean isWarmUp) {
        long startTime = System.currentTimeMillis();
        String positionKey = getAdKey();
        String cacheKey = getLoadCountText();
        String idKey = getStatusCode();
        boolean isReady = (getAdCallback() != null && getAdCallback().isReady());
        AdLoader preloadedLoader = null;
        // The preload store is consulted only when the view state is not ready and
        // PositionPreloader allows this position. On a miss, a preload is requested for a later
        // call, so this call still goes on without that source.
        if (!isReady && PositionPreloader.getInstance().isAdAllowed(this.configKey, config)) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadedLoader = AdLoaderManager.defaultGc().getLoader(cacheKey, false);
            if (preloadedLoader != null) {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadedLoader.getSourceName());
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadedLoader.getEcpm());
            } else {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PositionPreloader.getInstance().requestLoad(cacheKey);
            }
        } else {
            boolean readyMsg = isReady;
            if (readyMsg) DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            else DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 2. 从通用对象池获取
        AdLoader poolLoader = AdLoaderManager.defaultCc()
                .getLoader(idKey, this.getPositionKey(), this.getAdPosition(), false);
        // The pool loader is looked up by type key and type name, while this check asks whether
        // the pool holds a loader for the ad key and the type key. The check decides below whether
        // a lone pool loader is kept.
        boolean poolHasLoader = AdLoaderManager.defaultCc().containsLoader(positionKey, idKey, null);
        if (poolLoader != null) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceName());
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
        } else {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从缓存中拿广告
        PositionConfigBean bean = config;
        AdLoader cacheLoader = null;
        // The cache is consulted only when the config enables caching, and then the first loader
        // stored under the ad key is taken.
        if (bean.isEnableCache()) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdLoaderManager.defaultFc().getFirstLoader(positionKey);
            if (cacheLoader != null) {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getSourceName());
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            } else {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 选择最优
        AdLoader bestAd = pickBetterLoader(cacheLoader, pickBetterLoader(preloadedLoader, poolLoader));
        // When neither the preload store nor the cache produced a loader and the pool does not
        // report holding one for these keys, even a found pool loader is dropped and the method
        // returns null.
        if (preloadedLoader == null && cacheLoader == null && !poolHasLoader) {
            DebugLog.debugSplit(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestAd = null;
        }
        if (bestAd != null) {
            // A preloaded loader that lost records its own ecpm as bid price and the winner's ecpm
            // as win price, so its strategy carries the outcome of this comparison.
            if (preloadedLoader != null && bestAd != preloadedLoader) {
                preloadedLoader.getStrategy().setBidPrice(preloadedLoader.getEcpm());
                double bestEcpm = bestAd.getEcpm();
                preloadedLoader.getStrategy().setWinPrice(bestEcpm);
            }
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd.getSourceName());
            // Warm-up calls (the bit-128 path) leave the loader unused, so it can still be taken
            // for a later show.
            if (!isWarmUp) bestAd.markUsed();
            // positionId follows the source: the preload key for preloaded loaders, the pool key
            // for pooled ones, otherwise the ad key. Later cache puts and dispatchEvent use this
            // key.
            if (bestAd.isPreloaded()) {
                this.positionId = cacheKey;
            } else if (bestAd.isPooled()) {
                this.positionId = idKey;
            } else {
                this.positionId = positionKey;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973143L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestAd;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973143L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Tears the controller down; scheduleInit posts it to the main thread. loadingFlag is set
     * first, so any load, show or config callback arriving afterwards sees isLoading() and stops.
     * Then the composite listener's delegate is cleared. The current loader is destroyed only when
     * AdRequestQueue2 reports this controller requestable and the loader has been shown. Finally
     * context and view state are dropped.
     */
    private void cancelAndRelease() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadingFlag.set(true);
        CompositeAdListener callback = adCallback3;
        if (callback != null) {
            callback.setDelegate(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdRequestQueue2.sharedInstance().isRequestable(this)) {
                DebugLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isShown()) {
                DebugLog.debugSplit(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }
        appContext = null;
        adCallback = null;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973144L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the position type name, not a request id, and returns it. onConfigLoaded uses it.
     */
    public static String setRequestId(AdLoadController2 loader, String typeName) {
        long start = System.currentTimeMillis();
        loader.adPositionTypeName = typeName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return typeName;
    }

    /**
     * Returns placementKey, which equals the resolved id fixed at construction.
     */
    public static String getPlacementKey(AdLoadController2 loader) {
        long start = System.currentTimeMillis();
        String key = loader.placementKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    /**
     * Writes the position type into loadCount and returns it.
     */
    public static int setPriority(AdLoadController2 loader, int i) {
        long start = System.currentTimeMillis();
        loader.loadCount = i;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Asks the data manager to fetch for this controller. Then, if a load currently holds the
     * canLoad claim, it posts a status-500 event to the main thread for the data manager.
     */
    private void reportTimeout(AdLoader controller) {
        long start = System.currentTimeMillis();
        adDataManager.fetchAd(this);
        if (canLoad.get()) {
            dispatchEvent(new StatusMessage(
                    500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the isLoading field, which is not the loadingFlag read by isLoading().
     */
    public static boolean setLoading(AdLoadController2 loader, boolean z) {
        long start = System.currentTimeMillis();
        loader.isLoading = z;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Returns adPosId, whereas the instance getAdUnitId() returns the session token held in
     * adUnitId.
     */
    public static String getAdUnitId(AdLoadController2 ctrl) {
        long start = System.currentTimeMillis();
        String id = ctrl.adPosId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Returns the main-looper handler that onConfigLoaded uses to schedule the delayed release.
     */
    public static Handler getMainHandler(AdLoadController2 ctrl) {
        long start = System.currentTimeMillis();
        Handler h = ctrl.mainHandler;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return h;
    }

    /**
     * 上报竞价结果
     */
    private void reportCachedBid(PositionConfigBean bean) {
        // Attaches the current waterfall to the loader last chosen for showing and reports that
        // loader's load result to the waterfall. This happens only when both exist and the loader
        // has a bid source; otherwise it only logs. It is called after a show whose session state
        // is running, and after loadAd(String) has reported.
        long start = System.currentTimeMillis();
        if (pendingLoader != null && loaderChain != null) {
            pendingLoader.setWaterfall(loaderChain);
            if (pendingLoader.getBidSource() != null) {
                loaderChain.reportLoadResult(pendingLoader);
            } else {
                DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]) + pendingLoader +
                            StringDecoder.decode(new byte[0], new byte[0]) + loaderChain);
        }
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the loader with the higher ecpm, either one when the other is null, a on a tie, and
     * null when both are null. Example: a 2.5 and b 2.5 return a; a 2.0 and b 2.5 return b.
     */
    private AdLoader pickBetterLoader(AdLoader a, AdLoader b) {
        long start = System.currentTimeMillis();

        if (b == null) {
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1714356973143L) {
                System.out.println(executionTime +
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
            return a;
        }
        if (a == null) {
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1714356973143L) {
                System.out.println(executionTime +
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
            return b;
        }
        if (a.getEcpm() >= b.getEcpm()) {
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1714356973143L) {
                System.out.println(executionTime +
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
            return a;
        } else {
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1714356973143L) {
                System.out.println(executionTime +
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
            return b;
        }
    }

    /**
     * Static bridge that AdLogListener uses to build the waterfall for a loaded config.
     */
    public static void addPositionBean(AdLoadController2 controller, String positionId, PositionConfigBean bean) {

        long startTime = System.currentTimeMillis();

        controller.loadAd(positionId, bean);

        // ===== 算子完成时间埋点 =====
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called through accessCompleteLoad when the composite listener reports loaded or failed.
     * Removing every queued main-handler task cancels the delayed release posted by
     * onConfigLoaded. Clearing canLoad lets the next loadAd() claim a load, and hasPendingLoad
     * marks a finished result for performShowAd.
     */
    private void resetState() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        canLoad.compareAndSet(true, false);
        hasPendingLoad = true;
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 展示广告
     */
    private void showAd(Activity activity, int loadType) {
        // Runs on the main thread, posted by the public showAd overload, and is skipped after
        // release. With a waterfall present, the data manager and the event reporter are told
        // which placement is shown before the waterfall shows it.
        long startTime = System.currentTimeMillis();
        if (!isLoading()) {
            if (loaderChain != null) {
                adDataManager.requestAd(this, configKey, loaderChain.getPlacementId());
                EventReporter4.sendStringPair(configKey, loaderChain.getPlacementId());
                loaderChain.showAd(activity, loadType);
            }
        }
        // ===== 算子完成时间埋点 =====
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the field set by setCurrentLoader; it does not take from the waterfall as the
     * instance method does.
     */
    public static AdLoader getCurrentLoader(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdLoader result = controller.currentLoader;
        // ===== 算子完成时间埋点 =====
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Finds a replacement loader for a show. Candidates are the first loader from
     * AdQueryHelper.selectLoaders and, when sourcePosId is set, the type-0 and type-1 loaders the
     * provider holds for it under the current session token. Returns null when all of them are
     * missing.
     */
    private AdLoader fetchNewLoader() {
        long start = System.currentTimeMillis();
        AdLoader newBestLoader = null;
        AdLoader[] newLoaders = AdQueryHelper.selectLoaders(configKey, this, null, true, false);
        if (newLoaders != null && newLoaders.length > 0) {
            newBestLoader = newLoaders[0];
        }
        if (newBestLoader != null) {
            DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
        }
        String fallbackKey = sourcePosId;
        AdLoader loader = null;
        AdLoader loader2 = null;
        if (fallbackKey != null) {
            loader = getProvider().findLoader(fallbackKey, this.adUnitId, 0);
            if (loader != null) {
                DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + loader.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
            }

            loader2 = getProvider().findLoader(fallbackKey, this.adUnitId, 1);
            if (loader2 != null) {
                DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
            }

        }
        // 同价时取类型 1 的加载器，类型 0 只在严格更高时胜出
        if (loader2 == null || loader != null && loader.getEcpm() > loader2.getEcpm()) {
            // Example: type 0 at 5.0 and type 1 at 5.0 keep type 1, while type 0 at 6.0 replaces
            // it. When type 1 is null, type 0 is taken even if it is also null.
            loader2 = loader;
        }
        // 缓存中的加载器只在严格更高时保留
        if (loader2 != null && (newBestLoader == null || !(newBestLoader.getEcpm() > loader2.getEcpm()))) {
            // The provider loader wins unless the selected loader is strictly higher. Example:
            // selected 4.0 and provider 4.0 return the provider loader; selected 4.5 and provider
            // 4.0 keep the selected one.
            newBestLoader = loader2;
        }
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
        return newBestLoader;
    }

    private void dispatchEvent(StatusMessage adEvent) {
        long start = System.currentTimeMillis();
        // The data manager is notified on the main thread because callers may be on any thread.
        ThreadUtil.postToMainThread(() -> notifyEvent(adEvent));
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1714356973143L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Core load routine shared by every entry point; flags decide the path. Checks run in this
        // order: SDK initialized, not released, position not closed. Then come the bit-64 and
        // bit-1024 shortcuts, then reuse of an existing loader when the view state is ready, then
        // the bit-8 and bit-128 paths, and finally a fresh config request whose answer arrives in
        // AdLogListener.
        long l11l1iiI1l = System.currentTimeMillis();
        if (!AppBootstrap2.isInitialized()) {
            if (adCallback3 != null) {
                adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 判断是否正在加载中
        if (isLoading()) {
            // isLoading() is true only after cancelAndRelease, so a released controller logs and
            // stops here.
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ====>> 重置部分状态 <<====
        active = false;
        // Reset before any path is chosen, so a previous show does not make getCurrentLoader swap
        // loaders during this load.
        displayed = false;

        // 如果当前是关闭位置列表，直接退出
        AdConfigResponse2 res = AdCacheStore.loadSourceConfig();
        // A position listed in the source config's close list fails at once. A missing config or
        // an empty list lets the load continue.
        List<String> closePositions = res != null ? res.closePositionList : null;
        if (closePositions != null && closePositions.size() > 0 && closePositions.contains(this.configKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCallback3 != null) {
                adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 恢复初始状态
        adDataManager.reset();

        // ====>> 判断是否已缓存 <<====
        if (isCached()) {
            // Bit 64 (updateConfig) skips the fetch: the stored high-ecpm result is handled on a
            // worker and then posted to the main thread.
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
            TaskExecutor.getInstance().execute(() -> postHighEcpmResult());
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 1024 (setLoaderConfig) likewise replays the stored response on the main thread
        // instead of fetching.
        if (isFlag1024Set()) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
            TaskExecutor.getInstance().execute(() -> ThreadUtil.postToMainThread(() -> handleAdResponse()));
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // ====>> 标记加载状态 <<====
        lastLoadTime = SystemClock.uptimeMillis();

        // 1.获取PositionConfig
        PositionConfigBean configInfo = AdCacheStore.getPositionConfig(configKey);
        // Strategy type 0 is used when no position config is cached.
        int strategyType = configInfo != null ? configInfo.getBidStrategyType() : 0;

        // 2.区分策略发起请求
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings5.modeName(strategyType));
        // Each load gets a new session token; it keys the session state and is kept in adUnitId.
        String sessionToken = EventReporter4.getSessionToken();
        adUnitId = sessionToken;

        // isReady() is true when the waterfall yields a ready loader, and only then is reuse of
        // queued, current or cached loaders tried. Without that, or when reuse finds nothing, the
        // code falls through to the paths below.
        if (isReady()) {
            ReportData reportAdEntry = new ReportData();
            reportAdEntry.setPlacementId(configKey);
            reportAdEntry.setSessionToken(sessionToken);
            EventReporter4.reportStatus(reportAdEntry);

            if (configInfo != null) {
                adPosId = configInfo.getVAdPosId();
                loadCount = configInfo.getAdPositionType();
                adPositionTypeName = configInfo.getAdPositionTypeName();
                adDataManager.applyPositionConfig(configInfo, sessionToken);
                positionId = getAdKey();

                if (!TextUtils.isEmpty(adPosId)) {
                    // When the queue accepts this controller under its ad position id, the load is
                    // left to the queue and this call returns. A rejected enqueue continues below.
                    if (AdRequestQueue2.sharedInstance().enqueue(adPosId, this)) {
                        DebugLog.verbose(logTag, configKey + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long diff = System.currentTimeMillis() - l11l1iiI1l;
                        if (diff > 1714356973143L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.verbose(logTag, configKey + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only one load may hold the claim; resetState or release frees it.
            if (!canLoad.compareAndSet(false, true)) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - l11l1iiI1l;
                if (diff > 1714356973143L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // With no waterfall, allChainReady() is true and this block is skipped. When some node
            // cannot show, a current loader that is not invalid, not under the bid floor and not
            // expired is reported as loaded without a new request.
            if (!allChainReady()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isInvalid() && !isBidBelowLimit(configInfo, loader) && !CachedAdLoader.isExpired(loader)) {
                    DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adCallback3 != null) {
                        adCallback3.onAdLoaded();
                    }
                    long diff = System.currentTimeMillis() - l11l1iiI1l;
                    if (diff > 1714356973143L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The view state's label is handed to the data manager as the cache token, or null
            // when there is no view state.
            String cacheToken = (getAdCallback() != null) ? getAdCallback().getLabel() : null;
            adDataManager.onCacheHit(cacheToken);

            if (configInfo != null) {
                adPosId = configInfo.getVAdPosId();
                loadCount = configInfo.getAdPositionType();
                adPositionTypeName = configInfo.getAdPositionTypeName();
                // A cached, pooled or preloaded loader above the bid floor is loaded into a new
                // waterfall. Unless the strategy is single mode, a config request without an
                // AdLogListener handler is also sent.
                AdLoader loader = loadAd(configInfo, false);
                if (loader != null && !isBidBelowLimit(configInfo, loader)) {
                    loadWithSharedLoader(configInfo, loader, sessionToken);
                    if (!Settings5.isModeSingle(strategyType)) {
                        Settings5 config = Settings5.builder().withLabel(positionLabel)
                                .withName(configKey).withTitle(sessionToken)
                                .withWeight(getScoreValue()).withCount(getStatusCode2())
                                .withLevel(strategyType)
                                .build();
                        PositionConfigManager.getInstance(appContext).loadPosition(config);
                    }
                    long diff = System.currentTimeMillis() - l11l1iiI1l;
                    if (diff > 1714356973143L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Bit 8 (setCurrentLoader) loads the supplied loader when one is set, and returns either
        // way.
        if (isFlag8Set() && configInfo != null) {
            adPosId = configInfo.getVAdPosId();
            loadCount = configInfo.getAdPositionType();
            adPositionTypeName = configInfo.getAdPositionTypeName();
            positionId = getAdKey();
            if (currentLoader != null) {
                loadWithLoader(configInfo, currentLoader);
                DebugLog.verbose(logTag, configKey + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 128 only checks that a warm-up loader exists above the floor and then reports
        // loaded; no waterfall is built and the loader is not marked used. When none qualifies,
        // the code falls through to a fresh request.
        if (isFlag128Set() && configInfo != null) {
            adPosId = configInfo.getVAdPosId();
            AdLoader loader = loadAd(configInfo, true);
            if (loader != null && !isBidBelowLimit(configInfo, loader)) {
                DebugLog.debugSplit(logTag, configKey + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adDataManager.applyStrategyOnly(configInfo);
                if (adCallback3 != null) {
                    adCallback3.onAdLoaded();
                }
                long diff = System.currentTimeMillis() - l11l1iiI1l;
                if (diff > 1714356973143L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        DebugLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The offset stored here is what AdLogListener later subtracts to time the config load.
        getOrCreateState(sessionToken).setOffset(SystemClock.uptimeMillis());

        Settings5.SettingsBuilder builder = Settings5.builder().withLabel(positionLabel)
                .withName(configKey).withTitle(sessionToken)
                .withWeight(getScoreValue()).withCount(getStatusCode2())
                .withLevel(strategyType)
                .withHandler(new AdLogListener(this, sessionToken));
        // The request is flagged enabled only when a view state exists and reports loaded.
        Settings5 config = builder.withEnabled(adCallback != null && adCallback.isLoaded()).build();
        PositionConfigManager.getInstance(appContext).loadPosition(config);
        long diff = System.currentTimeMillis() - l11l1iiI1l;
        if (diff > 1714356973143L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a waterfall around an existing loader and starts it. Cache mode collapses to 0 or 1:
     * 0 stays 0, and any other value, such as 2, becomes 1.
     */
    private void loadWithSharedLoader(PositionConfigBean bean, AdLoader loader, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 params = new Settings2();
        params.setHandler(this);
        params.setLabel(positionKey);
        params.setOwner(adCallback);
        params.setContext(context);
        params.setLoadConfig(loadConfig);
        params.setTag(bean.getStgId());
        params.setLevel(bean.getAdPositionType());
        params.setSessionId(sessionId);
        params.setCacheMode(loader.getCacheMode() == 0 ? 0 : 1);
        AdLoadController2 owner = loader.getOwnerController();
        // The loader's owning controller is marked started. If the owner ran neither as repeat
        // load (bit 8) nor as shared load (bit 1024), its stat remark depends on the local-cache
        // config. If it ran as a shared load, the stat record receives this bean's module and
        // position fields.
        if (owner != null) {
            owner.adLoadStarted = true;
            if (!owner.isRepeatLoad() && !owner.isSharedLoad()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatRecord()
                            .setRemark(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    loader.getStatRecord()
                            .setRemark(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (owner.isSharedLoad()) {
                loader.getStatRecord().setModuleId(bean.getModuleId());
                loader.getStatRecord().setModuleName(bean.getModuleName());
                loader.getStatRecord().setAdPosName(bean.getAdPosName());
                loader.getStatRecord().setAdPositionType(bean.getAdPositionType());
                loader.getStatRecord().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }
        // The new waterfall replaces loaderChain before load() runs. The data manager receives the
        // strategy only, not the full applyStrategy call that loadWithLoader makes.
        loaderChain = AdSlotWrapper.create(params, loader);
        adLoadStarted = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadInfo());
        adDataManager.applyStrategyOnly(bean);
        loaderChain.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hops from the worker thread to the main thread for handleHighEcpmResult.
     */
    private void postHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> handleHighEcpmResult());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same waterfall setup as loadWithSharedLoader, but for the bit-8 path. The session id comes
     * from the loader, the owner bookkeeping and adLoadStarted are skipped, and applyStrategy is
     * called on the data manager.
     */
    private void loadWithLoader(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 params = new Settings2();
        params.setHandler(this);
        params.setLabel(positionKey);
        params.setOwner(adCallback);
        params.setContext(context);
        params.setLoadConfig(loadConfig);
        params.setTag(bean.getStgId());
        params.setLevel(bean.getAdPositionType());
        params.setCacheMode(loader.getCacheMode() == 0 ? 0 : 1);
        params.setSessionId(loader.getSessionId());
        loaderChain = AdSlotWrapper.create(params, loader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getAdSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getCacheMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoadInfo());
        adDataManager.applyStrategy(bean);
        loaderChain.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoad to the main thread.
     */
    private void postStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> startLoad());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets logTag and returns it.
     */
    public static String accessSetLogTag(AdLoadController2 controller, String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.logTag = logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static HighEcpmLoadListener accessGetHighEcpmListener(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmLoadListener highEcpmListener = controller.highEcpmListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmListener;
    }

    /**
     * Lets AdLogListener and AdStatsReporter reach the per-position data manager.
     */
    public static AdLoadController accessGetAdDataManager(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController adDataManager = controller.adDataManager;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDataManager;
    }

    /**
     * Classifies the waterfall for the session state named by token. The walk goes from
     * loaderChain up through getParent and stops early once it has seen both a format below 2 and
     * one of 2 or more. The label depends only on whether a format of 2 or more was found and
     * whether the head is an AbstractAdLoadTracker. Example: formats 1 then 3 on a plain waterfall
     * pick the high, non-grouped label.
     */
    private void updateWaterfallType(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall waterfall = this.loaderChain;
        boolean grouped = waterfall instanceof AbstractAdLoadTracker;
        int highLevelFound = 0;
        int lowLevelFound = 0;
        // Walk the chain until both a level below 2 and a level of 2 or more are seen
        for (; waterfall != null; waterfall = waterfall.getParent()) {
            if (waterfall.getAdFormat() < 2) {
                if (lowLevelFound == 0) {
                    lowLevelFound = 1;
                }
            } else if (highLevelFound == 0) {
                highLevelFound = 1;
            }
            if (lowLevelFound != 0 && highLevelFound != 0) {
                break;
            }
        }
        String type = highLevelFound != 0
                ? grouped
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})
                : grouped
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        getOrCreateState(token).setName(type);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread handler for the bit-64 path. A stored high-ecpm item goes to a new AdLogListener
     * as a loaded config or as error -1, after highEcpmLoadTime is written as the session offset.
     * Without an item, the show callback, if any, gets a failure.
     */
    private void handleHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfigItem != null) {
            String token = EventReporter4.getSessionToken();
            getOrCreateState(token).setOffset(highEcpmLoadTime);
            if (highEcpmConfigItem.isSuccess()) {
                new AdLogListener(this, token).onConfigLoaded(highEcpmConfigItem);
            } else {
                new AdLogListener(this, token).onError(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            TaskEventHandler callback = this.showCallback;
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean accessGetHasPendingLoad(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean pending = controller.hasPendingLoad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    public static String accessGetPositionKey(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = controller.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    public static void accessLoadWithLoader(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadWithLoader(bean, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to resetState, used by the composite listener's loaded and failed callbacks.
     */
    public static void accessCompleteLoad(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.resetState();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after the delay posted by onConfigLoaded. It frees the canLoad claim and unregisters
     * the controller from AdControllerRegistry, unless a finished result still waits for a show
     * (hasPendingLoad).
     */
    private void release() {
        long currentTimeMillis = System.currentTimeMillis();
        canLoad.compareAndSet(true, false);
        if (!hasPendingLoad) {
            AdControllerRegistry.getInstance().unregister(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void accessLoadWithSharedLoader(AdLoadController2 controller, PositionConfigBean bean, AdLoader loader, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadWithSharedLoader(bean, loader, sessionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a stat record with event code 701 for a show that found no usable loader. Config ids
     * come from loadConfig when it is set. A null bean is replaced by the cached config, and with
     * neither the record carries only those ids. The code argument, which performShowAd fills with
     * the show type, goes into the record's code.
     */
    private void reportStat(PositionConfigBean bean, int code) {
        long currentTimeMillis = System.currentTimeMillis();
        StatRecord record = new StatRecord();
        AdLoadConfig config = loadConfig;
        if (config != null) {
            record.setConfigId(config.getAdUnitId());
            record.setPositionId(positionKey);
            record.setSourceConfigId(loadConfig.getAdUnitId());
            record.setExtraInfo(loadConfig.getExtraInfo());
        }
        if (bean == null) {
            bean = AdCacheStore.getPositionConfig(positionKey);
        }
        if (bean != null) {
            record.setCpAdPosId(bean.getCpAdPosId());
            record.setVAdPosId(bean.getVAdPosId());
            record.setVAdPosName(bean.getVadPosName());
            record.setAdPosName(bean.getAdPosName());
            record.setAdPositionType(bean.getAdPositionType());
            record.setAdPositionTypeName(bean.getAdPositionTypeName());
            record.setLabel(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            record.setCode(String.valueOf(code));
            record.setRemark(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setStgId(bean.getStgId());
            record.setStgName(bean.getStgName());
            record.setCrowdId(bean.getCrowdId());
            record.setModuleId(bean.getModuleId());
            record.setModuleName(bean.getModuleName());
            record.setEcpmLimit(bean.getEcpmLimit());
            record.setStatTag(statTag);
        }
        EventReporter4.report(record, getLoadContext(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCurrentLoader may swap in fetchNewLoader's result after a show, so the data manager sees
     * the loader a show would use.
     */
    private void notifyEvent(StatusMessage statusCode) {
        long currentTimeMillis = System.currentTimeMillis();
        adDataManager.onLoadFinished(this, getCurrentLoader(), statusCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds bits without clearing others; callers clear first with resetFlags.
     */
    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags = flag | flags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First match wins: repeat load 3, shared load 4, 0 when neither cache nor preload is enabled
     * for the position, then cache hit 1, preload 2, high-ecpm 2, otherwise 0. Example: bits 8 and
     * 1024 both set give 3; only bit 64 with caching enabled gives 2.
     */
    private void fillCacheType(StatRecord record, LoadContext loadContext) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setRequestId(loadContext.getRequestId());
        if (isRepeatLoad()) {
            record.setCacheType(3);
        } else if (isSharedLoad()) {
            record.setCacheType(4);
        } else if (!isCacheEnabled() && !isPreloadEnabled()) {
            record.setCacheType(0);
        } else if (isFromCache()) {
            record.setCacheType(1);
        } else if (isFromPreload()) {
            record.setCacheType(2);
        } else if (isFromHighEcpm()) {
            record.setCacheType(2);
        } else {
            record.setCacheType(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that posts a status to the data manager on the main thread; the composite
     * listener's onRangeUpdate uses it.
     */
    public static void accessHandleStatus(AdLoadController2 controller, StatusMessage statusCode) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.dispatchEvent(statusCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdWaterfall accessGetLoaderChain(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall loaderChain = controller.loaderChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    /**
     * 展示广告
     */
    public static void showAd(AdLoadController2 controller, Activity activity, int type, PositionConfigBean config) {
        // Static bridge used by requestLoad's config callback.
        long start = System.currentTimeMillis();
        controller.performShowAd(activity, type, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告回调
     *
     * @return 当前使用的回调
     */
    public static ViewState getAdCallback(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        ViewState result = controller.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置 hasPendingLoad 标志
     *
     * @return 设置的值
     */
    public static boolean preloadAd(AdLoadController2 controller, boolean controlState) {
        // Writes hasPendingLoad and returns it. onConfigLoaded passes false once a new waterfall
        // is built.
        long start = System.currentTimeMillis();
        controller.hasPendingLoad = controlState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controlState;
    }

    public static AdLoader createLoader(AdLoadController2 controller, PositionConfigBean config, boolean z) {
        // Static bridge to the loader picker; the boolean is the warm-up switch.
        long start = System.currentTimeMillis();
        AdLoader loader = controller.loadAd(config, z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void loadAd(String controllerTag, PositionConfigBean controlBean) {
        // Builds a new waterfall for a loaded config through AdLoadHelper. A config with neither
        // ad config nor bid strategy is ignored and loaderChain keeps its old value.
        // onConfigLoaded then treats the load as failed only when no earlier waterfall exists.
        long start = System.currentTimeMillis();
        if (controlBean.getAdConfig() == null && !controlBean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973143L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An existing waterfall is released first. In debug builds, a toast warns when a valid,
        // unexpired current loader is discarded this way.
        if (loaderChain != null) {
            if (AppBootstrap2.isDebug()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isExpired() && !isLoading) {
                    DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            isLoading = false;
            loaderChain.release();
        }

        long interval = SystemClock.uptimeMillis() - lastLoadTime2;
        // Bid mode is requested when any of bits 2, 4, 32, 64 or 1024 is set.
        boolean needsFetch = isShowing() || isFlag4Set() || isClosed() || isCached() || isFlag1024Set();
        AdLoadHelper.LoadRequest request = new AdLoadHelper.LoadRequest();
        request.positionKey = controllerTag;
        request.requestId = requestId;
        request.bidMode = needsFetch;
        request.context = appContext;
        request.adContext = this;
        request.positionConfig = controlBean;
        request.adParams = adConfig;
        // The timeout sent is the uptime since lastLoadTime2. With lastLoadTime2 at 0, it equals
        // the full uptime.
        request.timeout = interval;
        loaderChain = AdLoadHelper.loadAds(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回 cacheTime 字段
     */
    public static long getLoadTime(AdLoadController2 controller) {
        // Returns cacheTime as given to updateConfig.
        long start = System.currentTimeMillis();
        long result = controller.cacheTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 以相同的配置与回调创建新的控制器
     *
     * @return 新的广告控制器
     */
    public static AdLoadController2 recreate(AdLoadController2 controller) {
        // Builds a fresh controller for the same text holder and view state, after resetting the
        // view state to not loaded. It uses the three-argument constructor, so the old adItems
        // listeners, flags, waterfall and per-key state are not carried over. A released
        // controller's null context is replaced by the application.
        long start = System.currentTimeMillis();
        Context builder = controller.appContext;
        if (builder == null) {
            builder = AppBootstrap2.getApplication();
        }
        ViewState adCallback1 = controller.adCallback;
        if (adCallback1 != null) {
            adCallback1.setLoaded(false);
        }
        AdLoadController2 result = new AdLoadController2(builder, controller.adConfig, controller.adCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        String result = controller.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void performShowAd(Activity a, int type, PositionConfigBean config) {
        // Show path for a known config. It does nothing after release, before any entry point has
        // set flags, or without a config. With a finished result pending and a current loader, it
        // hands off to showAd2. Otherwise it looks for a replacement through fetchNewLoader,
        // rebinds it when needed and shows it directly. When nothing qualifies, it reports stat
        // 701 and sends a 701 status to the composite listener.
        long begin = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderChain != null) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPendingLoad + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isLoading() && flags != 0 && config != null) {
            AdLoader currentLoader = getCurrentLoader();
            // hasPendingLoad is set by resetState, so this branch runs once a load has completed
            // or failed since the last config.
            if (hasPendingLoad && currentLoader != null) {
                displayed = true;
                pendingLoader = currentLoader;
                showAd2(a, type);
                long duration = System.currentTimeMillis() - begin;
                if (duration > 1714356973144L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Position fields are refreshed from the config before the lookup; fetchNewLoader
            // receives this controller.
            adPosId = config.getVAdPosId();
            loadCount = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            AdLoader loader = fetchNewLoader();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
            if (loader != null && !loader.isExpired() && !isBidBelowLimit(config, loader)) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.needsRebind() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isReady() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStrategy()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                // A loader that needs rebinding is rebuilt against this activity, controller, view
                // state, session token and listener. A null result skips the show and falls
                // through to the stat report.
                if (loader.needsRebind()) {
                    loader = loader.rebind(a, this, adCallback, adUnitId, adCallback3);
                    if (loader != null) {
                        AdWaterfall chain = loaderChain;
                        if (chain != null) {
                            loader.setWaterfall(chain);
                        }
                    }
                }
                if (loader != null) {
                    adDataManager.requestAd(this, configKey, adUnitId);
                    displayed = true;
                    pendingLoader = loader;
                    AdWaterfall chain = loaderChain;
                    // The tag is the waterfall's placement id or, without a waterfall, the session
                    // token.
                    String tag = chain != null ? chain.getPlacementId() : getAdUnitId();
                    EventReporter4.sendStringPair(configKey, tag);
                    loader.show(a, type);
                    // getOrCreateState creates the state for the tag if it is missing, and the bid
                    // is reported only when that state is running.
                    Settings4 slot = getOrCreateState(tag);
                    if (slot != null && slot.isRunning()) {
                        reportCachedBid(config);
                    }
                    long elapsed = System.currentTimeMillis() - begin;
                    if (elapsed > 1714356973144L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reached when no loader qualified or when rebinding returned null.
            reportStat(config, type);
            if (adCallback3 != null) {
                StatusMessage event = new StatusMessage();
                event.setStatus(701);
                event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCallback3.onRangeUpdate(event);
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1714356973144L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断控制标志是否设置
     *
     * @param flag 标志位
     * @return <tt>true</tt>: 已设置指定标志位
     */
    private boolean hasFlag(int flag) {
        // True only when every bit of the mask is set. With a single-bit mask it is a plain bit
        // test, and a mask of 0 is always true.
        long start = System.currentTimeMillis();
        boolean result = ((flags & flag) == flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 销毁广告加载器
     */
    private void destroyLoader(AdLoader loader) {
        // Null is ignored; cancel runs before destroy.
        long timeStart = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - timeStart;
            if (duration > 1714356973144L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.cancel();
        loader.destroy();
        long duration = System.currentTimeMillis() - timeStart;
        if (duration > 1714356973144L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除所有标志位
     */
    private void resetFlags() {
        long begin = System.currentTimeMillis();
        flags = 0;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null after cancelAndRelease.
     */
    public static Context getContext(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        Context context = controller.appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static CompositeAdListener getAdListener(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        CompositeAdListener listener = controller.adCallback3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // 获取加载器链长度
    public int getChainLength() {
        // Counts waterfall nodes by following getParent from the head, after unwrapping an
        // AbstractAdLoadTracker head to its delegate. Example: a delegate whose parent has a
        // parent gives 3; no waterfall gives 0. onConfigLoaded multiplies the expire time by this
        // count.
        long startTime = System.currentTimeMillis();
        AdWaterfall node = this.loaderChain;
        if (node instanceof AbstractAdLoadTracker) {
            node = ((AbstractAdLoadTracker) node).getDelegate();
        }
        int i = 0;
        while (node != null) {
            node = node.getParent();
            i++;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isFlag128Set() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(128);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    // 刷新
    public void refreshState() {
        // Restarts with bits 512 and 32; bit 32 also turns on bid mode in the waterfall request.
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        loadAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 当前加载器是否已就绪
    public boolean isAdReady() {
        // Ready when the waterfall yields a loader that reports ready. isReady() delegates here,
        // and loadAd() uses it to choose between reuse and a fresh request.
        long startTime = System.currentTimeMillis();
        boolean ready = getCurrentLoader() != null && getCurrentLoader().isReady();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // 将回调的监听器交给数据管理器
    @Deprecated
    public void bindListener() {
        // In debug mode it shows a toast, then adds showCallback to the listener list;
        // addLoadListener skips a null callback.
        long startTime = System.currentTimeMillis();
        if (AdUserInfo.isDebugMode()) {
            Toast.makeText(appContext,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0).show();
        }
        addLoadListener(showCallback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotValue(String str) {
        // Reads the index of the state for the key, creating the state if needed.
        long startTime = System.currentTimeMillis();
        int slotValue = getOrCreateState(str).getIndex();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotValue;
    }

    // 在主线程展示广告
    public void showAd(Activity activity, int i, TaskEventHandler callback) {
        // A null callback keeps the previous show callback; the show itself is posted to the main
        // thread.
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            showCallback = callback;
        }
        ThreadUtil.postToMainThread(() -> showAd(activity, i));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag512Set() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(512);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public boolean passesBidCheck() {
        // False without a waterfall or when the waterfall has bidding disabled. Otherwise true,
        // unless the current loader is a bidding loader under the configured floor; a null or
        // non-bidding loader passes.
        long startTime = System.currentTimeMillis();
        AdWaterfall node = this.loaderChain;
        if (node != null) {
            if (node.biddingEnabled) {
                boolean passed = !isBidBelowLimit(null, getCurrentLoader());
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1714356973144L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return passed;
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973144L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public RequestRecord getAdRecord() {
        long startTime = System.currentTimeMillis();
        // Returns the data manager's request record.
        RequestRecord record = adDataManager.getState();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public void startLoad() {
        // Plain load with only bit 1 set.
        long startTime = System.currentTimeMillis();
        DebugLog.debug(logTag,
                this + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        resetFlags();
        addFlags(1);
        loadAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void show(Activity activity) {
        // Shows with type -1 and keeps the current show callback.
        long startTime = System.currentTimeMillis();
        showAd(activity, -1, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotValue(String str, int value) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(str).setIndex(value);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleCurrentLoader() {
        long startTime = System.currentTimeMillis();
        // Runs reportTimeout with the loader currently taken from the waterfall.
        reportTimeout(getCurrentLoader());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag16Set() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(16);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    // 获取Score值
    public Double getScoreValue() {
        // Null when no Product was set; otherwise its amount, which may itself be null.
        long startTime = System.currentTimeMillis();
        Product result = adCallback2;
        if (result == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973143L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double amount = result.getAmount();
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1714356973143L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return amount;
    }

    public void startSecondaryLoad() {
        // Load with only bit 2, which makes isShowing true and turns on bid mode.
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2);
        loadAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 存储加载器
    public void storeLoader(String str, AdLoader adLoader) {
        // Stores the loader in the provider under the key, creating the provider first if needed.
        long startTime = System.currentTimeMillis();
        getProvider().recordLoader(str, adLoader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag2048Set() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(2048);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    // 设置标志位16
    public void setTrackingFlag() {
        // Adds bit 16 without clearing other bits or starting a load.
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取缓存，首次调用时按标志选择
    public CounterStore getProvider() {
        // Creates the provider once and keeps it: bit 64 picks the Gc store, bit 1024 the Dc
        // store, otherwise the Fc store, keyed by positionId at that moment. Changes to flags or
        // positionId after the first call do not change the provider.
        long startTime = System.currentTimeMillis();
        CounterStore cache = this.adCache2;
        if (cache != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973144L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        if (isCached()) {
            this.adCache2 = AdCacheManager.createGc(positionId);
        } else if (isFlag1024Set()) {
            this.adCache2 = AdCacheManager.createDc(positionId);
        } else {
            this.adCache2 = AdCacheManager.createFc(positionId);
        }
        CounterStore created = this.adCache2;
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1714356973144L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    // 获取加载器结果
    public AdSourceConfig getLoaderResult() {
        // Null without a current loader; otherwise a new config carrying the loader's name, source
        // type, unit id and priority.
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdSourceConfig adInfo = new AdSourceConfig();
            adInfo.setName(currentLoader.getSourceName());
            adInfo.setSourceType(currentLoader.getSourceType());
            adInfo.setAdUnitId(currentLoader.getAdUnitId());
            adInfo.setPriority(currentLoader.getPriority());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973144L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo;
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1714356973144L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isEnabledFor(String str) {
        // Creates the state when it is missing, so a new key answers with the whitelist result for
        // configKey.
        long startTime = System.currentTimeMillis();
        boolean isEnabled = getOrCreateState(str).isEnabled();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    // 获取当前加载器
    public AdLoader getCurrentLoader() {
        // Takes the loader from the waterfall head. After a show (displayed true), a missing or
        // already used loader is replaced by fetchNewLoader's result, so repeated shows get a
        // loader that has not been shown yet.
        long startTime = System.currentTimeMillis();
        AdWaterfall node = this.loaderChain;
        AdLoader takeLoader;
        if (node != null) {
            takeLoader = node.takeLoader();
        } else {
            takeLoader = null;
        }
        if (takeLoader != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getWeight()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getLoadState()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.getLoadMode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderChain.getPlacementId());
        }
        if (displayed && (takeLoader == null || takeLoader.isUsed())) {
            takeLoader = fetchNewLoader();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return takeLoader;
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean hasFlag = hasFlag(4);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    // 获取Log文本
    public String getLogText() {
        // Creates an empty buffer on first use, so the result is never null.
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String sb = logBuffer.toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    // 获取加载次数
    public String getStatusCode() {
        // Position type as a string; it keys the pool lookups.
        long startTime = System.currentTimeMillis();
        String valueOf = String.valueOf(loadCount);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public void setEnabledFor(String str, boolean enabled) {
        // Creates the state if it is missing before setting the flag.
        long startTime = System.currentTimeMillis();
        getOrCreateState(str).setEnabled(enabled);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadPending() {
        long startTime = System.currentTimeMillis();
        boolean pending = hasPendingLoad;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    // 创建各来源的加载器并排序，返回排在最前的一个
    public AdLoader buildLoader(boolean includeBidding, boolean preload) {
        // Collects one candidate per source: preload (only with includeBidding), pool, cache and,
        // when PoolCacheManager allows the position, the Dc store. It sorts them with
        // AdLoaderComparator2 and returns the first. Candidates can be null, and their sort
        // position is up to the comparator. At least two entries are always added, so get(0) does
        // not fail on an empty list.
        long startTime = System.currentTimeMillis();
        String adKey = getAdKey();
        String positionKey = getPositionKey();
        String statusCode = getStatusCode();
        String adPosition = getAdPosition();
        List list = new ArrayList<>();
        if (includeBidding) {
            list.add(AdLoaderManager.defaultGc().getLoader(positionKey, preload));
        }
        list.add(AdLoaderManager.defaultCc().getLoader(statusCode, positionKey, adPosition, preload));
        list.add(AdLoaderManager.defaultFc().getLoader(adKey, preload));
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(configKey);
        if (PoolCacheManager.getInstance().isAllowedPosition(configKey, positionConfig)) {
            list.add(AdLoaderManager.defaultDc().findLoaderByName(adPosition));
        }
        Collections.sort(list, new AdLoaderComparator2());
        AdLoader loader = (AdLoader) list.get(0);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void setUnitId(String unitId) {
        // Sets logTag.
        this.logTag = unitId;
    }

    public boolean isStateReady(String positionId) {
        return getOrCreateState(positionId).isRunning();
    }

    public BottomAdItemWrapper getAdResponse() {
        return this.adResponse;
    }

    public ViewState getAdCallback() {
        return adCallback;
    }

    public String getAdKey() {
        // Example: after a config without a virtual position id leaves adPosId empty, the key is
        // configKey.
        return TextUtils.isEmpty(adPosId) ? configKey : adPosId;
    }

    public void closeAd() {
        // The listener is told first; the current loader is destroyed only when it asks to be
        // destroyed on close.
        if (adCallback3 != null) {
            adCallback3.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (loader.shouldDestroyOnClose()) {
                destroyLoader(loader);
            }
        }
    }

    public void scheduleInit() {
        // Posts cancelAndRelease to the main thread, passing false through to runOnMainThread.
        ThreadUtil.runOnMainThread(() -> cancelAndRelease(), false);
    }

    public void showAd2(Activity activity, int i) {
        // Same as the public showAd with a null callback, so the existing show callback is kept.
        showAd(activity, i, null);
    }

    public void incrementAttempts(String adKey) {
        // Read-modify-write on the state's index; the state is created if missing.
        Settings4 adState = getOrCreateState(adKey);
        adState.setIndex(adState.getIndex() + 1);
    }

    /**
     * 判断竞价广告的 ecpm 是否低于广告位配置的竞价下限
     */
    public boolean isBidBelowLimit(PositionConfigBean positionConfig, AdLoader loader) {
        // Non-bidding and null loaders never fall below the floor. Without any config the limit is
        // -1, so a bidding loader with non-negative ecpm passes. Example: ecpm 1.5 with limit 2.0
        // returns true; ecpm 2.0 with limit 2.0 returns false.
        if (loader == null || !loader.isBidding()) {
            return false;
        }

        if (positionConfig == null) {
            positionConfig = AdCacheStore.getPositionConfig(configKey);
        }

        double bidEcpmLimit = -1;
        if (positionConfig != null) {
            bidEcpmLimit = positionConfig.getBidEcpmLimit();
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        return loader.getEcpm() < bidEcpmLimit;
    }

    public void applyFlags128() {
        // Load with bits 2 and 128. Bit 128 enables the warm-up path in loadAd() and the preload
        // cache type.
        resetFlags();
        addFlags(2);
        addFlags(128);
        loadAd();
    }

    public void applyFlags256() {
        // Load with bits 256 and 2; bit 256 is what isFromCache reports.
        resetFlags();
        addFlags(256);
        addFlags(2);
        loadAd();
    }

    public void applyDefaultFlags() {
        // Load with bits 2048 and 2.
        resetFlags();
        addFlags(2048);
        addFlags(2);
        loadAd();
    }

    public void applyFlags512() {
        // Load with bits 512 and 2.
        resetFlags();
        addFlags(512);
        addFlags(2);
        loadAd();
    }

    public boolean isFlag1024Set() {
        return hasFlag(1024);
    }

    public void applyFlags32() {
        // Load with bit 32 only; isClosed reports it, and it turns on bid mode.
        resetFlags();
        addFlags(32);
        loadAd();
    }

    public boolean isLoading() {
        // True only after cancelAndRelease.
        return loadingFlag.get();
    }

    public boolean isFlag8Set() {
        return hasFlag(8);
    }

    public boolean isFlag4Set2() {
        // Same mask as isFlag4Set.
        return hasFlag(4);
    }

    public Settings4 getOrCreateState(String location) {
        // Returns the state for the key, creating it on first use. A new state's enabled flag
        // comes from the whitelist check on configKey, not on the key itself.
        Settings4 state;
        if (adCache.containsKey(location)) {
            state = adCache.get(location);
        } else {
            state = new Settings4();
            state.setEnabled(ConfigManager2.getInstance().isInWhitelist(configKey));
            adCache.put(location, state);
        }
        return state;
    }

    // Maps the first matching state check to its status code, -1 if none matches
    public int getStatusCode2() {
        // Maps the first matching condition to the code sent as the count in Settings5 requests:
        // bit 4 gives 2, displayed gives 4, bit 512 gives 5, bit 1024 gives 6, bit 2048 gives 7,
        // and none gives -1. Example: bits 512 and 2048 with nothing displayed give 5.
        if (isFlag4Set2()) {
            return 2;
        } else if (isFlag4Set()) {
            return 3;
        } else if (isDisplayed()) {
            return 4;
        } else if (isFlag512Set()) {
            return 5;
        } else if (isFlag1024Set()) {
            return 6;
        } else if (isFlag2048Set()) {
            return 7;
        }
        return -1;
    }

    public void incrementCounter(String adKey2) {
        // Increments the state's size, creating the state if missing.
        Settings4 adState = getOrCreateState(adKey2);
        adState.setSize(adState.getSize() + 1);
    }

    public void fillStateFromLoader(String adKey, AdLoader adDataManager) {
        // Copies the loader's strategy fields into the state's config and writes nothing when that
        // config is null. The strategy itself is read without a null check.
        Settings4 adState = getOrCreateState(adKey);
        AdPositionStrategy strategy = adDataManager.getPositionStrategy();

        AdPositionStrategy adState2 = adState.getConfig();
        if (adState2 != null) {
            adState2.setLegacyKey(strategy.getLegacy());
            adState2.setAdPosKey(strategy.getAdPosKey());
            adState2.setHint(strategy.getPath());
            adState2.setHost2(strategy.getHost());
            adState2.setScale(strategy.getRatio3());
            adState2.setScale2(strategy.getEffectiveRatio());
            adState2.setInitialized(strategy.isInitialized());
        }
    }

    public int getPriority() {
        return loadCount;
    }

    public TaskEventHandler getListener() {
        return adCallback3;
    }

    public AdLoader findLoader(String s, String s1, int i) {
        return getProvider().findLoader(s, s1, i);
    }

    public AdLoader getLoader() {
        return pendingLoader;
    }

    public void applyConfig(String adKey, PlaceLookup.Place config) {
        // Copies a place's text, subtitle, offset, latitude and name into the state's config.
        // index2 ends up as the config's cursor when that is positive, otherwise 2. Region depth
        // and range are set only when the place has a region. Null places and states without a
        // config are ignored.
        if (config == null) {
            return;
        }

        AdPositionStrategy adState = getOrCreateState(adKey).getConfig();
        if (adState != null) {
            adState.setHost(config.text);
            adState.setAuthor(config.subtitle);
            adState.setRatio2(config.offset);
            adState.setWeight3(config.latitude);
            adState.setTag2(config.name);
            adState.setIndex2(2);
            if (adState.getCursor() > 0) {
                adState.setIndex2(adState.getCursor());
            } else {
                adState.setIndex2(2);
            }

            Catalog.Section region = config.region;
            if (region != null) {
                adState.setDepth(region.getTotal());
                adState.setRange(config.region.getRank(), config.region.getDepth());
            }
        }
    }

    public String getFlagsBinary() {
        // Example: bits 2 and 128 give "10000010"; no bits give "0".
        return Integer.toBinaryString(flags);
    }

    public String getStateValue(String adKey) {
        Settings4 adState = getOrCreateState(adKey);
        return adState.getName();
    }

    public long getCacheTime(String key) {
        return adDataManager.getElapsedTime(key);
    }

    public void resetState2() {
        // Load with bits 256 and 32.
        long start = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(32);
        loadAd();
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973143L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchEvent(String event) {
        // Copies the loaders stored under the key from the global store that matches flags into
        // this controller's provider: Gc for bit 64, Dc for bit 1024, otherwise Fc. Bit 64 wins
        // when both are set, matching getProvider's choice.
        long start = System.currentTimeMillis();
        CounterStore provider = getProvider();
        if (isCached()) { // 已缓存
            AdLoaderManager.defaultGc().copyTo(event, provider);
        } else if (isFlag1024Set()) {
            AdLoaderManager.defaultDc().copyTo(event, provider);
        } else {
            AdLoaderManager.defaultFc().copyTo(event, provider);
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973144L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        // Null until updateConfig provides a config.
        long start = System.currentTimeMillis();
        if (highEcpmConfig == null) {
            long consume = System.currentTimeMillis() - start;
            if (consume > 1714356973143L) {
                System.out.println(consume
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double res = highEcpmConfig.bidLimitEcpm;
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973143L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setLoaderConfig(BottomAdItemWrapper config) {
        // Stores the response and loads with bit 1024, which routes loadAd() to handleAdResponse.
        long start = System.currentTimeMillis();
        // 重置状态
        resetFlags();
        this.adResponse = config;
        addFlags(1024);
        loadAd();
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973143L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastLoadTime, long cacheTime) {
        // Bit 64 makes loadAd() hand off before it would overwrite lastLoadTime, so the given
        // times stay as stored.
        long start = System.currentTimeMillis();
        // 重置状态
        resetFlags();
        addFlags(64);
        this.highEcpmConfig = config;
        this.lastLoadTime = lastLoadTime;
        this.cacheTime = cacheTime;
        loadAd();
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973143L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String reason) {
        // Reports the outcome of the load tracked under the key, once. While the state is not yet
        // running, it chooses the loader to report, fills a strategy record with the state's
        // counters and timing, sends it and marks the state running. If the state is active, it
        // also clears active and lets the data manager show the waterfall. Later calls for the
        // same key only log. The state's config is read without a null check, so it must exist.
        long start = System.currentTimeMillis();
        boolean isSuccess = false;
        Settings4 settings = getOrCreateState(reason);
        boolean isFinished = settings.isRunning();
        int adType = settings.getSize();
        int adIndex = settings.getCount();
        int adSlot = settings.getIndex();
        String sdkName = settings.getName();
        AdPositionStrategy stageConfig = settings.getConfig();
        int loaderPriority = stageConfig.getPriority3();
        boolean applicationId = stageConfig.isVisible();
        String loaderClass = stageConfig.getAddress();
        // The data manager's unit id is stored on the state's config before either branch reads
        // it.
        stageConfig.setTokenId(adDataManager.getAdUnitId());
        if (!isFinished) {
            AdLoader loader = getCurrentLoader();
            long loadStartTime = stageConfig.getStartTime();
            long loadEndTime = SystemClock.uptimeMillis();
            // prefer the pending loader of this position when its ecpm is higher
            if (pendingLoader != null
                    && pendingLoader.getPositionId().equals(reason)
                && (loader == null || loader.getEcpm() < pendingLoader.getEcpm())
            ) {
                // Example: a pending loader for this key at 3.0 against a taken loader at 2.0, or
                // no taken loader, means the pending loader is reported.
                loader = pendingLoader;
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            }
            if (loader != null) {
                AdPositionStrategy params;
                // a reused loader of another position keeps this strategy's own values
                if (loader.isReused()
                    && !loader.getPositionId().equals(reason)
                ) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A reused loader from another position keeps the state config's values. Bit 4
                    // reads adCallback2's version here, so setListener must have run.
                    if (isFlag4Set()) {
                        stageConfig.setModuleTag(stageConfig.getHost());
                        stageConfig.setPath(stageConfig.getPath());
                        stageConfig.setThreshold(stageConfig.getRatio3());
                        stageConfig.setAlias(stageConfig.getStrategyName());
                        stageConfig.setLastUpdate(SystemClock.elapsedRealtime() - adCallback2.getVersion());
                    }
                    params = stageConfig;
                } else {
                    // A loader of this position reports through its own strategy, with its source
                    // name. Under bit 4 the strategy also gets the unit id, ecpm, strategy name
                    // and load time relative to the Product version.
                    params = loader.getStrategy();
                    params.setHost2(loader.getSourceName());
                    if (isFlag4Set()) {
                        params.setModuleTag(loader.getSourceName());
                        params.setPath(loader.getAdUnitId());
                        params.setThreshold(loader.getEcpm());
                        params.setAlias(loader.getStrategy().getStrategyName());
                        params.setLastUpdate(loader.getLoadedTime() - adCallback2.getVersion());
                    }
                }
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getHost()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + params.getName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + params.getRatio3());
                EventReporter4.reportStatus(params, getAdConfig());
                // The group label follows the first matching condition: bit 4, bit 64, bit 1024,
                // displayed, bit 512, bit 2048. With none of them, the group stays unchanged. Bit
                // 4 also copies the Product fields.
                if (isFlag4Set()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    params.setPath2(adCallback2.getCategory());
                    params.setHost3(adCallback2.getName());
                    params.setWeight2(adCallback2.getAmount());
                    params.setPlacementName(adCallback2.getLabel());
                } else if (isCached()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDisplayed()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    params.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // When the loader has an ad object, its hash serves as the min-score marker.
                if (loader.getAdObject() != null) {
                    params.setMinScore(loader.getAdObject().hashCode());
                }
                params.setConsentFlag(stageConfig.getFlagged());
                params.setLevel3(adType);
                params.setRetries(adIndex);
                params.setSize3(adSlot);
                params.setSuffix(sdkName);
                params.setSequenceIndex(loaderPriority);
                params.setVisible(applicationId);
                params.setAddress(loaderClass);
                long costTimeStartTime = settings.getTimestamp();
                long duration = loadEndTime - costTimeStartTime;
                // Example: a state timestamp of 1000 and an end time of 1000 give 0, so the
                // duration is recomputed from the current uptime instead of being reported as zero
                // or negative.
                if (duration <= 0) { // 防止数据出现异常
                    duration = SystemClock.uptimeMillis() - costTimeStartTime;
                }
                adDataManager.setStartTime(duration);
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getHost()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + duration);
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter4.buildFullReport(params, costTimeStartTime, loadEndTime, duration);
                // Marks the state running, so later calls for the key take the log-only branch.
                settings.setRunning(true);
                if (settings.isActive()) {
                    settings.setActive(false);
                    adDataManager.showAd(loaderChain);
                }

                // Stores the winning bid in BidRecordCache with the current wall-clock time.
                AdPositionStrategy stageConfig2 = loader.getStrategy();
                BidRecordCache.getInstance().saveBid(true,
                        stageConfig2.getPlacementKey(),
                        loader.getCacheKey(),
                        stageConfig2.getName(),
                        loader.getSourceName(),
                        loader.getSlotIndex(),
                        stageConfig2.getEffectiveRatio(),
                        stageConfig2.getPath(),
                        false,
                        System.currentTimeMillis()
                );

            } else {
                // Without a loader, the state's own config is reported, with this controller's
                // hash as marker and the config's length as duration.
                EventReporter4.reportStatus(stageConfig, getAdConfig());
                if (isFlag4Set()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCached()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDisplayed()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    stageConfig.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                stageConfig.setMinScore(hashCode());
                stageConfig.setLevel3(adType);
                stageConfig.setRetries(adIndex);
                stageConfig.setSize3(adSlot);
                stageConfig.setSuffix(sdkName);
                stageConfig.setDuration(SystemClock.uptimeMillis());
                EventReporter4.buildFullReport(stageConfig, loadStartTime, loadEndTime, stageConfig.getLength());
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + stageConfig.getLength());
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adDataManager.setStartTime(stageConfig.getLength());
                settings.setRunning(true);
                if (settings.isActive()) {
                    settings.setActive(false);
                    adDataManager.showAd(loaderChain);
                }
            }
            isSuccess = true;
        } else {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + configKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs whether or not a report was sent; reportCachedBid follows only after a report.
        dispatchEvent(positionId);
        if (isSuccess) {
            reportCachedBid(null);
        }
        long consume = System.currentTimeMillis() - start;
        if (consume > 1714356973144L) {
            System.out.println(consume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLoadCountText() {
        final long s = System.currentTimeMillis();
        var result = String.valueOf(loadCount);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionName() {
        // Returns positionId.
        final long s = System.currentTimeMillis();
        var result = positionId;
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isShowing() {
        // Bit 2.
        final long s = System.currentTimeMillis();
        var result = hasFlag(FLAG_BIT_2);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String log) {
        final long s = System.currentTimeMillis();
        // Outside debug builds nothing is buffered, and a fixed decoded string is returned.
        if (!AppBootstrap2.isDebug()) {
            var result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973143L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        var result = logBuffer.toString();
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isClosed() {
        // Bit 32.
        final long s = System.currentTimeMillis();
        var result = hasFlag(FLAG_BIT_32);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadController2(Context context, @NonNull TextHolder2 config, ViewState viewState) {
        // Delegates without an extra listener.
        this(context, config, viewState, null);
    }

    public AdLoadController2(Context context, @NonNull TextHolder2 config, ViewState viewState, TaskEventHandler listener) {
        // The context is kept as given; cancelAndRelease clears it later.
        appContext = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A registered id keeps its original value and loads under the id it resolves to
        if (PositionIdRegistry.getInstance().isRegistered(config.getText())) {
            // For a registered text, the original is kept in sourcePosId for fallback lookups and
            // loading uses the resolved id. Otherwise sourcePosId stays null.
            String id = sourcePosId = config.getText();
            adPosId = PositionIdRegistry.getInstance().resolve(id);
        } else {
            sourcePosId = null;
            adPosId = config.getText();
        }
        // All four key fields start equal to the resolved id, and none of them changes later; only
        // adPosId is rewritten from configs.
        positionKey = placementKey = positionLabel = configKey = adPosId;
        // The session token at construction becomes the request id for the controller's life.
        requestId = EventReporter4.getSessionToken();
        adDataManager = new AdLoadController(adPosId);
        adCallback = viewState;
        addLoadListener(listener);
        adConfig = config;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId;
        canLoad = new AtomicBoolean(false);
        // The composite listener is built after addLoadListener, so a listener passed to the
        // constructor is already in adItems.
        adCallback3 = new CompositeAdListener(adItems);
        stopped = false;
    }

    /**
     * Writes stats into the owner's state and data manager. updateStats stores the number in both
     * weight3 and ratio2 and the string in both author and host of the key's state config,
     * skipping a state without a config. The place and ad-mode calls go to the data manager, and
     * isReady reports hasPendingLoad.
     */
    public static final class AdStatsReporter {

        private final AdLoadController2 owner;

        public AdStatsReporter(AdLoadController2 owner) {
            this.owner = owner;
        }

        public void updateStats(double some1, String some2, String some3) {
            final long s = System.currentTimeMillis();
            AdPositionStrategy some2c = owner.getOrCreateState(some3).getConfig();
            if (some2c != null) {
                some2c.setWeight3(some1);
                some2c.setRatio2(some1);
                some2c.setAuthor(some2);
                some2c.setHost(some2);
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(PlaceLookup.Place listener) {
            final long s = System.currentTimeMillis();
            accessGetAdDataManager(owner).addPlace(listener);
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void pauseLoading() {
            final long s = System.currentTimeMillis();
            accessGetAdDataManager(owner).markWithoutAds();
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resumeLoading() {
            final long s = System.currentTimeMillis();
            accessGetAdDataManager(owner).markWithAds();
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            final long s = System.currentTimeMillis();
            var result = accessGetHasPendingLoad(owner);
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Receives the position config result for one session token (posName) and continues the load
     * on its owner. onConfigLoaded applies the config and builds or reuses a waterfall; onError
     * reports and fails. Both ignore results once the owner is released.
     */
    public static class AdLogListener implements ConfigCallback2 {
        private final String posName;

        private final AdLoadController2 owner;

        public AdLogListener(AdLoadController2 owner, String someHint) {
            posName = someHint;
            this.owner = owner;
        }

        private void notifyBeanFailure(PositionConfigBean authD) {
            final long s = System.currentTimeMillis();
            // Logs the position name and fails with it. The caller posts this to the main thread.
            owner.appendLog(authD.getAdPosName());
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(authD.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void notifyFailure(String message) {
            final long s = System.currentTimeMillis();
            // Logs the message and passes it to the composite listener as a failure.
            owner.appendLog(message);
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(message);
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failLoad() {
            // Runs on the main thread when no waterfall could be built. Under bit 4, the state for
            // posName is first reported through loadAd(String). Then the composite listener gets a
            // failure naming the placement key and position id.
            final long s = System.currentTimeMillis();
            if (owner.isFlag4Set()) {
                DebugLog.info(accessGetPositionKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(posName);
            }
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Continues the load once the config arrives. After forwarding to loaderCallback and
         * copying the position id, type and type name, the same reuse attempts as loadAd() follow:
         * ready view state, then bit 8, then bit 128. Otherwise the strategy is applied, start and
         * success events are built and a waterfall is created. Without a waterfall the load fails;
         * with one, a delayed release is scheduled.
         */
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long loadStartTime = System.currentTimeMillis();
            AdLoadController2 context = owner;
            if (context == null || context.isLoading()) {
                long startTime = System.currentTimeMillis() - loadStartTime;
                if (startTime > 1714356973141L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadController2.getLoaderCallback(owner) != null) {
                AdLoadController2.getLoaderCallback(owner).onConfigLoaded(bean);
            }
            AdLoadController2.setPositionKey(owner, bean.getVAdPosId());
            AdLoadController2.setPriority(owner, bean.getAdPositionType());
            AdLoadController2.setRequestId(owner, bean.getAdPositionTypeName());
            AdLoadController2.accessGetAdDataManager(owner).applyPositionConfig(bean, posName);
            // Bits 64 and 1024 key by the position type string; other loads key by the ad key.
            if (owner.isCached() || owner.isFlag1024Set()) {
                owner.positionId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.positionId = owner.getAdKey();
            }
            // Auto or bid strategy configs force ConfigManager2 into enabled mode.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                DebugLog.info(EventReporter4.logTag, owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfigManager2.getInstance().forceEnable();
            }
            // This reuse path loads any non-null loader from createLoader, without the canLoad
            // claim and bid-floor check that loadAd() applies.
            if (owner.isReady()) {
                if (!TextUtils.isEmpty(AdLoadController2.getAdUnitId(owner))) {
                    if (AdRequestQueue2.sharedInstance().enqueue(AdLoadController2.getAdUnitId(owner), owner)) {
                        DebugLog.verbose(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long startTime = System.currentTimeMillis() - loadStartTime;
                        if (startTime > 1714356973141L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.verbose(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader innerLoader = AdLoadController2.createLoader(owner, bean, false);
                if (innerLoader != null) {
                    AdLoadController2.accessLoadWithSharedLoader(owner, bean, innerLoader, posName);
                    long startTime = System.currentTimeMillis() - loadStartTime;
                    if (startTime > 1714356973141L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8 reloads the static current loader when the ready path found nothing.
            if (owner.isFlag8Set() && AdLoadController2.getCurrentLoader(owner) != null) {
                AdLoadController2.accessLoadWithLoader(owner, bean, AdLoadController2.getCurrentLoader(owner));
                DebugLog.verbose(AdLoadController2.getLogTag(owner), AdLoadController2.getPositionId(owner) + " " + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTime = System.currentTimeMillis() - loadStartTime;
                if (startTime > 1714356973141L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Bit 128 warm-up: any non-null loader counts, and loaded is reported without building
            // a waterfall.
            if (owner.isFlag128Set()) {
                if (AdLoadController2.createLoader(owner, bean, true) != null) {
                    DebugLog.debugSplit(AdLoadController2.getLogTag(owner), AdLoadController2.getPositionId(owner) + " " + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadController2.accessGetAdDataManager(owner).applyStrategyOnly(bean);
                    if (AdLoadController2.getAdListener(owner) != null) {
                        AdLoadController2.getAdListener(owner).onAdLoaded();
                    }
                    long startTime = System.currentTimeMillis() - loadStartTime;
                    if (startTime > 1714356973141L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AdLoadController2.accessGetAdDataManager(owner).applyStrategy(bean);
            // The expire time comes from the source config for this position type.
            int bigIndexPrecess = ConfigManager2.getInstance().getSourceConfig(bean.getAdPositionType()).expireTime;
            Settings4 state = owner.getOrCreateState(posName);
            // Offset saved on the state before the config request; it becomes the success event's
            // expiry.
            long expiryTime = state.getOffset();
            // Proceeds when the config is not empty or has no strategy id. An empty config with a
            // strategy id takes the failure branch below.
            if (!bean.isEmpty() || TextUtils.isEmpty(bean.getStgId())) {
                long timestamp = SystemClock.uptimeMillis();
                // loadAd(String) later reads this timestamp as the start of the load duration.
                state.setTimestamp(timestamp);
                AdPositionStrategy failEvent = AdPositionStrategy.fromPositionConfig(bean);
                failEvent.setTag(posName);
                failEvent.setPositionId(AdLoadController2.getPositionId(owner));
                failEvent.setSequenceIndex(bean.getFillAdTargetNum());
                failEvent.setExpiry(timestamp);
                if (owner.isFlag4Set()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDisplayed()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (bean.isConfigFromCache()) {
                        failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        failEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                failEvent.setDeadlineMillis(bigIndexPrecess);
                failEvent.setVisible(bean.isConfigFromCache());
                failEvent.setLocked(bean.isUsePresetCache());
                failEvent.setAddress(bean.getUseLocalStgReason());
                failEvent.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadController2.getListener(owner) != null) {
                    failEvent.setPayload(AdLoadController2.getListener(owner).getPayload());
                }
                failEvent.setPredictEcpm(owner.getScoreValue());
                EventReporter4.applyLimitConfig(failEvent, bean);
                // The start event is stored as the state's source, while the success event below
                // is logged at once.
                state.setSource(failEvent);
                AdPositionStrategy successEvent = AdPositionStrategy.fromPositionConfig(bean);
                EventReporter4.applyLimitConfig(successEvent, bean);
                successEvent.setTag(posName);
                successEvent.setMinScore(owner.hashCode());
                successEvent.setPositionId(AdLoadController2.getPositionId(owner));
                successEvent.setExpiry(expiryTime);
                if (owner.isFlag4Set()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDisplayed()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    successEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (bean.isConfigFromCache()) {
                        successEvent.setGroup(StringDecoder.decode(new byte[]{5}, new byte[]{}));
                    } else {
                        successEvent.setGroup(StringDecoder.decode(new byte[]{4}, new byte[]{}));
                    }
                }
                successEvent.setVisible(bean.isConfigFromCache());
                successEvent.setAddress(bean.getUseLocalStgReason());
                if (owner.isCached()) {
                    successEvent.setDuration(AdLoadController2.getLoadTime(owner));
                } else {
                    successEvent.setDuration(SystemClock.uptimeMillis());
                }
                successEvent.setLevel2(0);
                successEvent.setDeadlineMillis(bigIndexPrecess);
                successEvent.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadController2.getListener(owner) != null) {
                    successEvent.setPayload(AdLoadController2.getListener(owner).getPayload());
                }
                EventReporter4.logEvent(successEvent);
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPlacementKey(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());
                DebugLog.debugSplit(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugSplit(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // Builds the waterfall through loadAd(String, PositionConfigBean).
                AdLoadController2.addPositionBean(owner, posName, bean);
                // A null waterfall means the config could not be turned into one, so a failure is
                // posted to the main thread.
                if (AdLoadController2.accessGetLoaderChain(owner) == null) {
                    DebugLog.error(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtil.postToMainThread(() -> failLoad());
                    long startTime1 = System.currentTimeMillis() - loadStartTime;
                    if (startTime1 > 1714356973142L) {
                        System.out.println(startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLoadController2.dispatchStringEvent(owner, posName);
                DebugLog.debugSplit(AdLoadController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner));
                // Clearing hasPendingLoad marks that no finished result waits yet; resetState sets
                // it again when the load reports back.
                AdLoadController2.preloadAd(owner, false);
                AdLoadController2.accessGetLoaderChain(owner).onRelease();
                int size = owner.getChainLength();
                // Only one delayed release is kept: earlier tasks are removed, then release runs
                // after expire time times chain length. Example: 3000 ms and 3 nodes give 9000 ms.
                // resetState also removes this task when the load reports.
                AdLoadController2.getMainHandler(owner).removeCallbacksAndMessages(null);
                AdLoadController2.getMainHandler(owner).postDelayed(() -> {
                    long loadStartTime1 = System.currentTimeMillis();
                    AdLoadController2.releaseResources(owner);
                    long startTime1 = System.currentTimeMillis() - loadStartTime1;
                    if (startTime1 > 1714356973142L) {
                        System.out.println(startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdLoadController2.accessGetLoaderChain(owner).getExpireTime() * size);
            } else {
                // Failure branch: a single event is logged and the failure callback is posted to
                // the main thread.
                AdPositionStrategy event = AdPositionStrategy.fromPositionConfig(bean);
                event.setMinScore(owner.hashCode());
                EventReporter4.applyLimitConfig(event, bean);
                event.setTag(posName);
                event.setPositionId(AdLoadController2.getPositionId(owner));
                event.setExpiry(SystemClock.uptimeMillis());
                if (owner.isFlag4Set()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024Set()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isDisplayed()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (bean.isConfigFromCache()) {
                        event.setGroup(StringDecoder.decode(new byte[]{5}, new byte[]{}));
                    } else {
                        event.setGroup(StringDecoder.decode(new byte[]{4}, new byte[]{}));
                    }
                }
                event.setVisible(bean.isConfigFromCache());
                if (owner.isCached()) {
                    event.setDuration(AdLoadController2.getLoadTime(owner));
                } else {
                    event.setDuration(SystemClock.uptimeMillis());
                }
                event.setLevel2(0);
                event.setDeadlineMillis(bigIndexPrecess);
                event.setFlagsBinary(owner.getFlagsBinary());
                if (AdLoadController2.getListener(owner) != null) {
                    event.setPayload(AdLoadController2.getListener(owner).getPayload());
                }
                EventReporter4.logEvent(event);
                DebugLog.verbose(AdLoadController2.getLogTag(owner), AdLoadController2.getPositionId(owner) + " " + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtil.postToMainThread(() -> notifyBeanFailure(bean));
                long startTime = System.currentTimeMillis() - loadStartTime;
                if (startTime > 1714356973141L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long startTime = System.currentTimeMillis() - loadStartTime;
            if (startTime > 1714356973142L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Reports a failed config load: ignored after release, forwarded to loaderCallback, logged
         * with extra lines for code -2. The elapsed time since the state's offset is logged; for
         * example, offset 10000 and uptime 12500 give 2500 ms. A report with the code and message
         * goes to EventReporter4 and a type-3 record to EventReporter6, and the failure callback
         * is posted to the main thread.
         */
        @Override
        public void onError(int errorCode, String errorMsg) {

            long currentTimeMillis = System.currentTimeMillis();

            if (owner == null || owner.isLoading()) {

                long currentTimeMillis1 = System.currentTimeMillis();

                long time = currentTimeMillis1 - currentTimeMillis;

                if (time > 1714356973142L) {
                    System.out.println(time
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadController2.getLoaderCallback(owner) != null) {
                AdLoadController2.getLoaderCallback(owner).onError(errorCode, errorMsg);
            }

            Settings4 positionAdLoadInfo = owner.getOrCreateState(posName);

            long initTime2 = positionAdLoadInfo.getOffset();

            if (errorCode == -2) {
                DebugLog.error(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String tip1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionId(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip1);
                String tip2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip2);
                String tip3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip3);
                String tip4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.error(null, tip4);
                String tip5 = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                DebugLog.error(null, tip5);
            } else {
                DebugLog.error(null,
                        AdLoadController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMsg);
            }

            long currentTimeMillis2 = SystemClock.uptimeMillis();
            long timeCenter = currentTimeMillis2 - initTime2;


            DebugLog.info(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + AdLoadController2.getPositionId(owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCenter);

            AdPositionStrategy report = new AdPositionStrategy();
            report.setMinScore(owner.hashCode());
            report.setPosName(posName);
            report.setPositionId(AdLoadController2.getPositionId(owner));
            report.setExpiry(initTime2);
            // Bit 64 reports the stored cache time as duration; other loads report the current
            // uptime.
            if (owner.isCached()) {
                report.setDuration(AdLoadController2.getLoadTime(owner));
            } else {
                report.setDuration(SystemClock.uptimeMillis());
            }
            // The group follows the first matching condition in the same order as the other
            // reports, with a separate label when none is set.
            if (owner.isFlag4Set()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDisplayed()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report.setLevel2(errorCode);
            report.setTitle(errorMsg);
            report.setFlags(owner.getFlagsBinary());

            if (AdLoadController2.getListener(owner) != null) {
                report.setPayload(AdLoadController2.getListener(owner).getJson());
            }

            EventReporter4.submit(report);

            EventReporter6 adBuvidReporter = EventReporter6.getInstance(
                    AdLoadController2.getContext(owner));
            adBuvidReporter.reportAdInfo(3, AdLoadController2.getPositionId(owner),
                    "", "", errorMsg);

            ThreadUtil.postToMainThread(() -> notifyFailure(errorMsg));

            // 记录当前时间
            long endTimeMillis = System.currentTimeMillis();

            // 计算执行方法所花费的时间
            long time = endTimeMillis - currentTimeMillis;

            if (time > 1714356973142L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    public static String getPositionId(AdLoadController2 controller) {
        // Static read of positionId.
        return controller.positionId;
    }

    public static AdCallbackLog getListener(AdLoadController2 controller) {
        // Returns the callback log set by startDefault.
        return controller.callbackLog;
    }

    public static ConfigCallback2 getLoaderCallback(AdLoadController2 controller) {
        // Returns the optional forwarder for config results.
        return controller.loaderCallback;
    }

    public String getAdUnitId() {
        // Session token of the current load.
        return adUnitId;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public TextHolder2 getAdConfig() {
        return adConfig;
    }

    public String getPositionLabel() {
        return positionLabel;
    }

    public String getAdPosition() {
        // Returns the position type name, which keys the pool lookups.
        return adPositionTypeName;
    }

    public String getStage() {
        // Same value as getAdKey.
        return getAdKey();
    }

    public String getLogTag() {
        return logTag;
    }

    public String getPositionCacheId() {
        return getAdKey();
    }

    public String getPreloadId() {
        // Position type as a string, the preload key.
        return getLoadCountText();
    }

    public String getSharedCacheId() {
        return getStatusCode();
    }

    public String getSharedCacheOption() {
        return getAdPosition();
    }

    public String getPoolId() {
        return getStage();
    }

    public boolean isReady() {
        // Delegates to isAdReady.
        return isAdReady();
    }

    public void setListener(Product listener) {
        this.adCallback2 = listener;
    }

    public void showAd(Activity activity, ViewState viewState) {
        // Replaces the view state, then shows with type -1.
        adCallback = viewState;
        show(activity);
    }

    private void addLoadListener(TaskEventHandler listener) {
        // Null listeners are skipped, unlike in addAdItem.
        if (listener != null) {
            adItems.add(listener);
        }
    }

    public boolean isCached() {
        // Bit 64; true for loads started by updateConfig.
        return hasFlag(FLAG_64);
    }

    public Double getFloorPrice() {
        // bidLimitEcpm of the config given to updateConfig, or null.
        return getBidLimitEcpm();
    }

    public boolean hasFloorPrice() {
        return getBidLimitEcpm() != null;
    }

    public boolean hasConfig(String adKey) {
        // Reads the map without creating a state.
        Settings4 state = adCache.get(adKey);
        return state != null && state.getConfig() != null;
    }

    public void setCurrentLoader(AdLoader currentLoader) {
        // Stores the loader and loads with bit 8, which makes loadAd() build a waterfall from it
        // directly.
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_BIT_8);
        this.currentLoader = currentLoader;
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canAcceptLoader(AdLoader loader) {
        // False without a waterfall; otherwise the waterfall's head check decides.
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall loaderChain = this.loaderChain;
        if (loaderChain != null) {
            boolean head = loaderChain.isHead(loader);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973144L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean allChainReady() {
        // True without a waterfall or when every node from the head up through getParent can show;
        // false at the first node that cannot.
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall chain = loaderChain;
        if (chain == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973144L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        for (; chain != null; chain = chain.getParent()) {
            if (!chain.canShow()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973144L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void addAdItem(TaskEventHandler listener) {
        // Adds without a null check, unlike addLoadListener.
        long currentTimeMillis = System.currentTimeMillis();
        adItems.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseResources(AdLoadController2 callback) {
        // Static bridge that the delayed task in onConfigLoaded uses to call release.
        long currentTimeMillis = System.currentTimeMillis();
        callback.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void beginLoad(TaskEventHandler listener) {
        // Replaces the composite listener with one that wraps the given listener and adItems, and
        // whose callbacks also drive this controller. Loaded and failed results end the load
        // through resetState. Requests make the data manager record a failed load through
        // TaskRunner. Closes set the isLoading field, and range updates are forwarded to the data
        // manager on the main thread.
        long currentTimeMillis = System.currentTimeMillis();
        this.adCallback3 = new CompositeAdListener(listener, adItems) {
            // Tells the data manager that the current loader's load failed for this controller;
            // onAdRequested posts it through TaskRunner.
            private void resumePendingLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoadController adRequestHandler = AdLoadController2.accessGetAdDataManager(
                        AdLoadController2.this);
                AdLoadController2 callback = AdLoadController2.this;
                adRequestHandler.onLoadFailed(callback, callback.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Logs the status for positionId and posts it to the data manager before the composite
            // listeners see it.
            @Override
            public void onRangeUpdate(StatusMessage error) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogReporter.logPlacement(AdLoadController2.getPositionId(AdLoadController2.this), error);
                AdLoadController2.accessHandleStatus(AdLoadController2.this, error);
                super.onRangeUpdate(error);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdRequested() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogReporter.logDebugMessage(AdLoadController2.getPositionId(AdLoadController2.this));
                TaskRunner.post(() -> resumePendingLoad());
                super.onAdRequested();
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1714356973140L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Sets the isLoading field. loadAd(String, PositionConfigBean) reads that field
                // only for its debug warning and clears it when releasing the waterfall.
                AdLoadController2.setLoading(AdLoadController2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String string) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLog.debugSplit(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (AdLoadController2.this.isReady()) {
                    AdLogReporter.logPositionEvent(AdLoadController2.getPositionId(AdLoadController2.this), string);
                }
                // resetState runs before the composite listeners hear of the failure, so the claim
                // and handler are already cleared when they react.
                AdLoadController2.accessCompleteLoad(AdLoadController2.this);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(string)) {
                    AdLoadController2.this.active = true;
                }
                super.onAdFailed(string);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLoader loader = AdLoadController2.this.getCurrentLoader();
                AdLog.debugSplit(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (loader != null ? loader.getLoadIndex() : -1));
                // A bidding loader under the floor turns the success into a failure through
                // onAdFailed.
                if (AdLoadController2.this.isBidBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdLoadController2.this.isReady()) {
                    AdLogReporter.logLoaderInfo(AdLoadController2.getPositionId(AdLoadController2.this),
                            AdLoadController2.this.getCurrentLoader());
                }
                // As in onAdFailed, resetState runs before the composite listeners are told.
                AdLoadController2.accessCompleteLoad(AdLoadController2.this);
                super.onAdLoaded();
                // isLoading() here is loadingFlag, true only after release. In that case a loader
                // that is not recycled, has not failed and has a nonzero load count is kept: in
                // the Gc store under positionId for bit 64, otherwise in the Fc store.
                if (AdLoadController2.this.isLoading() && loader != null && !loader.isRecycled()
                        && !loader.isFailedLoad() && loader.getLoadCount() != 0) {
                    if (AdLoadController2.this.isCached()) {
                        AdCacheManager.defaultGc().putLoader(AdLoadController2.this.positionId, loader);
                    } else {
                        AdCacheManager.defaultFc().addLoader(AdLoadController2.this.positionId, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRepeatLoad() {
        // Bit 8, set by setCurrentLoader.
        return hasFlag(FLAG_BIT_8);
    }

    public boolean isSharedLoad() {
        // Bit 1024, set by setLoaderConfig.
        return hasFlag(FLAG_BIT_1024);
    }

    public boolean isFromCache() {
        return hasFlag(FLAG_BIT_256);
    }

    public boolean isFromPreload() {
        return hasFlag(FLAG_128);
    }

    public boolean isFromHighEcpm() {
        // Same as isCached: bit 64.
        return isCached();
    }

    public boolean isCacheEnabled() {
        // False when no config is cached for the position.
        PositionConfigBean bean = AdCacheStore.getPositionConfig(configKey);
        return bean != null && bean.isEnableCache();
    }

    public boolean isPreloadEnabled() {
        return PositionPreloader.getInstance().isAdAllowed(configKey, AdCacheStore.getPositionConfig(configKey));
    }

    private LoadContext getLoadContext() {
        // New context carrying only the request id fixed at construction.
        LoadContext loadContext = new LoadContext();
        loadContext.setRequestId(requestId);
        return loadContext;
    }

    public String getTraceId() {
        return requestId;
    }

    public boolean isInitialized() {
        return adLoadStarted;
    }

    public static String setPositionKey(AdLoadController2 controller, String adPosId) {
        // Sets adPosId and returns it; onConfigLoaded uses it with the config's virtual position
        // id.
        controller.adPosId = adPosId;
        return adPosId;
    }


    public void setAdConfig(TextHolder2 adConfig) {
        // Replaces the text holder and loads with bit 4. That bit turns on bid mode and makes
        // reports copy the Product fields.
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlags(FLAG_BIT_4);
        this.adConfig = adConfig;
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestLoad(Activity activity, int index) {
        // Show request that first ensures a config exists. It does nothing after release or before
        // any load has set flags. With a cached config it goes straight to performShowAd.
        long currentTimeMillis = System.currentTimeMillis();
        if (!isLoading() && flags != 0) {
            PositionConfigBean bean = AdCacheStore.getPositionConfig(configKey);
            // Without a config, a callback is stored in adConfig2: a config delivered to it shows
            // through performShowAd, and an error reaches the composite listener as a range
            // update. If a finished result is pending, that error fires now with code 701;
            // otherwise only a log line is written here.
            if (bean == null) {
                // No cached config yet: continue once it arrives
                adConfig2 = new ConfigCallback2() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedBean) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        AdLoadController2.showAd(AdLoadController2.this, activity, index, loadedBean);
                        long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed1 > 1714356973141L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (AdLoadController2.getAdListener(AdLoadController2.this) != null) {
                            AdError3 error = new AdError3();
                            error.setCode(code);
                            error.setMessage(message);
                            AdLoadController2.getAdListener(AdLoadController2.this).onRangeUpdate(error);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973141L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                if (hasPendingLoad) {
                    AdLog.debugSplit(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + configKey);
                    adConfig2.onError(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.debugSplit(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + configKey);
                }
            } else {
                AdLog.debugSplit(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
                performShowAd(activity, index, bean);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973144L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startDefault(Activity activity, AdCallbackLog callbackLog) {
        // Stores the callback log, whose payload AdLogListener attaches to its reports, then
        // requests a show with type -1.
        long currentTimeMillis = System.currentTimeMillis();
        this.callbackLog = callbackLog;
        requestLoad(activity, -1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
