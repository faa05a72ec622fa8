/*
 * Builds a Toutiao holder and starts its full-screen ad load during construction, but only when
 * data.adChannel equals data.CHANNEL_TOUTIAO; any other channel does nothing.
 */
package com.daldero.library.ad.view.newinteraction

import android.app.Activity

import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdNewInteraction (private val context: Activity,
                        private val data: AdContentData,
                        private var adCallbacks: AdCallbacks) {
    init {
        if (data.adChannel == data.CHANNEL_TOUTIAO) {
           AdNewInteractionToutiaoHolder(context, data,adCallbacks).loadInteractionAd()
        }
    }
}
