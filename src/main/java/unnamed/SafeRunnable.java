/*
 * Wraps a Runnable so that it completes at most once and never throws from run; delay is only
 * stored.
 */
package unnamed;

public class SafeRunnable implements Runnable {

    private Runnable r;

    public long delay;

    public SafeRunnable(Runnable r, long delay) {
        this.r = r;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (null != r) {
                r.run();
                // Cleared only after success, so later calls do nothing, while a throwing task
                // stays set and runs again next time.
                r = null;
            }
        } catch (Throwable t) {
            // NoClassDefFoundError is swallowed silently; any other throwable has its stack trace
            // printed.
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
