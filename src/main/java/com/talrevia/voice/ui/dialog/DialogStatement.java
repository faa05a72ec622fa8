/*
 * Consent dialog on DialogMain with two extra link views that pass clicks to separately set
 * listeners; yes and no still go through DialogMain's listeners. With cancelling off, neither the
 * back key nor an outside touch dismisses it. It closes only from code, such as the default yes/no
 * handling or a listener calling dismiss().
 */
package com.talrevia.voice.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.talrevia.voice.R;

/**
 * 首次启动的隐私条例弹窗：用户协议、隐私政策两个链接，同意、不同意
 * 返回键和点击外部都不关闭，只有同意的一方关闭它
 */
public class DialogStatement extends DialogMain {

    private onProtocolListener1 protocolListener1;
    private onProtocolListener2 protocolListener2;

    public DialogStatement(Activity activity) {
        super(activity, R.layout.dialog_statement);
        setCancelable(false);
        setClick(R.id.statement_protocol_tv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A link tapped before its listener is set does nothing, and the dialog stays
                // open.
                if (protocolListener1 != null) {
                    protocolListener1.onProtocol1Click();
                }
            }
        });
        setClick(R.id.statement_protocol_tv2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (protocolListener2 != null) {
                    protocolListener2.onProtocol2Click();
                }
            }
        });
    }

    /**
     * 用户协议
     */
    public void setProtocolListener1(onProtocolListener1 listener) {
        this.protocolListener1 = listener;
    }

    /**
     * 隐私政策
     */
    public void setProtocolListener2(onProtocolListener2 listener) {
        this.protocolListener2 = listener;
    }

    public interface onProtocolListener1 {
        void onProtocol1Click();
    }

    public interface onProtocolListener2 {
        void onProtocol2Click();
    }
}
