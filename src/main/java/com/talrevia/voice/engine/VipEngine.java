/*
 * Handles guest login, fetching the global config, VIP prices, order creation and status, and the
 * stored count of free uses. getConfig both returns the parsed ConfigInfo and installs it as the
 * global instance, which also saves it. appFreeCount and addUserFree share one result handler that
 * reads data.freeCount from the reply and stores it through SharedPreferencesUtil. Neither takes a
 * callback, so callers read the stored count afterwards. vipOrder chooses one of three callback
 * methods according to the payType the server returns.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.OrderStatus;
import com.talrevia.voice.entity.VipDiscount;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.lisener.QueryOrderCallBack;
import com.talrevia.voice.lisener.VipDiscountCallBack;
import com.talrevia.voice.lisener.VipOrderCallBack;
import com.talrevia.voice.lisener.VipPriceCallBack;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：游客登录、配置信息、会员价格、下单和免费次数
 */
public class VipEngine {
    //支付方式 1:H5 2:微信小程序 3:微信APP
    private static final int PAY_TYPE_MINI = 2;
    /**
     * Compared against the reply in vipOrder. Type 1 has no constant: any value other than 2 or 3
     * takes the H5 branch.
     */
    private static final int PAY_TYPE_APP = 3;

    private static Context mContext = null;
    private static VipEngine instance = null;

    private VipEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static VipEngine getInstance(Context context) {
        if (context != null) {
            mContext = context;
        }
        if (instance == null) {
            instance = new VipEngine();
        }
        return instance;
    }

    /**
     * 设备游客登录
     */
    public void loginUnknown(final LoginByQQCallBack callBack) {
        // Guest login posts an empty map; like the other logins, the callback receives saveUser's
        // result for the raw response.
        ApiRequest.post(mContext, "http://api.example/api/user/loginUnknown", new HashMap<String, Object>(), new ApiRequest.Result() {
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

    /**
     * 获取配置信息（开关、会员和金币），刷新全局配置
     */
    public void getConfig(final ConfigInfoCallBack callBack) {
        ApiRequest.get(mContext, "http://api.example/api/user/getConfig", null, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                ConfigInfo configInfo = JSON.parseObject(response, ConfigInfo.class);
                // Installed before the callback runs, so code inside success that calls
                // ConfigInfo.getInstance already sees the new object. Any parsed reply replaces
                // it, whatever its code.
                ConfigInfo.setInstance(configInfo);
                callBack.success(configInfo);
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 获取剩余免费次数
     */
    public void appFreeCount() {
        // Fire-and-forget: the result only shows up as the stored free count.
        ApiRequest.get(mContext, "http://api.example/api/vip/appFreeCount", null, freeCountResult);
    }

    /**
     * 使用一次免费次数
     */
    public void addUserFree() {
        // The reply goes through the same handler, so after using one the stored count becomes
        // whatever freeCount the server sends back.
        ApiRequest.post(mContext, "http://api.example/api/vip/addUserFree", new HashMap<String, Object>(), freeCountResult);
    }

    /**
     * One handler object shared by both calls. It keeps no state of its own, so each reply it
     * parses simply overwrites the stored count.
     */
    private final ApiRequest.Result freeCountResult = new ApiRequest.Result() {
        @Override
        public void success(String response) {
            try {
                // For example, {"data":{"freeCount":3}} stores 3. A missing key or a wrong type
                // throws, is caught below, and leaves the stored count as it was.
                int freeCount = new JSONObject(response).getJSONObject("data").getInt("freeCount");
                SharedPreferencesUtil.getInstance().setAppFreeCount(freeCount);
            } catch (Exception e) {
                // Errors are only printed; nothing reaches a caller.
                e.printStackTrace();
            }
        }

        // On failure the stored count stays unchanged and nothing is reported.
        @Override
        public void failure(String msg) {
        }
    };

    /**
     * 会员价格和支付方式
     */
    public void getVipPrice(final VipPriceCallBack callBack) {
        ApiRequest.get(mContext, "http://api.example/api/vip/getVipPrice", null, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, VipPriceInfo.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 会员优惠价格
     */
    public void getDiscountPrice(final VipDiscountCallBack callBack) {
        ApiRequest.get(mContext, "http://api.example/api/vip/getDiscountPrice", null, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, VipDiscount.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 下单，按返回的支付方式回调
     */
    public void vipOrder(int typeId, int wayId, final VipOrderCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("typeId", typeId);
        paramsMap.put("wayId", wayId);
        ApiRequest.post(mContext, "http://api.example/api/vip/createOrder", paramsMap, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // fastjson's getIntValue returns 0 when payType is absent, so a reply without it
                // falls through to the H5 branch.
                int payType = JSON.parseObject(response).getJSONObject("data").getIntValue("payType");
                if (payType == PAY_TYPE_APP) {
                    // The full response is parsed a second time into the type that matches the pay
                    // type, and payType is passed along with it.
                    callBack.successAPP(JSON.parseObject(response, WxAPPInfo.class), payType);
                } else if (payType == PAY_TYPE_MINI) {
                    callBack.successMini(JSON.parseObject(response, WXInfo.class), payType);
                } else {
                    // Reached for payType 1, for 0 when the key is absent, and for any value other
                    // than 2 or 3.
                    callBack.successH5(JSON.parseObject(response, VipOrderInfo.class), payType);
                }
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 查询订单状态
     */
    public void queryOrder(String orderNo, final QueryOrderCallBack callBack) {
        // orderNo goes into the query text as given, e.g. "orderNo=" followed by the order number.
        ApiRequest.get(mContext, "http://api.example/api/vip/queryOrder", "orderNo=" + orderNo, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, OrderStatus.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }
}
