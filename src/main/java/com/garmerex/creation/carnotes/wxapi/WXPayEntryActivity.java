/*
 * Receives payment callbacks from the WeChat SDK. onCreate builds an IWXAPI and hands the
 * launching intent to handleIntent, and onNewIntent does the same for later intents; the SDK then
 * calls onReq or onResp on this activity. Each of those callbacks ends in finish(), so the
 * activity closes after handling a single event.
 */
package com.garmerex.creation.carnotes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXPayEntryActivity";
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If handleIntent throws, the activity closes at once rather than waiting for a callback.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            String msg = "handleIntent error: " + e.getMessage();
            finish();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see this one.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String msg = "onReq: " + baseReq.getType();
        // Requests are only logged into a message, then the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String msg = "onResp: " + baseResp.errCode + ", type: " + baseResp.getType();
        // Only a payment response is a PayResp, so the cast holds only in this branch.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay callback
            PayResp resp = (PayResp) baseResp;
            msg = "Payment response - errCode: " + resp.errCode +
                    ", errStr: " + resp.errStr +
                    ", returnKey: " + resp.returnKey;
        }
        // Runs for every response type, payment or not, so the activity always closes after one
        // response.
        finish();
    }
}
