/*
 * Wraps an ad loader with the moment it entered the cache, a log tag and an in-use flag, so that a
 * cache can order its candidates and decide when each one has expired. The static create and
 * createNow methods build wrappers and also write the cache time back onto the loader. That lets
 * isExpired(AdLoader) rebuild a temporary wrapper later from the loader alone. compareTo hands off
 * to compareByPriority, where a negative result means this wrapper sorts first. checkExpired
 * chooses an expiry window from the global config or from the loader, then may check again with
 * the loader's own window when a controller accepts the loader.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class CachedAdLoader implements Comparable {

    /**
     * Log tag made of a fixed prefix followed by the loader's position id. Every DebugLog call in
     * checkExpired uses it, so all entries for one position share a tag.
     */
    private final String tag;
    /**
     * Set once in the constructor and never null-checked. A null loader fails at once with a
     * NullPointerException when setCacheTime is called.
     */
    public final AdLoader loader;
    /**
     * Cache timestamp. checkExpired and getRemainingTime subtract it from
     * SystemClock.elapsedRealtime(), so it must come from that same clock or the cache age is
     * meaningless.
     */
    private final long loadTime;
    /**
     * Only setInUse writes this flag and only isInUse reads it. Ordering and expiry checks ignore
     * it.
     */
    private boolean inUse;

    private CachedAdLoader(AdLoader loader, long currentTime) {
        this.loader = loader;
        this.loadTime = currentTime;
        // Writing the time onto the loader is what lets isExpired(AdLoader) later rebuild an equal
        // wrapper from loader.getCacheTime().
        this.loader.setCacheTime(currentTime);
        this.inUse = false;
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    // 状态为 0 视为已准备好
    private boolean isLoaderReady(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        // A null loader counts as not ready instead of throwing. The method reads only its
        // argument, so compareByPriority can test both loaders with it.
        boolean result = (loader != null && loader.getStatus() == 0);
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The caller picks the cache time, so it must be on the SystemClock.elapsedRealtime() clock.
     * Each call also overwrites the loader's stored cache time.
     */
    public static CachedAdLoader create(AdLoader loader, long currentTime) {
        long startTime;
        startTime = System.currentTimeMillis();
        CachedAdLoader result = new CachedAdLoader(loader, currentTime);
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stamps the loader with the current elapsed-realtime value, which is the usual way to put a
     * freshly loaded ad into the cache.
     */
    public static CachedAdLoader createNow(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        CachedAdLoader result = create(loader, SystemClock.elapsedRealtime());
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false for a null loader or a cache time of 0, which means it was never stamped.
     * Otherwise it builds a throwaway wrapper; create writes the same cache time back, so the
     * loader's state does not change.
     */
    public static boolean isExpired(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getCacheTime() != 0 && create(loader, loader.getCacheTime()).checkExpired();
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only marks the wrapper. Nothing in this class changes its behaviour because of the flag.
     */
    public void setInUse(boolean inUse) {
        long startTime;
        startTime = System.currentTimeMillis();
        this.inUse = inUse;
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast throws ClassCastException for a non-CachedAdLoader argument, and a null argument
     * fails when other.loader is read.
     */
    @Override
    public int compareTo(Object other) {
        long startTime;
        startTime = System.currentTimeMillis();
        int result = compareByPriority((CachedAdLoader) other);
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Orders wrappers so that a negative result puts this one first. Rules apply in this order:
     * the same loader gives 0. If both loaders share the fixed, preset or pinned flag, higher
     * priority wins and ties go by load time. If neither is ready, lower status wins, then lower
     * load index, then hash. In any other case, higher priority wins, then the smaller hash.
     */
    public int compareByPriority(CachedAdLoader other) {
        long startTime;
        startTime = System.currentTimeMillis();
        AdLoader o1 = this.loader;
        AdLoader o2 = other.loader;

        // Identity check, so two wrappers around one loader object compare equal whatever their
        // load times.
        if (o1 == o2) {
            long endTime;
            endTime = System.currentTimeMillis();
            long executionTime;
            executionTime = (endTime - startTime);
            if (executionTime > 1714356973109L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 两个加载器同时具备以下任一标记时，按优先级比较
        if ((o1.isPriorityFixed() && o2.isPriorityFixed())
                || (o1.isPriorityPreset() && o2.isPriorityPreset())
                || (o1.isPriorityPinned() && o2.isPriorityPinned())) {

            // Example: both loaders fixed, priorities 5 and 3. The one with 5 returns -1 and sorts
            // ahead.
            if (o1.getPriority() > o2.getPriority()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (o1.getPriority() < o2.getPriority()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // 优先级相同，时间越靠前，优先级越高；
            int result;
            // On equal priority the earlier cache time comes first. Equal load times also give -1.
            if (loadTime <= other.getLoadTime()) {
                result = -1;
            } else {
                result = 1;
            }
            long endTime;
            endTime = System.currentTimeMillis();
            long executionTime;
            executionTime = (endTime - startTime);
            if (executionTime > 1714356973109L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 两个都没准备好，依次比较状态、加载序号和哈希值
        if (!isLoaderReady(o1) && !isLoaderReady(o2)) {
            // Neither loader has status 0 here, so the lower status value sorts first.
            if (o1.getStatus() < o2.getStatus()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (o1.getStatus() > o2.getStatus()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // With equal status, the lower load index comes first.
            if (o1.getLoadIndex() < o2.getLoadIndex()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (o1.getLoadIndex() > o2.getLoadIndex()) {
                long endTime;
                endTime = System.currentTimeMillis();
                long executionTime;
                executionTime = (endTime - startTime);
                if (executionTime > 1714356973109L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            // Last resort so that distinct loaders seldom tie. Equal hashes give 0.
            int result = Integer.compare(o1.hashCode(), o2.hashCode());
            long endTime;
            endTime = System.currentTimeMillis();
            long executionTime;
            executionTime = (endTime - startTime);
            if (executionTime > 1714356973109L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 至少一个准备好，按优先级比较；优先级相同时比较哈希值
        if (o1.getPriority() > o2.getPriority()
                || o1.getPriority() == o2.getPriority() && o1.hashCode() < o2.hashCode()) {
            // Example: both priorities are 2 and the hashes are 10 and 20. The loader with hash 10
            // returns -1. Readiness itself is not compared in this branch.
            long endTime;
            endTime = System.currentTimeMillis();
            long executionTime;
            executionTime = (endTime - startTime);
            if (executionTime > 1714356973109L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // Reached when this loader has lower priority, or equal priority with a hash not smaller
        // than the other's, so the other wrapper sorts first.
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }


    /**
     * Chooses an expiry window, compares the cache age with it, and for a ready loader that a
     * controller accepts, checks again with the loader's own window. Only the ready-and-expired
     * path can change the first result.
     */
    public boolean checkExpired() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Readiness decides both whether the global window may apply and whether the best-backup
        // recheck runs.
        boolean isReady = isLoaderReady(loader);

        // 此缓存的过期时长（分钟）
        int expMinutes;
        // 已准备好且配置开启时，优先使用全局配置的过期时长，否则使用加载器自身的过期时长
        if (isReady && ConfigManager2.getInstance().isCacheExpireOptimizeEnabled()) {
            // If the global config is missing, the loader's own window is used instead, and any
            // later recheck gives the same answer.
            if (AdCacheStore.getGlobalConfig() != null) {
                expMinutes = AdCacheStore.getGlobalConfig().cacheExpireMinutes;
            } else {
                expMinutes = loader.getCacheExpireMinutes();
            }
        } else {
            expMinutes = loader.getCacheExpireMinutes();
        }

        // 广告缓存时长
        long adCacheTimeMillis = SystemClock.elapsedRealtime() - loadTime;
        // 原始缓存是否过期
        boolean isExpired = adCacheTimeMillis >= TimeUnit.MINUTES.toMillis(expMinutes);

        // Logs position, source, this wrapper's hashCode in hex, readiness, cache age in whole
        // seconds and the chosen window. Example: a 30-minute window is 1,800,000 ms, and an age
        // of exactly 1,800,000 ms already counts as expired because the test is >=.
        DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isReady)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adCacheTimeMillis / 1000)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expMinutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 缓存已过期但已准备好：若为最佳备选，则按加载器自身的过期时长重新判断
        if (isExpired && isReady) {
            // In the first branch below, this controller only decides which path runs. The
            // acceptance check then uses the owner controller.
            AdLoadController2 loadController = loader.getLoadController();
            boolean isBestBackup;

            // 没有加载控制器或其处于以下任一状态时，只由所属控制器判断
            if (loadController == null || loadController.isSharedLoad()
                    || loadController.isFromHighEcpm()
                    || loadController.isFromPreload()
                    || loadController.isFlag2048Set()
                    || loadController.isFromCache()
                    || loadController.isFlag512Set()) {
                // With no owner controller, the loader is never treated as best backup on this
                // path, so it stays expired.
                isBestBackup = loader.getOwnerController() != null && loader.getOwnerController().canAcceptLoader(loader);
                DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isBestBackup);
            } else {
                // 优先使用所属控制器，没有则使用加载控制器
                AdLoadController2 controller;
                // On this path the owner controller wins, and the load controller is used only
                // when there is no owner.
                if (loader.getOwnerController() != null) {
                    controller = loader.getOwnerController();
                } else {
                    controller = loader.getLoadController();
                }
                isBestBackup = controller != null && controller.canAcceptLoader(loader);
                DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isBestBackup);
            }
            // Can bring an expired loader back to not expired. Example: global window 30, loader
            // window 60, age 45 minutes. The first check says expired, but 45 < 60 gives false.
            if (isBestBackup) {
                // 按加载器自身的过期时长重新判断是否过期
                int minute = loader.getCacheExpireMinutes();
                isExpired = adCacheTimeMillis >= TimeUnit.MINUTES.toMillis(minute);
                DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired);
            } else {
                DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 如果缓存已经过期，但没准备好，直接返回缓存已经过期
        else if (isExpired) {
            // Not ready and past the window: only logged. No controller is asked, so the result
            // stays expired.
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True means the caller should treat this cached ad as stale.
        return isExpired;
    }

    /**
     * Uses only the loader's own window, never the global config, so it can disagree with
     * checkExpired. Example: a 30-minute window at 10 minutes elapsed gives 1,200,000 ms, and at
     * 40 minutes it clamps to 0.
     */
    public long getRemainingTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // The cast to long comes before multiplying, so a large minute count does not overflow int
        // arithmetic.
        long result = Math.max(0, ((long) loader.getCacheExpireMinutes()) * 60 * 1000 - elapsed);
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by compareByPriority on the other wrapper to break priority ties.
     */
    public long getLoadTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        long result = loadTime;
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports the flag last set by setInUse, which is false for a new wrapper.
     */
    public boolean isInUse() {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean result = inUse;
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a summary of name, status, load index, source id, source name, priority and position
     * name. A missing load controller prints an empty position name, but a null ad source would
     * throw.
     */
    @Override
    public String toString() {
        long startTime;
        startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoadIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getAdSource().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPriority()
                + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader.getLoadController() == null ? "" : loader.getLoadController().getPositionName())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime;
        endTime = System.currentTimeMillis();
        long executionTime;
        executionTime = (endTime - startTime);
        if (executionTime > 1714356973109L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
