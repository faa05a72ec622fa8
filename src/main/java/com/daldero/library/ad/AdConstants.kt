package com.daldero.library.ad

/**
 * 广告库常量：日志标签和 AdCallbacks.onFail 的库内错误码（负数，不与各平台 SDK 的错误码重复）
 */
object AdConstants {
    const val AD_LIB_TAG = "lib-ad"

    const val AD_CONTEXT_NULL = -1 // 没有可用的 Activity
    const val AD_VIEW_NULL = -2    // 没有承载广告的 FrameLayout
    const val AD_ERROR_NULL = -3   // 广告为空或渲染/播放失败
    const val AD_ERROR_NOAD = -4   // 返回的广告列表为空
}
