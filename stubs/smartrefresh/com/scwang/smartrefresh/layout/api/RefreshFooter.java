// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api): the view below the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** state: one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
