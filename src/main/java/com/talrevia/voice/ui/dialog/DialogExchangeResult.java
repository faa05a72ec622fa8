/*
 * Uses the same layout as the exchange confirmation, and lets callers restyle the container and
 * the yes view for success or failure.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import com.talrevia.voice.R;

/**
 * 兑换结果弹窗：成功和失败换用不同的背景
 */
public class DialogExchangeResult extends DialogBuyResult {

    public DialogExchangeResult(Context context) {
        super(context, R.layout.dialog_exchange_confirm);
    }

    public void setLayoutBG(int resId) {
        // Both setters do nothing when the layout lacks the view id.
        View layout = findViewById(R.id.dialog);
        if (layout != null) {
            layout.setBackgroundResource(resId);
        }
    }

    public void setBtnBG(int resId) {
        View yes = findViewById(R.id.yes);
        if (yes != null) {
            yes.setBackgroundResource(resId);
        }
    }
}
