/*
 * VIP price result: success carries a VipPriceInfo, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VipPriceInfo;

public interface VipPriceCallBack {


    void success(VipPriceInfo data);

    void failure(String s);
}
