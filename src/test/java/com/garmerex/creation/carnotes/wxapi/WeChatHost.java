/*
 * Builds the intent that WeChat would send by running the SDK's own MMessageActV2.send under a
 * context that reports WeChat's package name. The started intent is then taken from Robolectric's
 * queue, so it carries whatever fields send adds.
 */
package com.garmerex.creation.carnotes.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Plays the WeChat app: sends a message to an entry activity through the SDK. */
public final class WeChatHost {

    /** The intent that WeChat starts the entry activity (".wxapi.WXEntryActivity", say) with. */
    public static Intent send(String entryActivity, Consumer<Bundle> message) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        message.accept(bundle);
        // The token is put after the message, so it overrides any token key the message wrote.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // entryActivity is a suffix that starts with a dot, so ".wxapi.WXEntryActivity" becomes
        // the package name followed by .wxapi.WXEntryActivity.
        args.targetClassName = app.getPackageName() + entryActivity;
        args.bundle = bundle;
        // send takes the sender's package from this context, so the intent appears to come from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        // This gives null if send started nothing. An earlier intent that was never read would be
        // returned first.
        return shadowOf(app).getNextStartedActivity();
    }
}
