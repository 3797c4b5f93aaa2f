package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 */
public class AdLoadController2 {

    /**
     * 标记位，512
     */
    private static final int FLAG_BIT_512 = 512;
    /**
     * 标记位，8
     */
    private static final int FLAG_BIT_8 = 8;

    private final Map<String, Settings4> adCache = new ConcurrentHashMap<>();

    private final Handler mainHandler;

    private final String configKey;

    private AdLoader currentLoader;

    private boolean loading;

    private final AtomicBoolean canLoad;

    private final AdLoadController adDataManager;

    private AdLoader pendingLoader = null;

    private AdWaterfall loaderChain;

    private boolean hasPendingLoad;

    private ConfigCallback2 adConfig2;

    private String adUnitId;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * 上报竞价结果
     */
    private void reportCachedBid(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        if (pendingLoader != null && loaderChain != null) {
            pendingLoader.setWaterfall(loaderChain);
            if (pendingLoader.getBidSource() != null) {
                pendingLoader.reportBidResult(pendingLoader.getBidSource().getBidResult());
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


    public static void addPositionBean(AdLoadController2 controller, String positionId, PositionConfigBean bean) {

        long startTime = System.currentTimeMillis();

        controller.startAdRequest(positionId, bean);

        // ===== 算子完成时间埋点 =====
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973144L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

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

    private AdLoader fetchNewLoader() {
        long start = System.currentTimeMillis();
        AdLoader newBestLoader = null;
        AdLoader[] newLoaders = AdLoaderSelector.selectLoaders(configKey, this, null, true, false);
        if (newLoaders != null && newLoaders.length > 0) {
            newBestLoader = newLoaders[0];
        }
        if (newBestLoader != null) {
            DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + newBestLoader.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
        }
        String fallbackKey = getFallbackKey();
        AdLoader loader = null;
        AdLoader loader2 = null;
        if (fallbackKey != null) {
            loader = loadAd(fallbackKey, this.adUnitId, 0);
            if (loader != null) {
                DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + loader.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + loader.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
            }

            loader2 = loadAd(fallbackKey, this.adUnitId, 1);
            if (loader2 != null) {
                DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getAdType() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getPriority() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getWeight() + StringDecoder.decode(new byte[0], new byte[0]) + loader2.getSessionId() + StringDecoder.decode(new byte[0], new byte[0]) + adUnitId);
            }

        }
        // 同价时取类型 1 的加载器，类型 0 只在严格更高时胜出
        if (loader2 == null || loader != null && loader.getEcpm() > loader2.getEcpm()) {
            loader2 = loader;
        }
        // 缓存中的加载器只在严格更高时保留
        if (loader2 != null && (newBestLoader == null || !(newBestLoader.getEcpm() > loader2.getEcpm()))) {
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
        ThreadUtil.postToMainThread(() -> notifyEvent(adEvent));
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1714356973143L) {
            System.out.println(executionTime +
                    StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

}
