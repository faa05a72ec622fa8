/*
 * Keeps one WeChat IWXAPI for the app. regToWx creates and registers it, and re-registers it
 * whenever WeChat's refresh broadcast arrives. openWxLogin sends an authorisation request through
 * it. regToWx must run first; before that mWXAPI is null and openWxLogin does nothing.
 */
package com.daldero.library.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxManagerHolder private constructor() {

    /**
     * Null until regToWx runs; each later call replaces it and also registers one more broadcast
     * receiver.
     */
    var mWXAPI: IWXAPI? = null

    private var APP_ID = ""

    companion object {
        val instance: WxManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WxManagerHolder()
        }
    }

    /**
     * 微信登录
     */
    fun openWxLogin() {
        // The snsapi_userinfo scope asks for access to the user's profile; WeChat returns the
        // state string with its response.
        mWXAPI?.also {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "zj_sdk"
            it.sendReq(req)
        }
    }

    /**
     * 注册wx appid
     */
    fun regToWx(context: Context, appId: String) {
        // Set before the receivers exist, because they read APP_ID again each time the broadcast
        // arrives.
        APP_ID = appId
        WXAPIFactory.createWXAPI(
            context,
            appId,
            true
        ).also { iwxapi ->
            //将应用的appId注册到微信
            iwxapi.registerApp(APP_ID)
            //建议动态监听微信启动广播进行注册到微信
            if (Build.VERSION.SDK_INT >= 34) {
                context.registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            //将该app注册到微信
                            iwxapi.registerApp(APP_ID)
                        }
                    },
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),2
                )
            } else {
                context.registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            //将该app注册到微信
                            iwxapi.registerApp(APP_ID)
                        }
                    },
                    IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                )
            }
            // Assigned only after registration and receiver setup, so openWxLogin can only use an
            // instance that is already registered.
            mWXAPI = iwxapi
        }
    }
}
