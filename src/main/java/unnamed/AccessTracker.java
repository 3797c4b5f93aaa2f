/*
 * Keeps one process-wide map from string keys to the millisecond time each key was last marked,
 * reached through a lazily created shared instance. Callers get the instance with getInstance,
 * record a touch with markAccess and read it back with getLastAccess; both of those work on the
 * same ConcurrentHashMap, so concurrent marks on one key leave whichever put ran last. Every
 * method also measures its own elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例缓存管理器：记录键的最后访问时间戳
 * 特性：
 * - 线程安全（ConcurrentHashMap）
 * - 双重检查锁定单例
 * - 自动处理时间戳更新
 */
public class AccessTracker {
    // 单例实例（volatile保证可见性）
    private static volatile AccessTracker instance;

    // 存储键的最后访问时间戳（线程安全）
    private Map<String, Long> accessTimes = new ConcurrentHashMap<>();

    /**
     * 获取单例实例（线程安全）
     * @return AccessTracker实例
     */
    public static AccessTracker getInstance() {
        long startTime = System.currentTimeMillis();

        // The unlocked first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each building one, and the
        // volatile field makes the finished object visible to later unlocked reads.
        if (instance == null) {
            synchronized (AccessTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AccessTracker();
                    }
                } catch (Throwable e) {
                    // 异常时同样记录耗时后重新抛出
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1714356972922L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null after a failed construction, so the next
                    // call tries again.
                    throw e;
                }
            }
        }

        // Copies the volatile field once so the value returned is the one read here.
        AccessTracker result = instance;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972922L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取键的最后访问时间
     * @param key 要查询的键（可为null）
     * @return 最后访问时间戳（毫秒）；若键为null或不存在返回0
     */
    public long getLastAccess(String key) {
        long startTime = System.currentTimeMillis();
        long lastAccess = 0;

        if (key != null) {
            Long time = accessTimes.get(key);
            // A null key, an absent key and a stored timestamp of 0 all come back as 0, so callers
            // cannot tell them apart.
            lastAccess = time != null ? time.longValue() : 0;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972922L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lastAccess;
    }

    /**
     * 标记键的访问（更新时间戳为当前时间）
     * @param key 要标记的键（为null时忽略）
     */
    public void markAccess(String key) {
        long startTime = System.currentTimeMillis();

        if (key != null) {
            // Reads the clock again rather than reusing startTime and overwrites any earlier
            // value; null keys are skipped because ConcurrentHashMap rejects them with a
            // NullPointerException.
            accessTimes.put(key, System.currentTimeMillis());
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972922L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
