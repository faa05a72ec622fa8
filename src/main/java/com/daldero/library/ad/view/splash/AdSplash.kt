/*
 * Starts a splash ad as soon as it is built. It picks a channel holder by data.adChannel and
 * passes that holder the same data, container and callbacks, which then report through
 * AdCallbacks.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdSplash(
    val context: Activity?,
    val data: AdContentData,
    val mFrameLayout: FrameLayout,
    var adCallbacks: AdCallbacks
) {

    init {
        // A null activity, or a channel matching none of the three constants, loads nothing and
        // fires no callback.
        if (context != null) {
            when (data.adChannel) {
                data.CHANNEL_TOUTIAO -> {
                    AdSplashToutiaoHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
                }
                data.CHANNEL_GDT -> {
                    AdSplashGDTHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
                }
                data.CHANNEL_KS -> {
                    AdSplashKSHolder(context, data, mFrameLayout, adCallbacks).loadSplashAd()
                }
            }
        }
    }
}
