/*
 * Counts down on the main looper against an end time. start sets the end from the remaining millis
 * and posts a tick that calls onTick and reposts itself until onFinish(0). pause stores what is
 * left, resume starts from it, and reset restores the full duration silently. Fields are guarded
 * by the instance lock; callbacks run after it is released.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class PausableTimer {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private long stopAt;
    private boolean paused = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left;
            synchronized (PausableTimer.this) {
                // A tick already queued when pause or reset ran returns here without calling back.
                if (paused) {
                    return;
                }
                left = stopAt - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    paused = true;
                    remaining = 0;
                }
            }
            if (left <= 0) {
                onFinish(0);
            } else {
                onTick(left);
                // Capped by the time left. With an interval of 1000 and 350 ms remaining, the next
                // tick comes after 350 ms, so the finish is on time.
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public PausableTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.remaining = millisInFuture;
    }

    public synchronized PausableTimer start() {
        if (paused) {
            paused = false;
            stopAt = SystemClock.elapsedRealtime() + remaining;
            handler.post(tick);
        }
        return this;
    }

    public synchronized void pause() {
        if (!paused) {
            // Clamped at zero, so pausing after the end leaves a timer that finishes on its next
            // start.
            remaining = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public synchronized PausableTimer resume() {
        return start();
    }

    public synchronized void reset() {
        handler.removeCallbacks(tick);
        paused = true;
        remaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long remainingInterval);
}
