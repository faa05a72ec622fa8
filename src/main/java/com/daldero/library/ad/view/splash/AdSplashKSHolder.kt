/*
 * Loads a KS splash ad by code id and shows it as a fragment inside the given container,
 * forwarding its events to AdCallbacks. loadSplashAd requests the ad, and on a non-null result
 * addFragment builds the fragment with an interaction listener and swaps it into mFrameLayout.
 * Unlike the other two holders, it does not extend BaseAdHolder and has no onDestroyX.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData

class AdSplashKSHolder(
    private val context: Activity,
    private val data: AdContentData,
    private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) {
    fun loadSplashAd() {
        // adCodeId is converted with toLong(), so a non-numeric id throws here before any request
        // is made.
        KsAdSDK.getLoadManager().loadSplashScreenAd(
            KsScene.Builder(data.adCodeId.toLong()).build(),
            object : KsLoadManager.SplashScreenAdListener {
                override fun onError(p0: Int, p1: String) {
                    adCallbacks.onFail(data.adLogId, p1, p0)
                }

                override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                    // A null ad is dropped silently, and the caller then gets neither onFail nor
                    // onClose.
                    if (ksSplashScreenAd != null) {
                        addFragment(ksSplashScreenAd)
                    }
                }

                override fun onRequestResult(p0: Int) {}
            })
    }

    private fun addFragment(ksSplashScreenAd: KsSplashScreenAd) {
        val fragment = ksSplashScreenAd.getFragment(object :
            KsSplashScreenAd.SplashScreenAdInteractionListener {
            override fun onAdClicked() {
                adCallbacks.onClick( data.adLogId )
            }

            override fun onAdShowError(p0: Int, p1: String) {
                adCallbacks.onFail( data.adLogId, p0.toString(), p0 )
            }

            override fun onAdShowStart() {
                adCallbacks.onAdShow( data.adLogId )
            }

            // Both the natural end and a skip are reported the same way, as onClose.
            override fun onAdShowEnd() {
                adCallbacks.onClose()
            }

            override fun onSkippedAd() {
                adCallbacks.onClose()
            }

            override fun onDownloadTipsDialogShow() {}
            override fun onDownloadTipsDialogDismiss() {}
            override fun onDownloadTipsDialogCancel() {}
        })

        // The fragment is attached only when the activity is still alive and is a
        // FragmentActivity. Otherwise nothing shows, and onClose is sent so that a screen still
        // open can go on.
        if (fragment != null && !context.isFinishing) {
            if (context is FragmentActivity) {
                val transaction = context.supportFragmentManager.beginTransaction()
                // replace removes any fragment already in the container. commitAllowingStateLoss
                // lets the commit go through even after the activity's state has been saved.
                transaction.replace( mFrameLayout.id, fragment )
                transaction.commitAllowingStateLoss()
                return
            }
        }
        if (!context.isFinishing) adCallbacks.onClose()
    }
}
