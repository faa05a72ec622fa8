// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): the screen height the popups cap themselves by.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
