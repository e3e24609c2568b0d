/*
 * Starts each WeChat entry activity with an intent built by WeChatHost and takes isFinishing after
 * setup as the outcome. A login response, a pay response and a request from WeChat are each
 * expected to finish the activity. A plain intent is expected to leave it open.
 */
package com.garmerex.creation.carnotes.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @Test
    public void authResponseIsHandledAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class,
                WeChatHost.send(".wxapi.WXEntryActivity", resp::toBundle)).setup().get().isFinishing());
    }

    @Test
    public void requestFromWeChatReachesOnReqAndCloses() {
        // LaunchFromWX.Req is a request rather than a response, and the test expects it to reach
        // onReq and still finish.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class,
                WeChatHost.send(".wxapi.WXEntryActivity", new LaunchFromWX.Req()::toBundle)).setup().get().isFinishing());
    }

    @Test
    public void intentNotFromWeChatIsRefused() {
        // This intent carries no WeChat token or sender, so the activity is expected to stay open.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void payResponseIsHandledAndCloses() {
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class,
                WeChatHost.send(".wxapi.WXPayEntryActivity", new PayResp()::toBundle)).setup().get().isFinishing());
    }
}
