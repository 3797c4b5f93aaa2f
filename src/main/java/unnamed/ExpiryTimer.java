/*
 * Tracks a start time on the elapsed-realtime clock and reports expiry once more than
 * timeoutMillis (default 30 minutes) has passed; checkAndReset clears the enabled flag and the
 * start time together.
 */
package unnamed;

import android.os.SystemClock;

public class ExpiryTimer {
    public boolean enabled;
    public long timeoutMillis = 30 * 60 * 1000;

    private long startTime;

    public void reset() {
        startTime = 0;
    }

    public long getStartTime() {
        return startTime;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        // A zero start time means the timer was never started, so it never reports expiry before
        // start() is called.
        return startTime > 0
                && SystemClock.elapsedRealtime() - startTime > timeoutMillis;
    }

    public void checkAndReset() {
        if (enabled && isExpired()) {
            enabled = false;
            reset();
        }
    }
}
