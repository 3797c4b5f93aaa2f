/*
 * Appends debug log lines to a file in the app's folder under Downloads, doing all file work on
 * one background thread so callers never block. On Android Q and later the file is reached through
 * a MediaStore URI and rewritten as its old content followed by the new line. Earlier versions
 * append directly to a File on external storage. Both paths fill the same decoded format pattern
 * with a timestamp, tag, code and content, and nothing is written unless DebugFlags is enabled.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志写入器
 * <p>
 * 实现策略：
 * - 分层存储：Android Q+ 通过 MediaStore 写入，低版本直接写外部存储
 * - 异步队列：单线程后台写入，不阻塞主线程
 * - 大小限制：文件超过最大大小时删除
 */
public class DownloadLogWriter {

    // 日志文件存储路径
    private static final String LOG_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfigKeys.APP_DIR + File.separator + StringDecoder.decode(new byte[0], new byte[0]);

    // 日志文件最大大小 512MB
    public static final long MAX_FILE_SIZE = 512L * 1024 * 1024;
    // 写入缓冲区大小
    private static final int BUFFER_SIZE = 64 * 8 * 1024;

    /**
     * Created on the first write and reused; its single thread runs queued writes one at a time in
     * submission order.
     */
    private static ExecutorService writerExecutor;

    /**
     * Built once at class load from a decoded prefix, the load time in milliseconds and a decoded
     * suffix, so each process run writes its own file.
     */
    private static final String FILE_NAME = StringDecoder.decode(new byte[0], new byte[0])
            + System.currentTimeMillis() + StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * 在单线程后台追加写入一条日志
     * <p>
     * Android Q+ 使用 MediaStore API 避免权限问题
     */
    private static void writeLogAsync(final String tag, final String code, final String content) {
        if (writerExecutor == null) {
            writerExecutor = Executors.newSingleThreadExecutor();
        }

        writerExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri fileUri = MediaStoreUris.getOrInsertDownload(FILE_NAME, FILE_NAME, LOG_PATH, StringDecoder.decode(new byte[0], new byte[0]));
                if (fileUri != null) {
                    final ContentResolver resolver = AppHelper.getApplication().getContentResolver();

                    InputStreamReader reader = null;
                    try {
                        final InputStream inputStream = resolver.openInputStream(fileUri);
                        if (inputStream != null) {
                            // available() serves as the size check. Once it reaches MAX_FILE_SIZE
                            // (536,870,912 bytes) the reader stays null, the old content is not
                            // copied, and only the new line is written.
                            final long available = inputStream.available();
                            if (available < MAX_FILE_SIZE) {
                                reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                            }
                        }
                    } catch (Exception e) {
                        // A failed read also leaves the reader null; the entry is still written,
                        // without the old content.
                        e.printStackTrace();
                    }

                    OutputStreamWriter writer = null;
                    try {
                        // If the output stream cannot be opened, the writer stays null and this
                        // entry is dropped.
                        writer = new OutputStreamWriter(new BufferedOutputStream(
                                resolver.openOutputStream(fileUri)), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {

                    }
                    if (writer != null) {
                        final String message = String.format(StringDecoder.decode(new byte[0], new byte[0]), currentTimestamp(), tag, code, content);
                        try {
                            // 64 * 8 * 1024 = 524,288 chars, allocated per write, used to copy the
                            // previous content in chunks ahead of the new message.
                            final char[] buffer = new char[BUFFER_SIZE];
                            int read;
                            if (reader != null) {
                                while ((read = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, read);
                                }
                            }
                            writer.write(message);
                        } catch (IOException ignored) {

                        } finally {
                            // Closing the writer flushes the buffered stream to the URI; each
                            // close error is ignored.
                            try {
                                writer.close();
                            } catch (IOException ignored) {

                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException ignored) {

                                }
                            }
                        }
                    }
                }
            } else {
                // 传统存储 | 异步写入 / 超过最大大小时删除
                final File file = new File(Environment.getExternalStorageDirectory() +
                        File.separator + Environment.DIRECTORY_DOWNLOADS +
                        File.separator + AdConfigKeys.APP_DIR + File.separator + FILE_NAME);
                // fileLength returns -1 for anything that is not a regular file, so only an
                // existing file above the limit is deleted before appending.
                if (file.exists() && fileLength(file) > MAX_FILE_SIZE) {
                    // 文件超过最大大小时删除
                    FileUtils.delete(file);
                }

                // 日志格式化 | 标准日志记录
                final String message = String.format(StringDecoder.decode(new byte[0], new byte[0]), currentTimestamp(), tag, code, content);
                // The true flag appends to the end instead of overwriting.
                FileIOUtils.writeFileFromString(file, message, true);
            }
        });
    }

    /**
     * 获取文件长度
     *
     * @param file 文件对象
     * @return 文件长度，如果不是文件返回 -1
     */
    private static long fileLength(final File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    /**
     * 获取当前时间戳 (格式化字符串)
     *
     * @return 时间戳字符串
     */
    private static String currentTimestamp() {
        long time = System.currentTimeMillis();
        String timestamp = String.valueOf(time);
        // A value under 13 digits is treated as seconds and scaled to milliseconds; for example,
        // 123456 becomes 123456000.
        if (timestamp.length() < 13)
            time = time * 1000;
        // A new formatter on each call, with a decoded pattern and the device's default locale and
        // time zone.
        final SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[0], new byte[0]));
        return format.format(new Date(time));
    }

    /**
     * Arguments map by position into writeLogAsync: a decoded tag, then content as the code and
     * category as the content.
     */
    public static void log(String content, String category) {
        if (DebugFlags.isEnabled())
            writeLogAsync(StringDecoder.decode(new byte[0], new byte[0]), content, category);
    }
}
