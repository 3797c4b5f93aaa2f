/*
 * Single shared instance that fans calls out to an ordered list of AdReporter handlers, a
 * RateLimiter then a DailyLimitHandler, both added by the constructor. dispatchLoad pushes
 * settings into each handler by its concrete type, dispatchRequest and dispatchReport broadcast
 * events to every handler, and tryAdapters asks handlers in order for a decision, returning the
 * first positive one. Each method times itself and prints the elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdStrategyManager {

    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees the fully
     * built object.
     */
    private static volatile AdStrategyManager instance;
    
    /**
     * Order matters: tryAdapters stops at the first positive answer, so RateLimiter is asked
     * before DailyLimitHandler. The constructor is public, so an instance made directly does not
     * share these handlers with the one from getInstance.
     */
    private ArrayList<AdReporter> adapters = new ArrayList<>();

    public AdStrategyManager() {
        adapters.add(new RateLimiter());
        adapters.add(new DailyLimitHandler());
    }

    public static AdStrategyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyManager adStrategyManager = instance;
        // Double-checked locking: once the instance exists the lock is skipped, and the re-read
        // inside the lock stops two racing threads from each building one.
        if (adStrategyManager == null) {
            synchronized (AdStrategyManager.class) {
                try {
                    AdStrategyManager adStrategyManager2 = instance;
                    adStrategyManager = adStrategyManager2;
                    if (adStrategyManager2 == null) {
                        adStrategyManager = new AdStrategyManager();
                        instance = adStrategyManager;
                    }
                } catch (Throwable e) {
                    final long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1714356973051L) {
                        System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw e;
                }
            }
        }
        final long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1714356973051L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adStrategyManager;
    }

    public void dispatchLoad(int n, int n2, int n3, List<String> list) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Settings are routed by instanceof: n and n2 go to RateLimiter, n3 and list to
        // DailyLimitHandler, and a handler of any other type gets nothing.
        for (final AdReporter adReporter : this.adapters) {
            if (adReporter instanceof RateLimiter) {
                ((RateLimiter)adReporter).configure(n, n2);
            }
            else if (adReporter instanceof DailyLimitHandler) {
                ((DailyLimitHandler)adReporter).configure(n3, list);
            }
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973051L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public void dispatchRequest(String s, String s2, String s3) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Iterator<AdReporter> iterator = this.adapters.iterator();
        while (iterator.hasNext()) {
            // Every handler gets the event in list order; an exception from one stops the rest
            // from being called.
            iterator.next().onError(s, s2, s3);
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973051L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void logEvent(String s, String s2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The decoded prefix is joined in front of s to form the first argument, while s2 is
        // passed as is.
        DebugLog.info(StringDecoder.decode(new byte[0], new byte[0]) + s, s2);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973051L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public int tryAdapters(String s, String s2, String s3, boolean b, boolean b2) {
        final long currentTimeMillis = System.currentTimeMillis();
        for (final AdReporter adReporter : this.adapters) {
            final int decide = adReporter.decide(s, s2, s3, b, b2);
            // Zero and negative results count as no decision and fall through; if every handler
            // declines, 0 is returned. Example: RateLimiter gives 0, DailyLimitHandler gives 2, so
            // 2 is returned.
            if (decide > 0) {
                final long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973051L) {
                    System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return decide;
            }
        }
        final long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1714356973051L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return 0;
    }

    public void dispatchReport(String s, String s2, String s3, int n, String s4) {
        final long currentTimeMillis = System.currentTimeMillis();
        for (final AdReporter adReporter : this.adapters) {
            adReporter.onReport(s, s2, s3, n, s4);
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973051L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
