/*
 * Shares its layout with DialogSignSuccess and DialogTakeAward, which subclass it. setCloseView
 * toggles the yes view and double_award_tips together, and both are GONE when hidden.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 补签成功弹窗，可看视频翻倍
 */
public class DialogSignExtraSuccess extends DialogMain {

    public DialogSignExtraSuccess(Context context) {
        super(context, R.layout.dialog_sign_extra_success);
    }

    /**
     * @param isShow true 显示"看视频翻倍"按钮和提示，false 只留一个按钮
     */
    public void setCloseView(boolean isShow) {
        setShown(R.id.yes, isShow);
        setShown(R.id.double_award_tips, isShow);
    }
}
