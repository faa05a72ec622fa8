/*
 * Lazily created singleton around one liveness check from the utilcode library.
 */
package com.talrevia.voice.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 页面状态判断
 */
public class ActivityUtil {

    private static ActivityUtil instance;

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    /**
     * @return true 页面为空、正在关闭或已销毁
     */
    public boolean isDestroy(Activity activity) {
        // Inverts ActivityUtils.isActivityAlive, so true means the activity is not alive.
        return !ActivityUtils.isActivityAlive(activity);
    }
}
