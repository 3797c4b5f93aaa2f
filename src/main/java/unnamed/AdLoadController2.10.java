package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private int adPositionType;
    private List<AdListener> adItems = new CopyOnWriteArrayList<>();
    private String adPosId;
    private long cacheTime;
    private String adPositionTypeName;
    private static final int FLAG_BIT_256 = 0x100;
    public String positionId;
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_2048 = 2048;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean activated;
    private final String configKey;
    private ConfigListener loaderCallback;
    private static final int FLAG_BIT_4 = 4;
    private Context appContext;
    private long referenceTime;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private long loadingTimeMs;
    private final String positionKey;
    public static long timeoutMillis = 5000;
    private static final int FLAG_BIT_128 = 128;
    private AdWaterfall loaderChain;
    private static final int FLAG_BIT_32 = 32;
    private AdLoader currentLoader;
    private static final int FLAG_BIT_64 = 64;

    public static class AdLogListener implements ConfigCallback2 {
        private final String posName;
        private final AdLoadController2 owner;

        AdLogListener(AdLoadController2 owner, String posName) {
            this.owner = owner;
            this.posName = posName;
        }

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
            AdLoadController2.getAdDispatcher(owner).addBean(bean, posName);
            if (owner.isCached() || owner.isFlag1024Set()) {
                owner.positionId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.positionId = owner.getAdKey();
            }
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                DebugLog.info(EventReporter4.logTag, owner.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfigManager2.getInstance().forceEnable();
            }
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
                AdLoader innerLoader = AdLoadController2.obtainLoader(owner, bean, false);
                if (innerLoader != null) {
                    AdLoadController2.startLoad(owner, bean, innerLoader, posName);
                    long startTime = System.currentTimeMillis() - loadStartTime;
                    if (startTime > 1714356973141L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isFlag8Set() && AdLoadController2.getCurrentLoader(owner) != null) {
                AdLoadController2.prepareLoad(owner, bean, AdLoadController2.getCurrentLoader(owner));
                DebugLog.verbose(AdLoadController2.getLogTag(owner), AdLoadController2.getPositionId(owner) + " " + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTime = System.currentTimeMillis() - loadStartTime;
                if (startTime > 1714356973141L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.isFlag128Set()) {
                if (AdLoadController2.obtainLoader(owner, bean, true) != null) {
                    DebugLog.debugSplit(AdLoadController2.getLogTag(owner), AdLoadController2.getPositionId(owner) + " " + AdLoadController2.getAdUnitId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadController2.getAdDispatcher(owner).addLoadedBean(bean);
                    if (AdLoadController2.getEventListener(owner) != null) {
                        AdLoadController2.getEventListener(owner).onAdLoaded();
                    }
                    long startTime = System.currentTimeMillis() - loadStartTime;
                    if (startTime > 1714356973141L) {
                        System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AdLoadController2.getAdDispatcher(owner).addPendingBean(bean);
            int bigIndexPrecess = ConfigManager2.getInstance().getSourceConfig(bean.getAdPositionType()).index;
            Settings4 state = owner.getOrCreateState(posName);
            long expiryTime = state.getOffset();
            if (!bean.isEmpty() || TextUtils.isEmpty(bean.getStgId())) {
                long timestamp = SystemClock.uptimeMillis();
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
                state.addReport(failEvent);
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
                AdLoadController2.addPositionBean(owner, posName, bean);
                if (AdLoadController2.getStageChain(owner) == null) {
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
                AdLoadController2.setPreloaded(owner, false);
                AdLoadController2.getStageChain(owner).onRelease();
                int size = owner.getChainLength();
                AdLoadController2.getMainHandler(owner).removeCallbacksAndMessages(null);
                AdLoadController2.getMainHandler(owner).postDelayed(() -> {
                    long loadStartTime1 = System.currentTimeMillis();
                    AdLoadController2.releaseResources(owner);
                    long startTime1 = System.currentTimeMillis() - loadStartTime1;
                    if (startTime1 > 1714356973142L) {
                        System.out.println(startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdLoadController2.getStageChain(owner).getExpireTime() * size);
            } else {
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
    }
}
