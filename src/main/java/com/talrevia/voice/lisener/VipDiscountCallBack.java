/*
 * VIP discount result: success carries a VipDiscount, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VipDiscount;

public interface VipDiscountCallBack {


    void success(VipDiscount vipDiscount);

    void failure(String s);
}
