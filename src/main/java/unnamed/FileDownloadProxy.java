/*
 * Routes the app's download-service calls through one shared object that forwards each of them to
 * either a remote-service implementation or an in-process one. The choice is made once, when the
 * singleton is first built, from DownloadConfig's useRemoteService flag. That flag must therefore
 * be set before the first getInstance call, and changing it later has no effect. Callers that need
 * the remote callback interface get it from getDownloadService.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloadProxy implements DownloadServiceProxy {

    /**
     * Fixed for the proxy's lifetime. Both implementations share the DownloadServiceProxy
     * interface, so the forwarding methods need no branching.
     */
    private final DownloadServiceProxy delegate =
            DownloadConfig.getInstance().useRemoteService
                    ? new RemoteFileDownloadService()
                    : new DownloadServiceImpl();

    public static FileDownloadProxy getInstance() {
        return Holder.getInstance();
    }

    /**
     * Casts the delegate to FileDownloadBinder.ServiceCallback only when it is a
     * RemoteFileDownloadService. With the in-process implementation the result is null, so callers
     * must check for it.
     */
    public static FileDownloadBinder.ServiceCallback getDownloadService() {
        return getInstance().delegate instanceof RemoteFileDownloadService ? (FileDownloadBinder.ServiceCallback) getInstance().delegate : null;
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        return delegate.isDownloading(url, path);
    }

    @Override
    public byte getStatus(int downloadId) {
        return delegate.getStatus(downloadId);
    }

    @Override
    public boolean hasActiveTasks() {
        return delegate.hasActiveTasks();
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        return delegate.getDownloadedBytes(downloadId);
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    /**
     * Arguments pass through in the same order, with no checks or defaults added here.
     */
    @Override
    public boolean enqueue(String url, String path, boolean forceReDownload, int progressCallbackInterval, int progressCallbackInterval2, int retries, boolean paused, FileDownloadHeader headers, boolean externalPathRoot) {
        return delegate.enqueue(url, path, forceReDownload, progressCallbackInterval, progressCallbackInterval2, retries, paused, headers, externalPathRoot);
    }

    @Override
    public void bindService(Context context) {
        delegate.bindService(context);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable task) {
        delegate.bindServiceAndRun(context, task);
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return delegate.getTotalBytes(downloadId);
    }

    @Override
    public boolean isPaused(int downloadId) {
        return delegate.isPaused(downloadId);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return delegate.isDownloading(downloadId);
    }

    @Override
    public boolean pause(int downloadId) {
        return delegate.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        delegate.pauseAllTasks();
    }

    @Override
    public void startForeground(int foregroundServiceNotificationId, Notification notification) {
        delegate.startForeground(foregroundServiceNotificationId, notification);
    }

    @Override
    public void stopForeground(boolean includeNotification) {
        delegate.stopForeground(includeNotification);
    }

    /**
     * Private so that the only instance is the one Holder creates.
     */
    private FileDownloadProxy() {}

    /**
     * Holder's static field is initialized on Holder's first use, so the delegate choice happens
     * at the first getInstance call. JVM class initialization makes that a single instance across
     * threads.
     */
    public static final class Holder {
        private static final FileDownloadProxy INSTANCE = new FileDownloadProxy();

        private Holder() {}

        public static FileDownloadProxy getInstance() {
            return INSTANCE;
        }
    }
}
