/*
 * Debug-log a String, Int or any value through LogUtils under the login library tag.
 */
package com.daldero.library.login

import com.blankj.utilcode.util.LogUtils

fun String.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}

fun Int.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}

fun Any.Log() {
    LogUtils.d(LoginConstants.LOGIN_LIB_TAG, this)
}
