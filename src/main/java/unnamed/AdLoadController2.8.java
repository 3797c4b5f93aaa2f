package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {

    private static final int FLAG_BIT_8 = 1 << 3; // 0000 1000
    public String positionId;
    private final AdLoadController adDataManager;
    private BottomAdItemWrapper adResponse;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long lastLoadTime;
    private long cacheTime;
    private boolean loading;
    private AdLoader currentLoader;
    private AdLoader pendingLoader = null;
    private final String configKey;

    private Product adCallback2;
    private AdWaterfall loaderChain;

    public void resetState2() {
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
        boolean applicationId = stageConfig.getVisible();
        String loaderClass = stageConfig.getAddress();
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
                    if (isFlag4Set()) {
                        stageConfig.setModuleTag(stageConfig.getHost());
                        stageConfig.setPath(stageConfig.getPath());
                        stageConfig.setThreshold(stageConfig.getRatio3());
                        stageConfig.setAlias(stageConfig.getStrategyName());
                        stageConfig.setLastUpdate(SystemClock.elapsedRealtime() - adCallback2.getVersion());
                    }
                    params = stageConfig;
                } else {
                    params = loader.getStrategy();
                    params.setHost2(loader.getSourceName());
                    if (isFlag4Set()) {
                        params.setModuleTag(loader.getSourceName());
                        params.setPath(loader.getAdInfo().getUnitId());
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
                fillStatus(params, getAdConfig());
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
                if (loader.getAdObject() != null) {
                    params.setMinScore(loader.getAdObject().hashCode());
                }
                params.setConsentFlag(stageConfig.getFlagged());
                params.setLevel3(adType);
                params.setRetries(adIndex);
                params.setSize(adSlot);
                params.setSuffix(sdkName);
                params.setSequenceIndex(loaderPriority);
                params.setVisible(applicationId);
                params.setAddress(loaderClass);
                long costTimeStartTime = settings.getTimestamp();
                long duration = loadEndTime - costTimeStartTime;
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
                settings.setRunning(true);
                if (settings.isActive()) {
                    settings.setActive(false);
                    adDataManager.showAd(loaderChain);
                }

                AdPositionStrategy stageConfig2 = loader.getStrategy();
                BidRecordCache.getInstance().saveBid(true,
                        stageConfig2.getRank(),
                        loader.getCacheKey(),
                        stageConfig2.getName(),
                        loader.getSourceName(),
                        loader.getRequestName(),
                        stageConfig2.getAdId(),
                        stageConfig2.getPath(),
                        false,
                        System.currentTimeMillis()
                );

            } else {
                fillStatus(stageConfig, getAdConfig());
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
                stageConfig.setSize(adSlot);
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

}
