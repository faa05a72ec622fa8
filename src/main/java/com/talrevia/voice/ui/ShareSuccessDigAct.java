/*
 * Shown after a share grants VIP. Close and start_use_btn fall to the parent's default and just
 * finish, while continue_vip_btn takes the purchase path.
 */
package com.talrevia.voice.ui;

import com.talrevia.voice.R;

/**
 * 分享领取会员成功：开始使用，或继续开通会员
 */
public class ShareSuccessDigAct extends ShareTaskTipDigAct {

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_share_success);
        setOnClick(R.id.close_btn, R.id.continue_vip_btn, R.id.start_use_btn);
    }
}
