/*
 * Requests one express banner from the openadsdk library, renders it and places the rendered view
 * in the given container, reporting show, click and failure events to AdCallbacks with the ad's
 * log id. loadBannerAD starts the request. When ads arrive, bindAdListener wires interaction,
 * dislike and, for download ads, download callbacks before render runs. The live ad sits in mTTAd
 * and is destroyed when a newer one arrives or on ON_DESTROY.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ObjectUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder
import com.daldero.library.ad.view.DislikeDialog

class AdBannerToutiaoHolder(
    context: Activity,
    val data: AdContentData,
    val mFrameLayout: FrameLayout,
    var adCallbacks: AdCallbacks
) :
    BaseAdHolder(
        context
    ) {
    private var mTTAd: TTNativeExpressAd? = null

    private var mHasShowDownloadActive = false

    private var startTime: Long = 0

     private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(data.adLogId,msg ,code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Render success swaps whatever the container holds for the rendered view, so only
                // one banner is shown.
                mFrameLayout?.removeAllViews()
                mFrameLayout?.addView(view)
            }
        })
        // The SDK's own dislike flow is used here; the custom DislikeDialog branch of bindDislike
        // is not taken from this call.
        bindDislike(ad, false)
        // Download listeners are bound only for ads whose interaction type is download; every
        // other ad returns here.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {

            override fun onIdle() {

            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }


            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {

            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {

            }
        })
    }

    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        // With customStyle true, a DislikeDialog is built from the ad's filter words, and nothing
        // is set if there are none. With false, the SDK dislike callback is bound to the activity.
        if (customStyle) {
            val dislikeInfo = ad.dislikeInfo
            if (dislikeInfo == null || dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()
            ) {
                return
            }
            val dislikeDialog =
                DislikeDialog(context, dislikeInfo)
            dislikeDialog.setOnDislikeItemClick(object :
                DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    mFrameLayout?.removeAllViews()
                }
            })
            dislikeDialog.setOnPersonalizationPromptClick(object :
                DislikeDialog.OnPersonalizationPromptClick {
                override fun onClick(promptInfo: PersonalizationPrompt) {
                }
            })
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Choosing any dislike reason clears the container, hiding the banner.
                mFrameLayout?.removeAllViews()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
    }

    private fun loadTouTiaoAd(ttan: TTAdNative) {
        // Asks for a single ad at an express size of 360 by 60, which matches the use of only
        // ads[0] below.
        ttan.loadBannerExpressAd(
            AdSlot.Builder()
                .setCodeId(data.adCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(360f, 60f)
                .build(), object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String) {
                    adCallbacks.onFail(data.adLogId,message ,code)
                    // A load error also clears the container, so a banner shown earlier is
                    // removed.
                    mFrameLayout?.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty result is reported as a no-ad failure with
                    // AdConstants.AD_ERROR_NOAD and the library's no-ad message.
                    if (ObjectUtils.isEmpty(ads)) {
                        adCallbacks.onFail(data.adLogId,context.getString(R.string.lib_ad_error_no_ad) ,AdConstants.AD_ERROR_NOAD)
                    } else {
                        // The previous ad is destroyed before the new one is stored, so each
                        // holder keeps at most one live ad.
                        mTTAd?.destroy()
                        mTTAd = ads[0]
                        mTTAd?.let { ad ->
                            ad.setSlideIntervalTime(30 * 1000)
                            // Listeners are bound before render so that render success or failure
                            // is reported.
                            bindAdListener(ad)
                            startTime = System.currentTimeMillis()
                            ad.render()
                        }
                    }
                }
            }
        )
    }

    fun loadBannerAD() {
        // Each call creates a new loader for this activity and starts a fresh request; an older ad
        // stays until the new one arrives.
        val ttan = TTAdManagerHolder.get().createAdNative(context)
        loadTouTiaoAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        mTTAd?.destroy()
    }
}
