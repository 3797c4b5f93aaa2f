/*
 * Hands log messages to a Handler, so file writes run on that handler's Looper thread instead of
 * the caller's. log posts the text with the level as the message's what. FileLogHandler receives
 * it and appends it to a CSV file named logs_N.csv in its directory. Files rotate by size: writes
 * go to the highest-numbered existing file until it reaches maxFileSize bytes, and after that a
 * new number is used.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AsyncLogger implements LogSink {
  public static class FileLogHandler extends Handler {
    /**
     * Limit in bytes, compared against File.length() before each write.
     */
    private final int maxFileSize;
    @NonNull private final String directory;

    public FileLogHandler(@NonNull Looper looper, @NonNull String directory, int maxFileSize) {
      super(LogUtils.requireNonNull(looper));
      this.directory = LogUtils.requireNonNull(directory);
      this.maxFileSize = maxFileSize;
    }

    private void appendLine(@NonNull FileWriter fileWriter, @NonNull String line) throws IOException {
      LogUtils.requireNonNull(fileWriter);
      LogUtils.requireNonNull(line);
      fileWriter.append(line);
    }

    // Returns the last existing log file while it is below the size limit, otherwise the next unused one
    private File nextLogFile(@NonNull String dir, @NonNull String name) {
      LogUtils.requireNonNull(dir);
      LogUtils.requireNonNull(name);
      File directory = new File(dir);
      if (!directory.exists()) {
        directory.mkdirs();
      }

      // Probes logs_0, logs_1 and so on until a file is missing. For example, with logs_0 and
      // logs_1 present, n ends at 2, prev is logs_1 and next is logs_2.
      int n = 0;
      File prev = null, next = new File(directory, String.format("%s_%s.csv", name, Integer.valueOf(0)));
      while (next.exists()) {
        n++;
        prev = next;
        next = new File(directory, String.format("%s_%s.csv", name, Integer.valueOf(n)));
      }

      if (prev != null) {
        // A file exactly at maxFileSize counts as full. The size is checked before writing, so one
        // message can push a file past the limit.
        if (prev.length() < maxFileSize) {
          return prev;
        }
        return next;
      }
      return next;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      // msg.obj must be a String, as log supplies it. The level carried in msg.what is not used
      // here.
      String content = (String) msg.obj;
      File logFile = this.nextLogFile(this.directory, "logs");
      FileWriter fileWriter = null;
      try {
        // true opens the file in append mode, so earlier lines are kept. appendLine adds no
        // separator, so each message must carry its own line ending.
        fileWriter = new FileWriter(logFile, true);
        this.appendLine(fileWriter, content);
        fileWriter.flush();
        fileWriter.close();
      } catch (IOException e) {
        // On failure, an opened writer is flushed and closed again with any further error ignored.
        // The message itself is dropped.
        if (fileWriter != null) {
          try {
            fileWriter.flush();
            fileWriter.close();
          } catch (IOException ignored) {

          }
        }
      }
    }
  }

  @NonNull private final Handler handler;

  public AsyncLogger(@NonNull Handler handler) {
    this.handler = LogUtils.requireNonNull(handler);
  }

  @Override
  public void log(int level, @Nullable String tag, @NonNull String message) {
    LogUtils.requireNonNull(message);
    // Only this hand-off runs on the caller's thread. The tag is not forwarded.
    this.handler.sendMessage(this.handler.obtainMessage(level, message));
  }
}
