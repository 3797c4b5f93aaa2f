/*
 * Implements the AdTaskCallbacks steps of an ad load on a shared AbstractAdLoadTracker, whose
 * flags and methods every callback reads and writes. createRunnable wraps runLoad. runLoad marks
 * the tracker closed, logs the expire time, records whether an ad is filled, and hands off to
 * runDeferred when bidding is enabled or to scheduleProcessAdRequest otherwise. onShow and onLoad
 * reset the filled flag and take the same branch. Each callback times itself and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStep implements AdTaskCallbacks {
    /**
     * Holds all state for this step; the callbacks keep nothing of their own, so every result is
     * written back here.
     */
    private final AbstractAdLoadTracker context;

    public AdLoadStep(AbstractAdLoadTracker context) {
        this.context = context;
    }

    private void runLoad() {
        long startTime = System.currentTimeMillis();
        context.closed = true;
        DebugLog.infoAndSave(context.logKey, context.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.expireTime, context.trackingEnabled);

        // With bidding, filled means findBestLoader returned a non-null loader. Without bidding,
        // it mirrors hasAvailableAd.
        if (context.biddingEnabled) {
            AdLoader bestLoader = context.findBestLoader();
            context.loaderFilled = bestLoader != null;
            context.runDeferred();
        } else {
            context.loaderFilled = context.hasAvailableAd();
            context.scheduleProcessAdRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // A non-null delegate is released. With no delegate, fallback and bidding mode are
        // switched on instead.
        if (context.delegate != null) {
            context.delegate.onRelease();
        } else {
            context.fallbackEnabled = true;
            context.biddingMode = true;
        }
        boolean result;
        // Returns true only when the tracker is not empty. An empty tracker triggers onShow to
        // re-dispatch and then returns false.
        if (context.isEmpty()) {
            onShow();
            result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973090L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        boolean skip = false;
        // Guards against re-entry: once close is set or the tracker reports done, the close flag,
        // the log and runDeferred are all skipped.
        if (context.close || context.isDone()) {
            skip = true;
        }
        if (!skip) {
            context.close = true;
            DebugLog.debugSplit(context.logKey, context.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.runDeferred();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> {
            runLoad();
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoad() {
        long startTime = System.currentTimeMillis();

        // The head is cleared before onShow runs, so the re-dispatch follows the cleared state.
        context.clearHead(true);
        onShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();

        // The flag is reset before dispatch, so the next step does not see a filled loader.
        context.loaderFilled = false;

        if (context.biddingEnabled) {
            context.runDeferred();
        } else {
            context.scheduleProcessAdRequest();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();
        // Apart from the timing check, onError has no effect on the tracker.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
