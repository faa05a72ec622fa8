/*
 * Sends WeChat and QQ login or WeChat binding requests through ApiRequest.post. On success the raw
 * response goes to ApiRequest.saveUser, and whatever that returns is handed to the caller's
 * callback. The WeChat paths (auth code, profile data and binding) all go through the private
 * login helper, so they share LoginByWechatCallBack, while QQ login has its own callback type. As
 * in the other engines, the Context is static and set by getInstance.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.lisener.LoginByWechatCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：微信、QQ登录和绑定微信
 */
public class ThirdLoginEngine {
    private static Context mContext = null;
    private static ThirdLoginEngine instance = null;

    private ThirdLoginEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static ThirdLoginEngine getInstance(Context context) {
        if (context != null) {
            mContext = context;
        }
        if (instance == null) {
            instance = new ThirdLoginEngine();
        }
        return instance;
    }

    /**
     * 微信授权code登录
     */
    public void loginByWxCode(String wxCode, LoginByWechatCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", wxCode);
        // Only the authorization code is sent, under the key "code".
        login("http://api.example/api/user/loginByWxCode", paramsMap, callBack);
    }

    /**
     * 微信授权code绑定微信
     */
    public void BindByWXCode(String wxCode, LoginByWechatCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("code", wxCode);
        // Binding reuses the login helper, so a successful bind also passes the reply through
        // saveUser and reports through LoginByWechatCallBack.
        login("http://api.example/api/user/bindByWxCode", paramsMap, callBack);
    }

    /**
     * QQ登录（openid、昵称、头像等）
     */
    public void loginByQQ(Map<String, Object> params, final LoginByQQCallBack callBack) {
        // The caller's map is posted as given; this method adds no keys of its own.
        ApiRequest.post(mContext, "http://api.example/api/user/loginByQQ", params, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // The callback gets saveUser's return value for the raw response, not an entity
                // parsed here.
                callBack.success(ApiRequest.saveUser(mContext, response));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 微信登录（unionid、openid、昵称、头像等）
     */
    public void loginByWechat(Map<String, Object> params, LoginByWechatCallBack callBack) {
        login("http://api.example/api/user/loginByWechat", params, callBack);
    }

    /**
     * Common path for the three WeChat calls; only the endpoint and the parameters differ between
     * them.
     */
    private void login(String url, Map<String, Object> params, final LoginByWechatCallBack callBack) {
        ApiRequest.post(mContext, url, params, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(ApiRequest.saveUser(mContext, response));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }
}
