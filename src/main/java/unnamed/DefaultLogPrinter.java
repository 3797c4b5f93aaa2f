/*
 * Every level method goes through the private log, which takes this thread's tag, clears it,
 * formats the message and calls println. println, adding filters and flush all synchronize on the
 * printer, so dispatch never overlaps a change to the filter list. log(LogFilter) adds a filter
 * wrapped by LogUtils, and flush removes every filter, after which nothing is printed until
 * another is added.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 把日志格式化后分发给已挂上的每个 {@link LogFilter}；{@link #withTag(String)} 的标签只用于下一条日志
 */
public class DefaultLogPrinter implements Logger {
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogFilter> filters = new ArrayList<>();

    @Override
    public Logger withTag(@Nullable String tag) {
        // A null tag leaves any tag already set for this thread in place instead of clearing it.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void d(@Nullable Object message) {
        // d, warn and error pass String.valueOf of their argument, so a null argument is logged as
        // the text "null".
        log(Logger3.DEBUG, null, String.valueOf(message));
    }

    @Override
    public void verbose(@NonNull String format, @Nullable Object... args) {
        log(Logger3.VERBOSE, null, format, args);
    }

    @Override
    public void trace(@NonNull String format, @Nullable Object... args) {
        // trace logs at VERBOSE and notice at INFO, the same levels as verbose and info.
        log(Logger3.VERBOSE, null, format, args);
    }

    @Override
    public void logFormat(@NonNull String format, @Nullable Object... args) {
        log(Logger3.DEBUG, null, format, args);
    }

    @Override
    public void info(@NonNull String format, @Nullable Object... args) {
        log(Logger3.INFO, null, format, args);
    }

    @Override
    public void notice(@NonNull String format, @Nullable Object... args) {
        log(Logger3.INFO, null, format, args);
    }

    @Override
    public void warn(@Nullable String message) {
        log(Logger3.WARN, null, String.valueOf(message));
    }

    @Override
    public void error(@Nullable String message) {
        log(Logger3.ERROR, null, String.valueOf(message));
    }

    @Override
    public void errorWithCause(@Nullable Throwable cause, @NonNull String format, @Nullable Object... args) {
        log(Logger3.ERROR, cause, format, args);
    }

    @Override
    public void fatal(@NonNull String format, @Nullable Object... args) {
        log(Logger3.ASSERT, null, format, args);
    }

    @Override
    public synchronized void println(int level, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        // A null message becomes empty. A throwable's stack trace is appended after " : ", or
        // stands alone when the message is empty.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text.isEmpty() ? Log.getStackTraceString(throwable) : text + " : " + Log.getStackTraceString(throwable);
        }
        for (LogFilter filter : filters) {
            // Each filter decides for itself from the level and tag, so one line may reach several
            // filters or none.
            if (filter.isLoggable(level, tag)) {
                filter.log(level, tag, text);
            }
        }
    }

    @Override
    public synchronized void log(@NonNull LogFilter filter) {
        filters.add(LogUtils.wrap(filter));
    }

    @Override
    public synchronized void flush() {
        filters.clear();
    }

    private void log(int level, @Nullable Throwable throwable, @NonNull String format, @Nullable Object... args) {
        String tag = localTag.get();
        // Because the tag is a ThreadLocal that is removed right after it is read, it labels only
        // this thread's next line.
        localTag.remove();
        // Formatting runs only when there are arguments, so a message with a stray % and no
        // arguments is passed on as it is; with arguments, a malformed format makes String.format
        // throw.
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        println(level, tag, message, throwable);
    }
}
