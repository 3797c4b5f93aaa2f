package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示与广告加载的封装类
 */
public class AdLoadController2 {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_128 = 128;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private final AdLoadController adDataManager;
    private final String configKey;
    private final String requestId;
    private final Map<String, Settings4> adCache = new ConcurrentHashMap<>();
    private ViewState adCallback;
    private Context appContext;
    private long lastLoadTime2;
    private boolean hasPendingLoad;
    private AdWaterfall loaderChain;
    private CompositeAdListener adCallback3;
    private String logTag; // 用于日志打印的标签
    private int flags = 0;
    private boolean isLoading;
    private String adUnitId;
    private long cacheTime;
    private TextHolder2 adConfig;
    private boolean loading;
    private String adPosId;
    private int loadCount;
    private String adPositionTypeName;
    private boolean displayed = false;
    private AdLoader pendingLoader = null;
    private ConfigCallback2 adConfig2;
    private CounterStore adCache2;

    /**
     * 展示广告
     */
    public static void showAd(AdLoadController2 controller, Activity activity, int type, PositionConfigBean config) {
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
        long start = System.currentTimeMillis();
        controller.hasPendingLoad = controlState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controlState;
    }

    public static AdLoader createLoader(AdLoadController2 controller, PositionConfigBean config, boolean z) {
        long start = System.currentTimeMillis();
        AdLoader loader = controller.buildLoader(config, z);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void loadAd(String controllerTag, PositionConfigBean controlBean) {
        long start = System.currentTimeMillis();
        if (controlBean.getAdConfig() == null && !controlBean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973143L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
        boolean needsFetch = isShowing() || isFlag4Set() || isClosed() || isCached() || isFlag1024Set();
        AdLoaderFactory5.LoadRequest request = new AdLoaderFactory5.LoadRequest();
        request.positionKey = controllerTag;
        request.requestId = requestId;
        request.bidMode = needsFetch;
        request.context = appContext;
        request.adContext = this;
        request.positionConfig = controlBean;
        request.adParams = adConfig;
        request.timeout = interval;
        loaderChain = AdLoaderFactory5.loadAds(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回 cacheTime 字段
     */
    public static long getLoadTime(AdLoadController2 controller) {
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
        long start = System.currentTimeMillis();
        Context builder = controller.appContext;
        if (builder == null) {
            builder = AppBootstrap2.getApplication();
        }
        ViewState adCallback1 = controller.adCallback;
        if (adCallback1 != null) {
            adCallback1.reset();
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
        long begin = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loaderChain != null) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPendingLoad + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isLoading() && flags != 0 && config != null) {
            AdLoader currentLoader = getCurrentLoader();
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
                    String tag = chain != null ? chain.getPlacementId() : getAdUnitId();
                    EventReporter4.sendStringPair(configKey, tag);
                    loader.show(a, type, true);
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
            reportLoadEvent(config, type);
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

}
