/*
 * Loads a reward video through a TTAdNative obtained from TTAdManagerHolder and shows it once the
 * SDK reports the video cached. The load callback stores the ad in mttRewardVideoAd and attaches
 * the interaction and download listeners. The no-argument cache callback then shows that stored ad
 * and clears the field, so each loaded ad is shown at most once. Show, click, close, video error,
 * reward verification and completion events go to adCallbacks. onDestroyX also drops any stored
 * ad.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdRewardVideoToutiaoHolder(context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Becomes true at the first onDownloadActive and goes back to false on onIdle.
     */
    private var mHasShowDownloadActive = false

    private fun loadTouTiaoAd(ttan: TTAdNative?) {
        // Only the code position and a 500 by 500 express view size are set on the slot.
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setExpressViewAcceptedSize(500f, 500f)
            .build()
        // With a null TTAdNative, no request is made and no callback ever fires.
        ttan?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                adCallbacks.onFail(data.adLogId, message, code)
            }

            // Depends on onRewardVideoAdLoad having stored the ad first. If this event arrives
            // while the field is still null, nothing is shown and no callback fires.
            override fun onRewardVideoCached() {
                if (mttRewardVideoAd != null && null != context) {
                    mttRewardVideoAd?.showRewardVideoAd(context)
                    // Clearing the field right after showing means a repeated cached event cannot
                    // show the same ad again.
                    mttRewardVideoAd = null
                }
            }

            // This overload, which carries the ad, is left empty, so showing goes through the
            // no-argument overload and the stored field.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mttRewardVideoAd = ad
                mttRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onAdVideoBarClick() {
                        adCallbacks.onClick(data.adLogId)
                    }

                    override fun onAdClose() {
                        adCallbacks.onClose()
                    }

                    override fun onVideoError() {
                        // The video error carries no SDK detail, so a library string and
                        // AD_ERROR_NULL are reported instead.
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_null), AdConstants.AD_ERROR_NULL)
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}

                    // Reported whatever value rewardVerify has; the flag, amount, name and error
                    // fields are not checked.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, errorMsg: String) {
                        adCallbacks.onRewardVerify(data.adLogId)
                    }

                    override fun onSkippedVideo() {
                    }

                    override fun onVideoComplete() {
                        adCallbacks.onVideoComplete()
                    }
                })

                // The download listener only toggles mHasShowDownloadActive and reports nothing to
                // adCallbacks.
                mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                        "onDownloadActive==totalBytes=$totalBytes,currBytes=$currBytes,fileName=$fileName,appName=$appName"
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
                    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                    }

                    override fun onInstalled(fileName: String?, appName: String?) {}
                })
            }
        })
    }

    /**
     * Gets a TTAdNative for this activity from TTAdManagerHolder and starts the load with it.
     */
    fun loadRewardVideoAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    /**
     * After the base handling, drops any ad that was loaded but not yet shown; an ad that was
     * already shown was cleared in onRewardVideoCached.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null
        }
    }
}
