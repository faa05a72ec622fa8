/*
 * Picks a banner holder by the ad channel in the content data and starts its load at construction;
 * the holder does the loading, rendering and callback reporting.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdBanner(val context: Activity, val data: AdContentData, val mFrameLayout: FrameLayout, var adCallbacks: AdCallbacks) {

    init {
        // Channels other than these two load nothing and report no callback.
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> {
                val adBannerHolder = AdBannerToutiaoHolder(context, data, mFrameLayout, adCallbacks)
                adBannerHolder.loadBannerAD()
            }
            data.CHANNEL_GDT -> {
                val adBannerHolder = AdBannerGDTHolder(context, data, mFrameLayout, adCallbacks)
                adBannerHolder.loadBannerAD()
            }
            else->{
            }
        }
    }
}
