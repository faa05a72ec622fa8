/*
 * Holds the log tag used by the login library.
 */
package com.daldero.library.login

object LoginConstants {
    const val LOGIN_LIB_TAG = "lib-login"
}
