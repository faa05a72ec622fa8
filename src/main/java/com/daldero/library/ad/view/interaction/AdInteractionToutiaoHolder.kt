/*
 * Requests one express interstitial ad through a TTAdNative from TTAdManagerHolder, renders it,
 * and shows it once rendering succeeds. Control passes from loadInteractionAd to loadTouTiaoAd,
 * then to the load listener, bindAdListener and render, and finally to showInteractionExpressAd in
 * onRenderSuccess. Each step waits on an SDK callback. Load errors, empty results and render
 * failures all go to onFail with the data's log id. Show, click and dismiss map to onAdShow,
 * onClick and onClose, and the kept ad is destroyed in onDestroyX.
 */
package com.daldero.library.ad.view.interaction

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ObjectUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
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

class AdInteractionToutiaoHolder(context: Activity, private val data: AdContentData, private var adCallbacks: AdCallbacks) : BaseAdHolder(context) {

    /**
     * Set to true on the first onDownloadActive call and never reset.
     */
    private var mHasShowDownloadActive = false
    private var mTTAd: TTNativeExpressAd? = null

    /**
     * 绑定广告事件
     *
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(data.adLogId)
            }

            // Showing happens only after a successful render, and render() is called only after
            // this listener has been bound.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                //返回view的宽高 单位 dp
                ad.showInteractionExpressAd(context)
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(data.adLogId, msg, code)
            }

            override fun onAdDismiss() {
                adCallbacks.onClose()
            }
        })
        //dislike设置
        bindDislike(ad, false)
        // 4: 下载类广告
        if (ad.interactionType != 4) {
            // Any other interaction type leaves the ad without a download listener.
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
    }

    /**
     * 绑定dislike
     *
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        // bindAdListener passes false, so only the SDK dislike callback branch runs. The custom
        // dialog branch returns without setting anything when there are no filter words.
        if (customStyle) {//使用自定义样式
            val dislikeInfo = ad.dislikeInfo
            if (dislikeInfo == null || dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
                return
            }
            val dislikeDialog = DislikeDialog(context, dislikeInfo)
            dislikeDialog.setOnPersonalizationPromptClick { }
            dislikeDialog.setOnDislikeItemClick { }
            ad.setDislikeDialog(dislikeDialog)
        } else {
            // These callback bodies are empty, so selecting or cancelling a dislike raises no
            // AdCallbacks event.
            ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}
                override fun onSelected(position: Int, value: String, enforce: Boolean) {

                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * 拉取插屏模板广告
     *
     * @param width  单位为dp
     * @param height 单位为dp
     */
    private fun loadTouTiaoAd(ttan: TTAdNative?, width: Float = 300f, height: Float = 450f) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(width, height)
            .build()
        //step5:请求广告，对请求回调的广告作渲染处理
        ttan?.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // The SDK's message and code are passed through unchanged.
                adCallbacks.onFail(data.adLogId, message, code)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is reported as no-ad, using the library's string and
                // AD_ERROR_NOAD.
                if (ObjectUtils.isEmpty(ads)) {
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    return
                }
                // Only the first ad is used. It is stored so onDestroyX can destroy it, and its
                // listener is bound before render() so that onRenderSuccess can show it.
                mTTAd = ads[0]
                mTTAd?.let {
                    bindAdListener(it)
                    it.render()
                }
            }

        })
    }

    fun loadInteractionAd() {
        // Each call creates a new TTAdNative, and the default accepted size of 300 by 450 dp
        // applies.
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Only the most recently stored ad is destroyed. If no ad ever loaded, nothing beyond the
        // base cleanup runs.
        mTTAd?.destroy()
    }

}
