/*
 * Single entry point for login. Each method forwards straight to WxManagerHolder or
 * UmManagerHolder and returns nothing, so results arrive only through those holders or the
 * UmLoginCallbacks passed in.
 */
package com.daldero.library.login.api

import android.app.Activity
import com.daldero.library.login.UmLoginCallbacks
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录入口：微信登录交给 WxManagerHolder，QQ 等友盟登录交给 UmManagerHolder
 */
class LoginManagerHolder private constructor() {

    companion object {
        /**
         * The first access creates the instance under a lock, so concurrent first callers still
         * share one object.
         */
        val instance: LoginManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginManagerHolder()
        }
    }

    /**
     * 微信登录
     */
    fun openWxLogin() {
        WxManagerHolder.instance.openWxLogin()
    }

    /**
     * 第三方登录（友盟）
     */
    fun openUmLogin(context: Activity, platform: SHARE_MEDIA, umLoginCallbacks: UmLoginCallbacks) {
        UmManagerHolder.instance.openOtherLogin(context, platform, umLoginCallbacks)
    }
}
