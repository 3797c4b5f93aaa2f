/*
 * Forwards every log call to a LogCallback, taken from the LogConfig singleton or wrapped by
 * LogUtils; isLoggable accepts every level and tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogSink2 implements LogFilter {

    @NonNull
    private final LogCallback delegate;

    public LogSink2() {
        // Read once here, so this sink keeps the callback held at construction.
        delegate = LogConfig.getInstance().getCallback();
    }

    public LogSink2(@NonNull LogCallback callback) {
        delegate = LogUtils.wrap(callback);
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        delegate.onLog(level, tag, msg);
    }
}
