/*
 * The binder contract of the download service: callback registration, queueing and pausing
 * downloads, progress and status queries by id, foreground control and release. Every method can
 * throw RemoteException, as binder calls do. Stub handles only the same-process case. Its
 * constructor attaches itself under a descriptor, and asInterface returns the local object found
 * under that descriptor.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * The download service's binder interface (written by hand in place of its AIDL): what a client asks of the service
 * that runs the downloads.
 */
public interface IFileDownloadService extends IInterface {
    void register(FileDownloadIpcCallback callback) throws RemoteException;

    void unregister(FileDownloadIpcCallback callback) throws RemoteException;

    boolean isDownloading(String url, String path) throws RemoteException;

    void enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                 int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload,
                 FileDownloadHeader header, boolean isWifiRequired) throws RemoteException;

    boolean pause(int id) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    boolean isDownloading(int id) throws RemoteException;

    boolean isPaused(int id) throws RemoteException;

    long getDownloadedBytes(int id) throws RemoteException;

    long getTotalBytes(int id) throws RemoteException;

    byte getStatus(int id) throws RemoteException;

    boolean isIdle() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean removeNotification) throws RemoteException;

    void release() throws RemoteException;

    abstract class Stub extends Binder implements IFileDownloadService {
        /**
         * attachInterface and queryLocalInterface must use this same string; if the two differ,
         * asInterface returns null.
         */
        private static final String DESCRIPTOR = "unnamed.IFileDownloadService";

        public Stub() {
            // Registers this object so that queryLocalInterface on it returns the object itself.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service object behind a binder handed back by {@code bindService} in this process, or null. */
        public static IFileDownloadService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or one attached under another descriptor, gives null,
            // so callers must handle a null service.
            return local instanceof IFileDownloadService ? (IFileDownloadService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder that the service hands out.
            return this;
        }
    }
}
