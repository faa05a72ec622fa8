/*
 * Requests KS feed ads for the numeric code id and wraps each result in a BaseAdNativeExpressView
 * tagged with the log id. All wrappers are delivered at once through onAdNativeExpress, and
 * failures go through onFail. Unlike the other holders, it does not extend BaseAdHolder, so it has
 * no lifecycle hook and destroys nothing.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdLog

class AdNativeExpressKSHolder(private val context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks, private var adCount: Int) {
    private val adNativeList = mutableListOf<BaseAdNativeExpressView>()

    fun loadNativeExpressAd() {
        // If adCodeId is not a decimal number, String.toLong throws NumberFormatException before
        // any request is made.
        val scene = KsScene.Builder(data.adCodeId.toLong())
            .adNum(adCount)
            .build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener{
            override fun onError(p0: Int, p1: String) {
                // The SDK's code and message are passed through unchanged; onFail takes the
                // message before the code.
                adCallbacks.onFail(data.adLogId, p1, p0)
            }

            // The SDK may pass null here. A null or empty list is logged and reported through
            // onFail with AD_ERROR_NOAD.
            override fun onFeedAdLoad(adList: List<KsFeedAd>?) {
                if (adList.isNullOrEmpty()){
                    AdLog("KS NativeExpressADView Null")
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                }else{
                    adList.forEach {
                        adNativeList.add(BaseAdNativeExpressView(adCallbacks).apply {
                            setExpressADView(it, data.adLogId)
                        })
                    }
                    adCallbacks.onAdNativeExpress(adNativeList)
                }
            }
        })
    }
}
