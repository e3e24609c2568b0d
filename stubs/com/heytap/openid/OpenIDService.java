// Stand-in for the device's OpenID service: answers transaction 1 with an id made from its three strings.
package com.heytap.openid;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OpenIDService extends Binder {
    public static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    /** The id that the service gives for these three strings. */
    public static String id(String pkg, String sign, String type) {
        return UUID.nameUUIDFromBytes((pkg + '\n' + sign + '\n' + type).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String id = id(data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        reply.writeString(id);
        return true;
    }
}
