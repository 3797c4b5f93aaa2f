package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String positionId;
    public volatile boolean active;

    private int loadCount;
    private final AtomicBoolean canLoad;
    private final String configKey;
    private static final int FLAG_BIT_2   = 1 << 1;

    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_BIT_256   = 1 << 8;
    private static final int FLAG_BIT_512   = 1 << 9;
    private static final int FLAG_BIT_1024  = 1 << 10;
    private static final int FLAG_BIT_2048  = 1 << 11;

    private String adPosId;

    private BottomAdItemWrapper adResponse;

    private boolean loading;

    private CompositeAdListener adCallback3;
    private CounterStore adCache2;

    private final AdLoadController adDataManager;

    private Product adCallback2;

    private String logTag;

    private long loadStartTime;
    private static final int FLAG_BIT_1 =    1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BIT_8 = 1 << 3;
    private static final int FLAG_BIT_16 = 1 << 4;

    private String adPositionTypeName;

    private TextHolder2 adConfig;
    private final String placementKey;
    private AdWaterfall loaderChain;

    private ConfigCallback2 adConfig2;
    private String adUnitId;
    private StringBuilder logBuffer;

    private long cacheTime;
    public static long timeoutMillis = 5000L;
    private AdLoader currentLoader;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private ViewState adCallback;
    private long lastLoadTime;
    private final Handler mainHandler;
    private long lastLoadTime2;
    private boolean isLoading;
    private boolean hasPendingLoad;
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private int flags = 0;
    private final Map<String, Settings4> adCache = new ConcurrentHashMap<>();
    private boolean displayed = false;
    private AdLoader pendingLoader = null;
    private Context appContext;


    public AdLoadController2(Context context, @NonNull TextHolder2 configHolder) {
        this(context, configHolder, null, null);
    }


    private void handleAdResponse() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        BottomAdItemWrapper response = adResponse;
        if (response != null && response.getItem() != null) {
            String sessionToken = EventReporter4.getSessionToken();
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

    public static void dispatchStringEvent(AdLoadController2 ctrl, String status) {
        long start = System.currentTimeMillis();
        ctrl.applyChainStatus(status);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLoader loadAd(PositionConfigBean config, boolean isWarmUp) {
        long startTime = System.currentTimeMillis();
        String positionKey = getAdKey();
        String cacheKey = getLoadCountText();
        String idKey = getStatusCode();
        boolean isReady = (getAdCallback() != null && getAdCallback().isReady());
        AdLoader preloadedLoader = null;
        if (!isReady && PositionPreloader.getInstance().isAdAllowed(this.configKey, config)) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadedLoader = AdLoaderManager.defaultGc().pollLoader(cacheKey, false);
            if (preloadedLoader != null) {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadedLoader.liilli1iI());
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadedLoader.ilIlI11i());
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
                .pollMatchingLoader(idKey, this.getPositionKey(), this.getAdPosition(), false);
        boolean poolHasLoader = AdLoaderManager.defaultCc().hasLoader(positionKey, idKey);
        if (poolLoader != null) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.liilli1iI());
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.ilIlI11i());
        } else {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从缓存中拿广告
        PositionConfigBean bean = config;
        AdLoader cacheLoader = null;
        if (bean.isEnableCache()) {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdLoaderManager.defaultFc().getCachedLoader(positionKey);
            if (cacheLoader != null) {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.liilli1iI());
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheLoader.ilIlI11i());
            } else {
                DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 选择最优
        AdLoader bestAd = pickBetterLoader(cacheLoader, pickBetterLoader(preloadedLoader, poolLoader));
        if (preloadedLoader == null && cacheLoader == null && !poolHasLoader) {
            DebugLog.debugSplit(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestAd = null;
        }
        if (bestAd != null) {
            if (preloadedLoader != null && bestAd != preloadedLoader) {
                preloadedLoader.i1il1li().IllI(preloadedLoader.ilIlI11i());
                double bestEcpm = bestAd.ilIlI11i();
                preloadedLoader.i1il1li().IlIIllIii(bestEcpm);
            }
            DebugLog.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAd.liilli1iI());
            if (!isWarmUp) bestAd.lIil1();
            if (bestAd.iII1i()) {
                this.positionId = cacheKey;
            }
            if (bestAd.IIiiiiiI()) {
                this.positionId = idKey;
            }
            this.positionId = positionKey;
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
            } else if (loader.li1liI()) {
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

    public static String setRequestId(AdLoadController2 loader, String typeName) {
        long start = System.currentTimeMillis();
        loader.adPositionTypeName = typeName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return typeName;
    }

    public static String getPlacementKey(AdLoadController2 loader) {
        long start = System.currentTimeMillis();
        String key = loader.placementKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return key;
    }

    public static int setPriority(AdLoadController2 loader, int i) {
        long start = System.currentTimeMillis();
        loader.loadCount = i;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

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

    public static boolean setLoading(AdLoadController2 loader, boolean z) {
        long start = System.currentTimeMillis();
        loader.isLoading = z;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    public static String getAdUnitId(AdLoadController2 ctrl) {
        long start = System.currentTimeMillis();
        String id = ctrl.adPosId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    public static Handler getMainHandler(AdLoadController2 ctrl) {
        long start = System.currentTimeMillis();
        Handler h = ctrl.mainHandler;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973144L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return h;
    }
}
