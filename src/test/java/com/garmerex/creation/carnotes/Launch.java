/*
 * The three steps run in order inside one test, so they share one Robolectric application and its
 * queue of started activities, which WeChatHost reads. Each step builds its own activity and
 * prints its outcome. These are the same checks that MainActivityTest and WeChatCallbackTest
 * assert.
 */
package com.garmerex.creation.carnotes;

import static org.robolectric.Shadows.shadowOf;

import com.garmerex.creation.carnotes.wxapi.WXEntryActivity;
import com.garmerex.creation.carnotes.wxapi.WXPayEntryActivity;
import com.garmerex.creation.carnotes.wxapi.WeChatHost;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -q test -Dtest=Launch): Robolectric plays Android, this class the Dart side and
 * the WeChat app, and prints what the app answers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // setup runs create, start and resume, so onCreate has made the engine and registered the
        // channel handlers before deliver is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // BinaryMessenger.deliver calls the registered handler directly, so the handler has run by
        // the next line. A channel with no handler throws a NullPointerException.
        main.getFlutterEngine().getDartExecutor().getBinaryMessenger().deliver("app.lifecycle",
                new MethodCall("moveToBackground", null), new MethodChannel.Result() {
                    public void success(Object result) { print("moveToBackground: success(" + result + ")"); }
                    public void error(String code, String message, Object details) { print("moveToBackground: error(" + code + ", " + message + ")"); }
                    public void notImplemented() { print("moveToBackground: notImplemented()"); }
                });
        // Robolectric's shadow records moveTaskToBack, so this line shows whether the handler
        // actually sent the task back.
        print("task moved to back: " + shadowOf(main).isTaskMovedToBack());

        // The login response carries only a code, and WeChatHost turns it into the intent that the
        // entry activity is started with.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "auth-code";
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatHost.send(".wxapi.WXEntryActivity", auth::toBundle)).setup().get();
        print("auth response handled, WXEntryActivity closed: " + login.isFinishing());

        // A PayResp with default fields is enough here, since only whether the activity finishes
        // is printed.
        WXPayEntryActivity payment = Robolectric.buildActivity(WXPayEntryActivity.class,
                WeChatHost.send(".wxapi.WXPayEntryActivity", new PayResp()::toBundle)).setup().get();
        print("payment response handled, WXPayEntryActivity closed: " + payment.isFinishing());
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
