/*
 * Requests full-screen video ads for the scene built from data.adCodeId and plays the first
 * returned ad at once, passing its events to AdCallbacks. The load listener stores the ad in
 * mFullScreenVideoAd and calls showFullScreenVideoAd with a null play config, which attaches the
 * interaction listener and then shows the ad.
 */
package com.daldero.library.ad.view.fullvideo

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

/**
 *描述：快手-全屏视频
 */
class AdFullVideoKsHolder(
    private val context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks,
) {

    private var mFullScreenVideoAd: KsFullScreenVideoAd? = null

    fun loadFullVideoAd() {
        // adCodeId is parsed with toLong(), so a code id that is not numeric throws
        // NumberFormatException here, before any request or callback.
        val scene: KsScene = KsScene.Builder(data.adCodeId.toLong()).build()
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onFullScreenVideoAdLoad(adList: List<KsFullScreenVideoAd>?) {
                // A null or empty list is reported through onFail.
                if (adList == null || adList.isEmpty()) {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                LogUtils.d("onFullScreenVideoAdLoad")
                // Only the first ad is used, and any further ads in the list are dropped.
                mFullScreenVideoAd = adList[0]
                showFullScreenVideoAd(null)
            }

            override fun onRequestResult(adNumber: Int) {

            }
        })
    }

    /**
     * This method is public, so it can also be called later with a custom config. When no ad has
     * been loaded it only shows a toast and reports nothing to adCallbacks.
     */
    fun showFullScreenVideoAd(config: KsVideoPlayConfig?) {
        if (mFullScreenVideoAd == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        mFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onPageDismiss() {
                adCallbacks.onClose()
            }

            override fun onVideoPlayError(what: Int, extra: Int) {
                // The SDK's what value becomes the error code and extra becomes the message as a
                // string. For example, what=1 and extra=-5 report message "-5" with code 1.
                adCallbacks.onFail(data.adLogId, extra.toString(), what)
            }

            override fun onVideoPlayEnd() {
                adCallbacks.onVideoComplete()
            }

            // The start of playback counts as the show event.
            override fun onVideoPlayStart() {
                adCallbacks.onAdShow(data.adLogId)
            }

            // A skipped video is reported to callers as completed, the same as onVideoPlayEnd.
            override fun onSkippedVideo() {
                adCallbacks.onVideoComplete()
            }
        })
        mFullScreenVideoAd?.showFullScreenVideoAd(context, config)
    }

}
