/*
 * Shows one loading popup over whichever activity is on top, replacing any earlier one, and lets
 * callers close it from anywhere.
 */
package com.daldero.library.ad.view

import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

object AdLoadingUtils {

    private var loadingPopup: LoadingPopupView? = null

    fun dismiss(){
        loadingPopup?.dismiss()
    }

    fun showLoading() {
        val currentActivity = ActivityUtils.getTopActivity()
        currentActivity?.let {
            // Any earlier popup is closed first, since it may be tied to another activity.
            if (null != loadingPopup) {
                dismiss()
            }

            loadingPopup = XPopup.Builder(currentActivity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading("加载中")

            loadingPopup?.run {
                if(!isShow){
                    show()
                }
            }
        }
    }

}
