package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 广告加载控制器
public class AdLoadController2 {

    private AdCallback adCallback;
    private Context appContext;
    private AdLoader currentLoader;
    private final String configKey;
    private String logTag;
    private boolean displayed = false;
    public String positionId;
    private AdResult adCallback2;
    private CounterStore adCache2;
    private AdConfig adConfig2;
    private int loadCount;
    private boolean loading;
    private StringBuilder logBuffer;
    private LoaderNode loaderChain;
    private final AdDataManager adDataManager;
    private int flags = 0;
    private boolean hasPendingLoad;
    private AdLoader pendingLoader = null;

    // 获取加载器链长度
    public int getChainLength() {
        long startTime = System.currentTimeMillis();
        LoaderNode node = this.loaderChain;
        if (node instanceof WrappedLoaderNode) {
            node = ((WrappedLoaderNode) node).getDelegate();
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
        long startTime = System.currentTimeMillis();
        if (SdkConfig.isDebugMode()) {
            Toast.makeText(appContext,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0).show();
        }
        AdDataManager manager = this.adDataManager;
        AdCallback callback = adCallback;
        manager.setListener(callback != null ? callback.getListener() : null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSlotValue(String str) {
        long startTime = System.currentTimeMillis();
        int slotValue = getOrCreateState(str).getSlotValue();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotValue;
    }

    // 在主线程展示广告
    public void showAd(Activity activity, int i, AdCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            adCallback = callback;
        }
        ThreadUtils.runOnMainThread(() -> showInternal(activity, i));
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
        long startTime = System.currentTimeMillis();
        LoaderNode node = this.loaderChain;
        if (node != null) {
            if (node.isBidding()) {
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

    public AdRecord getAdRecord() {
        long startTime = System.currentTimeMillis();
        AdRecord record = adDataManager.getRecord();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public void startLoad() {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(logTag,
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
        long startTime = System.currentTimeMillis();
        showAd(activity, -1, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotValue(String str, int value) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(str).setSlotValue(value);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleCurrentLoader() {
        long startTime = System.currentTimeMillis();
        handleLoader(getCurrentLoader());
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
        long startTime = System.currentTimeMillis();
        AdResult result = adCallback2;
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
        long startTime = System.currentTimeMillis();
        getProvider().putValue(str, adLoader);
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
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取缓存，首次调用时按标志选择
    public CounterStore getProvider() {
        long startTime = System.currentTimeMillis();
        CounterStore cache = this.adCache2;
        if (cache != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973144L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        if (hasFreeLoader()) {
            this.adCache2 = LoaderFactory.getFreeCache(positionId);
        } else if (isFlag1024Set()) {
            this.adCache2 = LoaderFactory.getFlaggedCache(positionId);
        } else {
            this.adCache2 = LoaderFactory.getDefaultCache(positionId);
        }
        CounterStore created = this.adCache2;
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1714356973144L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    // 获取加载器结果
    public AdInfo getLoaderResult() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdInfo adInfo = currentLoader.getAdInfo();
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
        long startTime = System.currentTimeMillis();
        LoaderNode node = this.loaderChain;
        AdLoader takeLoader;
        if (node != null) {
            takeLoader = node.takeLoader();
        } else {
            takeLoader = null;
        }
        if (takeLoader != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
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
        long startTime = System.currentTimeMillis();
        String valueOf = String.valueOf(loadCount);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973143L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valueOf;
    }

    public void setEnabledFor(String str, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(str).getState().setEnabled(enabled);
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
        long startTime = System.currentTimeMillis();
        String adKey = getAdKey();
        String positionKey = getPositionKey();
        String statusCode = getStatusCode();
        String adPosition = getAdPosition();
        List list = new ArrayList<>();
        if (includeBidding) {
            list.add(LoaderFactory.getBiddingProvider().createBiddingLoader(positionKey, preload));
        }
        list.add(LoaderFactory.getWaterfallProvider().createWaterfallLoader(statusCode, getSourceKey(), getSourceExtra(), preload));
        list.add(LoaderFactory.getDefaultProvider().createDefaultLoader(adKey, preload));
        PositionConfigBean positionConfig = PositionConfigs.getPositionConfig(configKey);
        if (BackupPolicy.getInstance().isAllowed(configKey, positionConfig)) {
            list.add(LoaderFactory.getBackupProvider().createBackupLoader(adPosition));
        }
        Collections.sort(list, new LoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973144L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
