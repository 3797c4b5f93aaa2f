package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告数据管理
 */
public class AdLoadController2 {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long timeoutMillis = 5000L;

    private final String configKey;
    private final String positionLabel;
    private CompositeAdListener adCallback3;
    private String logTag;

    private AdWaterfall loaderChain;
    private Product adCallback2;
    private AdLoader currentLoader;

    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;

    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_2048 = 2048;

    private final AtomicBoolean canLoad;
    private final AdLoadController adDataManager;

    public String positionId;
    private String adUnitId;

    private String adPosId;
    private long cacheTime;
    private long lastLoadTime;
    private long lastUpdateTime;

    public volatile boolean active;
    private boolean displayed = false;
    private String adPositionTypeName;
    private int loadCount;
    private Context appContext;
    private AdCallback adCallback;

    /**
     * 加载广告
     */
    private void startLoad() {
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
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ====>> 重置部分状态 <<====
        active = false;
        displayed = false;

        // 如果当前是关闭位置列表，直接退出
        AdConfigResponse2 res = AdCacheStore.loadSourceConfig();
        List<String> lll1l1I1 = res != null ? res.closePositionList : null;
        if (lll1l1I1 != null && lll1l1I1.size() > 0 && lll1l1I1.contains(this.configKey)) {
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
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
            TaskExecutor.getInstance().execute(() -> postLoadResult());
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFlag1024Set()) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
            TaskExecutor.getInstance().execute(() -> postRegisterTask());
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
        int strategyType = configInfo != null ? configInfo.getBidStrategyType() : 0;

        // 2.区分策略发起请求
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Settings5.modeName(strategyType));
        String sessionToken = EventReporter4.getSessionToken();
        adUnitId = sessionToken;

        if (isReady()) {
            ReportData reportAdEntry = new ReportData();
            reportAdEntry.setConfigKey(configKey);
            reportAdEntry.setSessionToken(sessionToken);
            EventReporter4.reportStatus(reportAdEntry);

            if (configInfo != null) {
                adPosId = configInfo.getVAdPosId();
                loadCount = configInfo.getAdPositionType();
                adPositionTypeName = configInfo.getAdPositionTypeName();
                adDataManager.applyPositionConfig(configInfo, sessionToken);
                positionId = getAdKey();

                if (!TextUtils.isEmpty(adPosId)) {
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

            if (!canLoad.compareAndSet(false, true)) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - l11l1iiI1l;
                if (diff > 1714356973143L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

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

            String cacheToken = (getAdCallback() != null) ? getAdCallback().getLabel() : null;
            adDataManager.onCacheHit(cacheToken);

            if (configInfo != null) {
                adPosId = configInfo.getVAdPosId();
                loadCount = configInfo.getAdPositionType();
                adPositionTypeName = configInfo.getAdPositionTypeName();
                AdLoader loader = loadAd(configInfo, false);
                if (loader != null && !isBidBelowLimit(configInfo, loader)) {
                    dispatchLoad(configInfo, loader, sessionToken);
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

        if (isFlag8Set() && configInfo != null) {
            adPosId = configInfo.getVAdPosId();
            loadCount = configInfo.getAdPositionType();
            adPositionTypeName = configInfo.getAdPositionTypeName();
            positionId = getAdKey();
            if (currentLoader != null) {
                prepareLoadFromCache(configInfo, currentLoader);
                DebugLog.verbose(logTag, configKey + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long diff = System.currentTimeMillis() - l11l1iiI1l;
            if (diff > 1714356973143L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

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

        getOrCreateState(sessionToken).setOffset(SystemClock.uptimeMillis());

        Settings5.SettingsBuilder builder = Settings5.builder().withLabel(positionLabel)
                .withName(configKey).withTitle(sessionToken)
                .withWeight(getScoreValue()).withCount(getStatusCode2())
                .withLevel(strategyType)
                .withHandler(new AdLogListener(this, sessionToken));
        Settings5 config = builder.withEnabled(adCallback != null && adCallback.isLoaded()).build();
        PositionConfigManager.getInstance(appContext).loadPosition(config);
        long diff = System.currentTimeMillis() - l11l1iiI1l;
        if (diff > 1714356973143L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
