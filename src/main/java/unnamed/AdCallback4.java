/*
 * Tracks the load state of one ad position and passes loader events on to callers. State lives in
 * a bitmask in flags. setAdConfig resets it, sets bit 4 and calls loadAd, while requestLoad goes
 * ahead only when flags is nonzero and no load is running. requestLoad then uses the cached
 * PositionConfigBean for configKey, or builds a ConfigCallback2 that continues through
 * handleConfigLoaded. beginLoad wraps a caller's TaskEventHandler in an AdEventListener2 that
 * shares adItems, logs each event, starts pending work after each load result, and stores a
 * finished loader in one of two AdCacheManager stores keyed by positionId.
 */
package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The anonymous listeners below reach this instance through static helpers on this class that take
 * the instance as their first argument, such as getEventListener, getLogTag, getPositionId,
 * setLoading and startPending.
 */
public class AdCallback4 {

    /**
     * Marked deprecated; its value is built once by StringDecoder when the class is initialised.
     */
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // Bits kept in flags
    private static final int FLAG_128 = 0x80;
    /**
     * The bit isCached tests; when set, onAdLoaded sends a finished loader to the GC store instead
     * of the pool.
     */
    private static final int FLAG_64 = 0x40;
    /**
     * The bit isReady tests; when set, the load callbacks also report position and loader details
     * to AdLogReporter.
     */
    private static final int FLAG_BIT_1 = 0x1;
    private static final int FLAG_BIT_2 = 0x2;
    /**
     * Set by setAdConfig right after the flags are reset.
     */
    private static final int FLAG_BIT_4 = 0x4;
    private static final int FLAG_BIT_8 = 0x8;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_BIT_1024 = 0x400;
    private static final int FLAG_BIT_2048 = 0x800;

    private String adUnitId;

    /**
     * Public, and used as the key when onAdLoaded puts a loader into AdCacheManager.
     */
    public String positionId;

    private String logTag;

    /**
     * Exposed only as text through getStage.
     */
    private int loadCount;

    private long loadStartTime;

    private long lastLoadTime;

    private String adPosId;

    private String adPositionTypeName;

    /**
     * Final key for the AdCacheStore config lookup; it is also appended to the requestLoad log
     * lines and returned by getPositionKey.
     */
    private final String configKey;

    /**
     * Stored by setAdConfig before loadAd is called.
     */
    private TextHolder2 adConfig;

    /**
     * Replaced each time requestLoad finds no cached config, so only the most recent waiting
     * callback is kept here.
     */
    private ConfigCallback2 configListener;

    /**
     * Set by startDefault before it asks for a load.
     */
    private AdCallbackLog adConfig2;

    private AdConfig5 adCallback;

    /**
     * When true, a missing config fails at once with code 701 instead of waiting for a config
     * callback.
     */
    private boolean hasPendingLoad;

    private AdLoader pendingLoader = null;
    private AdLoader currentLoader;
    /**
     * Handed to every AdEventListener2 built by beginLoad; CopyOnWriteArrayList lets those
     * listeners iterate it while other code adds or removes items.
     */
    private List<TaskEventHandler> adItems = new CopyOnWriteArrayList<>();
    private AdCallback loaderChain;
    /**
     * Starts at zero, so requestLoad does nothing until some bit is set, for example by
     * setAdConfig.
     */
    private int flags = 0;

    /**
     * Replaced on every beginLoad call; only the newest wrapper is kept.
     */
    private AdEventListener2 adCallback3;

    /**
     * Volatile, so a write made by onAdFailed on a callback thread is seen by other threads; it is
     * set true only for one specific failure reason.
     */
    public volatile boolean active;

    /**
     * Clears only the given bits and keeps the rest: with flags 0x45 and flag 0x4, ~0x4 & 0x45
     * leaves 0x41.
     */
    private void clearFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags = ~flag & flags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that unregisters the given instance from the hub; a null argument throws
     * NullPointerException when unregisterFromHub is called.
     */
    public static void releaseResources(AdCallback4 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.unregisterFromHub();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        String adPosId = this.adPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String configKey = this.configKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configKey;
    }

    /**
     * Returns loadCount as a decimal string, so a count of 3 gives "3" and a fresh instance gives
     * "0".
     */
    public String getStage() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = loadCount;
        String string = String.valueOf(count);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = hasFlag(FLAG_BIT_1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isDisplayed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests bit 0x100 (256), which has no named constant among the flag bits.
        boolean b = hasFlag(256);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isCached() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = hasFlag(FLAG_64);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getPositionLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public AdSourceConfig getAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        // Returns null when there is no current loader, so callers must handle null and not assume
        // an AdSourceConfig.
        AdSourceConfig adInfo = loader != null ? loader.getAdInfo() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public void setAdConfig(TextHolder2 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The reset runs first, so bit 4 is added to the reset value and is not wiped by it; the
        // config is stored before loadAd runs.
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

    /**
     * The index is passed unchanged to loadWithConfig or handleConfigLoaded; startDefault uses -1.
     */
    public void requestLoad(Activity activity, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without doing anything while a load is running or while no flag bit is set; a
        // new instance, with flags 0, always returns here.
        if (!isLoading() && flags != 0) {
            PositionConfigBean bean = AdCacheStore.getPositionConfig(configKey);
            // No config is cached for configKey yet, so the rest of the load is put into a
            // callback instead of being done now.
            if (bean == null) {
                // No cached config yet: continue once it arrives
                configListener = new ConfigCallback2() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean loadedBean) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Uses the activity and index captured from the outer requestLoad call, so
                        // the load continues with the same arguments once the config arrives.
                        AdCallback4.handleConfigLoaded(AdCallback4.this, activity, index, loadedBean);
                        long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (elapsed1 > 1714356973141L) {
                            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Turns the code and message into an AdError3 and sends it to the event
                        // listener's onRangeUpdate; if there is no listener, the error is dropped.
                        if (AdCallback4.getEventListener(AdCallback4.this) != null) {
                            AdError3 error = new AdError3();
                            error.setCode(code);
                            error.setMessage(message);
                            AdCallback4.getEventListener(AdCallback4.this).onRangeUpdate(error);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973141L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // With a load already pending, the callback just built is failed at once with code
                // 701. Otherwise the code only logs, and the callback waits in configListener.
                if (hasPendingLoad) {
                    AdLog.debugSplit(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + configKey);
                    configListener.onError(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.debugSplit(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + configKey);
                }
            } else {
                AdLog.debugSplit(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
                // The config is already cached, so the load starts right away within this call.
                loadWithConfig(activity, index, bean);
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
        long currentTimeMillis = System.currentTimeMillis();
        this.adConfig2 = callbackLog;
        // The callback log is stored first, so it is in place when requestLoad runs with index -1.
        requestLoad(activity, -1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Only builds and stores the event wrapper; this method issues no request itself.
     */
    public void beginLoad(TaskEventHandler listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCallback3 = new AdEventListener2(listener, adItems) {
            // Passes this instance and its current loader to the dispatcher's onLoadFailed; it
            // runs only through the task posted by onAdRequested.
            private void resumePendingLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                AdRequestHandler adRequestHandler = AdCallback4.getAdDispatcher(
                        AdCallback4.this);
                AdCallback4 callback = AdCallback4.this;
                adRequestHandler.onLoadFailed(callback, callback.getCurrentLoader());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRangeUpdate(AdError3 error) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the error and handles it locally before the wrapped listener sees it
                // through super.
                AdLogReporter.logPlacement(AdCallback4.getPositionId(AdCallback4.this), error);
                AdCallback4.handleEvent(AdCallback4.this, error);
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
                AdLogReporter.logDebugMessage(AdCallback4.getPositionId(AdCallback4.this));
                // The dispatcher call is handed to TaskRunner rather than made inline, and then
                // the wrapped listener is told about the request.
                TaskRunner.postCallback(() -> resumePendingLoad());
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
                // The loading state is set before the wrapped listener hears of the close.
                AdCallback4.setLoading(AdCallback4.this, true);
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
                AdLog.debugSplit(AdCallback4.getLogTag(AdCallback4.this),
                        AdCallback4.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Position-level failure reporting happens only while the ready bit is set.
                if (AdCallback4.this.isReady()) {
                    AdLogReporter.logPositionEvent(AdCallback4.getPositionId(AdCallback4.this), string);
                }
                AdCallback4.startPending(AdCallback4.this);
                // Only one fixed failure reason marks the instance active; every other reason
                // leaves active unchanged.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(string)) {
                    AdCallback4.this.active = true;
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
                AdLoader loader = AdCallback4.this.getCurrentLoader();
                AdLog.debugSplit(AdCallback4.getLogTag(AdCallback4.this),
                        AdCallback4.this + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (loader != null ? loader.getLoadIndex() : -1));
                // A loader whose bid fails the limit check is turned into a failure. onAdFailed
                // then runs startPending and tells the wrapped listener of a failure, and the
                // early return keeps super.onAdLoaded from running.
                if (AdCallback4.this.isBidBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (AdCallback4.this.isReady()) {
                    AdLogReporter.logLoaderInfo(AdCallback4.getPositionId(AdCallback4.this),
                            AdCallback4.this.getCurrentLoader());
                }
                // Pending work starts before the wrapped listener is told of the load, as on the
                // failure path.
                AdCallback4.startPending(AdCallback4.this);
                super.onAdLoaded();
                // The loader is stored only when all five conditions hold; for example, a live
                // loader with a load count of 0 is dropped, and so is one marked as a failed load.
                if (AdCallback4.this.isLoading() && loader != null && !loader.isRecycled()
                        && !loader.isFailedLoad() && loader.getLoadCount() != 0) {
                    // The cached bit decides the store: with FLAG_64 set the loader goes to the
                    // default GC cache, otherwise it is added to the default FC pool, in both
                    // cases under positionId.
                    if (AdCallback4.this.isCached()) {
                        AdCacheManager.defaultGc().cacheLoader(AdCallback4.this.positionId, loader);
                    } else {
                        AdCacheManager.defaultFc().addToPool(AdCallback4.this.positionId, loader);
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
}
