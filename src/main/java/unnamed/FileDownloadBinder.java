/*
 * Serves download operations across the IFileDownloadService stub by forwarding each query and
 * command unchanged to a TaskManager, which holds all task state. It can also move the owning
 * FileDownloadService into or out of the foreground. The service is held only through a
 * WeakReference, so foreground calls do nothing once the service has been collected. Each start
 * command registers this binder with the ServiceCallback from
 * FileDownloadProxy.getDownloadService(). On destroy, that same callback is told the service
 * disconnected, so the proxy's callback only holds the binder between a start and a destroy.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends IFileDownloadService.Stub implements ServiceLifecycle {
    private final WeakReference<FileDownloadService> serviceRef;
    private final TaskManager taskManager;

    /**
     * The caller supplies both the weak service reference and the task manager; the binder keeps
     * no other state of its own.
     */
    public FileDownloadBinder(WeakReference<FileDownloadService> service, TaskManager manager) {
        serviceRef = service;
        taskManager = manager;
    }

    @Override
    public boolean isIdle() {
        return taskManager.isIdle();
    }

    @Override
    public boolean pause(int id) {
        return taskManager.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        taskManager.pauseAllTasks();
    }

    @Override
    public void enqueue(
            String url,
            String path,
            boolean pathAsDirectory,
            int callbackProgressTimes,
            int callbackProgressMinIntervalMillis,
            int autoRetryTimes,
            boolean forceReDownload,
            FileDownloadHeader header,
            boolean isWifiRequired
    ) {
        // Every option is passed through in the same order, with no defaults or validation added
        // here.
        taskManager.enqueue(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public byte getStatus(int id) {
        return taskManager.getStatus(id);
    }

    @Override
    public boolean isDownloading(int id) {
        return taskManager.isDownloading(id);
    }

    @Override
    public long getTotalBytes(int id) {
        return taskManager.getTotalBytes(id);
    }

    @Override
    public long getDownloadedBytes(int id) {
        return taskManager.getDownloadedBytes(id);
    }

    @Override
    public boolean isPaused(int id) {
        return taskManager.isPaused(id);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        return taskManager.isDownloading(url, path);
    }

    @Override
    public void release() {
        taskManager.release();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        // Copies the field to a local and returns quietly when the reference or its service is
        // null, rather than throwing.
        final WeakReference<FileDownloadService> serviceWr = serviceRef;
        if (serviceWr != null && serviceWr.get() != null) {
            serviceWr.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        // Same guard as startForeground, so stopping the foreground after the service is gone is a
        // no-op.
        final WeakReference<FileDownloadService> serviceWr = serviceRef;
        if (serviceWr != null && serviceWr.get() != null) {
            serviceWr.get().stopForeground(removeNotification);
        }
    }

    @Override
    public void register(FileDownloadIpcCallback callback) {
    }

    @Override
    public void unregister(FileDownloadIpcCallback callback) {
    }

    @Override
    public void onDestroy() {
        // Notifies the proxy's ServiceCallback that the service has disconnected, pairing with the
        // register call made in onStartCommand.
        FileDownloadProxy.getDownloadService().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, so repeated starts register the same binder with the
        // callback again.
        FileDownloadProxy.getDownloadService().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Receives the binder when the service starts and is told when the service is destroyed.
    public interface ServiceCallback {
        void register(FileDownloadBinder binder);

        void onDisconnected();
    }
}
