/*
 * Three overloads send text and integers to the utility logger's debug output, and any other
 * object to its JSON output, under the ad library's tag.
 */
package com.daldero.library.ad.api

import com.blankj.utilcode.util.LogUtils
import com.daldero.library.ad.AdConstants

fun AdLog(string: String) {
    LogUtils.d(AdConstants.AD_LIB_TAG, string)
}

fun AdLog(any: Any) {
    LogUtils.json(AdConstants.AD_LIB_TAG, any)
}

fun AdLog(mInt: Int) {
    LogUtils.d(AdConstants.AD_LIB_TAG, mInt)
}
