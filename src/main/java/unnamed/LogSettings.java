/*
 * Singleton whose callback is the shared default LogConfig, so messages logged through it get that
 * formatting.
 */
package unnamed;

public final class LogSettings {

    private static final LogSettings INSTANCE = new LogSettings();

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public LogCallback getLogCallback() {
        return LogConfig.getInstance().getCallback();
    }
}
