/*
 * Starts the ad network SDKs and turns a list of ad descriptors into the matching ad object. A
 * Builder fills in per-instance app ids and flags and stores the Application in the companion.
 * initSDK must run next: it initializes each network whose id is non-empty and records that in
 * companion flags shared by every instance. loadAdAndShow then takes the first descriptor and
 * refuses it if its channel is not initialized or no activity is on top. Otherwise it dispatches
 * on the ad type to a type-specific class and passes the caller's callbacks through.
 */
package com.daldero.library.ad.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.NonNull
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdConstants
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.TTAdManagerHolder
import com.daldero.library.ad.view.banner.AdBanner
import com.daldero.library.ad.view.fullvideo.AdFullVideo
import com.daldero.library.ad.view.interaction.AdInteraction
import com.daldero.library.ad.view.nativeexpress.AdNativeExpress
import com.daldero.library.ad.view.newinteraction.AdNewInteraction
import com.daldero.library.ad.view.rewardvideo.AdRewardVideo
import com.daldero.library.ad.view.splash.AdSplash

class AdManagerHolder {
    /**
     * An empty id means initSDK skips that network entirely.
     */
    private var ttAppid = "";private var gdtAppid = ""
    private var ksAppid = "";
    private var isDebug = false;// 是否开启日志
    private var isShowDownload = true // 是否展示广告下载弹窗
    companion object {
        /**
         * lateinit, so it must be set through Builder.setApplication before initSDK reads it.
         */
        lateinit var context: Application
        /**
         * These flags live in the companion, so they stay set for the whole process and are shared
         * across every holder instance.
         */
        private var initTouTiao = false;        private var initGDT = false;  private var initKS = false   //平台初始化 记录
        var widthPx:String = "";                                                                                       //视频宽度转换  屏幕
        /**
         * The JvmName renames the property getter so it does not clash on the JVM with the
         * isShowDownloadHint() function below.
         */
        @get:JvmName("showDownloadHint") var isShowDownloadHint = true                       // 是否展示广告下载弹窗
        fun isShowDownloadHint() = isShowDownloadHint
        /**
         * Each call returns a fresh Builder, which in turn creates a fresh holder.
         */
        fun build(): Builder {
            return Builder()
        }
    }

    /**
     * Precondition: setApplication has been called on the Builder, since context is lateinit.
     */
    fun initSDK() {
        if (context == null) return
        // Copies this instance's setting into the companion, so isShowDownloadHint() can be read
        // without a holder.
        isShowDownloadHint = isShowDownload
        // Because of the companion flags, a repeat call, even from another instance, skips any
        // network that is already initialized.
        if (gdtAppid.isNotEmpty() && !initGDT) initADGDT(context, gdtAppid)
        if (ttAppid.isNotEmpty() && !initTouTiao) initADTouTiao(context, ttAppid)
        if (ksAppid.isNotEmpty() && !initKS) initADKS(context, ksAppid, isDebug)
        // Switches the shared logger on or off for the whole app, which also gates AdLog output.
        LogUtils.getConfig().setLogSwitch(isDebug)
        // The summary reports "initialized" from whether each id is set, not from the init flags.
        AdLog(
            """
                广点通SDK              =${if (gdtAppid.isEmpty()) " 没有初始化" else "初始化成功 appid=$gdtAppid"}
                穿山甲SDK              =${if (ttAppid.isEmpty()) "没有初始化" else "初始化成功 appid=$ttAppid"}
                快手SDK                =${if (ksAppid.isEmpty()) "没有初始化" else "初始化成功= appid$ksAppid"}  
                是否显示下载弹窗        = $isShowDownloadHint 
                是否开启日志            =$isDebug
                """.trimIndent()

        )
    }




    /**
     * The flag is checked again inside the method and is set only after the SDK call returns, so
     * an exception from init leaves it false.
     */
    @Synchronized
    private fun initADGDT(context: Context, appId: String) {
        if (initGDT) return
        GDTAdSdk.init(context, appId)
        initGDT = true;
    }

    @Synchronized
    private fun initADKS(@NonNull context: Context, appId: String, debug: Boolean) {
        if (initKS) return
        // The app name comes from this library's app_name resource, and the debug setting follows
        // the builder's isDebug.
        KsAdSDK.init(context, SdkConfig.Builder()
            .appId(appId)
            .appName(context.getString(R.string.app_name))
            .showNotification(true)
            .debug(debug)
            .build())
        initKS = true
    }

    @Synchronized
    private fun initADTouTiao(context: Context, appId: String) {
        if (initTouTiao) return
        // Passes this instance's isDebug to the holder rather than taking it as a parameter.
        TTAdManagerHolder.init(context, appId, isDebug)
        initTouTiao = true
    }


    fun loadAdAndShow(
        @NonNull data: List<AdContentData>,
    ) {
        // The empty anonymous subclass overrides nothing, so every event goes to AdCallbacks' own
        // implementations.
        loadAdAndShow(data, null, object : AdCallbacks() {}, 1)
    }

    fun loadAdAndShow(
        @NonNull data: List<AdContentData>,
        mFrameLayout: FrameLayout,
    ) {
        loadAdAndShow(data, mFrameLayout, object : AdCallbacks() {}, 1)
    }

    fun loadAdAndShow(
        @NonNull data: List<AdContentData>,
        adCallbacks: AdCallbacks,
    ) {
        loadAdAndShow(data, null, adCallbacks, 1)
    }

    fun loadAdAndShow(
        @NonNull data: List<AdContentData>,
        layout: FrameLayout?,
        adCallbacks: AdCallbacks,
    ) {
        loadAdAndShow(data, layout, adCallbacks, 1)
    }

    /**
     * The type value is forwarded only to the feed and draw branches.
     */
    fun loadAdAndShow(
        @NonNull data: List<AdContentData>,
        adCallbacks: AdCallbacks, type: Int,
    ) {
        loadAdAndShow(data, null, adCallbacks, type)
    }

    /**
     * listData      list  数据
     * layout        可以为null 视频类型的广告不需要
     */
    fun loadAdAndShow(
        @NonNull listData: List<AdContentData>,
        layout: FrameLayout?,
        adCallbacks: AdCallbacks, type: Int,
    ) {
        // The list goes through the AdLog(Any) overload, so it is logged as JSON.
        AdLog(listData)
        // An empty list returns silently, without calling any callback.
        if (ObjectUtils.isEmpty(listData)) { //非法数据 容错机制
            return
        }
        // Only the first descriptor is used; any later entries are ignored.
        val valueContentData = listData[0]
        // An uninitialized channel returns without calling onFail. A channel matching none of the
        // three cases falls through and loading continues.
        when {
            valueContentData.adChannel == valueContentData.CHANNEL_TOUTIAO && !initTouTiao -> {
                AdLog("${valueContentData.CHANNEL_TOUTIAO}没有初始化")
                return
            }
            valueContentData.adChannel == valueContentData.CHANNEL_GDT && !initGDT -> {
                AdLog("${valueContentData.CHANNEL_GDT}没有初始化")
                return
            }
            valueContentData.adChannel == valueContentData.CHANNEL_KS && !initKS -> {
                AdLog("${valueContentData.CHANNEL_KS}没有初始化")
                return
            }
        }
        // With no activity on top there is nothing to host the ad, so the caller gets onFail with
        // AD_CONTEXT_NULL.
        if (ActivityUtils.getTopActivity() == null) {
            adCallbacks.onFail(
                valueContentData.adLogId,
                " context is not NULL",
                AdConstants.AD_CONTEXT_NULL
            )
            AdLog("${valueContentData.adType}=加载结束 context is not NULL")
            return
        }
        AdLog("${valueContentData.adType}=开始加载")
        // Each branch constructs a type-specific object with the current top activity, and the
        // object is not kept here. An adType matching no branch does nothing and calls no
        // callback.
        when (valueContentData.adType) {
            valueContentData.TYPE_SPLASH -> {
                // Splash and banner render into the caller's layout, so a null layout fails with
                // AD_VIEW_NULL.
                if (layout == null)
                    adCallbacks.onFail(
                        valueContentData.adLogId,
                        "layout is not NULL",
                        AdConstants.AD_VIEW_NULL
                    )
                else
                    AdSplash(ActivityUtils.getTopActivity(), valueContentData, layout, adCallbacks)
            }
            valueContentData.TYPE_BANNER -> {
                if (layout == null)
                    adCallbacks.onFail(
                        valueContentData.adLogId,
                        "layout is not NULL",
                        AdConstants.AD_VIEW_NULL
                    )
                else
                    AdBanner(ActivityUtils.getTopActivity(), valueContentData, layout, adCallbacks)
            }

            // Full-screen video, rewarded video and both interstitial kinds take no layout.
            valueContentData.TYPE_VIDEO -> AdFullVideo(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks
            )
            valueContentData.TYPE_REWARDED -> AdRewardVideo(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks
            )
            valueContentData.TYPE_INTERSTITIAL -> AdInteraction(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks
            )
            valueContentData.TYPE_NEWINTERSTITIAL -> AdNewInteraction(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks
            )
            // Feed and draw both use AdNativeExpress, which receives the type value and the
            // layout, even if the layout is null.
            valueContentData.TYPE_FEED -> AdNativeExpress(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks, type, layout
            )
            valueContentData.TYPE_DRAW -> AdNativeExpress(
                ActivityUtils.getTopActivity(),
                valueContentData,
                adCallbacks, type, layout
            )
        }
    }

    /**
     * Each setter changes the single holder created with this Builder, and build returns that same
     * object. Calling build twice gives one instance, and later setter calls still change it.
     */
    class Builder {
        private val adManagerHolder: AdManagerHolder = AdManagerHolder()
        fun setTtAppid(ttAppid: String): Builder {
            adManagerHolder.ttAppid = ttAppid
            return this
        }

        fun setGDTAppid(gdtAppid: String): Builder {
            adManagerHolder.gdtAppid = gdtAppid
            return this
        }

        /**
         * Writes the companion field, so it applies to every holder, not just the one being built.
         */
        fun setApplication(context: Application): Builder {
            Companion.context = context
            return this
        }

        fun setIsDebug(isDebug: Boolean): Builder {
            adManagerHolder.isDebug = isDebug
            return this
        }
        fun setKsAppid(ksAppid: String): Builder {
            adManagerHolder.ksAppid = ksAppid
            return this
        }

        fun setShowDownload(showDownload: Boolean): Builder {
            adManagerHolder.isShowDownload = showDownload
            return this
        }

        /**
         * The returned holder still needs initSDK before loadAdAndShow will accept any channel.
         */
        fun build(): AdManagerHolder {
            return adManagerHolder
        }
    }
}
