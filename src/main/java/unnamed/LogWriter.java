/*
 * Writes log messages to files under external storage, keeping one message per file inside a
 * per-day directory. logIfOverThreshold and logDebug first filter out tags whose extracted segment
 * is in IGNORED_TAGS, and then check DebugFlags. They pass their message to logError or logInfo,
 * which both hand off to writeLogAsync. On a background thread, writeLogAsync builds a day
 * directory through buildLogPath, which also trims the log root so that at most three of the
 * oldest-sorted entries survive before it adds the new one. The instance holds no state, and the
 * shared ignore set is filled only once, in the static initializer.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter {
    /**
     * logIfOverThreshold writes only when the JSON value is at least this: 499 is skipped and 500
     * is logged.
     */
    public static final int THRESHOLD = 500;
    /**
     * Compared with the result of extractSegment, not with the full tag.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();

    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private LogWriter() {}

    /**
     * The holder class is initialized on the first call to get(), so the single instance is
     * created lazily, and JVM class initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private static final LogWriter INSTANCE = new LogWriter();

        private InstanceHolder() {}

        public static LogWriter get() {
            return INSTANCE;
        }
    }

    public static LogWriter getInstance() {
        return InstanceHolder.get();
    }

    /**
     * replaceAll treats the first decoded string as a regular expression; the result is used as
     * the file-name part of the path in writeLogAsync.
     */
    private String replaceInvalidChars(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 数值达到阈值时记录 **/
    public void logIfOverThreshold(String className, String method, JSONObject json) {
        String extractedClassName = extractSegment(className);
        if (IGNORED_TAGS.contains(extractedClassName)) {
            return;
        }

        // optInt returns 0 when the key is missing or not numeric, so such input never reaches
        // THRESHOLD.
        int value = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (value >= THRESHOLD && DebugFlags.isEnabled()) {
            logError(className, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), className, method, value));
        }
    }

    public void logError(String tag, String msg) {
        // logError and logInfo differ only in the level string they pass, which composeTag puts at
        // the front of the file name.
        this.writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    public void logInfo(String tag, String msg) {
        this.writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    /** 记录调试消息 **/
    public void logDebug(String tag, String msg, JSONObject json) {
        String extractedClassName = extractSegment(tag);
        if (IGNORED_TAGS.contains(extractedClassName)) {
            return;
        }

        if (DebugFlags.isEnabled()) {
            // json must be non-null here, because toString is called on it.
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, json.toString());
            logInfo(tag, message);
        }
    }

    /**
     * 获取日志文件路径
     */
    private String buildLogPath(String dir) {
        String log_path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File dirs = new File(log_path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File[] files = dirs.listFiles();
        if (files == null) {
            return null;
        }
        // 按最后修改时间从小到大排序
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // The comparator returns the sign of the long difference rather than casting it to
                // int, so large gaps in timestamps cannot overflow and flip the order.
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // 删除排序最旧的log文件夹
        int len = files.length;
        int maxCount = 3;
        // With 5 entries, count is 2, so files[0] and files[1] (the two oldest) are deleted and 3
        // remain. Pruning runs before today's directory is created, so that directory is counted
        // only on a later call.
        if (len > maxCount) {
            int count = len - maxCount;
            for (int i = 0; i < count; i++) {
                String file = files[i].getAbsolutePath();
                FileUtils3.deleteFileOrDir(file);
            }
        }

        // The returned path is the same whether the dated directory already existed or was just
        // created.
        dirs = new File(log_path + StringDecoder.decode(new byte[]{}, new byte[]{}) + dir);
        if (!dirs.exists() && dirs.mkdirs()) {
            return dirs.getAbsolutePath();
        } else {
            return dirs.getAbsolutePath();
        }
    }

    /**
     * 写文件
     */
    private void writeLogAsync(String level, String tag, String path) {
        // Each call submits its own task, so the caller returns before the file is written, and
        // writes from separate calls have no guaranteed order.
        ExecutorService singleThreadExecutor = Executors.newCachedThreadPool();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String strTag = composeTag(level, tag);
                // The directory name comes from ServerClock, while the time in the file name below
                // comes from System.currentTimeMillis, so the two clocks can disagree.
                String date = DateUtils3.formatDateWithStyle(new Date(ServerClock.get().now()),
                        DateStyle.YYYY_MM_DD);
                String reflectedDate = buildLogPath(date);
                if (reflectedDate != null) {
                    String strMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), strTag,
                            DateUtils3.formatDateWithStyle(new Date(System.currentTimeMillis()),
                                    DateStyle.HH_MM_SS_MERGE));
                    String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), reflectedDate, replaceInvalidChars(strMsg));
                    // The parameter named path carries the message text, which is written as the
                    // file's content.
                    FileUtils3.writeString(filePath, path, false);
                }
            }
        });
    }

    private String composeTag(String level, String tag) {
        String tagPattern = tag;
        String tmp1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tmp2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        int pos1 = tag.indexOf(tmp1);
        int pos2 = tag.indexOf(tmp2);

        if (pos1 != -1 && pos2 != -1) {
            // The substring starts five characters past the first marker and ends at a third
            // marker; it throws StringIndexOutOfBoundsException if that marker is absent or comes
            // before the start.
            tagPattern = tag.substring(pos1 + 5, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return level + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagPattern;
    }

    private String extractSegment(String tag) {
        String startMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        int startIndex = tag.indexOf(startMarker);
        int endIndex = tag.indexOf(endMarker);
        if (startIndex != -1 && endIndex != -1) {
            // This is the same scheme as composeTag but with an offset of six. It returns null
            // when either marker is missing, so the caller checks null against the ignore set.
            return tag.substring(startIndex + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return null;
    }
}
