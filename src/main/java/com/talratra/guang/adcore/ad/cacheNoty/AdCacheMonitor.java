/*
 * Refreshes the ad cache on its own worker thread, once right after start and then every minute,
 * until stop or release removes the pending task. init must come first: it creates the thread, its
 * handler and the cache manager, whose refresh listener logs the entries; start before init has no
 * handler to post to.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import unnamed.AdCacheManager3;
import unnamed.CachedAdLoader;
import unnamed.LoadListener;

/**
 * Watches the cached high-price ads: refreshes the cache view on a worker thread once a minute while started.
 */
public class AdCacheMonitor {
    private static final long CHECK_INTERVAL_MS = AdCacheManager3.ONE_MINUTE_MS;

    private HandlerThread thread;
    private Handler handler;
    private AdCacheManager3 cacheManager;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            cacheManager.refresh();
            // The handler is read once into a local, so a release that nulls it between the
            // refresh and the repost ends the loop instead of reposting.
            Handler h = handler;
            if (h != null) h.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public void init() {
        thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
        cacheManager = new AdCacheManager3(new LoadListener() {
            @Override
            public void onCacheRefreshed(HashMap<Integer, CachedAdLoader> entries) {
                AdCacheManager3.logEntries(entries);
            }
        });
    }

    public void start() {
        // Removing first keeps a single pending check when start is called twice.
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stop() {
        if (handler != null) handler.removeCallbacks(check);
    }

    public void release() {
        stop();
        // quitSafely lets messages already due run before the thread ends, while the delayed check
        // is dropped.
        if (thread != null) thread.quitSafely();
        thread = null;
        handler = null;
    }
}
