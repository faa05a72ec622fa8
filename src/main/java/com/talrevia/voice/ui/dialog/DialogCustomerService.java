/*
 * Contact dialog whose two buttons copy the paired text views, which callers fill through
 * setWechat and setTel.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.utils.CopyText;

/**
 * 客服弹窗：客服微信和电话，可复制
 */
public class DialogCustomerService extends DialogMain {

    public DialogCustomerService(Context context) {
        super(context, R.layout.dialog_customer_service);
        setCopy(R.id.copy_wechat_btn, R.id.wechat_tv);
        setCopy(R.id.copy_mobile_btn, R.id.mobile_tv);
    }

    private void setCopy(int btnId, final int txtId) {
        setClick(btnId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view is looked up at click time, so the copy uses whatever text the
                // setters last put there.
                CopyText.getInstance().copyTxt(mContext, (TextView) findViewById(txtId));
            }
        });
    }

    public void setWechat(String wechat) {
        setText(R.id.wechat_tv, wechat);
    }

    public void setTel(String tel) {
        setText(R.id.mobile_tv, tel);
    }
}
