/*
 * Adds an image to DialogBuyResult; setImage does nothing if the layout has no task_vip_iv.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.talrevia.voice.R;

/**
 * 任务结果弹窗：配图、标题、内容和一个按钮；关闭按钮只在 setCloseView(1) 时显示
 */
public class DialogTaskVip extends DialogBuyResult {

    public DialogTaskVip(Context context) {
        super(context, R.layout.dialog_task_vip);
    }

    public void setImage(int resId) {
        ImageView image = findViewById(R.id.task_vip_iv);
        if (image != null) {
            image.setImageResource(resId);
        }
    }
}
