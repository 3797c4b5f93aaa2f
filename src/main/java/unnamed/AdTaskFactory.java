/*
 * Builds one of four AdLoadCallback3 tasks, chosen by the loader's flags, from a controller and a
 * string. Each task handles a load result in the same way. It reads a key from the controller and
 * logs the loader's name and id with that key. It sets the strategy's channel from a store held by
 * AdLoaderManager, reports event 3, files the loader under the key and then sets the channel
 * again. The tasks differ only in which controller method gives the key and which store they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {
    public static AdLoadCallback3 createLoadTask(@NonNull AdLoader loader, AdLoadController2 controller, String str) {
        long startTime = System.currentTimeMillis();
        // The flags are tested in the order bidding, express, draw, and the first true one wins. A
        // loader that is both bidding and express gets BannerLoadTask, and a loader with none of
        // the three flags falls through to SplashLoadTask.
        AdLoadCallback3 callback = loader.isBidding()
                ? new BannerLoadTask(controller, str)
                : loader.isExpress()
                ? new ExpressLoadTask(controller, str)
                : loader.isDraw()
                ? new DrawLoadTask(controller, str)
                : new SplashLoadTask(controller, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973120L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Keys the loader by the controller's load count text and files it in the loader pool.
     */
    public static final class BannerLoadTask implements AdLoadCallback3 {
        /**
         * Used only as the log tag.
         */
        private final String tag;
        private final AdLoadController2 adController;

        public BannerLoadTask(AdLoadController2 adLoadController, String str) {
            this.tag = str;
            this.adController = adLoadController;
        }

        @Override
        public void onAdLoadResult(AdPositionStrategy adPositionStrategy, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String key = this.adController.getLoadCountText();
            DebugLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderPool loaderPool = AdLoaderManager.getLoaderPool();
            // The channel is set before the report, so the report is made with the name the pool
            // held for this key before this loader was added.
            adPositionStrategy.setChannel(loaderPool.getNameFor(key));
            EventReporter4.reportEvent(adPositionStrategy, key, 3, adLoader.getLoaderId());
            // The key is repeated, so the pool's put decides whether an earlier loader under that
            // key is kept or overwritten.
            loaderPool.putLoader(key, adLoader);
            // Set again after the put, so the strategy ends with the name the pool gives once this
            // loader is in place.
            adPositionStrategy.setChannel(loaderPool.getNameFor(key));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973119L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the controller's stage and files it in the loader registry, using
     * replaceLoader where the other tasks use putLoader.
     */
    public static final class DrawLoadTask implements AdLoadCallback3 {
        private final String tag;
        private final AdLoadController2 adController;

        public DrawLoadTask(AdLoadController2 adLoadController, String str) {
            this.tag = str;
            this.adController = adLoadController;
        }

        @Override
        public void onAdLoadResult(AdPositionStrategy adPositionStrategy, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String key = this.adController.getStage();
            DebugLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderRegistry loaderRegistry = AdLoaderManager.getLoaderRegistry();
            // Same before-and-after channel update as the other tasks, with the registry supplying
            // the name.
            adPositionStrategy.setChannel(loaderRegistry.getNameFor(key));
            EventReporter4.reportEvent(adPositionStrategy, key, 3, adLoader.getLoaderId());
            loaderRegistry.replaceLoader(key, adLoader);
            adPositionStrategy.setChannel(loaderRegistry.getNameFor(key));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973119L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the controller's status code and files it in the loader store.
     */
    public static final class ExpressLoadTask implements AdLoadCallback3 {
        private final AdLoadController2 adController;
        /**
         * Despite its name, this string serves only as the log tag.
         */
        private final String flowId;

        public ExpressLoadTask(AdLoadController2 adLoadController, String str) {
            this.flowId = str;
            this.adController = adLoadController;
        }

        @Override
        public void onAdLoadResult(AdPositionStrategy adPositionStrategy, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String key = this.adController.getStatusCode();
            DebugLog.info(this.flowId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderStore loaderStore = AdLoaderManager.getLoaderStore();
            adPositionStrategy.setChannel(loaderStore.getNameFor(key));
            EventReporter4.reportEvent(adPositionStrategy, key, 3, adLoader.getLoaderId());
            loaderStore.putLoader(key, adLoader);
            adPositionStrategy.setChannel(loaderStore.getNameFor(key));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973119L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the controller's position name and files it in the loader cache.
     */
    public static final class SplashLoadTask implements AdLoadCallback3 {
        private final AdLoadController2 adController;
        private final String tag;

        public SplashLoadTask(AdLoadController2 adLoadController, String str) {
            this.tag = str;
            this.adController = adLoadController;
        }

        @Override
        public void onAdLoadResult(AdPositionStrategy adPositionStrategy, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            String key = this.adController.getPositionName();
            DebugLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            LoaderCache loaderCache = AdLoaderManager.getLoaderCache();
            // The channel is read from the cache before the put and again after it, so the report
            // sees the earlier name and the strategy keeps the later one.
            adPositionStrategy.setChannel(loaderCache.getNameFor(key));
            EventReporter4.reportEvent(adPositionStrategy, key, 3, adLoader.getLoaderId());
            loaderCache.putLoader(key, adLoader);
            adPositionStrategy.setChannel(loaderCache.getNameFor(key));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973119L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
