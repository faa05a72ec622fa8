/*
 * Default DialogMain with fixed texts and back-key cancelling turned off; both buttons only
 * dismiss until a caller sets listeners.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Activity;

/**
 * 拒绝隐私条例后的再次确认弹窗
 */
public class DialogUserAllowReTips extends DialogMain {

    public DialogUserAllowReTips(Activity activity) {
        super(activity);
        setCancelable(false);
        setTitle("温馨提示");
        setMessage("您需要同意《用户协议》和《隐私政策》才能继续使用本应用。若不同意，将无法使用本应用。");
        setYesOnclickListener("同意并继续", null);
        setNoOnclickListener("不同意并退出", null);
    }
}
