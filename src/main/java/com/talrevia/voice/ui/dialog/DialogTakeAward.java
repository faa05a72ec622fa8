/*
 * Reuses DialogSignExtraSuccess unchanged, layout and setCloseView included.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

/**
 * 领取活跃度奖励弹窗，可看视频翻倍
 */
public class DialogTakeAward extends DialogSignExtraSuccess {

    public DialogTakeAward(Context context) {
        super(context);
    }
}
