/*
 * Forwards every log call to a LogCallback, either the one LogSettings holds or one built by
 * LogUtils.create from the given callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 打开日志
 */
public class LogDelegate implements LogOutput {

    @NonNull
    private final LogCallback delegate;

    public LogDelegate(){
        LogSettings logSettings = LogSettings.getInstance();
        delegate = logSettings.getLogCallback();
    }

    public LogDelegate(@NonNull LogCallback delegate) {
        this.delegate = LogUtils.create(delegate);
    }

    /**
     * Returns true for any priority and tag, so every message reaches the callback and any
     * filtering is left to it.
     */
    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        delegate.onLog(priority, tag, msg);
    }
}
