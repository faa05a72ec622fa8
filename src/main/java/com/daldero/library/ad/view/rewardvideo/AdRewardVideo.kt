/*
 * Picks a reward-video loader by the ad's channel and starts it during construction, after showing
 * the loading indicator, so creating the object is what starts the load.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.view.AdLoadingUtils

class AdRewardVideo(val context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) {
    init {
        AdLoadingUtils.showLoading()
        // A channel matching none of the three branches starts no loader and reaches no callback.
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> AdRewardVideoToutiaoHolder(context, data, adCallbacks).loadRewardVideoAd()
            data.CHANNEL_GDT -> AdRewardVideoGDTHolder(context, data, adCallbacks).loadRewardVideoAd()
            data.CHANNEL_KS -> AdRewardVideoKSHolder(context, data, adCallbacks).loadRewardVideoAd()
        }
    }
}
