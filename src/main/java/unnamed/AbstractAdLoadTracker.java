package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final int MAX_ATTEMPTS = 25;
    public AdLoader currentLoader;
    public BaseAdDispatcher fallbackLoader;
    public AdWaterfall delegate;
    public boolean fallbackEnabled;
    public boolean hasShownAd;
    public static final int NONE_INDEX = -1;
    public static final int MSG_LOADED = 1;
    public boolean closed;
    private AdLoader activeLoader;
    public boolean isDisabled;
    public boolean biddingMode;
    private AdLoader delayedLoader;
    private AdTaskCallbacks config;
    private boolean initialized2;
    private boolean ready;
    private boolean finished = false;

    public final Handler messageHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    long startTime = System.currentTimeMillis();
                    if (msg.what == MSG_LOADED) {
                        Object msgObj = msg.obj;
                        // 如果收到的是通过这个loader装载的广告的消息回调，则将其保存到map中
                        AdLoader obj = (AdLoader) msgObj;
                        getLoaderMap(AbstractAdLoadTracker.this).put(obj, Boolean.TRUE);
                        DebugLog.infoAndSave(
                                logKey,
                                logTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getAdInfo().getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                trackingEnabled);
                    }

                    long endTime = System.currentTimeMillis();
                    if ((endTime-startTime) > (1714356973057L)) {
                        System.out.println(
                                endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

    private boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        AdLoader curLoader = head;
        int k = MAX_ATTEMPTS;
        AdLoader adLoader = curLoader;
        boolean isReady = true;

        // walk at most MAX_ATTEMPTS loaders of the chain
        while (adLoader != null && k > 0) {
            boolean b = adLoader.isAvailable;
            if (b) {
                boolean ad = adLoader.isFailed;
                if (ad) {
                    isReady = false;
                    break;
                }
            } else {
                isReady = false;
                break;
            }
            k--;
            adLoader = adLoader.getNext();
        }

        if (k == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(
                    logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973058L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isReady;
    }

    private void onLoadFinished() {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = takeLoader();

        if (adLoader != null) {
            if (!adLoader.isFinished()) {
                if (adLoader.isExpired()) {
                    onLoaderReplaced(adLoader, currentLoader);
                }
            } else {
                onLoaderReplaced(adLoader, currentLoader);
            }
            adLoader.release();
        }

        String adLoaderDesc =
                adLoader != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : "";
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDesc, trackingEnabled);

        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                trackingEnabled);

        onEmpty();

        tryFill(adLoader);
        adLoader = takeLoader();

        String nextLoaderDesc =
                adLoader != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : "";
        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderDesc, trackingEnabled);
        ThreadUtil.postToMainThread(() -> notifyAdLoaded2());
        this.hasShownAd = true;
        if (this.adSlot != null) {
            this.adSlot.dispatchEvent(this.placementKey);
        }

        AdLoader adLoader1 = takeLoader();
        String loaderId = adLoader1 != null ? adLoader1.getId() : "";

        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973058L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构造函数
    public AbstractAdLoadTracker(Settings2 settings) {
        super(settings);
    }

    private double bidPrice = -1f;

    private void notifyListener(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                trackingEnabled);

        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973059L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean loadCancelled = false;

    private void applyDispatcher(BaseAdDispatcher dispatcher) {
        long startTime = System.currentTimeMillis();

        this.fallbackLoader = dispatcher;
        this.biddingMode = true;
        if (fallbackLoader == null) {
            this.fallbackEnabled = true;
        } else {
            this.currentLoader = fallbackLoader.getSelectedLoader();
            this.fallbackEnabled = this.currentLoader != null ? false : true;
        }
        boolean ready2 = this.validateChain();
        if (!ready2 && !this.closed) {
            DebugLog.infoAndSave(
                    logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
        } else if (biddingEnabled) {
            this.runDeferred();
        } else {
            this.startLoading();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973059L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap();
}
