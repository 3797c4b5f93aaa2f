/*
 * LogCallback that writes to android.util.Log and can add the thread name and a slice of the call
 * stack above each message. Settings are fixed when Builder builds the object. INSTANCE uses the
 * Builder defaults, and getCallback returns the object itself.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogConfig implements LogCallback {

    private static final LogConfig INSTANCE = builder().build();

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LogCallback getCallback() {
        return this;
    }

    @Override
    public void onLog(int priority, @Nullable String tag, @NonNull String message) {
        StringBuilder text = new StringBuilder();
        if (showThreadInfo) {
            text.append(Thread.currentThread().getName()).append('\n');
        }
        // The Throwable is created here, so frame 0 is onLog itself. With the defaults, offset 0
        // and count 2, the output shows onLog and the method that called it.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // The end of the range is clamped to the trace length. With 10 frames, offset 3 and count
        // 2, frames 3 and 4 are printed. Offset 12 prints none.
        int start = Math.min(methodOffset, trace.length);
        int end = Math.min(start + methodCount, trace.length);
        for (int i = start; i < end; i++) {
            text.append(trace[i]).append('\n');
        }
        text.append(message);
        // A tag passed to this call takes precedence; a null tag falls back to the configured one.
        Log.println(priority, tag != null ? tag : this.tag, text.toString());
    }

    public static final class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;
        private String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder methodCount(int count) {
            methodCount = count;
            return this;
        }

        public Builder methodOffset(int offset) {
            methodOffset = offset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
