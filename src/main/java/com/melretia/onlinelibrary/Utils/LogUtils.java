/*
 * Sends debug messages to Logcat at info level under one fixed tag.
 */
package com.melretia.onlinelibrary.Utils;

import android.util.Log;

/**
 * 在线客服的调试日志
 */
public class LogUtils {
    private static final String TAG = "onlinelibrary";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
