/*
 * Handles mobile verification-code login, profile edits and logout through ApiRequest.post with
 * the static Context. login sends the mobile number together with a verifyCode, which the user
 * obtains after getVerifyCode. A successful login hands the raw response to ApiRequest.saveUser
 * and passes its return value on. updateInfo parses a UserInfoUpdate, while getVerifyCode and
 * logout report success with no data.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.lisener.AuthCodeCallBack;
import com.talrevia.voice.lisener.LoginCallBack;
import com.talrevia.voice.lisener.LogoutCallBack;
import com.talrevia.voice.lisener.ModifyInfoCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：手机号登录、修改资料、退出登录
 */
public class UserEngine {
    private static Context mContext = null;
    private static UserEngine instance = null;

    private UserEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static UserEngine getInstance(Context context) {
        if (context != null) {
            mContext = context;
        }
        if (instance == null) {
            instance = new UserEngine();
        }
        return instance;
    }

    /**
     * 获取登录验证码
     */
    public void getVerifyCode(String mobile, final AuthCodeCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        // The response body is ignored on success; the callback only learns that the request went
        // through.
        ApiRequest.post(mContext, "http://api.example/api/user/getVerifyCode", paramsMap, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.authCodeSucessed();
            }

            @Override
            public void failure(String msg) {
                callBack.authCodeFailed(msg);
            }
        });
    }

    /**
     * 手机号登录
     */
    public void login(String mobile, String verifyCode, final LoginCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("verifyCode", verifyCode);
        // The endpoint is loginByMobile; both fields are sent exactly as the caller passed them.
        ApiRequest.post(mContext, "http://api.example/api/user/loginByMobile", paramsMap, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // saveUser receives the raw response before the callback runs, and its result is
                // what loginSucessed gets.
                callBack.loginSucessed(ApiRequest.saveUser(mContext, response));
            }

            @Override
            public void failure(String msg) {
                callBack.loginFailed(msg);
            }
        });
    }

    /**
     * 修改昵称、简介（空字符串为不修改）
     */
    public void updateInfo(Map<String, String> params, final ModifyInfoCallback callback) {
        // The String map is copied into a Map<String, Object> because ApiRequest.post takes Object
        // values and Java generics do not accept Map<String, String> there. The caller's own map
        // is left as it was.
        ApiRequest.post(mContext, "http://api.example/api/user/updateInfo", new HashMap<String, Object>(params), new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callback.modifySuccess(JSON.parseObject(response, UserInfoUpdate.class));
            }

            @Override
            public void failure(String msg) {
                callback.modifyFail(msg);
            }
        });
    }

    /**
     * 退出登录 / 注销账户
     */
    public void logout(final LogoutCallBack callBack) {
        // An empty map is sent rather than null, so the POST carries no fields.
        ApiRequest.post(mContext, "http://api.example/api/user/logout", new HashMap<String, Object>(), new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // The reply is not parsed; success carries no data.
                callBack.success();
            }

            @Override
            public void failure(String msg) {
                callBack.fail(msg);
            }
        });
    }
}
