// Stand-in for SmartRefreshLayout 1.x's classic header and footer base (com.scwang.smartrefresh.layout.internal):
// a line of text that follows the layout's state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Unlike the library's classic header and footer, which also show an arrow and a progress image,
 * this stub is one TextView.
 */
public abstract class ClassicsAbstract extends TextView {
    private final String pullText;
    private final String releaseText;
    private final String loadingText;

    protected ClassicsAbstract(Context context, String pullText, String releaseText, String loadingText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.loadingText = loadingText;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setText(pullText);
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(int state) {
        if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText(releaseText);
        } else if (state == SmartRefreshLayout.STATE_LOADING) {
            setText(loadingText);
        } else {
            setText(pullText);
        }
    }
}
