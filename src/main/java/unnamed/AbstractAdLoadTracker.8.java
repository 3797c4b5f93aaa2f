package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    private boolean initialized;
    private AdLoader currentLoader;
    public FallbackAdWaterfall fallbackLoader;
    public boolean biddingMode;
    public AdWaterfall delegate;
    public boolean hasShownAd;
    private boolean ready;
    private AdTaskCallbacks config;
    public boolean closed;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdLoader findBestLoader() {
        long l2 = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        AdLoader adLoader2 = null;
        if (adLoader == null) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973058L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int n10;
        // Walks at most 25 loaders and keeps the highest-priced one that is loaded, valid and showable
        for (n10 = 25; adLoader != null && n10 > 0; n10--, adLoader = adLoader.getNext()) {
            if (this.canShowLoader(adLoader) && adLoader.loaded && adLoader.valid) {
                if (adLoader2 != null || adLoader.price == null) {
                    Double d = adLoader.price;
                    if (d == null || !(d > adLoader2.price)) {
                        continue;
                    }
                }
                adLoader2 = adLoader;
            }
        }
        if (n10 == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long l10 = System.currentTimeMillis() - l2;
        if (l10 > 1714356973058L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    @Override
    public void onEmpty() {
        long l2 = System.currentTimeMillis();
        if (this.biddingEnabled) {
            this.updateStatus();
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973059L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall delegate = this.fallbackLoader;
        if (delegate != null) {
            if (!this.biddingMode) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l4 = System.currentTimeMillis() - l2;
                if (l4 > 1714356973059L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!delegate.closed && !delegate.validateChain()) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l11 = System.currentTimeMillis() - l2;
                if (l11 > 1714356973059L) {
                    System.out.println(l11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.biddingMode && !this.closed) {
            DebugLog.debugSplit(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l15 = System.currentTimeMillis() - l2;
            if (l15 > 1714356973059L) {
                System.out.println(l15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.initialized) {
            if (this.hasShownAd && this.takeLoader() != null) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getAdSlot().loadAd(this.placementId);
                long l20 = System.currentTimeMillis() - l2;
                if (l20 > 1714356973059L) {
                    System.out.println(l20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.ready) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l25 = System.currentTimeMillis() - l2;
                if (l25 > 1714356973059L) {
                    System.out.println(l25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!this.closed && !this.validateChain()) {
            DebugLog.debugSplit(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l31 = System.currentTimeMillis() - l2;
            if (l31 > 1714356973059L) {
                System.out.println(l31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debugSplit(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getAdSlot().loadAd(this.placementId);
        long l37 = System.currentTimeMillis() - l2;
        if (l37 > 1714356973059L) {
            System.out.println(l37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long l2 = System.currentTimeMillis();
        this.loaders.clear();
        if (!this.config.isExpired()) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973058L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.head;
        DebugLog.info(this.logKey,
                new StringBuilder().append(this.logTag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.biddingEnabled
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        for (; adLoader != null; adLoader = adLoader.getNext()) {
            String state = adLoader.isSuccess()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : adLoader.isFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : adLoader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.infoAndSave(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + state + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            adLoader.load();
            this.getAdSlot().onLoadStarted(this.placementId);
        }
        this.mainHandler.postDelayed(this.config.getTimeoutTask(), this.loadTimeout);
        new AdRequestTracker.Task(this.requestContext).start();
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long l2 = System.currentTimeMillis();
        if (this.closed) {
            adLoader.setPrice(0.0);
        }
        adLoader.reset();
        this.enableLoader(adLoader);
        if (this.biddingEnabled) {
            this.handleLoader(adLoader);
        } else {
            this.onLoaderFinished2(adLoader);
        }
        if (this.closed) {
            adLoader.setState(2);
        }
        long l10 = System.currentTimeMillis() - l2;
        if (l10 > 1714356973058L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(AdWaterfall delegate) {
        long l2 = System.currentTimeMillis();
        this.delegate = delegate;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973059L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getDelegate() {
        long l2 = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.delegate;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973059L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public void runDeferred() {
        long l2 = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> runDeferredWork(), false);
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfig(AdTaskCallbacks adTaskCallbacks) {
        long l2 = System.currentTimeMillis();
        this.config = adTaskCallbacks;
        this.hasLoadController = adTaskCallbacks instanceof AdLoadHandler || adTaskCallbacks instanceof BiddingController;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
