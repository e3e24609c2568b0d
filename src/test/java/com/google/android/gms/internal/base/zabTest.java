/*
 * Sends parcels into an anonymous zab subclass through Binder.transact and uses the reached flag
 * to see whether its I1 override ran. Each call writes an interface token and one string, so the
 * tests vary only the code and the token.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zabTest {
    private boolean reached;
    private final zab echo = new zab("test.IEcho") {
        @Override
        public boolean I1(int code, Parcel data, Parcel reply, int flags) {
            reached = true;
            reply.writeString("echo " + data.readString());
            return true;
        }
    };

    private Parcel call(int code, String token) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        data.writeString("hi");
        echo.transact(code, data, reply, 0);
        // transact leaves the reply positioned at its end, so it is rewound for reading from the
        // start.
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void callWithTokenReachesI1() throws Exception {
        assertEquals("echo hi", call(1, "test.IEcho").readString());
    }

    @Test
    public void wrongTokenIsRefusedBeforeI1() throws Exception {
        Parcel reply = call(1, "other.IEcho");
        // The test expects the refusal to be recorded in the reply rather than thrown from
        // transact, and I1 must not run.
        assertThrows(SecurityException.class, reply::readException);
        assertFalse(reached);
    }

    @Test
    public void interfaceQueryGoesToBinder() throws Exception {
        // Binder's own onTransact answers this code with the interface descriptor. The test
        // expects the one passed to zab's constructor, without reaching I1.
        assertEquals("test.IEcho", call(IBinder.INTERFACE_TRANSACTION, "test.IEcho").readString());
        assertFalse(reached);
    }
}
