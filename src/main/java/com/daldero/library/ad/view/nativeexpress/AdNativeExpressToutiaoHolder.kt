/*
 * Loads Toutiao express ads through a TTAdNative created from the shared TTAdManagerHolder, and
 * uses the data's ad type to choose between feed loading and draw loading. Both paths wrap each
 * returned TTNativeExpressAd in a BaseAdNativeExpressView that also keeps the activity and log id,
 * then deliver the list through onAdNativeExpress. Errors and empty results go to onFail. Every
 * loaded ad is also collected so that the inherited lifecycle hook can destroy it.
 */
package com.daldero.library.ad.view.nativeexpress

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

class AdNativeExpressToutiaoHolder(
    context: Activity,
    private val data: AdContentData,
    private val adCallbacks: AdCallbacks,
    private var adCount: Int,
    private val root: View?
) : BaseAdHolder(context) {
    private var mHasShowDownloadActive = false
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Every ad from every successful load, kept so onDestroyX can destroy it; unlike adNativeList,
     * it is never reset between loads.
     */
    private val mTTAdList = mutableListOf<TTNativeExpressAd>()
    /**
     * Replaced with a fresh list on each successful load, so a later delivery does not carry
     * wrappers from an earlier one.
     */
    private var adNativeList = mutableListOf<BaseAdNativeExpressView>()

    private fun loadTouTiaoAd(ttan: TTAdNative) {
        //创建TT广告请求类
        // setExpressViewAcceptedSize 期望模板广告view的size,单位dp
        if (data.adType == data.TYPE_FEED) {
            root?.let {
                LogUtils.d("width=${root.width.toFloat()}dp=${ConvertUtils.px2dp(root.width.toFloat())}")
            }
            val adSlot = AdSlot.Builder()
                .setCodeId(data.adCodeId) //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(root?.let {
                    ConvertUtils.px2dp(it.width.toFloat()).toFloat()
                } ?: 640f, 0f)
                .build()
            ttan.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    adCallbacks.onFail(data.adLogId, message, code)
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
                    // As in the GDT and KS holders, an empty list is reported through onFail with
                    // AD_ERROR_NOAD.
                    if (ObjectUtils.isEmpty(list)) {
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    } else {
                        adNativeList = mutableListOf()
                        mTTAdList.addAll(list)
                        list.forEach {
                            adNativeList.add(BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(it, context, data.adLogId)
                            })
                        }
                        adCallbacks.onAdNativeExpress(adNativeList)
                    }
                }
            })
        } else if (data.adType == data.TYPE_DRAW) {
            val adSlot = AdSlot.Builder()
                .setCodeId(data.adCodeId) //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(ConvertUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()).toFloat(), ConvertUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat()).toFloat())
                .setImageAcceptedSize(1080, 1920)
                .build()
            // Draw results go through the same empty check, list reset and wrapping as the feed
            // branch.
            ttan.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    adCallbacks.onFail(data.adLogId, message, code)
                }

                override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>) {
                    if (ObjectUtils.isEmpty(list)) {
                        adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_no_ad), AdConstants.AD_ERROR_NOAD)
                    } else {
                        adNativeList = mutableListOf()
                        mTTAdList.addAll(list)
                        list.forEach {
                            adNativeList.add(BaseAdNativeExpressView(adCallbacks).apply {
                                setExpressADView(it, context, data.adLogId)
                            })
                        }
                        adCallbacks.onAdNativeExpress(adNativeList)
                    }
                }
            })
        }
    }

    fun loadNativeExpressAd() {
        // The manager is shared, but a new TTAdNative bound to this activity is created on every
        // load.
        val ttAdManager = TTAdManagerHolder.get()
        //创建TTAdNative对象,用于调用广告请求接口
        val ttan = ttAdManager.createAdNative(context)
        //加载广告
        loadTouTiaoAd(ttan)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        // Collected ads are destroyed before both lists are cleared; wrappers the caller still
        // holds keep their references.
        mTTAd?.destroy()
        mTTAdList.forEach { it.destroy() }
        mTTAdList.clear()
        adNativeList.clear()
    }
}
