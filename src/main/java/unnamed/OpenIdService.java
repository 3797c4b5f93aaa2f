/*
 * Binder client for a remote service whose interface descriptor is "com.heytap.openid.IOpenID".
 * Stub.asInterface returns the local object when the binder lives in this process; otherwise it
 * wraps the binder in Proxy2, which marshals queryIds into a transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class Stub extends Binder implements OpenIdService {
        /**
         * A null binder gives null. A local interface of another type is wrapped in a proxy rather
         * than cast.
         */
        public static OpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface == null || !(localInterface instanceof OpenIdService)) {
                return new Proxy2(iBinder);
            }
            return (OpenIdService) localInterface;
        }

        public static class Proxy2 implements OpenIdService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String queryIds(String packageName, String signature, String idType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The remote side reads the arguments in the order they are written, so this
                    // order and transaction code 1 form the contract of the call.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(idType);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception reported by the remote side before the returned string
                    // is read. The finally block recycles both parcels on every path.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
