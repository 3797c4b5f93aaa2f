/*
 * Client side of a download service running in its own process. Every query and command first
 * checks isConnected. Without a connection it falls back to DownloadServiceNotConnectedHelper;
 * otherwise it forwards the call over the IFileDownloadService binder from getService. A
 * RemoteException is printed and turned into a default result: false, 0, or true for isIdle.
 * Messages flow the other way through RemoteMessageCallback, which is registered with the remote
 * service and passes each MessageSnapshot to MessageRouter.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

public class RemoteFileDownloadService extends ServiceProxy<RemoteFileDownloadService.RemoteMessageCallback, IFileDownloadService> {

    @Override
    public boolean isDownloading(String url, String path) {
        if (!isConnected()) {
            // Disconnected, the helper answers for this url and path pair.
            return DownloadServiceNotConnectedHelper.isDownloading(url, path);
        }
        try {
            return getService().isDownloading(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public IFileDownloadService asInterface(IBinder service) {
        // Converts the raw binder into the typed interface that getService later returns.
        return IFileDownloadService.Stub.asInterface(service);
    }

    /**
     * As a binder stub, onSnapshot is invoked from the remote side. It only forwards each snapshot
     * to the MessageRouter singleton.
     */
    public static class RemoteMessageCallback extends FileDownloadIpcCallback.Stub {
        @Override
        public void onSnapshot(MessageSnapshot messageSnapshot) throws RemoteException {
            MessageRouter.getInstance().dispatch(messageSnapshot);
        }
    }

    public RemoteFileDownloadService() {
        // Points the proxy at the service variant that runs in a separate process.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public byte getStatus(int id) {
        // Status starts at 0, so a RemoteException yields 0 rather than a real status byte.
        byte status = 0;
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getStatus(id);
        }

        try {
            status = getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getDownloadedBytes(int id) {
        // Starts at 0, so a failed remote call reports no bytes downloaded.
        long bytes = 0;
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getSofar(id);
        }
        try {
            bytes = getService().getDownloadedBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public void registerCallback(IFileDownloadService remote, RemoteMessageCallback callback) throws RemoteException {
        // Registration is what lets the remote service send snapshots to this callback.
        // Unregistering undoes it on the same binder.
        remote.register(callback);
    }

    @Override
    public void unregisterCallback(IFileDownloadService remote, RemoteMessageCallback callback) throws RemoteException {
        remote.unregister(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.isIdle();
        }
        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // When the remote call fails, the service is reported idle.
        return true;
    }

    @Override
    public boolean enqueue(String url, String path, boolean isDir, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired) {
        if (!isConnected()) {
            // Disconnected, only url, path and isDir reach the helper. Progress, retry, force,
            // header and Wi-Fi settings are dropped.
            return DownloadServiceNotConnectedHelper.start(url, path, isDir);
        }

        try {
            getService().enqueue(url, path, isDir, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, headers, isWifiRequired);
            // True means the call reached the service, not that the download succeeded.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void release() {
        if (!isConnected()) {
            // With no service connected, release falls back to clearing the helper's task data.
            DownloadServiceNotConnectedHelper.clearAllTaskData();
            return;
        }

        try {
            getService().release();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RemoteMessageCallback createCallback() {
        return new RemoteMessageCallback();
    }

    @Override
    public long getTotalBytes(int id) {
        long bytes = 0;
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.getTotal(id);
        }
        try {
            bytes = getService().getTotalBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public boolean isDownloading(int id) {
        if (!isConnected()) {
            // Disconnected, any in-progress status byte counts as downloading.
            return FileDownloadStatus.isIng(DownloadServiceNotConnectedHelper.getStatus(id));
        }
        try {
            return getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isPaused(int id) {
        if (!isConnected()) {
            // Only the exact paused status counts.
            return DownloadServiceNotConnectedHelper.getStatus(id) == FileDownloadStatus.paused;
        }
        try {
            return getService().isPaused(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return DownloadServiceNotConnectedHelper.pause(id);
        }
        try {
            return getService().pause(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.pauseAllTasks();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.startForeground(id, notification);
            return;
        }
        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            DownloadServiceNotConnectedHelper.stopForeground(removeNotification);
            return;
        }
        try {
            try {
                getService().stopForeground(removeNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } finally {
            // The finally clears runningForeground even when the remote call throws. The
            // disconnected branch returns before reaching it and leaves the flag unchanged.
            runningForeground = false;
        }
    }
}
