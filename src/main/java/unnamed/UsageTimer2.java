/*
 * Adds up usage time, measured with SystemClock.uptimeMillis, into PreferenceStore, from start or
 * resume until stop or pause. While a session runs, a background handler thread calls run every 60
 * s; each call stores a full minute and starts a new session, so each stored chunk is one minute
 * or less. getTotalTime adds the stored total to the time passed in the current session.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 使用时长统计
 */

public class UsageTimer2 implements LifecycleListener, Runnable {
    /**
     * At stop, a session of 60 s or more is not added, because run is scheduled to store each full
     * minute.
     */
    private static final int MAX_SESSION_MS = 60 * 1000;
    private static final String totalKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper l) {
            super(l);
        }
    }

    private long startTime;
    /**
     * The in-memory total starts from the store, read with a separately decoded key, while writes
     * use totalKey.
     */
    private long accumulatedTime = PreferenceStore.getInstance(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    private TimerHandler handler;

    private void addElapsed(long time) {
        accumulatedTime += time;
        PreferenceStore p = PreferenceStore.getInstance(AppHelper.getApplication());
        p.putLong(totalKey, accumulatedTime);
        // commit() writes synchronously, so the total is saved before this returns.
        p.commit();
    }

    public static UsageTimer2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public long getTotalTime() {
        long delta = 0;
        // A startTime of 0 means no session is running.
        if (startTime != 0) {
            delta = SystemClock.uptimeMillis() - startTime;
        }
        return PreferenceStore.getInstance(AppHelper.getApplication()).getLong(totalKey, 0) + delta;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // Schedules run for one full minute after the session starts.
        handler.postDelayed(this, MAX_SESSION_MS);
    }

    @Override
    public void onPause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long t = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            if (t < MAX_SESSION_MS)
                addElapsed(t);
        }
        // Removes any pending run, so a stopped timer does not store another minute.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        // Clears startTime first, then stores the minute; start() sets a fresh startTime and
        // schedules the next run.
        startTime = 0;
        addElapsed(MAX_SESSION_MS);
        start();
    }

    private UsageTimer2() {
        // The handler thread is started here and never quit; the holder class creates the single
        // instance when getInstance is first called.
        HandlerThread t = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        t.start();
        handler = new TimerHandler(t.getLooper());
    }

    public static class SingletonHolder {
        private static final UsageTimer2 INSTANCE = new UsageTimer2();

        private SingletonHolder() {}

        public static UsageTimer2 getInstance() {
            return INSTANCE;
        }
    }
}
