/*
 * Buffers events in a StatWriter and drains it both through flushes made on each logEvent and
 * through a full flush posted to a Handler 15 seconds later. onModeSelected posts only while
 * scheduled is false; the flag is set when a run is posted and cleared when run starts.
 * cancelPending removes a pending run and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * This is class responsible for delaying events before sending them out
 */
public final class ReportScheduler implements EventLogger, Runnable, ModeController {

    private final StatWriter eventQueue;
    private volatile boolean scheduled;
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private Handler handler;
    private static final int BATCH_SIZE = 20;

    /**
     * handler must be assigned before onModeSelected(1), which posts to it, so a delayed full
     * flush is already pending once construction ends.
     */
    public ReportScheduler(JsonCallback2 jsonCallback) {
        eventQueue = new StatWriter(jsonCallback, this);
        handler = StatisticsUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // set up the queue
        eventQueue.prepare();
        eventQueue.flush(1);
        onModeSelected(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        eventQueue.flushAll();
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * mode appears only in the logged messages; every mode schedules the same 15-second delayed
     * run, and the call does nothing while one is pending.
     */
    @Override
    public void onModeSelected(int mode) {
        long startTime = System.currentTimeMillis();
        StatisticsUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
        if (scheduled) {
            long timeSpent = System.currentTimeMillis() - startTime;
            if (timeSpent > 1714356973427L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduled = true;
        StatisticsUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode);
        handler.postDelayed(this, DELAY_MILLIS);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject event) {
        long startTime = System.currentTimeMillis();
        eventQueue.enqueue(event);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only while a run is pending. Since scheduled then stays true, later onModeSelected
     * calls return early and never post again; if nothing was pending, the handler is kept.
     */
    public void cancelPending() {
        long startTime = System.currentTimeMillis();
        if (scheduled) {
            if (handler != null) {
                handler.removeCallbacks(this);
                handler = null;
            }
        }

        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the event, calls flush with BATCH_SIZE, then makes sure a delayed full flush is
     * posted or already pending, unless cancelPending has been called.
     */
    @Override
    public void logEvent(String eventCategory, JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        eventQueue.recordEvent(eventCategory, parameters);
        eventQueue.flush(BATCH_SIZE);
        onModeSelected(3);
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * scheduled is cleared before flushAll so that events logged during or after the flush can
     * post the next run.
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        scheduled = false;
        eventQueue.flushAll();
        long timeSpent = System.currentTimeMillis() - startTime;
        if (timeSpent > 1714356973427L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
