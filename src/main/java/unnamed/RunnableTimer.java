/*
 * Hands runnables to ThreadUtil for background or main-thread execution, either delayed or
 * immediate, and measures how long each hand-off takes. Every method returns once the runnable is
 * handed over; the elapsed check only prints and affects nothing else.
 */
package unnamed;

public final class RunnableTimer {
    /**
     * Posts to a background thread after delayMillis milliseconds.
     */
    public static void runTimedWithDelay(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postBackgroundDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, delayMillis is passed to postMainDelayed as a delay, not as a clock time.
     */
    public static void runTimedAtTime(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postMainDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to the main thread with no delay.
     */
    public static void runTimed(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.postToMainThread(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the runnable to ThreadUtil.executeTask; where and when it runs is decided there.
     */
    public static void runTimedSync(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.executeTask(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
