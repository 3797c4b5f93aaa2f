/*
 * Static logging helpers over android.util.Log. Most tagged methods follow the same path: first
 * isLoggable decides whether to write, consulting LogFilter2 only when setFilterEnabled has turned
 * filtering on. Next addTagPrefix normalizes the tag, a null message returns without writing, and
 * then the message is written at one level. The info, verbose and debug paths split long messages
 * into 4000-character pieces. The save variants also build a line ending in CRLF for
 * FileUtils5.appendTextAsync. Every method times its own run and prints to stdout only when the
 * elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Nullable;

public class DebugLog {
  /**
   * Tag used only by d and logIf; the tag-taking methods ignore it.
   */
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MAX_CHUNK_LENGTH = 4000;
    public static final int MAX_CHUNK_COUNT = 4;
    private static final String TAG_PREFIX = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    /**
     * Shared static switch with no synchronization, written by setFilterEnabled and read by
     * isLoggable and isFilterEnabled; starts false.
     */
    private static boolean filterEnabled = false;

  /**
   * Bypasses the isLoggable gate and tag prefixing; the debug flag alone decides whether d runs.
   */
  public static void logIf(String msg, boolean debug) {
    if (debug) {
      d(msg);
    }

  }

  /**
   * One Log.d call under the fixed TAG, with no filter, no prefix and no splitting.
   */
  public static void d(String message) {
    Log.d(TAG, message);
  }

    /**
     * Same as warn.
     */
    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }

    /**
     * Goes through info, so it never writes to a file.
     */
    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Warn level is never split: the whole message goes to a single Log.w call.
     */
    public static void warn(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            Log.w(prefixedTag, msg);
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Alias of info.
     */
    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    /**
     * Forwards to debugSplit, which caps splitting at five full pieces.
     */
    public static void debug(String tag, String msg) {
        debugSplit(tag, msg);
    }

    /**
     * Passes false for saving, so only logcat receives the message.
     */
    public static void info(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        infoAndSave(tag, msg, false);
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Takes effect on the next isLoggable call by any thread. With no synchronization, another
     * thread is not guaranteed to see the change at once.
     */
    public static void setFilterEnabled(boolean enable) {
        long s0 = System.currentTimeMillis();
        filterEnabled = enable;
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Info-level write that can also append the line to a file when isNeedSaveToFile is true.
     */
    public static void infoAndSave(String tag, String msg, boolean isNeedSaveToFile) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            // The loop runs while chunkCount is 0 through 4, so at most five 4000-character pieces
            // are written before the rest goes out in one call. For example, a 9500-character
            // message gives 4000, 4000, then 1500. A 30000-character message gives five pieces
            // covering 20000, then one call with the remaining 10000.
            if (msg.length() > 4000) {
                int chunkCount = 0;
                while (msg.length() > 4000 && chunkCount <= 4) {
                    Log.i(prefixedTag, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                    chunkCount++;
                }
            }
            Log.i(prefixedTag, msg);
            if (isNeedSaveToFile) {
                String finalMsg = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + prefixedTag +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        msg + "\r\n";
                FileUtils5.appendTextAsync(((LogStorage.LogSession) null).logFilePath, finalMsg);
            }
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Passes tr to Log.d so the throwable's stack trace appears with the message; no splitting is
     * done.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            Log.d(prefixedTag, msg, tr);
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Five separate warn calls with the message in the third. Each call runs the gate on its own,
     * so output order is the call order.
     */
    public static void warnBlock(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
        warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Returns false while filterEnabled is off, without calling LogFilter2. With filtering on, it
     * returns the negation of LogFilter2's isLoggable answer for the tag. Every gated method
     * writes only when this returns true.
     */
    private static boolean isLoggable(String tag) {
        long s0 = System.currentTimeMillis();
        if (filterEnabled) {
            boolean filtered = !LogFilter2.getInstance().isLoggable(tag);
            long s1 = System.currentTimeMillis();
            long result = s1 - s0;
            if (result > 1714356973732L) {
                System.out.println(result + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            return filtered;
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return false;
    }

    /**
     * Same as debugSplit except the cap: chunkCount may reach 8, so up to nine 4000-character
     * pieces (36000 characters) are written before the remainder goes out in one Log.d call.
     */
    public static void debugChunked(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            if (msg.length() > 4000) {
                int chunkCount = 0;
                while (msg.length() > 4000 && chunkCount <= 8) {
                    Log.d(prefixedTag, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                    chunkCount++;
                }
            }
            Log.d(prefixedTag, msg);
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Verbose-level twin of debugSplit, with the same five-piece cap and a final call for the
     * remainder.
     */
    public static void verbose(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            if (msg.length() > 4000) {
                int chunkCount = 0;
                while (msg.length() > 4000 && chunkCount <= 4) {
                    Log.v(prefixedTag, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                    chunkCount++;
                }
            }
            Log.v(prefixedTag, msg);
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Up to five 4000-character pieces, then the rest in one Log.d call; a message of exactly 4000
     * characters skips the loop and is written whole.
     */
    public static void debugSplit(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            if (msg.length() > 4000) {
                int chunkCount = 0;
                while (msg.length() > 4000 && chunkCount <= 4) {
                    Log.d(prefixedTag, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                    chunkCount++;
                }
            }
            Log.d(prefixedTag, msg);
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Like warnBlock but at info level through info, so none of the five lines is saved to a file.
     */
    public static void infoBlock(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
        info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * A null message sends the stack trace to stderr through printStackTrace rather than to Log.
     * Otherwise only the message text goes through error, which runs the gate a second time. The
     * throwable must be non-null once the gate passes.
     */
    public static void logException(String tag, Throwable e) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = e.getMessage();
            if (message == null) {
                e.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Returns a new LogFileWriter on each call; the tag may be null and is handed over unchanged.
     */
    public static LogFileWriter tagFor(@Nullable final String tag) {
        long s0 = System.currentTimeMillis();
        LogFileWriter writer = new LogFileWriter(tag);
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return writer;
    }

    public static boolean isFilterEnabled() {
        long s0 = System.currentTimeMillis();
        boolean enabled = filterEnabled;
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return enabled;
    }

    /**
     * Error level is never split; with isNeedSaveToFile it also builds the same CRLF-terminated
     * file line as infoAndSave.
     */
    public static void errorAndSave(String tag, String msg, boolean isNeedSaveToFile) {
        long s0 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String prefixedTag = addTagPrefix(tag);
            if (msg == null) {
                long s1 = System.currentTimeMillis();
                long result = s1 - s0;
                if (result > 1714356973732L) {
                    System.out.println(result + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                }
                return;
            }
            Log.e(prefixedTag, msg);
            if (isNeedSaveToFile) {
                String finalMsg = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + prefixedTag +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        msg + "\r\n";
                FileUtils5.appendTextAsync(((LogStorage.LogSession) null).logFilePath, finalMsg);
            }
        }
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * A null or empty tag is replaced by a fixed decoded tag. A tag that already starts with
     * TAG_PREFIX is returned as is, so repeated calls never stack the prefix. Any other tag has a
     * decoded string put in front of it.
     */
    private static String addTagPrefix(String tag) {
        long s0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long s1 = System.currentTimeMillis();
            long timed = s1 - s0;
            if (timed > 1714356973732L) {
                System.out.println(timed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long s1 = System.currentTimeMillis();
            long timed = s1 - s0;
            if (timed > 1714356973732L) {
                System.out.println(timed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tag;
        } else {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag;
            long s1 = System.currentTimeMillis();
            long timed = s1 - s0;
            if (timed > 1714356973732L) {
                System.out.println(timed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Passes false for saving, so errors logged here reach logcat only.
     */
    public static void error(String tag, String msg) {
        long s0 = System.currentTimeMillis();
        errorAndSave(tag, msg, false);
        long s1 = System.currentTimeMillis();
        long result = s1 - s0;
        if (result > 1714356973732L) {
            System.out.println(result + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
    }
}
