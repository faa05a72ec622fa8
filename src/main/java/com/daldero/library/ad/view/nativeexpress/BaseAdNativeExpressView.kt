/*
 * Wraps one loaded ad from any of the three providers and renders it into a FrameLayout supplied
 * by the caller. A holder first calls the setExpressADView overload for its provider, and the
 * caller then calls renderAD. renderAD checks each provider field in turn, so only the field that
 * was set has any effect. Each path clears the container before adding the ad view, and KS and
 * Toutiao events are forwarded to adCallbacks with the stored log id.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.ViewParent
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsFeedAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper

class BaseAdNativeExpressView(private val adCallbacks: AdCallbacks) {
    private var nativeExpressAD_GDT: NativeExpressADView? = null
    private var nativeExpressAD_TT: TTNativeExpressAd? = null
    private var nativeExpressAD_KS: KsFeedAd? = null
    /**
     * Set only by the Toutiao overload; the Toutiao render path does nothing while it is null.
     */
    private var context: Activity? = null
    /**
     * Stays 0 for GDT wrappers, whose events are reported by the holder's own listener.
     */
    private var adLogId = 0

    fun renderAD(view: FrameLayout) {
        if (nativeExpressAD_GDT != null) {
            AdLog("信息流GDT开始渲染")
        } else if (nativeExpressAD_TT != null) {
            AdLog("信息流TT开始渲染")
        }else if (nativeExpressAD_KS != null) {
            AdLog("信息流KS开始渲染")
        }
        if (nativeExpressAD_GDT != null) {
            val nativeExpressADView = nativeExpressAD_GDT!!
            if (AdManagerHolder.isShowDownloadHint()) {
                nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
            }
            //渲染时，先清除一下内容container
            view.removeAllViews()
            // A GDT view still attached to another container is neither added nor rendered again.
            // Calling renderAD twice with the same container works, because removeAllViews
            // detaches the view first.
            if (nativeExpressADView.parent == null) {
                view.addView(nativeExpressADView)
                //调用render方法后sdk才会开始渲染bannerView
                nativeExpressADView.render()
            }
        }
        nativeExpressAD_TT?.let {
            if (context != null) {
                // 这里设置的是轮播间隔30s
                it.setSlideIntervalTime(30 * 1000)
                // 注册广告回调
                TouTiaoAdNativeExpressBindAdListener(view, adLogId, adCallbacks).bindAdListener(it)

                // Unlike the GDT path, no render call is made; the container is cleared and filled
                // only when the SDK returns a non-null view.
                val expressAdView = it.getExpressAdView()
                if (expressAdView != null) {
                    //渲染时，先清除一下内容container
                    view.removeAllViews()
                    if (expressAdView.parent == null) {
                        view.addView(expressAdView)
                    }
                }
            }
        }
        nativeExpressAD_KS?.let{
            it.setAdInteractionListener(object : KsFeedAd.AdInteractionListener{
                override fun onAdClicked() {
                    adCallbacks.onClick(adLogId)
                }

                override fun onAdShow() {
                    adCallbacks.onAdShow(adLogId)
                }

                // A dislike both reports a close and empties the container, which takes the ad off
                // screen.
                override fun onDislikeClicked() {
                    adCallbacks.onClose()
                    view.removeAllViews()
                }

                override fun onDownloadTipsDialogShow() {

                }

                override fun onDownloadTipsDialogDismiss() {

                }
            })
            val expressAdView = it.getFeedView(context)
            // The container is cleared only when there is a new view with no parent; otherwise its
            // current content stays.
            if (expressAdView != null && expressAdView.parent == null) {
                //渲染时，先清除一下内容container
                view.removeAllViews()
                view.addView(expressAdView)
            }
        }
    }

    /**
     * Lets callers see whether the GDT view is already attached; null for wrappers of other
     * providers and for a detached view.
     */
    val GDTParent: ViewParent?
        get() = if (nativeExpressAD_GDT != null) {
            nativeExpressAD_GDT!!.parent
        } else null

    fun setExpressADView(nativeExpressAD: NativeExpressADView) {
        nativeExpressAD_GDT = nativeExpressAD
    }

    fun setExpressADView(nativeExpressAD: TTNativeExpressAd, context: Activity, adLogId: Int) {
        nativeExpressAD_TT = nativeExpressAD
        this.context = context
        this.adLogId = adLogId
    }
    fun setExpressADView(nativeExpressAD: KsFeedAd, adLogId: Int){
        nativeExpressAD_KS = nativeExpressAD
        this.adLogId = adLogId
    }
}
