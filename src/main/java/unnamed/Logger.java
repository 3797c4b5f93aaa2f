/*
 * Declares a logging contract: a raw println taking level, tag, message and throwable,
 * format-string methods from verbose to fatal, single-message forms, a filter-based call and
 * flush.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger {
    void println(int level, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void logFormat(@NonNull String format, @Nullable Object... args);
    void log(@NonNull LogFilter filter);

    void verbose(@NonNull String format, @Nullable Object... args);
    void trace(@NonNull String format, @Nullable Object... args);

    void d(@Nullable Object message);
    void info(@NonNull String format, @Nullable Object... args);
    void notice(@NonNull String format, @Nullable Object... args);
    void warn(@Nullable String message);

    void error(@Nullable String message);
    void errorWithCause(@Nullable Throwable cause, @NonNull String format, @Nullable Object... args);

    void fatal(@NonNull String format, @Nullable Object... args);

    /**
     * withTag returns a Logger rather than void, so a tagged logger can be kept and reused.
     */
    Logger withTag(@Nullable String tag);
    void flush();
}
