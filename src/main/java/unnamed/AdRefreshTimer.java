/*
 * Drives a repeating task on an Android Handler. The first run waits initialDelay and later runs
 * repeat every period, until a completion flag is saved to PrefsStore; once saved, runs only
 * repeat every period. schedule stores the task and timings and then posts one start message.
 * TickHandler reads those fields back through the static accessors when each message is handled,
 * runs the task and posts the next tick. reset cancels queued ticks and lets the next
 * postStartMessage begin a new chain; runTask runs the task at once after such a reset.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class AdRefreshTimer {
    private static final int MSG_START = 1;
    private static final int MSG_SCHEDULE = 2;
    private static final int MSG_TICK = 3;
    private static final int MSG_RESET = 0;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, so construction must happen on a Looper thread, and every tick then runs the task on
     * that thread.
     */
    private Handler handler = new TickHandler();
    private Runnable task;
    private long initialDelay;
    private long period;
    /**
     * Field initializers run in textual order, so store must be set before the next line reads the
     * saved flag from it.
     */
    private PrefsStore store = new PrefsStore(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read once at construction, so a new instance that finds the flag already saved skips the
     * initial delay entirely.
     */
    private boolean finished = this.store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    /**
     * Lets postStartMessage post only one start message until reset re-arms it, so repeated
     * schedule calls do not stack parallel tick chains.
     */
    private boolean startPending = true;

    /**
     * The static accessors let TickHandler read the current fields when a message is handled, so a
     * later schedule call changes the delays used by ticks posted after it.
     */
    public static long getInitialDelay(AdRefreshTimer adRefreshTimer) {
        long start = System.currentTimeMillis();
        long initialDelay = adRefreshTimer.initialDelay;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return initialDelay;
    }

    public static void finish(AdRefreshTimer adRefreshTimer) {
        long start = System.currentTimeMillis();
        adRefreshTimer.markCompleted();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sets the flag in memory and in PrefsStore, so both the current chain and future instances
     * switch to period-only timing, then logs an info message.
     */
    private void markCompleted() {
        long start = System.currentTimeMillis();
        this.finished = true;
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static Runnable getTask(AdRefreshTimer adRefreshTimer) {
        long start = System.currentTimeMillis();
        Runnable runnable = adRefreshTimer.task;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return runnable;
    }

    public static long getPeriod(AdRefreshTimer adRefreshTimer) {
        long start = System.currentTimeMillis();
        long period = adRefreshTimer.period;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return period;
    }

    /**
     * Calls reset first so a queued tick cannot run the task again soon after this direct run. No
     * tick is left pending afterwards, so the next postStartMessage posts MSG_SCHEDULE and the
     * first tick comes one period later.
     */
    public void runTask() {
        long start = System.currentTimeMillis();
        reset();
        this.task.run();
        if (!this.finished) {
            markCompleted();
        }
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reset() {
        long start = System.currentTimeMillis();
        // Only MSG_TICK is removed; a MSG_START or MSG_SCHEDULE still queued will arm a new tick
        // when it is handled.
        this.handler.removeMessages(MSG_TICK);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.startPending = true;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void schedule(Runnable runnable, long initialDelay, long period) {
        long start = System.currentTimeMillis();
        // The fields are stored before the message is posted because the handler reads them only
        // when that message is handled.
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        postStartMessage();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Example: with the flag unsaved, initialDelay 5000 and period 60000, MSG_START leads to the
     * first tick at 5 s and later ticks every 60 s. With the flag saved, MSG_SCHEDULE makes the
     * first tick wait 60 s.
     */
    public void postStartMessage() {
        long start = System.currentTimeMillis();
        if (this.startPending) {
            if (!this.finished) {
                this.handler.sendEmptyMessage(MSG_START);
            } else {
                this.handler.sendEmptyMessage(MSG_SCHEDULE);
            }
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared even when nothing was posted, so only reset can re-enable starting.
        this.startPending = false;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356972909L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // Until the first run completes, ticks start after initialDelay; afterwards they repeat every period.
    public class TickHandler extends Handler {

        /**
         * Private, so only the outer class's handler field creates it.
         */
        private TickHandler() {}

        @Override
        public void handleMessage(Message message) {
            long start = System.currentTimeMillis();
            switch (message.what) {
                case AdRefreshTimer.MSG_RESET:
                    removeMessages(AdRefreshTimer.MSG_TICK);
                    // Removing first ensures exactly one tick, due one period from now, stays
                    // queued.
                    sendEmptyMessageDelayed(AdRefreshTimer.MSG_TICK, AdRefreshTimer.getPeriod(AdRefreshTimer.this));
                    break;
                case AdRefreshTimer.MSG_START:
                    Message obtain = Message.obtain();
                    obtain.what = AdRefreshTimer.MSG_TICK;
                    // arg1 marks this as the first tick by carrying initialDelay, narrowed to int;
                    // later ticks are posted empty and carry arg1 0.
                    obtain.arg1 = (int) AdRefreshTimer.getInitialDelay(AdRefreshTimer.this);
                    sendMessageDelayed(obtain, AdRefreshTimer.getInitialDelay(AdRefreshTimer.this));
                    break;
                case AdRefreshTimer.MSG_SCHEDULE:
                    sendEmptyMessageDelayed(AdRefreshTimer.MSG_TICK, AdRefreshTimer.getPeriod(AdRefreshTimer.this));
                    break;
                case AdRefreshTimer.MSG_TICK:
                    AdRefreshTimer.getTask(AdRefreshTimer.this).run();
                    // Example: initialDelay 5000 gives a first tick with arg1 5000, which matches
                    // and saves completion; later ticks have arg1 0 and do not match. If
                    // initialDelay is 0, every tick matches and writes the flag again.
                    if (message.arg1 == AdRefreshTimer.getInitialDelay(AdRefreshTimer.this)) {
                        AdRefreshTimer.finish(AdRefreshTimer.this);
                    }
                    // Reposted on every tick, so the chain continues until reset removes MSG_TICK.
                    sendEmptyMessageDelayed(AdRefreshTimer.MSG_TICK, AdRefreshTimer.getPeriod(AdRefreshTimer.this));
                    break;
            }
            long elapsed = System.currentTimeMillis()-start;
            if(elapsed> 1714356972908L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
