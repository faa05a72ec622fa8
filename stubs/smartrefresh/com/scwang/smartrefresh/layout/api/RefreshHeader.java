// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout.api): the view above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** state: one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
