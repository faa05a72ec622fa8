/*
 * Base dialog that builds its layout in the constructor and wires the yes and no views to
 * replaceable listeners, so texts and listeners can be set at any time. Each click reads the
 * listener field when it happens: a set listener takes the click, otherwise the dialog dismisses.
 * Subclasses pass their own layout and reach extra views through the protected setClick, setText
 * and setShown helpers, which skip ids the layout lacks.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talrevia.voice.R;

/**
 * 通用提示弹窗：标题、内容、确定和取消按钮
 * 其它弹窗换上自己的布局（视图 id 相同：title、message、yes、no），沿用这里的设置和监听
 */
public class DialogMain extends Dialog {

    protected Context mContext;
    private onYesOnclickListener yesOnclickListener;// 确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;// 取消按钮被点击了的监听器

    public DialogMain(Context context) {
        this(context, R.layout.dialog_main);
    }

    /**
     * The layout is set here, so every setter writes straight to its view, before or after show.
     */
    protected DialogMain(Context context, int layoutId) {
        // Every instance uses the Dialog_bg theme, whatever layout is passed in.
        super(context, R.style.Dialog_bg);
        this.mContext = context;
        setContentView(layoutId);
        // Touches outside do not close it; the back key still cancels unless a subclass turns that
        // off.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Full width, content height and centred, applied to the window once at construction.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 内容中可点击的文字（如"联系客服"）
        TextView message = findViewById(R.id.message);
        if (message != null) {
            // LinkMovementMethod is what lets clickable spans in the message respond to taps.
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A button without a listener only closes the dialog.
        setClick(R.id.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the click does not dismiss; the listener has to call
                // dismiss() itself to close the dialog.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        setClick(R.id.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Missing ids are ignored, so this one constructor serves layouts without a yes or no view.
     */
    protected void setClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * A null text keeps the layout's text; views that hold no text are skipped.
     */
    protected void setText(int id, CharSequence text) {
        View view = findViewById(id);
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Hidden views use GONE, so they give up their space in the layout.
     */
    protected void setShown(int id, boolean shown) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(CharSequence title) {
        setText(R.id.title, title);
    }

    /**
     * 设置内容
     */
    public void setMessage(CharSequence message) {
        setText(R.id.message, message);
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // A null str keeps the current button text but still replaces the listener. A null
        // listener brings back dismiss-on-click.
        setText(R.id.yes, str);
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        setYesOnclickListener(null, onYesOnclickListener);
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        setText(R.id.no, str);
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        setNoOnclickListener(null, onNoOnclickListener);
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
