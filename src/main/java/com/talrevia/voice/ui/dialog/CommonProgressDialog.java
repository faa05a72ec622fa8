/*
 * Loading dialog that can show an optional message label, does not close on outside touches, and
 * reports every touch event as unhandled.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrevia.voice.R;

/**
 * 普通的系统loading数据加载dialog
 */

public class CommonProgressDialog extends Dialog {

    /**
     * Text for mTv; when it is empty, mTv keeps the visibility set by the layout.
     */
    private String progressText;

    public CommonProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Only non-empty text makes the label visible; the single-argument constructor leaves it
        // as the layout defines it.
        if (!TextUtils.isEmpty(progressText)) {
            TextView mTextView = findViewById(R.id.mTv);
            mTextView.setText(progressText);
            mTextView.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false without calling super, so Dialog's default touch handling never runs.
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
    }

    /**
     * Only this constructor applies the dialog_common_loading style; the other two use the default
     * dialog theme.
     */
    public CommonProgressDialog(@NonNull Context context, String progressText) {
        super(context, R.style.dialog_common_loading);
        this.progressText = progressText;
    }

    public CommonProgressDialog(@NonNull Context context, String progressText, boolean isBack) {
        super(context);
        this.progressText = progressText;
    }
}
