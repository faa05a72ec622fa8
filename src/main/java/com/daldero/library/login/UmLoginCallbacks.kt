package com.daldero.library.login

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 第三方登录回调。onComplete 的 result 含 openid, nickName, sex(0/1/2), avatar, city, province
 */
interface UmLoginCallbacks {
    fun onStart(platform: SHARE_MEDIA?)

    fun onComplete(platform: SHARE_MEDIA?, result: HashMap<String, Any>)

    fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?)

    fun onCancel(platform: SHARE_MEDIA?, action: Int)
}
