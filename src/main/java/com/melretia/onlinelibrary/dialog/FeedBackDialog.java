/*
 * Shows a confirm/cancel dialog built with chained setters that write straight into its text
 * views. Clicking either button dismisses the dialog and then calls the matching ConfirmListener
 * method, if a listener is set.
 */
package com.melretia.onlinelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

/**
 * 确认/取消对话框：FeedBackDialog.Builder(context).setTitle(..).setConfim(..).show()
 */
public class FeedBackDialog extends Dialog implements View.OnClickListener {
    private final TextView tvTitle, tvDescribe, tvConfirm, tvCancel;
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void doConfirm();

        void doCancel();
    }

    public static FeedBackDialog Builder(Context context) {
        return new FeedBackDialog(context);
    }

    /**
     * Private, so instances come only from the static Builder. The title feature is requested
     * before setContentView because window features must be requested before content is added.
     */
    private FeedBackDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feed_back);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvDescribe = findViewById(R.id.tv_dialog_describe);
        tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public FeedBackDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public FeedBackDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public FeedBackDialog setDescribe(String describe) {
        tvDescribe.setText(describe);
        return this;
    }

    public FeedBackDialog setConfim(String confirm) {
        tvConfirm.setText(confirm);
        return this;
    }

    public FeedBackDialog setCancle(String cancel) {
        tvCancel.setText(cancel);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener is called, so it closes even when no
        // listener is set. The back key or an outside touch closes it without reaching this
        // method, so neither listener method runs then.
        dismiss();
        if (null == confirmListener) {
            return;
        }
        // Only the two buttons are registered, so any click that is not on confirm came from the
        // cancel button.
        if (v.getId() == R.id.tv_dialog_confirm) {
            confirmListener.doConfirm();
        } else {
            confirmListener.doCancel();
        }
    }
}
