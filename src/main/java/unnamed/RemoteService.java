/*
 * Defines a Binder IPC contract of six calls: four take a string and return a string, one returns
 * a boolean and one returns a version string. Stub runs in the serving process, where onTransact
 * unpacks each numbered transaction, calls the matching abstract method and writes the result.
 * StubProxy runs in the calling process, where each method writes an interface token and its
 * argument, sends the matching code and reads back the exception header and the result.
 * asInterface chooses between the local object and a proxy. Both sides derive their descriptor
 * strings at runtime, and the codes and write/read order must agree on both ends.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    public static abstract class Stub extends Binder implements RemoteService {
        /**
         * These codes are the wire protocol shared by onTransact and StubProxy, so renumbering one
         * without the other sends a call to the wrong method.
         */
        static final int TRANSACTION_getVersion = 6;
        static final int TRANSACTION_isReady = 5;
        static final int TRANSACTION_loadPageBody = 1;
        static final int TRANSACTION_loadPageMeta = 4;
        static final int TRANSACTION_loadPageTitle = 3;
        static final int TRANSACTION_loadPageUrl = 2;

        static {
            // Runs the decoder once at class load and discards the result.
            decodeString("", 108);
        }

        // Decodes an obfuscated hex string with the given key.
        private static String decodeString(String hex, int key) {
            try {
                // Every two input characters become one byte, so an odd trailing character is
                // ignored.
                int len = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] data = new byte[len];
                for (int i = 0; i < len; i++) {
                    int idx = i << 1;
                    // The first character of each pair gives the high nibble and the second the
                    // low nibble, each taken from that character's position in the lookup string.
                    int highVal = ("".indexOf(chars[idx]) << 4);
                    data[i] = (byte) ("".indexOf(chars[idx + 1]) | highVal);
                }
                // Worked key: 108 ^ 50 gives 94, 76 ^ 50 gives 126 and 82 ^ 50 gives 96, so each
                // call site's key selects a different mask.
                byte keyByte = (byte) (key ^ 50);
                // The first byte is unmasked with a fixed constant alone, because it has no
                // previous byte to chain from.
                data[0] = (byte) (data[0] ^ 113);
                byte previous = data[0];
                for (int j = 1; j < len; j++) {
                    // Each byte is XORed with the previously decoded byte and the key mask, so
                    // bytes must be processed in order, and a change to one input byte alters
                    // every output byte after it.
                    data[j] = (byte) (previous ^ data[j] ^ keyByte);
                    previous = data[j];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null; otherwise the caller receives either the same-process object
         * or a proxy that marshals calls.
         */
        public static RemoteService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 76));
            // A local interface that is not a RemoteService is treated like a remote one and
            // wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteService)) {
                return new StubProxy(iBinder);
            }
            return (RemoteService) queryLocalInterface;
        }

        /**
         * Always null, so the fallback branches in StubProxy are never taken and a failed transact
         * falls through to reading the reply.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // This descriptor is checked by enforceInterface against the token each proxy method
            // writes first, so the two must decode to the same text.
            String descriptor = decodeString("", 82);
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_loadPageBody /*1*/:
                    // Each case checks the token before reading arguments, reads them in the order
                    // the proxy wrote them, then writes the no-exception header before the result,
                    // matching the proxy's readException-then-read sequence.
                    data.enforceInterface(descriptor);
                    String _res = loadPageBody(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                case TRANSACTION_loadPageUrl /*2*/:
                    data.enforceInterface(descriptor);
                    String _res2 = loadPageUrl(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res2);
                    return true;
                case TRANSACTION_loadPageTitle /*3*/:
                    data.enforceInterface(descriptor);
                    String _res3 = loadPageTitle(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res3);
                    return true;
                case TRANSACTION_loadPageMeta /*4*/:
                    data.enforceInterface(descriptor);
                    String _res4 = loadPageMeta(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res4);
                    return true;
                case TRANSACTION_isReady /*5*/:
                    data.enforceInterface(descriptor);
                    boolean _res5 = isReady();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, and the proxy
                    // treats any nonzero value as true.
                    reply.writeInt(_res5 ? 1 : 0);
                    return true;
                case TRANSACTION_getVersion /*6*/:
                    data.enforceInterface(descriptor);
                    String _res6 = getVersion();
                    reply.writeNoException();
                    reply.writeString(_res6);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, which returns false for codes it
                    // does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that forwards every call across the wrapped binder.
         */
        public static final class StubProxy implements RemoteService {
            // Decodes an obfuscated hex string with the given key.
            private static String decodeString2(String hex, int key) {
                try {
                    int len = hex.length() / 2;
                    char[] chars = hex.toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int idx = i << 1;
                        int highVal = ("".indexOf(chars[idx]) << 4);
                        data[i] = (byte) ("".indexOf(chars[idx + 1]) | highVal);
                    }
                    // Same scheme as the stub's decoder but with different constants: for example
                    // key 22 gives 22 ^ 66 = 84 as the mask.
                    byte keyByte = (byte) (key ^ 66);
                    data[0] = (byte) (data[0] ^ 83);
                    byte previous = data[0];
                    for (int j = 1; j < len; j++) {
                        data[j] = (byte) (previous ^ data[j] ^ keyByte);
                        previous = data[j];
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            /**
             * The binder every call is sent through; asBinder returns it unchanged.
             */
            private IBinder remote;

            public StubProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String loadPageTitle(String str) throws RemoteException {
                // Parcels come from a shared pool, so both are recycled in the finally block,
                // which also runs on early return or a thrown RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come before the argument because the stub enforces it before
                    // reading anything else.
                    data.writeInterfaceToken(decodeString2("", 22));
                    data.writeString(str);
                    // Flags 0 makes this a blocking call that waits for the reply parcel to be
                    // filled.
                    if (!this.remote.transact(Stub.TRANSACTION_loadPageTitle, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadPageTitle(str);
                    }
                    // Rethrows any exception the stub recorded in the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String loadPageBody(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Same marshalling as loadPageTitle, differing only in the transaction code
                    // and the decode key.
                    data.writeInterfaceToken(decodeString2("", 69));
                    data.writeString(str);
                    if (!this.remote.transact(Stub.TRANSACTION_loadPageBody, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadPageBody(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String loadPageMeta(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Same sequence again with code 4; the argument string is written as-is,
                    // including null.
                    data.writeInterfaceToken(decodeString2("", 21));
                    data.writeString(str);
                    if (!this.remote.transact(Stub.TRANSACTION_loadPageMeta, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadPageMeta(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String loadPageUrl(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Same sequence with code 2, matching the stub's loadPageUrl case.
                    data.writeInterfaceToken(decodeString2("", 84));
                    data.writeString(str);
                    if (!this.remote.transact(Stub.TRANSACTION_loadPageUrl, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadPageUrl(str);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts false so that a zero int in the reply yields false.
                boolean result = false;
                try {
                    // Only the token is written here, since isReady takes no arguments and the
                    // stub reads none.
                    data.writeInterfaceToken(decodeString2("", 5));
                    if (!this.remote.transact(Stub.TRANSACTION_isReady, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Like isReady, sends only the token and then reads a single string result.
                    data.writeInterfaceToken(decodeString2("", 45));
                    if (!this.remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Methods below are what Stub subclasses implement and StubProxy forwards; each may throw
     * RemoteException when the binder call fails.
     */
    String getVersion() throws RemoteException;

    boolean isReady() throws RemoteException;

    String loadPageBody(String str) throws RemoteException;

    String loadPageMeta(String str) throws RemoteException;

    String loadPageTitle(String str) throws RemoteException;

    String loadPageUrl(String str) throws RemoteException;
}
