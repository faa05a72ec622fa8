/*
 * Sends a native express ad request to one of three provider holders, chosen by the ad channel in
 * the content data, and starts the load as soon as this object is built. Only the Toutiao holder
 * receives the root view. Results reach the caller through adCallbacks, not through this object.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdNativeExpress(private val context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks, adCount: Int, root: View?) {
    init {
        // A channel that matches none of the three branches starts no load, and no callback fires.
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> {
                AdNativeExpressToutiaoHolder(
                    context,
                    data,
                    adCallbacks,
                    adCount,
                    root
                ).loadNativeExpressAd()
            }
            data.CHANNEL_GDT -> {
                AdNativeExpressGDTHolder(context, data, adCallbacks, adCount).loadNativeExpressAd()
            }
            data.CHANNEL_KS -> {
                AdNativeExpressKSHolder(context, data, adCallbacks, adCount).loadNativeExpressAd()
            }
        }
    }
}
