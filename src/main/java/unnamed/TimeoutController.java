/*
 * Process-wide counters for a load target and the loads counted so far, plus a stored timeout.
 */
package unnamed;

public final class TimeoutController {

    private static int target;
    private static int loadedCount;
    private static long timeoutMillis;

    public static int getTarget() {
        return target;
    }

    public static void setTarget(int count) {
        // A new target restarts the count at 0, so counts never carry over from an earlier target.
        target = count;
        loadedCount = 0;
    }

    public static int getLoadedCount() {
        return loadedCount;
    }

    public static void incrementLoaded() {
        loadedCount++;
    }

    public static void setTimeout(long millis) {
        timeoutMillis = millis;
    }
}
