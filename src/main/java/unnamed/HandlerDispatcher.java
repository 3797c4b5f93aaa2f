/*
 * Spreads Runnables over two background HandlerThreads, sending each new post to the handler with
 * the fewest messages pending. start() must run first, because it fills the handler slots that
 * post, postDelayed and removeCallbacks read. CountingHandler keeps the count by adding one on
 * every send and subtracting one after each dispatch, so a delayed post weighs on its handler from
 * the moment it is queued.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerDispatcher {

    private final static String unusedKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static int HANDLER_COUNT = 2;

    // Handler that counts messages queued but not yet dispatched
    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented only after the message has run, so a message still counts as pending
            // while it executes.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // post and postDelayed both end up here, so each queued message is counted once.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }
    }

    private final CountingHandler[] handlers = new CountingHandler[HANDLER_COUNT];

    private CountingHandler selectLeastBusyHandler() {
        if (handlers.length > 0) {
            // Scanning starts from the first handler and switches only on a strictly smaller
            // count, so ties go to the lower index; e.g. counts {3, 3} pick handler 0 and {3, 1}
            // pick handler 1.
            CountingHandler minHandler = handlers[0];
            for (CountingHandler h : handlers) {
                if (CountingHandler.getPendingCount(h) < CountingHandler.getPendingCount(minHandler)) {
                    minHandler = h;
                }
            }
            return minHandler;
        }

        return null;
    }

    public void postDelayed(Runnable r, long delayMilliseconds) {
        if (r == null) {
            return;
        }

        Handler handler = selectLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(r, delayMilliseconds);
        }
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }

        // The runnable may sit on either thread's queue, so both queues are cleared.
        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    public void start() {
        for (int i = 0; i < HANDLER_COUNT; i++) {
            // Each thread's name gets its index appended; getLooper() blocks until the started
            // thread has created its looper.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            handlerThread.start();
            handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }

    public void post(Runnable r, boolean forceEnqueue) {
        if (r == null) {
            return;
        }

        Handler handler = selectLeastBusyHandler();
        if (handler != null) {
            // Runs inline only when the caller is already on the chosen handler's thread and
            // enqueueing isn't forced, and such a run never touches the pending count; otherwise
            // the runnable is queued.
            if (Looper.myLooper() == handler.getLooper() && !forceEnqueue) {
                r.run();
            } else {
                handler.post(r);
            }
        }
    }

    /**
     * Convenience form that allows inline execution.
     */
    public void post(Runnable r) {
        post(r, false);
    }
}
