/*
 * Sends log calls to android.util.Log only while a static flag is on. A flag that is off drops
 * them. The one-argument public methods pass a fixed default tag to the tagged methods.
 * debugWithTag, errorWithTag and logThrowableError check the flag first, then build the final tag
 * with buildTag, which adds a prefix when it is missing and appends the calling frame's file name
 * and line number, found by walking the current thread's stack. logErrorWithTag also forwards the
 * content to AdReporter.reportLog while the flag is on. The verbose, info and throwable-record
 * paths end in methods that call no Log method.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能：日志工具类
 */
public final class LogUtil2 {
    /**
     * The constructor throws, so the class can't be instantiated even through reflection; every
     * member is static.
     */
    private LogUtil2() {
        throw new RuntimeException(LogUtil2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This flag is shared by every emitting method. It starts false, so nothing reaches Log or
     * AdReporter until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * The new value takes effect on the next call to debugWithTag, errorWithTag, logThrowableError
     * or either logErrorWithTag.
     */
    public static void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        LogUtil2.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为 tag 添加统一前缀，并附加调用处的文件名和行号
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty tag is replaced by the default tag. A tag that already starts with the
        // prefix is kept as is, so tags passed through buildTag twice are not prefixed twice.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The prefix and a separator go in front of the caller's tag.
            tag = prefix.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(tag);
        }
        // When no calling frame is found, the tag is returned without location details.
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(caller.getFileName()).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(caller.getLineNumber())).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Nullable
    private static StackTraceElement findCallerElement() {
        long startTime = System.currentTimeMillis();
        // The array begins with frames of getStackTrace itself, then this method and the other
        // LogUtil2 frames, then the code that called into LogUtil2.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String logUtilClassName = LogUtil2.class.getName();
        boolean shouldTake = false;
        for (StackTraceElement element : stack) {
            // Frames are matched by exact class name, so frames of nested or anonymous classes of
            // LogUtil2 do not count as LogUtil2 frames.
            boolean isLogUtilCall = element.getClassName().equals(logUtilClassName);
            // The first non-LogUtil2 frame that directly follows a LogUtil2 frame is returned. For
            // a stack of getStackTrace, findCallerElement, buildTag, errorWithTag,
            // MainActivity.onCreate, the loop returns MainActivity.onCreate.
            if (shouldTake && !isLogUtilCall) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356978618L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return element;
            }
            // Assigning the current frame's result, rather than setting the flag once, means only
            // a frame right after a LogUtil2 frame qualifies. Frames before the first LogUtil2
            // frame are passed over.
            shouldTake = isLogUtilCall;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is null when no non-LogUtil2 frame follows a LogUtil2 frame.
        return null;
    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This goes through logQuietly, which calls no Log method, so verbose content is never
     * written, whatever the flag.
     */
    public static void logVerbose(String content) {
        long startTime = System.currentTimeMillis();
        logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default tag then gets the prefix and the caller location inside buildTag.
     */
    public static void logDebug(String content) {
        long startTime = System.currentTimeMillis();
        debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String content) {
        long startTime = System.currentTimeMillis();
        recordInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This logs at error level without the AdReporter step that logErrorWithTag adds.
     */
    public static void logError(String content) {
        long startTime = System.currentTimeMillis();
        errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The throwable is handled by logThrowableError, so only its message or stack trace is
     * printed, and only while enabled.
     */
    public static void logException(Throwable t) {
        long startTime = System.currentTimeMillis();
        logThrowableError(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This goes to recordThrowable, which calls no Log method.
     */
    public static void logThrowable(Throwable t) {
        long startTime = System.currentTimeMillis();
        recordThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The content is reported to AdReporter with the application from AppContext before it is
     * logged. Both steps are skipped when the flag is off, since errorWithTag checks it too.
     */
    public static void logErrorWithTag(String tag, String content) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            AdReporter.reportLog(AppContext.getApplication(), content);
        }
        errorWithTag(tag, content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as the two-argument form, using the default tag.
     */
    public static void logErrorWithTag(String content) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            AdReporter.reportLog(AppContext.getApplication(), content);
        }
        errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logQuietly(String tag, String content) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugWithTag(String tag, String content) {
        long startTime = System.currentTimeMillis();
        // Returning early when disabled also skips buildTag, and with it the stack walk.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356978618L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordInfo(String tag, String content) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void errorWithTag(String tag, String content) {
        long startTime = System.currentTimeMillis();
        // Same early return as debugWithTag, so a disabled logger costs no stack walk.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356978618L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * t must be non-null while enabled, because t.getMessage() is called on it.
     */
    public static void logThrowableError(String tag, Throwable t) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356978618L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty message makes the stack trace print to standard error, not to Log.
        // Otherwise only the message is logged at error level, without the stack trace.
        if (TextUtils.isEmpty(t.getMessage())) {
            t.printStackTrace();
        } else {
            Log.e(buildTag(tag), t.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordThrowable(String tag, Throwable t) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
