package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long timeoutMillis = 5000L;
    private static final int FLAG_BIT_1 = 1;   // Bit 0
    private static final int FLAG_BIT_2 = 1 << 1;   // Bit 1
    private static final int FLAG_BIT_4 = 1 << 2;   // Bit 2
    private static final int FLAG_BIT_16 = 1 << 4; // Bit 4
    private static final int FLAG_BIT_1024 = 1 << 10; // Bit 10
    private static final int FLAG_BIT_2048 = 1 << 11; // Bit 11
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    private final AdLoadController adDataManager;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final String configKey;
    private final String positionKey;
    private boolean hasPendingLoad;
    private boolean adLoadStarted;
    private int flags = 0;
    private final AtomicBoolean canLoad;
    private AdWaterfall loaderChain;
    private long lastLoadTime;
    private long highEcpmLoadTime;
    private long lastLoadTime2;
    private AdSessionInfo sessionInfo;
    private HighEcpmLoadListener highEcpmListener;
    private AdConfigHolder configHolder;
    private String statTag;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    private AdCallback adCallback;
    private int loadState;
    private Context context;
    private AdLoadConfig loadConfig;
    private AdRequestTracker requestTracker;
    private String pendingSessionId;
    private String logTag;

    private void loadWithSharedLoader(PositionConfigBean bean, AdLoader loader, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfallParams params = new AdWaterfallParams();
        params.setController(this);
        params.setPositionId(positionKey);
        params.setAdCallback(adCallback);
        params.setContext(context);
        params.setLoadConfig(loadConfig);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setSessionId(sessionId);
        params.setCacheMode(loader.getCacheMode() == 0 ? 0 : 1);
        AdLoadController2 owner = loader.getOwnerController();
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
        loaderChain = AdWaterfallFactory.create(params, loader);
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
        adDataManager.onHighEcpmLoadStart(bean);
        loaderChain.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.post(() -> handleHighEcpmResult());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadWithLoader(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfallParams params = new AdWaterfallParams();
        params.setController(this);
        params.setPositionId(positionKey);
        params.setAdCallback(adCallback);
        params.setContext(context);
        params.setLoadConfig(loadConfig);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setCacheMode(loader.getCacheMode() == 0 ? 0 : 1);
        params.setSessionId(loader.getSessionId());
        loaderChain = AdWaterfallFactory.create(params, loader);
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
        adDataManager.onLoadStart(bean);
        loaderChain.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.post(() -> startLoad());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void updateWaterfallType(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall waterfall = this.loaderChain;
        boolean grouped = waterfall instanceof GroupedAdWaterfall;
        int highLevelFound = 0;
        int lowLevelFound = 0;
        // Walk the chain until both a level below 2 and a level of 2 or more are seen
        for (; waterfall != null; waterfall = waterfall.next()) {
            if (waterfall.getLevel() < 2) {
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
        getOrCreateState(token).setWaterfallType(type);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmConfigItem != null) {
            String token = EventReporter4.getSessionToken();
            getOrCreateState(token).setStartTime(highEcpmLoadTime);
            if (highEcpmConfigItem.isSuccess()) {
                new HighEcpmLoadCallback(this, token).onSuccess(highEcpmConfigItem);
            } else {
                new HighEcpmLoadCallback(this, token).onFail(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            AdCallback callback = this.adCallback;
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

    public static void accessCompleteLoad(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.completeLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void dispatchEvent(StatusMessage statusCode) {
        long currentTimeMillis = System.currentTimeMillis();
        adDataManager.onLoadFinished(this, getCurrentLoader(), statusCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973144L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        flags = flag | flags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973143L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static void accessHandleStatus(AdLoadController2 controller, StatusMessage statusCode) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.handleStatus(statusCode);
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
}
