/*
 * Makes one request: it posts an empty body to claim VIP after sharing and parses the reply with
 * fastjson into ShareVipSuccessUserInfo. It uses the same singleton and static Context pattern as
 * the other engines.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrevia.voice.entity.ShareVipSuccessUserInfo;
import com.talrevia.voice.lisener.VipShareUserInfoCallBack;

import java.util.HashMap;

/**
 * 描述：分享后领取会员
 */
public class VipShareEngine {
    private static Context mContext = null;
    private static VipShareEngine instance = null;

    private VipShareEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static VipShareEngine getInstance(Context context) {
        if (context != null) {
            mContext = context;
        }
        if (instance == null) {
            instance = new VipShareEngine();
        }
        return instance;
    }

    /**
     * 领取分享会员
     */
    public void getVipByShare(final VipShareUserInfoCallBack callBack) {
        // No parameters are sent; the map is empty but not null.
        ApiRequest.post(mContext, "http://api.example/api/vip/getVipByShare", new HashMap<String, Object>(), new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // The whole reply, including code and message, is handed to the callback.
                callBack.success(JSON.parseObject(response, ShareVipSuccessUserInfo.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }
}
