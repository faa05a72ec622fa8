/*
 * Only swaps in its own layout; DialogMain's title and message setters fill it.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 兑换确认弹窗：标题为所需点券，内容为商品名称
 */
public class DialogExchangeConfirm extends DialogBuyResult {

    public DialogExchangeConfirm(Context context) {
        super(context, R.layout.dialog_exchange_confirm);
    }
}
