/*
 * Receives a created order in one of three payload shapes (app, mini, H5), each with an int
 * payType, or a failure message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;

public interface VipOrderCallBack {


    void successAPP(WxAPPInfo info, int payType);

    void successMini(WXInfo info, int payType);

    void successH5(VipOrderInfo info, int payType);

    void failure(String s);

}
