/*
 * Already-shared notice: its close button finishes the page, and spend_vip_btn takes the parent's
 * VIP purchase path.
 */
package com.talrevia.voice.ui;

import com.talrevia.voice.R;

/**
 * 已经分享领取过会员的提示，可去购买会员
 */
public class SharedTipsDigAct extends ShareTaskTipDigAct {

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_shared_tips);
        setOnClick(R.id.close_btn, R.id.spend_vip_btn);
    }
}
