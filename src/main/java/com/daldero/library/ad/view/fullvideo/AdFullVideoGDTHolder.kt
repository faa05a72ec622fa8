/*
 * Loads one full-screen interstitial video through UnifiedInterstitialAD and shows it as soon as
 * it is received, passing the SDK's events to AdCallbacks tagged with data.adLogId.
 * loadFullVideoAd builds the ad with a load listener and a media listener, then calls
 * loadFullScreenAD, and onADReceive does the showing. The ad is kept in a field so the listener
 * can reach it and onDestroyX can destroy it.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 描述：广点通-全屏视频
 */
class AdFullVideoGDTHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks,
) : BaseAdHolder(context) {
    /**
     * Null until loadFullVideoAd runs. It is assigned before loadFullScreenAD is called, so the
     * listener callbacks that read it see the built object.
     */
    private var unifiedInterstitialAD: UnifiedInterstitialAD? = null

    fun loadFullVideoAd() {
        unifiedInterstitialAD =
            UnifiedInterstitialAD(context, data.adCodeId, object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    // The download confirm listener is attached only when
                    // AdManagerHolder.isShowDownloadHint() is true. It is attached before
                    // showFullScreenAD so it is already in place for the ad being shown.
                    if (AdManagerHolder.isShowDownloadHint()) {
                        unifiedInterstitialAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                    }
                    unifiedInterstitialAD?.showFullScreenAD(context)
                }

                override fun onVideoCached() {

                }

                // No fill is passed on with the SDK's own message and code.
                override fun onNoAD(error: AdError) {
                    adCallbacks.onFail(data.adLogId, error.errorMsg, error.errorCode)
                }

                override fun onADOpened() {

                }

                // For callers, exposure rather than onADOpened counts as the ad being shown.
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

                // A render failure carries no SDK error, so the library's own null-ad string and
                // AD_ERROR_NULL code are reported instead.
                override fun onRenderFail() {
                    adCallbacks.onFail(
                        data.adLogId,
                        context.getString(R.string.lib_ad_error_null),
                        AdConstants.AD_ERROR_NULL
                    )
                }

            }).apply {
                // Only completion and playback errors are passed on from the video. The other
                // media stages are ignored.
                setMediaListener(object : UnifiedInterstitialMediaListener {
                    override fun onVideoInit() {

                    }

                    override fun onVideoLoading() {

                    }

                    override fun onVideoReady(videoDurationMillis: Long) {

                    }

                    override fun onVideoStart() {

                    }

                    override fun onVideoPause() {

                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }

                    override fun onVideoError(error: AdError) {
                        adCallbacks.onFail(data.adLogId, error.errorMsg, error.errorCode)
                    }

                    override fun onVideoPageOpen() {

                    }

                    override fun onVideoPageClose() {

                    }

                })
            }
        // Starts the request. Everything after this happens in the listener callbacks above.
        unifiedInterstitialAD?.loadFullScreenAD()
    }

    /**
     * The base cleanup runs first, then the SDK ad is released. The ?. call does nothing if
     * loadFullVideoAd never ran.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        unifiedInterstitialAD?.destroy()
    }
}
