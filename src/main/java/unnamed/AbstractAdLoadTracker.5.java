package unnamed;

import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// Tracks the chain of ad loaders of one position: starting and finishing loads,
// choosing the next or best available loader, enabling loaders, and sending delayed load messages.
public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    private static final int MAX_ATTEMPTS = 25;

    private AdLoader activeLoader;
    public BaseAdDispatcher fallbackLoader;
    public boolean biddingMode;
    public AdWaterfall delegate;
    public boolean isDisabled;
    public boolean closed;

    private boolean finished = false;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                adSlot.appendTrace(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                adSlot.appendTrace(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                adSlot.appendTrace(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType());
                adSlot.appendTrace(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getTraceId());
                adSlot.appendTrace(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            }
        }

        if (adListener != null) {
            AdLoader loader = takeLoader();
            String at = "";
            if (loader != null) {
                at = loader.getDescription();
            }
            AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + at + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            this.adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleDelay(AdSlot2 adSlot2) {
        long startTime = System.currentTimeMillis();
        onPriceUpdate(adSlot2.ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        this.isDisabled = true;
        AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
        beginLoad(this.activeLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.isDisabled = true;
        AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
        beginLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateStatus() {
        long startTime = System.currentTimeMillis();
        AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isAddedAll = this.closed || isAllLoadersAdded();
        boolean hasNotLoadedAd = (this.delegate == null);
        boolean biddingWithoutFallback = false;
        if (this.biddingMode && this.fallbackLoader == null) {
            biddingWithoutFallback = true;
        }
        boolean fallbackDone = false;
        BaseAdDispatcher baseAdDispatcher = this.fallbackLoader;
        if (baseAdDispatcher != null && (baseAdDispatcher.isFinished() || this.fallbackLoader.reportEnabled)) {
            fallbackDone = true;
        }
        boolean shouldRelease = hasNotLoadedAd || biddingWithoutFallback || fallbackDone;
        AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddedAll + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldRelease);
        if (isAddedAll && shouldRelease) {
            getAdSlot().releasePosition(this.placementId);
            AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderMap(AbstractAdLoadTracker abstractAdLoadTracker) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = abstractAdLoadTracker.loaderFlags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void sendLoadMessage(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        loadHandler.sendMessageDelayed(Message.obtain(loadHandler, 1, adLoader), this.expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findNextLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader2 = this.head;
        AdLoader loader = null;
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973058L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (adLoader2 == null) {
                adLoader2 = loader;
                break;
            }
            if (adLoader2 != adLoader) {
                if (adLoader2.isLoadFinished() && adLoader2.isLoadSucceeded()) {
                    if (loader == null && adLoader2.bidPrice != null) {
                        break;
                    }
                    Double price = adLoader2.bidPrice;
                    if (price != null && price > loader.bidPrice) {
                        break;
                    }
                }
                if (adLoader2.preloadDone && adLoader2.preloadSucceeded) {
                    if (loader != null || adLoader2.bidPrice == null) {
                        Double price = adLoader2.bidPrice;
                        if (price != null && price > loader.bidPrice) {
                            loader = adLoader2;
                        }
                    } else {
                        loader = adLoader2;
                    }
                }
            }
            adLoader2 = adLoader2.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    private boolean isAllLoadersDone() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        while (adLoader != null) {
            if (adLoader.isLoadFinished() && adLoader.isLoadSucceeded() && adLoader.isUsable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973058L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.preloadDone) {
                if (adLoader.preloadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973058L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973058L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void completeLoading() {
        long startTime = System.currentTimeMillis();
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.info(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader preloadedLoader = getPreloadedLoader();
        if (preloadedLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader adLoader = this.head; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader != preloadedLoader) {
                if (adLoader.isLoadFinished()) {
                    if (adLoader.isLoadSucceeded()) {
                        adLoader.setWinner(preloadedLoader);
                    } else {
                        if (adLoader.preloadDone && adLoader.preloadSucceeded) {
                            adLoader.setWinner(preloadedLoader);
                        }
                    }
                }
            }
        }
        clearHead(false);
        appendLoader(preloadedLoader);
        AdLog.info(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973058L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader2 = null;
        while (adLoader != null) {
            if (canShowLoader(adLoader)) {
                if (adLoader2 != null || adLoader.bidPrice == null) {
                    Double d = adLoader.bidPrice;
                    if (d != null) {
                        double price = d.doubleValue();
                        if (price > adLoader2.bidPrice) {
                            adLoader2 = adLoader;
                        }
                    }
                } else {
                    adLoader2 = adLoader;
                }
            }
            adLoader = adLoader.getNext();
        }
        AdLoader adLoader3 = adLoader2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader3;
    }

    private void enableLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setEnabled(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
