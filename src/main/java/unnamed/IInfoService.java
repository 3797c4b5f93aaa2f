/*
 * Binder interface for a cross-process service that reports two flags, a channel name, a version
 * name and an extra string, and can reset its state. The nested Stub is the service side.
 * asInterface returns the local IInfoService when the binder lives in the same process, and
 * otherwise wraps the binder in Proxy2. Proxy2 packs each call into a Parcel with an interface
 * token and sends it with a transaction code. Stub.onTransact looks up the same code, checks the
 * token, runs the implementation and writes the result. The client and service must agree on the
 * transaction codes and on the reply layout: a no-exception header followed by the value.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInfoService extends IInterface {
    public abstract boolean isFirstFlag() throws RemoteException;

    public abstract boolean isSecondFlag() throws RemoteException;

    public abstract String getChannelName() throws RemoteException;

    public abstract String getVersionName() throws RemoteException;

    public abstract String getExtraInfo() throws RemoteException;

    public abstract void resetState() throws RemoteException;

    public static abstract class Stub extends Binder implements IInfoService {

        static {
            decodeString("", 0);
        }

        // Decodes a hex-encoded, XOR-chained string; returns "" on failure.
        private static String decodeString(String encoded, int key) {
            try {
                final int len = encoded.length() / 2;
                final char[] chars = encoded.toCharArray();
                final byte[] bytes = new byte[len];
                final String hex = "";
                for (int i = 0; i < len; i++) {
                    bytes[i] = (byte)((hex.indexOf(chars[i << 1]) << 4) | hex.indexOf(chars[(i << 1) + 1]));
                }
                final byte mask = (byte) (key ^ 0x1b);
                bytes[0] ^= 13;
                byte prev = bytes[0];
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte)(prev ^ bytes[i] ^ mask);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Transaction codes run from 1 to 6 and must match between Proxy2.transact and onTransact.
         * Note that getChannelName is 3 and getVersionName is 4, whatever order the constants are
         * declared in.
         */
        static final int TRANSACTION_isFirstFlag = 1;
        static final int TRANSACTION_isSecondFlag = 2;
        static final int TRANSACTION_getVersionName = 4;
        static final int TRANSACTION_getChannelName = 3;
        static final int TRANSACTION_getExtraInfo = 5;
        static final int TRANSACTION_resetState = 6;

        /**
         * A null binder gives null. A binder from the same process gives its local object
         * directly, so calls skip parceling. Any other binder is wrapped in a new Proxy2 on each
         * call.
         */
        public static IInfoService asInterface(IBinder objBinder) {
            if (objBinder == null) {
                return null;
            }
            IInterface iInterface = objBinder.queryLocalInterface(decodeString("", 19));
            if (iInterface != null && iInterface instanceof IInfoService) {
                return (IInfoService) iInterface;
            }
            return new Proxy2(objBinder);
        }

        /**
         * Always returns null, so the fallback branches in Proxy2 never hand a call to a default
         * implementation.
         */
        public static IInfoService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int arg2, Parcel parcelIn, Parcel parcelOut,
                int arg7) throws RemoteException {
            String descriptor = decodeString("", 28);
            switch(arg2) {
                case INTERFACE_TRANSACTION:{
                    parcelOut.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isFirstFlag: {
                    parcelIn.enforceInterface(descriptor);
                    boolean isFirst = this.isFirstFlag();
                    parcelOut.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false. The proxy decodes any
                    // nonzero value as true.
                    parcelOut.writeInt(isFirst ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSecondFlag: {
                    parcelIn.enforceInterface(descriptor);
                    boolean isSecond = this.isSecondFlag();
                    parcelOut.writeNoException();
                    parcelOut.writeInt(isSecond ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getChannelName: {
                    parcelIn.enforceInterface(descriptor);
                    String channel = this.getChannelName();
                    parcelOut.writeNoException();
                    parcelOut.writeString(channel);
                    return true;
                }
                case TRANSACTION_getVersionName: {
                    parcelIn.enforceInterface(descriptor);
                    String version = this.getVersionName();
                    parcelOut.writeNoException();
                    parcelOut.writeString(version);
                    return true;
                }
                case TRANSACTION_getExtraInfo: {
                    parcelIn.enforceInterface(descriptor);
                    String extra = this.getExtraInfo();
                    parcelOut.writeNoException();
                    parcelOut.writeString(extra);
                    return true;
                }
                case TRANSACTION_resetState: {
                    parcelIn.enforceInterface(descriptor);
                    this.resetState();
                    parcelOut.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(arg2, parcelIn, parcelOut, arg7);
        }

        /**
         * Client-side proxy. Each method takes a data Parcel and a reply Parcel from the pool,
         * writes the interface token, makes a synchronous transact call and reads the reply, then
         * recycles both parcels in finally, even when an exception is thrown.
         */
        public static final class Proxy2 implements IInfoService {
            private IBinder remote;

            public Proxy2(IBinder obj) {
                this.remote = obj;
            }

            // Decodes a hex-encoded, XOR-chained string; returns "" on failure.
            private static String decodeString(String encoded, int key) {
                try {
                    final int len = encoded.length() / 2;
                    final char[] chars = encoded.toCharArray();
                    final byte[] bytes = new byte[len];
                    final String hex = "";
                    for (int i = 0; i < len; i++) {
                        bytes[i] = (byte)((hex.indexOf(chars[i << 1]) << 4) | hex.indexOf(chars[(i << 1) + 1]));
                    }
                    final byte mask = (byte) (key ^ 0x36);
                    bytes[0] ^= 47;
                    byte prev = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte)(prev ^ bytes[i] ^ mask);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, as IInterface requires.
                return this.remote;
            }

            @Override
            public final boolean isFirstFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 4));
                    // Flag 0 makes the call block until the reply arrives. A default
                    // implementation is used only when transact returns false, and getDefaultImpl
                    // returns null here.
                    if(!this.remote.transact(TRANSACTION_isFirstFlag, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isFirstFlag();
                    }
                    // readException rethrows an exception the service wrote into the reply. It
                    // must come before readInt so the header is consumed first.
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isSecondFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 66));
                    if(!this.remote.transact(TRANSACTION_isSecondFlag, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSecondFlag();
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getChannelName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 50));
                    if(!this.remote.transact(TRANSACTION_getChannelName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChannelName();
                    }
                    reply.readException();
                    // readString reads the value that onTransact wrote after the no-exception
                    // header. It may be null if the service returned null.
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersionName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 103));
                    if(!this.remote.transact(TRANSACTION_getVersionName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersionName();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getExtraInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 64));
                    if(!this.remote.transact(TRANSACTION_getExtraInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getExtraInfo();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void resetState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 118));
                    // The condition is inverted compared with the other methods. A successful
                    // transact, or the lack of a default implementation, leads to reading the
                    // reply header. Only a failed transact with a default implementation present
                    // would delegate.
                    if(this.remote.transact(TRANSACTION_resetState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().resetState();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
