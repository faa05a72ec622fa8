/*
 * Loads one GDT unified banner into an optional container and forwards its no-ad, exposure, click
 * and close events to AdCallbacks with the ad's log id. Each loadBannerAD call replaces any
 * previous banner view. The view is destroyed when the owning activity's lifecycle reaches
 * ON_DESTROY.
 */
package com.daldero.library.ad.view.banner

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.utils.DownloadConfirmHelper
import com.daldero.library.ad.view.BaseAdHolder

class AdBannerGDTHolder(context: Activity, val data: AdContentData, val mFrameLayout: FrameLayout?, val adCallbacks: AdCallbacks
) : BaseAdHolder(context) {

    private var bannerView: UnifiedBannerView? = null

    fun loadBannerAD() {
        // A reload removes and destroys the old view first, so the container never holds two
        // banners.
        bannerView?.apply {
            mFrameLayout?.removeView(this)
            bannerView?.destroy()
        }
        bannerView = UnifiedBannerView(context, data.adCodeId, object :
            UnifiedBannerADListener {
            override fun onNoAD(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADReceive() {
                // The download confirm listener is attached only when the app asks for download
                // hints, and only after an ad has arrived.
                if (AdManagerHolder.isShowDownloadHint()) {
                    bannerView?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
            }

            override fun onADLeftApplication() {
            }

            override fun onADClosed() {
                adCallbacks.onClose()
            }

            override fun onADExposure() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADClicked() {
                adCallbacks.onClick(data.adLogId)
            }
        })
        mFrameLayout?.addView(bannerView)
        bannerView?.loadAD()
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        bannerView?.destroy()
    }

}
