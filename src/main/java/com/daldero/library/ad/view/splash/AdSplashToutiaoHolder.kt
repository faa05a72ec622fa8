/*
 * Loads a Toutiao splash ad and, once it has rendered, puts its view into the container,
 * forwarding show, click and close to AdCallbacks. loadSplashAd gets a TTAdNative from
 * TTAdManagerHolder and hands it to loadTouTiaoAd, which builds the slot and waits for the render
 * callback. Load and render failures both go to onFail with AD_ERROR_NULL. onDestroyX empties the
 * container.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdSplashToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout?,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    private val AD_TIME_OUT: Int = 5000

    /**
     * The defaults, 1080 by 1920, serve both as the accepted image size and, as the floats 1080f
     * and 1920f, as the express view size.
     */
    private fun loadTouTiaoAd(ttAdNative: TTAdNative?,imageWidth: Int = 1080,imageHeight: Int = 1920) {
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(imageWidth, imageHeight)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(
                imageWidth.toFloat(),
                imageHeight.toFloat()
            )
            .build()

        // A null ttAdNative makes this a no-op, so no callback of any kind fires. The 10000 passed
        // last goes to the SDK as the timeout for this load.
        ttAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                if (csjSplashAd == null) {
                    adCallbacks.onFail( data.adLogId,"ad is null",AdConstants.AD_ERROR_NULL )
                    return
                }
                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(p0: CSJSplashAd?) {
                        adCallbacks.onAdShow(data.adLogId)
                    }

                    override fun onSplashAdClick(p0: CSJSplashAd?) {
                        adCallbacks.onClick( data.adLogId )
                    }

                    override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                        adCallbacks.onClose()
                    }

                })
                // Checked after the listener is set: a missing container or a finishing activity
                // reports onFail and shows nothing.
                if (mFrameLayout == null || context.isFinishing) {
                    adCallbacks.onFail( data.adLogId, "ad is null",AdConstants.AD_ERROR_NULL )
                    return
                }
                val view: View = csjSplashAd.splashView
                // Any earlier view is removed, so only this ad's view sits in the container.
                mFrameLayout.removeAllViews()
                mFrameLayout.addView(view)
            }

            override fun onSplashRenderFail(p0: CSJSplashAd?, csjAdError: CSJAdError?) {
                adCallbacks.onFail( data.adLogId, csjAdError?.msg?:"onSplashRenderFail", AdConstants.AD_ERROR_NULL )
            }

            // A successful load does nothing; showing waits for onSplashRenderSuccess.
            override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                adCallbacks.onFail( data.adLogId,  csjAdError?.msg?:"onSplashRenderFail", AdConstants.AD_ERROR_NULL )
            }
        }, 10000)
    }

    fun loadSplashAd() {
        loadTouTiaoAd(TTAdManagerHolder.get().createAdNative(context))
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        mFrameLayout?.removeAllViews()
    }
}
