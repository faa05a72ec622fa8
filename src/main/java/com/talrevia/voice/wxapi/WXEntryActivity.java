/*
 * The WeChat SDK opens this activity with a result. onCreate and onNewIntent both pass the intent
 * to the IWXAPI from getApi, which calls back onReq or onResp on this object, and every path ends
 * in finish. Subclasses replace getApi and onResp and reuse the rest.
 */
package com.talrevia.voice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldero.library.login.WxManagerHolder;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录授权的回调页：授权成功的 code 交给 NotifyMessageManager；支付回调页沿用它
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the existing activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        IWXAPI api = getApi();
        // With no api yet, or an intent the SDK does not handle, the activity closes at once
        // instead of waiting for a callback.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * The api registered at start (MyApplication.initUM); null before that.
     */
    protected IWXAPI getApi() {
        return WxManagerHolder.Companion.getInstance().getMWXAPI();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful authorization is forwarded, and the cast relies on the type check
        // before it; denials, cancellations and other types end with nothing sent to the login
        // page.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            NotifyMessageManager.getInstace().loginByWxCode(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
