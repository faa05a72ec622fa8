// Stand-in for Banner's OnPageItemClickListener (com.to.aboomy.banner).
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View itemView, int position);
}
