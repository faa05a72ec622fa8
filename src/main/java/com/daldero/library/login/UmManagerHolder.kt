/*
 * Wraps the Umeng SDK in a lazy singleton. It covers pre-initialisation and full initialisation,
 * and the full step reports the OAID through LoginLiveData. It sets QQ and WeChat platform keys,
 * which are global PlatformConfig state that the share API uses for the matching platform. It also
 * runs third-party login, turning the platform's user-info map into a fixed set of profile fields
 * for UmLoginCallbacks.
 */
package com.daldero.library.login

import android.app.Activity
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class UmManagerHolder private constructor() {

    companion object {
        val instance: UmManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UmManagerHolder()
        }
    }

    /**
     * 初始化友盟SDK，获取OAID并设置页面自动采集
     */
    fun initUmSDK(
        context: Context,
        umAppkey: String,
        channel: String?,
        pushSecret: String?,
        logEnabled: Boolean
    ) {
        UMConfigure.setLogEnabled(logEnabled)
        UMConfigure.init(
            context,
            umAppkey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            pushSecret
        )
        // The OAID arrives in an asynchronous callback, so postValue is used because it may be
        // called from any thread; a null OAID is posted as an empty string, so observers always
        // receive a non-null value.
        UMConfigure.getOaid(context) { oaid ->
            LoginLiveData.instance.oaidData.postValue(oaid ?: "")
        }
        // AUTO mode lets the SDK record page views itself, so screens need no manual page tracking
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * 第三方登录--读取第三方授权资料
     */
    fun openOtherLogin(
        context: Activity,
        platform: SHARE_MEDIA,
        umLoginCallbacks: UmLoginCallbacks
    ) {
        val config = UMShareConfig()
        // Requests authorisation as part of each user-info fetch rather than reading profile data
        // without it.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).apply {
            setShareConfig(config)
            // Every listener event except onComplete is forwarded to the caller's callbacks
            // unchanged.
            getPlatformInfo(context, platform, object : UMAuthListener {
                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    umLoginCallbacks.onCancel(p0, p1)
                }

                override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                    // A null result map ends the flow silently: the caller gets neither onComplete
                    // nor onError.
                    if (p2 == null) return
                    // Reports the requested platform rather than p0. Each field goes through
                    // toString, so a missing key becomes the text "null", not an empty string.
                    // Gender 男 maps to sex 1, 女 to 2, and anything else, including a missing
                    // value, maps to 0.
                    umLoginCallbacks.onComplete(
                        platform, hashMapOf<String, Any>(
                            Pair("openid", p2["uid"].toString()),
                            Pair("nickName", p2["name"].toString()),
                            Pair(
                                "sex", when (p2["gender"].toString()) {
                                    "男" -> 1
                                    "女" -> 2
                                    else -> 0
                                }
                            ),
                            Pair("avatar", p2["iconurl"].toString()),
                            Pair("city", p2["city"].toString()),
                            Pair("province", p2["province"].toString()),
                        )
                    )
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                    umLoginCallbacks.onError(p0, p1, p2)
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                    umLoginCallbacks.onStart(p0)
                }
            })
        }
    }

    //---------------------------------------------------------------------------------------

    /**
     * 友盟预初始化
     */
    fun preInitUmSDK(context: Context, umAppkey: String, umChannel: String) {
        // Passes only the appkey and channel; unlike initUmSDK it sets no push secret, log flag or
        // OAID callback.
        UMConfigure.preInit(
            context,
            umAppkey,
            umChannel
        )
    }

    /**
     * 注册qq分享
     */
    fun setShareQQ(qqAppid: String, qqKey: String, qqProvide: String) {
        // Stores the QQ id, key and file provider authority globally, so a later call overwrites
        // the earlier values.
        PlatformConfig.setQQZone(
            qqAppid,
            qqKey
        )
        PlatformConfig.setQQFileProvider(qqProvide)
    }

    /**
     * 注册wx appid
     */
    fun setShareWX(wxAppid: String, wxKey: String, wxProvide: String) {
        // Stores the WeChat id, key and file provider authority globally, so a later call
        // overwrites the earlier values.
        PlatformConfig.setWeixin(
            wxAppid,
            wxKey
        )
        PlatformConfig.setWXFileProvider(wxProvide)
    }

}
