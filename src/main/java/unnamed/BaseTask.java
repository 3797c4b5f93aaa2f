/*
 * Abstract base for named tasks, holding a fixed name and an optional callback.
 */
package unnamed;

public abstract class BaseTask {
    public final String name;

    public Runnable callback = null;

    public final String getName() {
        return this.name;
    }

    public BaseTask(String str, boolean z) {
        this.name = str;
        // The flag changes nothing but this warning, and the task is built the same either way.
        if (z) {
            AppLogger.warn(this, "do not handle ORDER any more, %s", str);
        }
    }

    public BaseTask(String str) {
        this.name = str;
    }
}
