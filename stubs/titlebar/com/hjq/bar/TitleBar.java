// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a bar with a back button on the left,
// the title (app:title) in the middle and an optional right button (app:rightTitle), each reported to
// the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

// the app's resources hold the styleable (res/values/libstubs.xml)
import com.talrevia.voice.R;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = array.getText(R.styleable.TitleBar_title);
        CharSequence rightTitle = array.getText(R.styleable.TitleBar_rightTitle);
        array.recycle();
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        if (getMinimumHeight() == 0) setMinimumHeight(padding * 3);

        // The back control here is plain text, while the library's default left item is an arrow
        // icon.
        leftView = item("‹ 返回", Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = item(title, Gravity.CENTER, 0);
        titleView.setTextSize(18);
        rightView = item(rightTitle, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        rightView.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);

        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(this);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(this);
        });
    }

    private TextView item(CharSequence text, int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF222222);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
