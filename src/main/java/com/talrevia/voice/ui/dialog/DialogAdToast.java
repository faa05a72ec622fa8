/*
 * Centered, full-width ad prompt showing a description, an image, and yes/no buttons, with a shake
 * animation on the yes button. Callers must set the text, image and listeners before the dialog is
 * created, because onCreate reads them only once through initData. Setters called afterwards still
 * swap the listeners but do not change what is displayed. Button clicks only forward to the
 * listeners; the dialog does not dismiss itself on a click.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talrevia.voice.R;

/**
 * 广告弹窗
 */

public class DialogAdToast extends Dialog {

    private Button yes;// 确定按钮
    private Button no;// 取消按钮
    private TextView adDescriptionTxt;// 广告描述
    private ImageView adPic;// 广告配图

    private String yesStr, noStr;
    private String adDescription;
    private String picUrl;
    private onNoOnclickListener noOnclickListener;// 取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;// 确定按钮被点击了的监听器
    private Context mContext;

    /**
     * Uses the Dialog_bg style; mContext is kept for loading the animation and the Glide image.
     */
    public DialogAdToast(Context mContext) {
        super(mContext, R.style.Dialog_bg);
        this.mContext = mContext;
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        // 设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        // 设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        setYesBtnAnimation();
        no = findViewById(R.id.no);
        adDescriptionTxt = findViewById(R.id.message);
        adPic = findViewById(R.id.ad_iv);
    }

    /**
     * 设置yes动画
     */
    private void setYesBtnAnimation() {
        // Runs as soon as the yes button is found, and setFillAfter keeps the animation's end
        // state on the button.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.button_shake);
        animation.reset();
        animation.setFillAfter(true);
        yes.startAnimation(animation);
    }

    private void initData() {
        // Each value is applied only when it is set, otherwise the layout's default stays; for
        // example, a null noStr keeps the layout's label on the no button.
        if (adDescription != null) {
            adDescriptionTxt.setText(adDescription);
        }
        if (picUrl != null) {
            Glide.with(mContext).load(picUrl).into(adPic);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_toast);
        // Outside touches don't dismiss; back does, through onKeyDown.
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// 显示的位置
        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取窗口参数
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        dialogWindow.setAttributes(p);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses explicitly, then super still receives the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置内容
     */
    public void setAdDescription(String adContent) {
        this.adDescription = adContent;
    }

    /**
     * 设置广告配图
     */
    public void setAdImage(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null str keeps the earlier label but still replaces the listener, so passing a null
        // listener removes it.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // Same rule as the yes button: a null str keeps the previous label, while the listener is
        // always replaced.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }


}
