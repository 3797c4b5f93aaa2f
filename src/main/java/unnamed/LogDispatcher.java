/*
 * Queues log records for a message handler to process. log takes a LogEntry from a static
 * linked-list pool guarded by poolLock, or allocates a new one. It fills the entry, wraps it in a
 * Message with what 1 and posts it to the static handler, which must be assigned before the first
 * call. logMessage is a shortcut with no throwable, extra or payload, isLoggable compares a level
 * with minLevel, and clearLogFiles deletes filtered files from two directories.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ad.android.alog.Alog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogDispatcher {

    public static int minLevel = 3;
    public static HandlerThread logThread;
    public static Handler handler;
    public static volatile List<LogRecord> pendingLogs = new ArrayList<>();

    /**
     * Mutable record passed to the handler. The static pool fields are shared by every entry, and
     * next links entries together while they sit in the pool.
     */
    public static class LogEntry {
        public int level;
        public String tag;
        public String message;
        public Throwable throwable;
        public com.pangrowth.adclog.t.a extra = null;
        public Object payload;
        public long threadId;
        public long timeMillis;

        // Object pool fields
        public static LogEntry poolHead;
        public static int poolSize;
        public static final Object poolLock = new Object();

        public LogEntry next; // For object pool linked list
    }

    public static void log(int level, String tag, String msg, Throwable tr, com.pangrowth.adclog.t.a extra,
            Object payload) {
        // Thread id of the first caller, recorded once
        if (mainThreadId == -1) {
            mainThreadId = android.os.Process.myTid();
        }

        // Object pool part
        LogEntry entry = null;
        // Popping the head and decrementing poolSize under one lock keeps the list and its count
        // consistent when several threads log at once.
        synchronized (LogEntry.poolLock) {
            if (LogEntry.poolHead != null) {
                entry = LogEntry.poolHead;
                LogEntry.poolHead = entry.next;
                entry.next = null;
                LogEntry.poolSize--;
            }
        }
        if (entry == null) {
            entry = new LogEntry();
        }

        // Reset entry
        entry.level = level;
        entry.tag = tag;
        entry.message = msg;
        entry.throwable = tr;
        // Extra and payload are cleared rather than copied from the arguments, so a reused entry
        // carries neither its old values nor the caller's.
        entry.extra = null;
        entry.payload = null;
        // Every entry records the first caller's thread id, not the id of the current thread.
        entry.threadId = mainThreadId;
        entry.timeMillis = System.currentTimeMillis();

        // Handler.Message recycle
        Message message = Message.obtain();
        message.what = 1;
        message.obj = entry;

        handler.sendMessage(message);
    }

    public static long mainThreadId = -1;
    public static boolean initialized = false;
    public static Object lock = new Object();

    public static Alog alog = null;
    public static ArrayList<WeakReference<Alog>> alogRefs = new ArrayList<>();
    public static AdConfig writer;

    public static void clearLogFiles(String coldPath, String hotPath) {
        // Delete files in cold path
        File coldDir = new File(coldPath);
        if (coldDir.exists()) {
            // listFiles returns null when the path is not a readable directory, hence the check.
            // Subdirectories are not descended, and failed deletes are ignored.
            File[] coldFiles = coldDir.listFiles(new LogFileFilter()); // Using custom filter
            if (coldFiles != null) {
                for (File f : coldFiles) {
                    f.delete();
                }
            }
        }

        // Delete files in hot path accepted by the filter
        File hotDir = new File(hotPath);
        if (hotDir.exists()) {
            File[] hotFiles = hotDir.listFiles(new HotFileFilter());
            if (hotFiles != null) {
                for (File f : hotFiles) {
                    f.delete();
                }
            }
        }
    }

    public static boolean isLoggable(int level, String tag) {
        // The tag is ignored. With minLevel 3, level 2 returns false and level 3 returns true.
        if (level < minLevel)
            return false;
        return true;
    }

    public static void logMessage(int level, String tag, String message) {
        log(level, tag, message, null, null,null);
    }
}
