/*
 * Loads a full-screen GDT splash ad into the given container and forwards its events to
 * AdCallbacks. loadSplashAd builds the SplashAD with its listener and only fetches it, and the
 * listener shows the ad from onADLoaded. The splashAD field links those two steps, and onDestroyX
 * clears it.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

//开屏
class AdSplashGDTHolder (
    context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Assigned in loadSplashAd before the fetch, so onADLoaded can reach it; null again after
     * onDestroyX.
     */
    private var splashAD: SplashAD? = null
    fun loadSplashAd() {
        splashAD = SplashAD(context, data.adCodeId, object : SplashADListener {
            // Dismissal is reported as onClose, which takes no log id.
            override fun onADDismissed() {
                adCallbacks.onClose()
            }

            override fun onADPresent() {

            }

            override fun onADClicked() {
                adCallbacks.onClick( data.adLogId )
            }

            override fun onADTick(millisUntilFinished: Long) {}
            override fun onADExposure() {
                adCallbacks.onAdShow( data.adLogId )
            }

            override fun onADLoaded(expireTimestamp: Long) {
                // The download confirm listener is attached only when AdManagerHolder asks for
                // download hints, and always before showFullScreenAd.
                if (AdManagerHolder.isShowDownloadHint()
                    && splashAD != null
                ) {
                    splashAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
                splashAD?.showFullScreenAd(mFrameLayout)
            }

            // A failed load passes the SDK's message and code along with the log id.
            override fun onNoAD(adError: AdError) {
                adCallbacks.onFail( data.adLogId, adError.errorMsg, adError.errorCode )
            }
        })
        // The ad is shown from onADLoaded, once it has arrived.
        splashAD?.fetchFullScreenAdOnly()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (splashAD != null){
            splashAD = null
        }
    }
}
