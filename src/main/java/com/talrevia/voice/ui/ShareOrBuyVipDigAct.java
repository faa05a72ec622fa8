/*
 * Swaps in the buy-or-share layout and a login type_flag of 4, and reuses the parent's click
 * routing for close, buy and share.
 */
package com.talrevia.voice.ui;

import com.talrevia.voice.R;

/**
 * 锁定内容的提示：购买会员，或分享免费领取会员
 */
public class ShareOrBuyVipDigAct extends ShareTaskTipDigAct {

    @Override
    protected void initView() {
        loginFlag = 4;
        setContentView(R.layout.dialog_share_or_buy_vip);
        setOnClick(R.id.close_iv_btn, R.id.vip_buy_btn, R.id.vip_got_by_share_btn);
    }
}
