/*
 * Turns each ad request into a ContentLoader chain. The loader is built from the context, given a
 * config id taken from the callback, and given that callback through the matching setter;
 * loadConfig then starts the work. showAd and loadAd also pass the Activity, preloadAd passes only
 * the context, and showAdLegacy simply runs preloadAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ShowAdReporter implements AdCallback {

    private AdBase adHelper;

    @Override
    public void showAdLegacy(Activity activity, ReaderSettings videoCallback) {
        long start = System.currentTimeMillis();
        // An Activity is a Context, so the legacy path is the same preload, and no separate
        // Activity is set on the loader.
        preloadAd(activity, videoCallback);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973473L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, ContentParams callback) {
        long start = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(callback == null ? null : callback.getName())
                .setVideoCallback(callback)
                .loadConfig();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973473L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void loadAd(Activity activity, ContentRequest callback) {
        long start = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(callback == null ? null : callback.getPlacementId())
                .setFeedCallback(callback)
                .loadConfig();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973473L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void preloadAd(Context activity, ReaderSettings callback) {
        long start = System.currentTimeMillis();
        new ContentLoader(activity)
                .setConfigId(callback == null ? null : callback.getPath())
                .setInfoCallback(callback)
                .loadConfig();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973473L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
