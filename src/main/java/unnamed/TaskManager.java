/*
 * Singleton front over the FileDownloader service proxy. Pause, start, status, progress and clear
 * calls go to FileDownloadServiceProxy.getImpl(), fetched again on every call, and the status
 * checks test the returned status byte. A SparseArray of task ops, read under its own lock,
 * answers getTask.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.IFileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * Runs the downloads that the download service is asked for, handing them on to the FileDownloader library, and
 * finds a running task by its id.
 */
public class TaskManager {
    private final SparseArray<DownloadTask.TaskOps> tasks = new SparseArray<>();

    private static final class Holder {
        /**
         * Holder class: the instance is made the first time getInstance runs, and class
         * initialization runs only once, even under concurrent calls.
         */
        private static final TaskManager INSTANCE = new TaskManager();
    }

    public static TaskManager getInstance() {
        return Holder.INSTANCE;
    }

    private static IFileDownloadServiceProxy downloader() {
        return FileDownloadServiceProxy.getImpl();
    }

    public DownloadTask.TaskOps getTask(int id) {
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    public boolean isIdle() {
        return downloader().isIdle();
    }

    public boolean pause(int id) {
        return downloader().pause(id);
    }

    public void pauseAllTasks() {
        downloader().pauseAllTasks();
    }

    public boolean enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                           int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                           FileDownloadHeader header, boolean isWifiRequired) {
        // Passes every argument, in order, to the library's start and returns its result.
        return downloader().start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    public byte getStatus(int id) {
        return downloader().getStatus(id);
    }

    public boolean isDownloading(int id) {
        // isIng holds only for in-progress statuses, so a paused or completed id gives false.
        return FileDownloadStatus.isIng(getStatus(id));
    }

    public long getTotalBytes(int id) {
        return downloader().getTotal(id);
    }

    public long getDownloadedBytes(int id) {
        return downloader().getSofar(id);
    }

    public boolean isPaused(int id) {
        // True only for the paused status; an unknown id gives whatever status the library reports
        // for it.
        return getStatus(id) == FileDownloadStatus.paused;
    }

    public boolean isDownloading(String url, String path) {
        return downloader().isDownloading(url, path);
    }

    public void release() {
        // Clears the library's stored task data. The local SparseArray is left untouched.
        downloader().clearAllTaskData();
    }
}
