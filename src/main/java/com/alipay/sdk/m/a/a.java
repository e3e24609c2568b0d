/*
 * Client side of a Binder interface with the descriptor "com.heytap.openid.IOpenID". Stub.a turns
 * an IBinder into an a, giving the local object when the binder is in this process and a Proxy
 * otherwise. Proxy.d sends three strings in one blocking transaction and returns the single string
 * from the reply.
 */
package com.alipay.sdk.m.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {
    public static abstract class Stub extends Binder implements a {
        public static a a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go to it directly
            // without a Proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (!(localInterface instanceof a)) {
                return new Proxy(iBinder);
            }
            return (a) localInterface;
        }

        public static class Proxy implements a {
            public IBinder a;

            public Proxy(IBinder iBinder) {
                this.a = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            public String d(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and the three strings must be written in the order the remote side
                    // reads them.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.a.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Runs even when transact or readException throws, so both parcels go back to
                    // the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
