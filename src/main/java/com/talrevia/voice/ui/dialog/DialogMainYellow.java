/*
 * Same behaviour as DialogMain, only with the yellow layout passed to the base constructor.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 黄色样式的通用提示弹窗
 */
public class DialogMainYellow extends DialogMain {

    public DialogMainYellow(Context context) {
        super(context, R.layout.dialog_main_yellow);
    }
}
