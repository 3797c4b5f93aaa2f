package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    private final String configKey;
    private final Handler mainHandler;
    private final AdLoadController adDataManager;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private String adPosId;
    private int loadCount;
    private AdLoader currentLoader;
    private ViewState adCallback;
    private CompositeAdListener adCallback3;

    private final Map<String, Settings4> adCache = new ConcurrentHashMap<>();
    public volatile boolean active;
    private String adUnitId;
    private AdLoader pendingLoader = null;
    private StringBuilder logBuffer;
    private String logTag;
    private CounterStore adCache2;
    private BottomAdItemWrapper adResponse;
    private boolean isLoading;
    private AdWaterfall loaderChain;
    private int flags = 0;

    public void setUnitId(String unitId) {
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
        return TextUtils.isEmpty(adPosId) ? configKey : adPosId;
    }

    public void closeAd() {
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
        TaskRunner.run(() -> cancelAndRelease(), false);
    }

    public void showAd2(Activity activity, int i) {
        loadAdInActivity(activity, i, null);
    }

    public void incrementAttempts(String adKey) {
        Settings4 adState = getOrCreateState(adKey);
        adState.setIndex(adState.getIndex() + 1);
    }

    /**
     * 判断竞价广告的 ecpm 是否低于广告位配置的竞价下限
     */
    public boolean isBidBelowLimit(PositionConfigBean positionConfig, AdLoader loader) {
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
        DebugLog.info(I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}),
                I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + configKey
                + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdSource()
                + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{}) + bidEcpmLimit);
        return loader.getEcpm() < bidEcpmLimit;
    }

    public void applyFlags128() {
        resetFlags();
        addFlags(2);
        addFlags(128);
        loadAd();
    }

    public void applyFlags256() {
        resetFlags();
        addFlags(256);
        addFlags(2);
        loadAd();
    }

    public void applyDefaultFlags() {
        resetFlags();
        addFlags(2048);
        addFlags(2);
        loadAd();
    }

    public void applyFlags512() {
        resetFlags();
        addFlags(512);
        addFlags(2);
        loadAd();
    }

    public boolean isFlag1024Set() {
        return hasFlag(1024);
    }

    public void applyFlags32() {
        resetFlags();
        addFlags(32);
        loadAd();
    }

    public boolean isLoading() {
        return loadingFlag.get();
    }

    public boolean isFlag8Set() {
        return hasFlag(8);
    }

    public boolean isFlag4Set2() {
        return hasFlag(4);
    }

    public Settings4 getOrCreateState(String location) {
        Settings4 state;
        if (adCache.containsKey(location)) {
            state = adCache.get(location);
        } else {
            state = new Settings4();
            state.setEnabled(ConfigManager2.getInstance().isEnabled(configKey));
            adCache.put(location, state);
        }
        return state;
    }

    // Maps the first matching state check to its status code, -1 if none matches
    public int getStatusCode2() {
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
        Settings4 adState = getOrCreateState(adKey2);
        adState.setSize(adState.getSize() + 1);
    }

    public void fillStateFromLoader(String adKey, AdLoader adDataManager) {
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

    public AdListener getListener() {
        return adCallback3;
    }

    public AdLoader findLoader(String s, String s1, int i) {
        return getProvider().findLoader(s, s1, i);
    }

    public AdLoader getLoader() {
        return pendingLoader;
    }

    public void applyConfig(String adKey, PlaceLookup.Place config) {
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

            Catalog.Group2 region = config.region;
            if (region != null) {
                adState.setDepth(region.getTotal());
                adState.setRange(config.region.getRank(), config.region.getDepth());
            }
        }
    }

    public String getFlagsBinary() {
        return Integer.toBinaryString(flags);
    }

    public String getStateValue(String adKey) {
        Settings4 adState = getOrCreateState(adKey);
        return adState.getName();
    }

    public long getCacheTime(String key) {
        return adDataManager.getElapsedTime(key);
    }
}
