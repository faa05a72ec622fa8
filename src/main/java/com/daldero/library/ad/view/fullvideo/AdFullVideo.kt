/*
 * Picks the full-screen video holder that matches data.adChannel and starts its load in the
 * constructor, so creating an AdFullVideo is what sends the ad request.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.AdLoadingUtils

class AdFullVideo(
    val context: Activity,
    val data: AdContentData,
    var adCallbacks: AdCallbacks,
) {

    init {
        // The loading indicator is shown only for the three channels that have a holder. Any other
        // channel value shows nothing, loads nothing and fires no callback.
        if (data.adChannel == data.CHANNEL_TOUTIAO || data.adChannel == data.CHANNEL_GDT || data.adChannel == data.CHANNEL_KS) AdLoadingUtils.showLoading()
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> {
                AdFullVideoToutiaoHolder(context, data, adCallbacks).loadFullVideoAd()
            }
            data.CHANNEL_GDT -> {
                AdFullVideoGDTHolder(context, data, adCallbacks).loadFullVideoAd()
            }
            data.CHANNEL_KS -> {
                AdFullVideoKsHolder(context, data, adCallbacks).loadFullVideoAd()
            }
            else -> {

            }
        }
    }
}
