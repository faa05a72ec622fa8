/*
 * Same as DialogSignExtraSuccess, including its layout and setCloseView; only the class differs.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

/**
 * 今日签到成功弹窗，可看视频翻倍
 */
public class DialogSignSuccess extends DialogSignExtraSuccess {

    public DialogSignSuccess(Context context) {
        super(context);
    }
}
