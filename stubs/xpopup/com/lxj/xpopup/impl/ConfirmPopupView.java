// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): title, content, cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelBtnText;
    private final CharSequence confirmBtnText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelBtnText = TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText;
        this.confirmBtnText = TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout card = LoadingPopupView.card(getContext(), Color.WHITE);
        int padding = card.getPaddingTop();
        card.setPadding(padding, padding, padding, padding / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 0xFF222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            card.addView(titleView);
        }
        TextView contentView = text(content, 0xFF555555);
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        card.addView(contentView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text(cancelBtnText, 0xFF888888);
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            // Both buttons dismiss the popup before calling their listener, and the confirm button
            // always dismisses; XPopup instead calls the listener first and dismisses on confirm
            // only when auto-dismiss is on.
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        TextView confirm = text(confirmBtnText, 0xFF1E88E5);
        confirm.setPadding(padding, padding / 2, 0, padding / 2);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        card.addView(buttons);
        // 80% of the screen width, as a dialog card
        addView(card, new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * .8f),
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        return view;
    }
}
