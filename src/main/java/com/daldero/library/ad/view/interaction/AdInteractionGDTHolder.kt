/*
 * Loads and shows one unified interstitial ad and forwards the SDK's events to AdCallbacks, keyed
 * by the data's log id. loadInteractionAd builds the ad with a listener and then calls loadAD. The
 * listener shows the ad as soon as it is received, so callers need no separate show step. The ad
 * is kept in a field so the listener and onDestroyX can both reach it.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdInteractionGDTHolder(context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) : BaseAdHolder(context) {

    private var unifiedInterstitialAD: UnifiedInterstitialAD? = null

    fun loadInteractionAd() {
        unifiedInterstitialAD = UnifiedInterstitialAD(context, data.adCodeId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                // The download confirm listener is set only when AdManagerHolder asks for a
                // download hint, and it is set before show so it applies to the displayed ad.
                if (AdManagerHolder.isShowDownloadHint()) {
                    unifiedInterstitialAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }

                unifiedInterstitialAD?.show()
            }

            override fun onVideoCached() {
                //视频素材加载完成
            }

            override fun onNoAD(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADOpened() {

            }

            override fun onADExposure() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onADLeftApplication() {

            }

            override fun onADClosed() {
                adCallbacks.onClose()
            }

            override fun onRenderSuccess() {

            }

            override fun onRenderFail() {
                // A render failure brings no SDK error, so the library's own string and
                // AD_ERROR_NULL are reported instead.
                adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.AD_ERROR_NULL)
            }
        })
        unifiedInterstitialAD?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        unifiedInterstitialAD?.destroy()
    }
}
