/*
 * Confirmation on the default DialogMain layout. The yes view is rewired here to call
 * confirmListener instead of dismissing.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.talrevia.voice.R;

/**
 * 更换绑定手机号前的确认弹窗
 */
public class SureChangePhoneDialog extends DialogMain {

    private AgreeListener confirmListener;

    public SureChangePhoneDialog(Activity activity) {
        super(activity);
        setTitle("确认更换手机号");
        setNoOnclickListener("取消", null);
        // This replaces DialogMain's yes handler, so setYesOnclickListener no longer reaches the
        // button. Closing is left to the caller's doConfirm, and with no listener set a yes click
        // does nothing.
        setClick(R.id.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.doConfirm();
                }
            }
        });
    }

    public void setConfirmListener(AgreeListener listener) {
        this.confirmListener = listener;
    }

    public void setPhone(String phone) {
        setMessage("确认将绑定的手机号更换为 " + phone + " ？");
    }

    public interface AgreeListener {
        void doConfirm();
    }
}
