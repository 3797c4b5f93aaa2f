/*
 * Implements eleven ResultCallback8 events, and none of them reacts to the event itself. Each
 * handler takes two back-to-back clock readings, subtracts them and prints the difference plus a
 * decoded suffix only when it exceeds a fixed threshold. A subclass can override just the events
 * it cares about and inherit silent handling for the rest.
 */
package unnamed;

public class AdListenerAdapter implements ResultCallback8 {

    @Override
    public void onAdLoaded() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        // Two consecutive reads usually differ by zero or a few milliseconds, so the print below
        // runs only if this difference passes the threshold constant.
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShown() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973056L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The failure message is never read, so a null or empty message is accepted and has no effect.
     */
    @Override
    public void onAdFailed(String message) {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A click does nothing beyond the timing check, so adding click handling means overriding this
     * method.
     */
    @Override
    public void onAdClicked() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Closing the ad triggers no cleanup here; any release of resources must happen in an override
     * or elsewhere.
     */
    @Override
    public void onAdClosed() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdExpired() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973056L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The preload and request events share the same empty body; their threshold constants differ
     * only slightly from those of the neighbouring handlers.
     */
    @Override
    public void onAdPreloaded() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973056L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRequested() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The result object is ignored entirely, so any value, including null, passes through without
     * side effects.
     */
    @Override
    public void onResult(Object object) {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdCompleted() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like every handler in this class, a skipped video produces no state change, and the print is
     * the only possible output.
     */
    @Override
    public void onSkippedVideo() {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973055L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
