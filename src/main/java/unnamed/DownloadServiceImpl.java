package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.IFileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/** The download service in the app's own process: hands each request on to the FileDownloader library. */
public class DownloadServiceImpl implements DownloadServiceProxy {

    private static IFileDownloadServiceProxy downloader() {
        return FileDownloadServiceProxy.getImpl();
    }

    @Override
    public void init(Context context) {
        downloader().unbindByContext(context);
    }

    @Override
    public boolean isDownloaded(String url, String path) {
        return downloader().isDownloading(url, path);
    }

    @Override
    public byte getStatus(int downloadId) {
        return downloader().getStatus(downloadId);
    }

    @Override
    public boolean hasActiveTasks() {
        return downloader().isRunServiceForeground();
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return downloader().getSofar(downloadId);
    }

    @Override
    public boolean isConnected() {
        return downloader().isConnected();
    }

    @Override
    public boolean isIdle() {
        return downloader().isIdle();
    }

    @Override
    public boolean enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                           int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                           FileDownloadHeader headers, boolean isWifiRequired) {
        return downloader().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, headers, isWifiRequired);
    }

    @Override
    public void bindService(Context context) {
        downloader().bindStartByContext(context);
    }

    @Override
    public void release() {
        downloader().clearAllTaskData();
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable task) {
        downloader().bindStartByContext(context, task);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return downloader().getTotal(downloadId);
    }

    @Override
    public boolean isPaused(int downloadId) {
        return getStatus(downloadId) == FileDownloadStatus.paused;
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return FileDownloadStatus.isIng(getStatus(downloadId));
    }

    @Override
    public boolean pause(int downloadId) {
        return downloader().pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        downloader().pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        downloader().startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        downloader().stopForeground(removeNotification);
    }
}
