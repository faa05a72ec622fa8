/*
 * Picks an interstitial ad holder from the data's channel when constructed and starts its load
 * right away; a channel matching neither constant loads nothing.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdInteraction(
    private val context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks
) {

    init {
        when (data.adChannel) {
            data.CHANNEL_TOUTIAO -> AdInteractionToutiaoHolder(context, data, adCallbacks).loadInteractionAd()
            data.CHANNEL_GDT -> AdInteractionGDTHolder(context, data, adCallbacks).loadInteractionAd()
        }
    }

}
