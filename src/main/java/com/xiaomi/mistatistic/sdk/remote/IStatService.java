/*
 * Declares a binder interface with a single call that passes an event, encoded as a string, to a
 * remote statistics service and returns nothing. Stub.asInterface returns the in-process
 * implementation when the binder is local and a Proxy otherwise. The Proxy writes the descriptor
 * and the string into transaction 1. On the service side, onTransact checks the descriptor, reads
 * the string and calls recordEvent.
 */
package com.xiaomi.mistatistic.sdk.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStatService extends IInterface {

    abstract class Stub extends Binder implements IStatService {

        private static class Proxy implements IStatService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Although nothing is returned, the call uses flag 0 rather than one-way, so it waits
             * for the reply, and readException surfaces any exception the service wrote.
             */
            public void recordEvent(String eventXml) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.xmsf.push.service.IStatService");
                    _data.writeString(eventXml);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
        }

        public static IStatService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.xiaomi.xmsf.push.service.IStatService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStatService)) {
                return new Proxy(iBinder);
            }
            return (IStatService) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the caller's token differs
                    // from this descriptor, so Proxy and Stub must use the same string.
                    data.enforceInterface("com.xiaomi.xmsf.push.service.IStatService");
                    recordEvent(data.readString());
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.xiaomi.xmsf.push.service.IStatService");
                    return true;
                default:
                    // Codes other than 1 and the descriptor query are left to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void recordEvent(String eventXml) throws RemoteException;
}
