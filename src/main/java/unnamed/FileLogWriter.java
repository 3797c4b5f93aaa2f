/*
 * Turns crash reports into timestamped text files on the device. submitReport hands ReportSender a
 * callback, and while the debug flag is on, each callback joins tag, message and exception into
 * one string and passes it to the singleton. On Android Q and later the text goes into the
 * Download collection through MediaStore; on older versions it goes to a path under the external
 * storage root. Both paths write a header line and the current Date before the text, and they
 * swallow every exception so logging never throws back into the report flow.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * A utility for writing logs to files on the device.
 */
public class FileLogWriter {
    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Returns the singleton instance held by {@link SingletonHolder}.
     */
    public static FileLogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A helper holder class that is responsible for initializing the singleton instance in a
     * thread-safe manner in a lazy-loading fashion.
     */
    public static class SingletonHolder {
        private static final FileLogWriter INSTANCE = new FileLogWriter();

        private SingletonHolder() {

        }

        /**
         * Returns the singleton instance of the enclosing class.
         */
        public static FileLogWriter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Appends a report to a new timestamped file under the external storage directory.
     */
    public static void saveToExternalFile(FileLogWriter fileLogWriter, final String report) {
        // The static form lets the anonymous callback pass the enclosing instance in explicitly,
        // as FileLogWriter.this.
        fileLogWriter.appendToExternalFile(report);
    }

    private void appendToExternalFile(final String string) {
        try {
            // The file name puts the current millisecond time between a decoded prefix and a
            // decoded suffix, so reports in different milliseconds get separate files.
            String filePathAndName = Environment.getExternalStorageDirectory() +
                    File.separator +
                    AppStrings.APP_FOLDER_NAME +
                    File.separator +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    File.separator +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    System.currentTimeMillis() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(filePathAndName);
            // The boolean result is ignored; if the file can't be made, the FileOutputStream
            // constructor below throws and the outer catch drops the report.
            FileUtils.createOrExistsFile(file);
            // Opening in append mode means a second report in the same millisecond adds to that
            // file instead of replacing it.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            // replaceAll treats the decoded text as a regular expression and replaces each match
            // with a line feed.
            writeEntry(fileOutputStream, string.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Appends a report to a file in the Download directory.
     */
    public static void saveToDownloads(FileLogWriter fileLogWriter, final String report) {
        fileLogWriter.appendToDownloads(report);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private void appendToDownloads(final String string) {
        String filePath = Environment.DIRECTORY_DOWNLOADS +
                File.separator +
                AppStrings.APP_FOLDER_NAME +
                File.separator +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                System.currentTimeMillis() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri downloadUri = MediaStoreUris.getOrInsertDownload(fileName,
                    fileName, filePath,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri means no MediaStore entry was available, so nothing is written.
            if (downloadUri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStreamWriter stream = new OutputStreamWriter(
                        new BufferedOutputStream(resolver.openOutputStream(downloadUri)),
                        StandardCharsets.UTF_8
                );
                // The inner try ensures close runs even when a write fails, and closing also
                // drains the BufferedOutputStream.
                try {
                    stream.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stream.write(new Date().toString());
                    // This path always uses a line feed after the date, while writeEntry reads the
                    // separator from a system property.
                    stream.write("\n");
                    stream.write(string);
                    stream.flush();
                } catch(IOException ignored) {
                } finally {
                    try {
                        stream.close();
                    } catch(IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void writeEntry(OutputStream stream, String entry) throws IOException {
        // A null entry writes nothing at all, not even the header.
        if (entry == null) {
            return;
        }
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the property is unset, the separator falls back to a line feed.
        if (newline == null) {
            newline = "\n";
        }
        // The charset is looked up by name, so an unsupported name throws an IOException that
        // reaches the caller's catch.
        OutputStreamWriter streamWriter = new OutputStreamWriter(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        streamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        streamWriter.write(new Date().toString());
        streamWriter.write(newline);
        streamWriter.write(entry);
        // The writer is flushed but not closed, which leaves the caller's stream open for it to
        // close.
        streamWriter.flush();
    }

    /**
     * Sets up the report sender; when the debug flag is on, each reported entry is written to a file.
     */
    public void submitReport(String title, String message, String reportId) {
        ReportSender.init(
                AppHelper.getApplication(),
                title,
                DeviceInfo.getChannelId(AppHelper.getApplication()),
                Build.MODEL,
                message,
                reportId,
                DebugFlags.isEnabled(),
                new ReportSender.ReportCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart(int level, String tag, String logMsg, String exception) {
                        // The flag is checked again here, so a change after init still decides
                        // whether each report is saved.
                        if (DebugFlags.isEnabled()) {
                            // Example: tag "Net", logMsg "timeout" and a null exception give
                            // "Net\ntimeout\nnull\n", since concatenation prints null as "null".
                            String report = tag + "\n" + logMsg + "\n" + exception + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                FileLogWriter.saveToDownloads(FileLogWriter.this, report);
                            } else {
                                FileLogWriter.saveToExternalFile(FileLogWriter.this, report);
                            }
                        }
                        // No map of extra values is handed back to the sender.
                        return null;
                    }
                });
    }
}
