package com.daldero.library.ad

/**
 * AdLogData.status 的取值：0 失败 1显示 2点击
 */
enum class AdLogStatus(val status: Int) {
    AD_ERROR(0),
    AD_SHOW(1),
    AD_CLICK(2)
}
