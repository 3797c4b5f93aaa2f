/*
 * Binder interface that carries MessageSnapshot objects across processes. Stub is the receiving
 * side and dispatches incoming transactions to onSnapshot. Proxy2 is the sending side: it packs a
 * snapshot into a Parcel and calls the remote binder. Both sides must agree on the descriptor, the
 * transaction code and the parcel layout, which is an interface token, then a presence flag, then
 * the snapshot.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadIpcCallback extends IInterface {
    void onSnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements FileDownloadIpcCallback {

        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";

        public static final int TRANSACTION_onSnapshot = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it and no proxy is needed.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.liulishuo.filedownloader.i.IFileDownloadIPCCallback interface,
         * generating a proxy if needed.
         */
        public static FileDownloadIpcCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the binder is the Stub itself and is returned as is; across
            // processes a Proxy2 wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof FileDownloadIpcCallback))) {
                return ((FileDownloadIpcCallback) iin);
            }
            return new FileDownloadIpcCallback.Stub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSnapshot: {
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // A flag of 0 means the sender passed null and no snapshot bytes follow; reads
                    // must keep Proxy2's write order exactly.
                    if ((0 != data.readInt())) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }
                    this.onSnapshot(snapshot);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements FileDownloadIpcCallback {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((snapshot != null)) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes the call return without waiting, so no reply parcel is
                    // passed and exceptions thrown in the remote onSnapshot do not come back to
                    // the caller.
                    mRemote.transact(Stub.TRANSACTION_onSnapshot, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even if transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
