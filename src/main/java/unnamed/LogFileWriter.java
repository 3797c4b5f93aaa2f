/*
 * Appends text lines to a log file on a background IO thread, one file per writer, named at
 * construction. Each append resolves the file under the app's external or internal files
 * directory, deletes it first if it has grown past the size limit, then writes the line with a
 * trailing newline. Nothing is reported back to the caller; a missing Application or a failed
 * write is dropped.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the product still fits in an int before widening to
     * long.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;

    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    /**
     * A null or empty name falls back to a fixed decoded default name.
     */
    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor used from the anonymous task to reach this writer's name.
     */
    public static String getFileName(LogFileWriter ins) {
        final long timeStart = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973733L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins.fileName;
    }


    /**
     * Returns at once; the write happens later on an IO thread, so the file may not contain the
     * line yet when this method returns.
     */
    public void appendLine(final String line) {
        final long timeStart = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                final long timeStart = System.currentTimeMillis();
                // Without an Application there is no directory to resolve, so the line is
                // discarded.
                Application app = ModuleRegistry.get(AppInfoProvider.class).getApplication();
                if (null == app) {
                    final long timeCost = System.currentTimeMillis() - timeStart;
                    if ((timeCost) > 1714356973733L) {
                        System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }


                // Despite its name, dir is the log file itself: the file name is joined to a fixed
                // subdirectory of the files directory.
                File dir = new File(FileUtils5.getExternalFilesDirOrInternal(app,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter.this));
                final long fileSize = FileUtils5.getFileSize(dir);
                // Start over once the log file grows past the size limit
                if (dir.exists() && MAX_FILE_SIZE < fileSize) {
                    // Deleting the whole file means the write below starts a fresh file holding
                    // just this line.
                    FileUtils5.deleteFileIfExists(dir.getPath());
                }
                // The true flag appends, and the newline keeps each call on its own line.
                FileIOUtils.writeFileFromString(dir, line + "\n", true);

                final long timeCost = System.currentTimeMillis() - timeStart;
                if ((timeCost) > 1714356973733L) {
                    System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                final long timeStart = System.currentTimeMillis();

                final long timeCost = System.currentTimeMillis() - timeStart;
                if ((timeCost) > 1714356973733L) {
                    System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                final long timeStart = System.currentTimeMillis();

                final long timeCost = System.currentTimeMillis() - timeStart;
                if ((timeCost) > 1714356973733L) {
                    System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failures are swallowed here, so a caller cannot learn that a line was lost.
            @Override
            public void onFail(Throwable t) {
                final long timeStart = System.currentTimeMillis();

                final long timeCost = System.currentTimeMillis() - timeStart;
                if ((timeCost) > 1714356973733L) {
                    System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973733L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
