/*
 * Declares what the app can ask of its download service. This includes binding, binding with a
 * task to run, and releasing. It also covers queueing a download with progress-callback, retry,
 * forced re-download, header and Wi-Fi options, querying a task by id or by url and path, pausing
 * one task or all, and showing or removing the foreground notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** What the app asks of its download service, whether it runs in this process or in its own. */
public interface DownloadServiceProxy {
    void init(Context context);

    boolean isDownloading(String url, String path);

    byte getStatus(int downloadId);

    boolean hasActiveTasks();

    long getDownloadedBytes(int downloadId);

    boolean isConnected();

    boolean isIdle();

    /**
     * Returns a boolean, unlike the binder's void enqueue in IFileDownloadService, so an
     * implementation can report whether the request was taken.
     */
    boolean enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                    int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                    FileDownloadHeader headers, boolean isWifiRequired);

    void bindService(Context context);

    void release();

    void bindServiceAndRun(Context context, Runnable task);

    long getTotalBytes(int downloadId);

    boolean isPaused(int downloadId);

    boolean isDownloading(int downloadId);

    boolean pause(int downloadId);

    void pauseAllTasks();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
