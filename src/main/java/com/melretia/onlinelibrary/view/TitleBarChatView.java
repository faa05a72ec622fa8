/*
 * Inflates a three-part title bar into itself and forwards taps on the left and right items to one
 * TitleBarClickListener. The centre text comes from the host Activity's title at construction, and
 * setTitle can replace it later. The right item's text and visibility are fixed at construction
 * from the rightTitle attribute.
 */
package com.melretia.onlinelibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

/**
 * 标题栏：左边返回，中间为界面的标题（manifest 的 label），右边按钮（app:rightTitle，没有时隐藏）
 */
public class TitleBarChatView extends FrameLayout {
    private final TextView tvTitle;
    private TitleBarClickListener titleBarClickListener;

    public interface TitleBarClickListener {
        void leftClick();

        void rightClick();
    }

    public TitleBarChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_bar_chat, this);
        // The TypedArray is read and recycled at once, and rightTitle is the only value kept from
        // it.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarChatView);
        CharSequence rightTitle = array.getText(R.styleable.TitleBarChatView_rightTitle);
        array.recycle();
        tvTitle = findViewById(R.id.tv_chat_title);
        // Only a context that is itself an Activity supplies a title; under a wrapping context the
        // layout's own text stays.
        if (context instanceof Activity) {
            tvTitle.setText(((Activity) context).getTitle());
        }
        TextView tvRight = findViewById(R.id.tv_chat_title_right);
        tvRight.setText(rightTitle);
        // A null or empty rightTitle hides the right item with GONE, so it takes no space and gets
        // no taps.
        tvRight.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_chat_title_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before a listener is set are ignored.
                if (null != titleBarClickListener) {
                    titleBarClickListener.leftClick();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleBarClickListener) {
                    titleBarClickListener.rightClick();
                }
            }
        });
    }

    public void setTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }
}
