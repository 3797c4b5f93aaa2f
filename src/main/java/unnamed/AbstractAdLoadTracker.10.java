package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {

    public boolean biddingMode;

    public AdWaterfall delegate;

    public boolean closed;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderFinished(AdLoader loader) {
        long l = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag, loader.getIndex(), loader.sourceTag, loader.getSourceName(), loader.getConfig().getName()),
                trackingEnabled);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (biddingEnabled) {
            handleLoader(loader);
        } else {
            onLoaderFinished2(loader);
        }
        if (!closed || biddingMode) {
            onEmpty();
        }

        enableLoader(loader);

        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973058L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleProcessAdRequest() {
        long l = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> processAdRequest(), false);
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973058L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long l = System.currentTimeMillis();
        super.release();
        AdWaterfall delegate = this.delegate;
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        callbackHandler.removeCallbacksAndMessages(null);
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973059L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void compareLoaders(final AdLoader loader1, final AdLoader loader2);

    public boolean isChainReady() {
        long l = System.currentTimeMillis();
        AdLoader p = this.head;
        // walks at most 25 loaders of the chain
        int remaining = 25;
        while (p != null && remaining > 0) {
            Boolean flag = loaderFlags.get(p);
            boolean ready = p.isLoaded() && Boolean.TRUE.equals(flag);
            if (!p.failed && !ready) {
                long currentTimeMillis = System.currentTimeMillis() - l;
                if (currentTimeMillis > 1714356973058L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remaining--;
            p = p.getNext();
        }
        if (remaining == 0 && DebugLog.isDebug()) {
            DebugLog.logWithThrowable(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973058L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object event) {
        long l = System.currentTimeMillis();
        if (!(event instanceof AdSlot2)) {
            long currentTimeMillis = System.currentTimeMillis() - l;
            if (currentTimeMillis > 1714356973059L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlot2 ad = (AdSlot2) event;
        String key = ad.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runDeferred();
            } else {
                scheduleProcessAdRequest();
            }
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendReport(ad.config);
            updateConfig(ad.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.ecpm);
            ThreadUtil.postToMainThread(()
                    -> handleDelay(ad));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runDeferred();
            } else {
                scheduleProcessAdRequest();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973059L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
