// Stand-in for Banner's Indicator (com.to.aboomy.banner): the view that shows which page is on.
package com.to.aboomy.banner;

import android.view.View;

public interface Indicator {
    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);
}
