/*
 * Connects a loaded Toutiao native express ad to the host's AdCallbacks, forwarding clicks, shows
 * and render failures under the adLogId given at construction. bindAdListener first registers the
 * interaction listener, then calls render, then sets up dislike handling and a download listener,
 * in that order. On the dislike path it uses, choosing an option empties the hosting FrameLayout.
 * That container is the state shared between the constructor and the ad's callbacks.
 */
package com.daldero.library.ad.view.nativeexpress

import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.view.DislikeDialog

/**
 * The constructor values are fixed per instance, so every event forwarded by bindAdListener
 * carries the same adLogId, and a dislike always clears the same mFrameLayout.
 */
class TouTiaoAdNativeExpressBindAdListener (
                                    private val mFrameLayout: FrameLayout,
                                    private val adLogId: Int,
                                    private val adCallbacks: AdCallbacks) {

    /**
     * 绑定Dislike事件
     * customStyle 为 true 时使用自定义的 DislikeDialog（没有筛选项时不设置）；
     * 否则使用 SDK 的 TTAdDislike.DislikeInteractionCallback，
     * 选择选项后清空对应的 FrameLayout
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            val dislikeInfo: DislikeInfo? = ad.dislikeInfo
            // Returns before creating a dialog when dislikeInfo or its filter word list is null or
            // empty, so in that case neither a custom dialog nor the SDK dislike callback is set
            // on the ad.
            if (dislikeInfo==null||dislikeInfo.filterWords == null||dislikeInfo.filterWords.isEmpty()) {
                return
            }
            // The dialog is tied to ActivityUtils.getTopActivity(), the activity in front at bind
            // time, which need not be the one holding mFrameLayout.
            val dislikeDialog = DislikeDialog(ActivityUtils.getTopActivity(), dislikeInfo)
            dislikeDialog.setOnDislikeItemClick { }
            dislikeDialog.setOnPersonalizationPromptClick { }
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        ad.setDislikeCallback(
            ActivityUtils.getTopActivity(),
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {

                }

                // Any option empties the container and removes the ad view; position, value and
                // enforce are not checked.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    mFrameLayout?.removeAllViews()
                }

                override fun onCancel() {

                }
            })
    }

    fun bindAdListener(ad: TTNativeExpressAd) {
        // The interaction listener is set before render() is called, so the render outcome reaches
        // onRenderFail or onRenderSuccess.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adCallbacks.onClick(adLogId)
            }

            override fun onAdShow(view: View, type: Int) {
                adCallbacks.onAdShow(adLogId)
            }

            // The SDK message and code are passed to onFail unchanged.
            override fun onRenderFail(view: View, msg: String, code: Int) {
                adCallbacks.onFail(adLogId, msg, code)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {

            }
        })
        ad.render()
        // Passing false means the SDK dislike callback path is the one used; the custom
        // DislikeDialog branch is never reached from this call.
        bindDislike(ad, false)
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            //下载中调用
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            //暂停下载时调用
            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            //下载失败时调用
            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            //下载完成时调用
            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            //安装完成时调用
            override fun onInstalled(fileName: String?, appName: String?) {
            }

        })
    }
}
