/*
 * Loads a reward video through RewardVideoAD and plays it as soon as it loads. The SDK's exposure,
 * reward, click, completion, close and error events go to adCallbacks, tagged with data.adLogId
 * where the callback takes one. loadRewardVideoAd builds the ad, keeps it in rewardVideoAD so the
 * listener can reach it, and then starts the load. onDestroyX drops that reference after the base
 * holder's own handling.
 */
package com.daldero.library.ad.view.rewardvideo

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdRewardVideoGDTHolder(context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) :
    BaseAdHolder(context) {

    private var rewardVideoAD: RewardVideoAD? = null

    fun loadRewardVideoAd() {
        rewardVideoAD = RewardVideoAD(context, data.adCodeId, object : RewardVideoADListener {
            override fun onADLoad() {
                // The download-confirm listener is attached only when AdManagerHolder allows it,
                // and before showAD, so it is in place while the ad is displayed.
                if (AdManagerHolder.isShowDownloadHint()) {
                    rewardVideoAD?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
                rewardVideoAD?.showAD(context)
            }

            override fun onVideoCached() {}

            override fun onADShow() {}

            // Exposure, not onADShow, is what gets reported as the show event.
            override fun onADExpose() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onReward(p0: Map<String, Any>?) {
                adCallbacks.onRewardVerify(data.adLogId)
            }

            override fun onADClick() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onVideoComplete() {
                adCallbacks.onVideoComplete()
            }

            override fun onADClose() {
                adCallbacks.onClose()
            }

            override fun onError(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }
        })
        // loadAD runs only after the assignment, so the listener's rewardVideoAD?. calls reach the
        // built ad rather than null.
        rewardVideoAD?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        if (rewardVideoAD != null) {
            rewardVideoAD = null
        }
    }
}
