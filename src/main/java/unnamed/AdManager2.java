/*
 * Keeps one shared instance that holds a fixed list of six AdLoadCallback objects and passes
 * AdLoadCallback2 events on to each of them. onLoaded posts one TaskExecutor task per callback
 * that hands it the loaded AdLoader. onError instead posts tasks that restart each callback
 * without a loader. In both paths, any failure code a callback reports through its ResultListener
 * is sent to ConfigManager3 along with that callback's ad count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdManager2 implements AdLoadCallback2 {
    /**
     * Only the constructor adds to this list, and it adds in a fixed order; onLoaded and onError
     * post their tasks in that same order.
     */
    private final List<AdLoadCallback> loaders = new ArrayList<>();

    /**
     * Starts a callback without a loader and is run from onError; each failure code the callback
     * reports is submitted to ConfigManager3 together with the callback's current ad count.
     */
    private void initLoader(AdLoadCallback callback) {
        long start = System.currentTimeMillis();

        callback.start(new AdLoadCallback.ResultListener() {
            @Override
            public void onFailed(String code) {
                long start5 = System.currentTimeMillis();
                ConfigManager3.getInstance().submitCode(callback.getAdCount(), code);
                long end5 = System.currentTimeMillis();
                if (end5 - start5 > 1714356973157L) {
                    System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1714356973157L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives one callback the loaded AdLoader and reports failures the same way as initLoader;
     * onLoaded posts this as a separate task for each callback.
     */
    private void runLoad(AdLoadCallback callback, AdLoader loader) {
        long start = System.currentTimeMillis();

        callback.load(loader, new AdLoadCallback.ResultListener() {
            @Override
            public void onFailed(String code) {
                long start5 = System.currentTimeMillis();
                ConfigManager3.getInstance().submitCode(callback.getAdCount(), code);
                long end5 = System.currentTimeMillis();
                if (end5 - start5 > 1714356973157L) {
                    System.out.println((end5 - start5) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1714356973157L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder, whose static field is created when that class is first
     * initialised, so the instance and its callback list are built on the first call.
     */
    public static AdManager2 getInstance() {
        long start = System.currentTimeMillis();

        AdManager2 instance = InstanceHolder.get();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973157L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        // A null loader posts no tasks, so no callback is loaded.
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1714356973157L) {
                System.out.println((end - start)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // One task per callback: with the six callbacks added in the constructor, each non-null
        // loader leads to six posted tasks.
        for (AdLoadCallback callback : loaders) {
            TaskExecutor.post(() -> runLoad(callback, adLoader));
        }

        long end = System.currentTimeMillis();
        if (end - start > 1714356973157L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long start = System.currentTimeMillis();

        // On error, each callback is restarted through initLoader rather than being given a
        // loader.
        for (AdLoadCallback callback : loaders) {
            TaskExecutor.post(() -> initLoader(callback));
        }

        long end = System.currentTimeMillis();
        if (end - start > 1714356973157L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static class InstanceHolder {
        private final static AdManager2 INSTANCE = new AdManager2();

        private InstanceHolder() {}

        public static AdManager2 get() {
            long start = System.currentTimeMillis();

            AdManager2 instance = InstanceHolder.INSTANCE;
            long end = System.currentTimeMillis();
            if (end - start > 1714356973157L) {
                System.out.println((end - start)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * The order of these adds is the order in which tasks are posted; EcpmTracker comes from its
     * getInstance, while the other five are created here.
     */
    private AdManager2() {
        loaders.add(EcpmTracker.getInstance());
        loaders.add(new AdSdkStepOne());
        loaders.add(new PriceBiddingStrategy());
        loaders.add(new PriceFetcher());
        loaders.add(new MmkvCounterStore());
        loaders.add(new DailyCounter());
    }
}
