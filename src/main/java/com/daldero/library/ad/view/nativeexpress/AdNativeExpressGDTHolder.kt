/*
 * Loads GDT native express ads into a full-width, auto-height slot, wraps each returned view in a
 * BaseAdNativeExpressView and passes the whole list to adCallbacks.onAdNativeExpress. Click,
 * exposure and close events are forwarded with the data's log id, and load or render failures go
 * to onFail. The loaded views are kept so that the lifecycle hook inherited from BaseAdHolder can
 * destroy them when its owner is destroyed.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ObjectUtils
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.api.AdLog
import com.daldero.library.ad.view.BaseAdHolder

class AdNativeExpressGDTHolder(
    context: Activity,
    private val data: AdContentData,
    private var adCallbacks: AdCallbacks,
    private var adCount: Int
) : BaseAdHolder(context) {
    private var nativeExpressAD: NativeExpressAD? = null
    private var nativeExpressADView: NativeExpressADView? = null
    /**
     * Wrappers handed to the caller; they hold the same GDT views as adViewList.
     */
    private val adNativeList = mutableListOf<BaseAdNativeExpressView>()
    /**
     * Raw GDT views, kept only so that onDestroyX can destroy them.
     */
    private val adViewList = mutableListOf<NativeExpressADView>()

    fun loadNativeExpressAd() {
        nativeExpressAD = NativeExpressAD(
            context, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), data.adCodeId, object : NativeExpressAD.NativeExpressADListener {
                override fun onADClicked(adView: NativeExpressADView) {
                    adCallbacks.onClick(data.adLogId)
                }

                override fun onADClosed(adView: NativeExpressADView) {
                    adCallbacks.onClose()
                }

                override fun onADExposure(adView: NativeExpressADView) {
                    adCallbacks.onAdShow(data.adLogId)
                }

                override fun onADLoaded(adList: List<NativeExpressADView>) {
                    // An empty result is logged and reported through onFail with AD_ERROR_NOAD.
                    if (ObjectUtils.isEmpty(adList)){
                        AdLog("GDT NativeExpressADView Null")
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    }else{
                        // Views are appended to both lists and never replace earlier entries, and
                        // the same list instance is passed on each delivery.
                        adList.forEach {
                            adViewList.add(it)
                            // The wrapper only stores the view here; rendering waits until the
                            // caller passes a container to renderAD.
                            adNativeList.add(BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(it)
                            })
                        }
                        adCallbacks.onAdNativeExpress(adNativeList)
                    }
                }

                override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
                }

                override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {

                }

                override fun onNoAD(error: AdError) {
                    adCallbacks.onFail(data.adLogId, error.errorMsg, error.errorCode)
                }

                override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                    // A render failure reports the fixed code -1. Rendering starts in renderAD, so
                    // this can arrive after the view was already delivered through
                    // onAdNativeExpress.
                    adCallbacks.onFail(data.adLogId, "onRenderFail", -1)
                }
            }
        )

        // adCount sets how many ads are requested; results arrive later in the listener above.
        nativeExpressAD?.loadAD(adCount)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Every collected view is destroyed first, then both lists are emptied, so wrappers
        // already handed out are no longer reachable from this holder.
        nativeExpressADView?.destroy()
        adViewList.forEach { it.destroy() }
        adViewList.clear()
        adNativeList.clear()
    }
}
