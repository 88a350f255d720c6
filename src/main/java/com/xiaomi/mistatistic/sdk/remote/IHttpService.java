/*
 * Defines a one-method binder interface that sends a URL and a parameter map to a remote HTTP
 * service and returns its string result. Callers wrap a service IBinder with Stub.asInterface,
 * which returns the local implementation within the same process or a Proxy otherwise. The Proxy
 * marshals the arguments into transaction 1, and a service subclassing Stub unmarshals them in
 * onTransact and calls its own request. Proxy and onTransact must write and read the descriptor,
 * url and map in the same order.
 */
package com.xiaomi.mistatistic.sdk.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface IHttpService extends IInterface {

    abstract class Stub extends Binder implements IHttpService {

        private static class Proxy implements IHttpService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String request(String url, Map params) throws RemoteException {
                String result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.xmsf.push.service.IHttpService");
                    _data.writeString(url);
                    _data.writeMap(params);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
        }

        public static IHttpService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so its object is
            // returned directly and no marshaling happens.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.xiaomi.xmsf.push.service.IHttpService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHttpService)) {
                return new Proxy(iBinder);
            }
            return (IHttpService) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.xiaomi.xmsf.push.service.IHttpService");
                    // The map is rebuilt with this class's loader, so values of custom types must
                    // be loadable by it.
                    String request = request(data.readString(), data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    reply.writeString(request);
                    return true;
                // interface descriptor query
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.xiaomi.xmsf.push.service.IHttpService");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    String request(String url, Map params) throws RemoteException;
}
