/*
 * Requests a reward video from KsAdSDK for the numeric code position in data.adCodeId and shows
 * the first returned ad at once. A load error, an empty result or a playback error goes to
 * adCallbacks.onFail. Playback start, end, reward, click and page dismissal go to the matching
 * callbacks. The loaded ad is kept in ksRewardVideoAd, which showFullScreenVideoAd needs to be set
 * before it can attach its listener and show the ad.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R

class AdRewardVideoKSHolder(val context: Activity, val data: AdContentData, var adCallbacks: AdCallbacks) {

    var ksRewardVideoAd: KsRewardVideoAd? = null
    fun loadRewardVideoAd() {
        // adCodeId is parsed with toLong, so a non-numeric code throws NumberFormatException here,
        // before any callback fires.
        val ksScene = KsScene.Builder(data.adCodeId.toLong())
            .build() // 此处传入获取的代码位id
        KsAdSDK.getLoadManager()
            .loadRewardVideoAd(ksScene, object : KsLoadManager.RewardVideoAdListener {
                override fun onError(p0: Int, p1: String) {
                    // The SDK's code and message are passed on unchanged, with the message first
                    // and the code last.
                    adCallbacks.onFail(data.adLogId, p1, p0)
                }

                override fun onRewardVideoAdLoad(p0: MutableList<KsRewardVideoAd>?) {
                    // Only the first ad is used. A null or empty list is reported through onFail.
                    if (!p0.isNullOrEmpty()) {
                        ksRewardVideoAd = p0[0]
                        // Shows right away, without a play config.
                        showFullScreenVideoAd(null)
                    } else {
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    }
                }

                override fun onRequestResult(p0: Int) {}

            })
    }


    /**
     * Attaches the interaction listener and then shows the ad. If no ad has been loaded, it only
     * shows a long toast and returns, without any adCallbacks call.
     */
    fun showFullScreenVideoAd(config: KsVideoPlayConfig?) {
        if (ksRewardVideoAd == null) {
            ToastUtils.showLong("暂无可用全屏视频广告，请等待缓存加载或者重新刷新")
            return
        }
        if (ksRewardVideoAd != null) {
            ksRewardVideoAd!!.setRewardAdInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                // Step rewards and skips are ignored, so only onRewardVerify reports a reward.
                override fun onRewardStepVerify(p0: Int, p1: Int) {}

                override fun onVideoPlayError(p0: Int, p1: Int) {
                    // The second error int becomes the message text and the first becomes the
                    // code.
                    adCallbacks.onFail(data.adLogId, p1.toString(), p0)
                }

                override fun onVideoPlayEnd() {
                    adCallbacks.onVideoComplete()
                }

                override fun onVideoSkipToEnd(p0: Long) {}

                override fun onRewardVerify() {
                    adCallbacks.onRewardVerify(data.adLogId)
                }

                override fun onPageDismiss() {
                    adCallbacks.onClose()
                }

                override fun onVideoPlayStart() {
                    adCallbacks.onAdShow(data.adLogId)
                }

                override fun onAdClicked() {
                    adCallbacks.onClick(data.adLogId)
                }

            })
            // The listener is set before showRewardVideoAd so that events from the very start of
            // playback are caught.
            ksRewardVideoAd!!.showRewardVideoAd(context, config)
        }
    }
}
