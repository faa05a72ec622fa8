/*
 * Make-up sign-in dialog; all behaviour comes from DialogMain with this layout's views.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 补签弹窗：看视频补签
 */
public class DialogSignExtra extends DialogMain {

    public DialogSignExtra(Context context) {
        super(context, R.layout.dialog_sign_extra);
    }
}
