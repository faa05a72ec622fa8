/*
 * Result dialog on DialogMain. Its protected constructor lets subclasses supply a layout while
 * still hiding the no view by default.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 购买结果弹窗（开通成功、支付失败、查询结果）；关闭按钮默认隐藏
 */
public class DialogBuyResult extends DialogMain {

    public DialogBuyResult(Context context) {
        this(context, R.layout.dialog_buy_result);
    }

    protected DialogBuyResult(Context context, int layoutId) {
        super(context, layoutId);
        setCloseView(0);
    }

    /**
     * @param closeView 1 显示关闭按钮，其它值隐藏
     */
    public void setCloseView(int closeView) {
        // Example: setCloseView(1) makes the no view VISIBLE, while 0 or 2 set it GONE.
        setShown(R.id.no, 1 == closeView);
    }
}
