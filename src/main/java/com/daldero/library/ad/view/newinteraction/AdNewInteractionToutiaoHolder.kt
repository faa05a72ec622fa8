/*
 * Loads one Toutiao full-screen video ad for data.adCodeId and shows it once it is cached,
 * reporting shows, clicks, closes and failures through adCallbacks under data.adLogId.
 * loadInteractionAd is the entry point: it gets a TTAdNative from TTAdManagerHolder and passes it
 * to loadTouTiaoAd, which builds the AdSlot and registers the load listener. mTTAd holds the ad
 * from the moment it is shown until it is closed or the destroy hook runs, and both of these reset
 * it to null.
 */
package com.daldero.library.ad.view.newinteraction

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdNewInteractionToutiaoHolder(context: Activity,
                               private val data: AdContentData,
                               private var adCallbacks: AdCallbacks): BaseAdHolder(context) {

    private var mTTAd: TTFullScreenVideoAd? = null
    private var mHasShowDownloadActive = false

    /**
     * 加载头条广告
     */
    private fun loadTouTiaoAd(ttAdNative: TTAdNative?, width: Float = 300f, height: Float = 450f) {
        // Requests a single ad with an accepted express size that defaults to 300 by 450;
        // loadInteractionAd always uses these defaults.
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width, height)
            .build()

        // If createAdNative returned null, the ?. call skips loading and no callback fires at all.
        ttAdNative?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                LogUtils.a("onFullScreenVideoAdLoad")
            }
            override fun onFullScreenVideoCached() {

            }

            // The ad is shown here rather than in onFullScreenVideoAdLoad, so it is displayed only
            // after its video has been cached.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                LogUtils.a("onFullScreenVideoCached")
                // A missing ad is reported as a failure with AdConstants.AD_ERROR_NOAD and the
                // library's no-ad string.
                if(ObjectUtils.isEmpty(ad)){
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    // onClose carries no adLogId; the stored ad is dropped once it has been
                    // closed.
                    override fun onAdClose() {
                        adCallbacks.onClose()
                        if (mTTAd != null) {
                            mTTAd = null
                        }
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onSkippedVideo() {

                    }

                })
                ad?.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)

                // The ad is kept only after showFullScreenVideoAd has been called, so that
                // onAdClose and onDestroyX can release it.
                ad?.also {
                    mTTAd = it
                }
            }

        })
    }

    /**
     * BaseAdHolder's destroy handling runs first, and then the stored ad reference is cleared.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        mTTAd?.also {
            mTTAd = null
        }
    }
    /**
     * 加载Toutiao广告
     */
    fun loadInteractionAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }
}
