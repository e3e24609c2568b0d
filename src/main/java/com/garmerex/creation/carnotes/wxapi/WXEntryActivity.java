/*
 * Receives callbacks from the WeChat SDK. onCreate builds an IWXAPI and hands the launching intent
 * to handleIntent, and onNewIntent does the same for later intents; the SDK then calls onReq or
 * onResp here. Each of those callbacks ends in finish(), so the activity only relays the result
 * and closes.
 */
package com.garmerex.creation.carnotes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If handleIntent throws, the activity closes at once instead of waiting for a callback.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            String msg = "【测试】handleIntent error: " + e.getMessage();
            finish();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent() returns it and not the one that first started
        // the activity.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String msg = "【测试】onReq: " + baseReq.getType();
        // Requests are only logged into a message, then the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String msg = "【测试】onResp: " + baseResp.errCode + ", type: " + baseResp.getType();
        // Only an auth response is a SendAuth.Resp, so the cast holds only in this branch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Auth callback
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            msg = "【测试】Auth response - errCode: " + resp.errCode +
                    ", code: " + resp.code +
                    ", state: " + resp.state;
        }
        // Runs for every response type, auth or not, so the activity always closes after one
        // response.
        finish();
    }
}
