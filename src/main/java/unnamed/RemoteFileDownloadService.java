package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class RemoteFileDownloadService extends ServiceProxy<RemoteFileDownloadService.RemoteMessageCallback, IFileDownloadService> {

    @Override
    public boolean checkTaskExists(String url, String path) {
        if (!isConnected()) {
            return LocalDownloadManager.checkTaskExists(url, path);
        }
        try {
            return getService().checkTaskExists(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public IFileDownloadService asInterface(IBinder service) {
        return IFileDownloadService.Stub.asInterface(service);
    }

    public static class RemoteMessageCallback extends FileDownloadIpcCallback.Stub {
        @Override
        public void onSnapshot(MessageSnapshot messageSnapshot) throws RemoteException {
            MessageRouter.getInstance().dispatch(messageSnapshot);
        }
    }

    public RemoteFileDownloadService() {
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public byte getStatus(int id) {
        byte status = 0;
        if (!isConnected()) {
            return LocalDownloadManager.getStatus(id);
        }

        try {
            status = getService().getStatus(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    @Override
    public long getSoFarBytes(int id) {
        long bytes = 0;
        if (!isConnected()) {
            return LocalDownloadManager.getSoFarBytes(id);
        }
        try {
            bytes = getService().getSoFarBytes(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @Override
    public void registerCallback(IFileDownloadService remote, RemoteMessageCallback callback) throws RemoteException {
        remote.registerCallback(callback);
    }

    @Override
    public void unregisterCallback(IFileDownloadService remote, RemoteMessageCallback callback) throws RemoteException {
        remote.unregisterCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return LocalDownloadManager.isIdle();
        }
        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean start(String url, String path, boolean isDir, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isWifiRequired) {
        if (!isConnected()) {
            return LocalDownloadManager.start(url, path, isDir);
        }

        try {
            getService().start(url, path, isDir, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, forceReDownload, headers, isWifiRequired);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearAllTaskData() {
        if (!isConnected()) {
            LocalDownloadManager.clearAllTaskData();
            return;
        }

        try {
            getService().clearAllTaskData();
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
            return LocalDownloadManager.getTotalBytes(id);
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
            return LocalDownloadManager.isDownloading(id);
        }
        try {
            return getService().isDownloading(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isIdActive(int id) {
        if (!isConnected()) {
            return LocalDownloadManager.isIdActive(id);
        }
        try {
            return getService().isIdActive(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pause(int id) {
        if (!isConnected()) {
            return LocalDownloadManager.pause(id);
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
            LocalDownloadManager.pauseAllTasks();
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
            LocalDownloadManager.startForeground(id, notification);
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
            LocalDownloadManager.stopForeground(removeNotification);
            return;
        }
        try {
            try {
                getService().stopForeground(removeNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } finally {
            runningForeground = false;
        }
    }
}
