/*
 * Thin wrapper over TTAdSdk: init builds the SDK config from the given app id, this library's
 * app_name string and the debug flag, and get hands back the SDK's ad manager.
 */
package com.daldero.library.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲SDK：init 初始化一次（由 AdManagerHolder 控制），get 取 TTAdManager，未初始化时抛出异常
 */
object TTAdManagerHolder {

    fun init(context: Context, appId: String, isDebug: Boolean) {
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.app_name))
                .debug(isDebug)
                .build()
        )
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
