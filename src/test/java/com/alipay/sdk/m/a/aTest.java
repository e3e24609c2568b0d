/*
 * Checks a.Stub.a against three kinds of binder: null, a local object registered under the OpenID
 * descriptor, and remote binders that come back as a.Stub.Proxy. The expected id is built with the
 * service's own public helper, so both sides compute it the same way.
 */
package com.alipay.sdk.m.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.heytap.openid.OpenIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class aTest {

    @Test
    public void stubGivesLocalInterfaceOrProxy() {
        assertNull(a.Stub.a(null));
        a.Stub local = new a.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // After this call, queryLocalInterface on the binder answers for that descriptor, so the
        // test expects the object itself back and no proxy.
        local.attachInterface(local, OpenIDService.DESCRIPTOR);
        assertSame(local, a.Stub.a(local));
    }

    @Test
    public void proxyAsksTheServiceForTheId() throws Exception {
        a.Stub.Proxy proxy = (a.Stub.Proxy) a.Stub.a(new OpenIDService());
        assertEquals(OpenIDService.id("com.example", "sig", "OUID"), proxy.d("com.example", "sig", "OUID"));
    }

    @Test
    public void proxyRethrowsTheServiceException() {
        a.Stub.Proxy proxy = new a.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // writeException records the exception type and message in the reply, and the test
                // expects proxy.d to rethrow it as an IllegalStateException.
                reply.writeException(new IllegalStateException("no id"));
                return true;
            }
        });
        assertThrows(IllegalStateException.class, () -> proxy.d("com.example", "sig", "OUID"));
    }
}
