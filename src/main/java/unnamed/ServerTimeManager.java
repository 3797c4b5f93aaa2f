/*
 * Keeps one process-wide offset between a server timestamp and the device's elapsedRealtime, so
 * that later reads estimate server time without relying on the wall clock. Until syncServerTime is
 * called, getServerTimeMillis falls back to System.currentTimeMillis.
 */
package unnamed;

import android.os.SystemClock;

/**
 根据服务器时间校准，然后根据 elapsedRealtime 计算当前服务器时间戳
 */
public class ServerTimeManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile ServerTimeManager instance;

    private long offsetMillis;
    private boolean hasOffset;

    private ServerTimeManager() {}

    public static ServerTimeManager getInstance() {
        if (instance == null) {
            synchronized (ServerTimeManager.class) {
                if (instance == null) {
                    instance = new ServerTimeManager();
                }
            }
        }
        return instance;
    }

    public synchronized long getServerTimeMillis() {
        if (!hasOffset) {
            return System.currentTimeMillis();
        }
        return offsetMillis + SystemClock.elapsedRealtime();
    }

    public synchronized long syncServerTime(long lastServiceTime) {
        // Example: server time 1,000,000 at elapsed 200,000 gives an offset of 800,000, so a read
        // at elapsed 205,000 returns 1,005,000.
        offsetMillis = lastServiceTime - SystemClock.elapsedRealtime();
        hasOffset = true;
        return lastServiceTime;
    }
}
