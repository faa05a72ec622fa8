/*
 * Treats a non-empty session id from SharedPreferencesUtil as logged in. When the id is missing,
 * isLogin also sends the user to the login page and shows a toast, while isLoginStatus only
 * reports.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.text.TextUtils;

public class LoginJudge {
    private static LoginJudge instance = null;

    private LoginJudge() {
    }

    public static LoginJudge getInstance() {
        if (null == instance) {
            instance = new LoginJudge();
        }
        return instance;
    }

    public boolean isLogin(Context context) {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(context))) {
            // Both side effects come before false is returned: the login page opens with 0 as its
            // second argument, then the toast shows.
            ActivityOpenUtil.getInstance().gotoLoginPage(context, 0);
            TipsUtil.getInstance().showToast(context, "请先登录！");
            return false;
        } else {
            return true;
        }
    }

    public boolean isLoginStatus(Context context) {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(context))) {
            return false;
        } else {
            return true;
        }
    }
}
