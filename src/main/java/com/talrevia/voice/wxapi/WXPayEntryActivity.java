/*
 * Reuses WXEntryActivity's intent handling and finish logic, changing only which IWXAPI decodes
 * the intent and how responses are mapped. Pay responses become 1, 2 or 0 and go to the payment
 * listener.
 */
package com.talrevia.voice.wxapi;

import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调页：结果交给 NotifyMessageManager（0 失败，1 成功，2 取消）
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * The app id is the one the pay page stored before sending the PayReq.
     */
    @Override
    protected IWXAPI getApi() {
        // A new IWXAPI is built from the stored app id for each intent, instead of the shared
        // instance the parent uses.
        return WXAPIFactory.createWXAPI(this, SharedPreferencesUtil.getInstance().getWxAppId(this));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type, including authorization, are dropped, because super.onResp
        // is never called.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int resultType;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                resultType = 1;
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                resultType = 2;
            } else {
                // Every error code other than OK and user cancel maps to 0.
                resultType = 0;
            }
            NotifyMessageManager.getInstace().sendMessage(resultType);
        }
        finish();
    }
}
