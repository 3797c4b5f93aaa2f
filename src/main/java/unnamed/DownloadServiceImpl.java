/*
 * Each method makes one delegating call. Task queries, enqueueing, pausing and release go to the
 * TaskManager singleton. Binding, connection state and foreground control go to
 * FileDownloadServiceProxy's implementation. Both are looked up again on every call, and nothing
 * is cached here.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.IFileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;

/** The download service in the app's own process: runs the downloads through the TaskManager, and binds and
 *  foregrounds through the FileDownloader library. */
public class DownloadServiceImpl implements DownloadServiceProxy {

    private static IFileDownloadServiceProxy downloader() {
        return FileDownloadServiceProxy.getImpl();
    }

    private static TaskManager tasks() {
        return TaskManager.getInstance();
    }

    @Override
    public void init(Context context) {
        // init unbinds the proxy from the given context instead of binding it; binding happens
        // only in bindService or bindServiceAndRun.
        downloader().unbindByContext(context);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        // Both isDownloading overloads, the one taking a url and path and the one taking an id,
        // answer from the TaskManager.
        return tasks().isDownloading(url, path);
    }

    @Override
    public byte getStatus(int downloadId) {
        return tasks().getStatus(downloadId);
    }

    @Override
    public boolean hasActiveTasks() {
        // This reports whether the proxy runs its service in the foreground; it does not count
        // TaskManager tasks.
        return downloader().isRunServiceForeground();
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return tasks().getDownloadedBytes(downloadId);
    }

    @Override
    public boolean isConnected() {
        return downloader().isConnected();
    }

    @Override
    public boolean isIdle() {
        return tasks().isIdle();
    }

    @Override
    public boolean enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                           int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                           FileDownloadHeader headers, boolean isWifiRequired) {
        // All nine arguments pass through unchanged, and the boolean result is the TaskManager's
        // own.
        return tasks().enqueue(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, headers, isWifiRequired);
    }

    @Override
    public void bindService(Context context) {
        downloader().bindStartByContext(context);
    }

    @Override
    public void release() {
        // release clears state in the TaskManager only; the proxy binding stays as it is.
        tasks().release();
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable task) {
        // The runnable is handed to the library together with the context, so the library decides
        // when it runs.
        downloader().bindStartByContext(context, task);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return tasks().getTotalBytes(downloadId);
    }

    @Override
    public boolean isPaused(int downloadId) {
        return tasks().isPaused(downloadId);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return tasks().isDownloading(downloadId);
    }

    @Override
    public boolean pause(int downloadId) {
        return tasks().pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        tasks().pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        downloader().startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        // removeNotification decides whether the foreground notification is removed as the service
        // leaves the foreground state.
        downloader().stopForeground(removeNotification);
    }
}
