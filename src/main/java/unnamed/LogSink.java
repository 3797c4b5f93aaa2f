/*
 * One call per entry, carrying a level, an optional tag and a required message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志的落地端
 */
public interface LogSink {
    void log(int level, @Nullable String tag, @NonNull String message);
}
