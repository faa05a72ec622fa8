/*
 * Dialog on a caller-supplied layout whose listed views all report clicks to one listener, along
 * with the dialog and the clicked view. The caller tells the views apart and dismisses the dialog
 * when done.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talrevia.voice.R;

/**
 * 通用底部弹窗：显示传入的布局，点击传入 id 的视图时回调
 */
public class UnBindPhoneDialog extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;

    public UnBindPhoneDialog(Activity activity, int layoutResID, int[] listenedItems) {
        super(activity, R.style.Dialog_bottom);
        setContentView(layoutResID);
        // Ids the layout lacks are skipped; listenedItems itself must not be null or the loop
        // throws.
        for (int id : listenedItems) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * @param gravity 显示位置，如 Gravity.BOTTOM (80)
     */
    public void showDialog(int gravity) {
        // Position and size are applied each time it is shown, so the same dialog can later be
        // shown at another gravity.
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(UnBindPhoneDialog dialog, View view);
    }
}
