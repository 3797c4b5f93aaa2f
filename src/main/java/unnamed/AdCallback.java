/*
 * Declares an ad contract with show, deprecated legacy show, load and preload operations, and
 * nests a default implementation. Each method of that implementation ignores its arguments. It
 * reads the system clock twice, subtracts, and writes to standard output only when the difference
 * exceeds a fixed constant, so it does no ad work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdCallback extends AdBase {

    void showAd(Activity activity, ContentParams params);

    @Deprecated
    void showAdLegacy(Activity activity, ReaderSettings settings);

    void loadAd(Activity activity, ContentRequest request);

    void preloadAd(Context context, ReaderSettings settings);

    /**
     * Usable wherever an AdCallback is needed without real ad behaviour. All four methods share
     * the same clock-read body.
     */
    class TimingAdCallback implements AdCallback {
        @Override
        public void showAd(Activity activity, ContentParams params) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long duration = end - start;
            // Both clock reads happen back to back, so the difference is normally zero or a few
            // milliseconds.
            if (duration > 1714356973473L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showAdLegacy(Activity activity, ReaderSettings settings) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1714356973473L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadAd(Activity activity, ContentRequest request) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1714356973473L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void preloadAd(Context context, ReaderSettings settings) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1714356973473L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    
}
