/*
 * Builds the map of HTTP request headers and signs part of it. Six fields are put in first;
 * getMapToString turns them into a sorted key=value string, which is signed with signKey through
 * Md5SignUtils. The sign and three more fields (model, adrid, ua) are added afterwards, so they
 * are outside the signature. getHeadersByDefault is the public entry point.
 */
package com.talrevia.voice.utils;

import android.content.Context;

import com.talrevia.voice.constant.DeviceInfo;
import com.talrevia.voice.utils.md5.Md5SignUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpHeaderUtils {

    public static String getAndroidId() {
        return SharedPreferencesUtil.getInstance().getAndroidId();
    }

    /**
     * 获取请求的header
     * <p>
     * version 版本,
     * adrid 安卓ID
     * model 手机型号
     * channel 渠道
     * time 时间戳秒
     * oaid  oaid
     * </p>
     */
    private static Map<String, String> getHeaders(Context context, String signKey) {
        Map<String, String> headers = new HashMap<>();
        try {
            String version = "1.9.1";
            String channelByUmeng = MetaUtil.getInstance().getAppMetaData(context, "UMENG_CHANNEL");
            // The time is in seconds: integer division by 1000 drops the milliseconds, so 12345678
            // ms gives 12345.
            long timeStamp = System.currentTimeMillis() / 1000;
            String timestamp = String.valueOf(timeStamp);

            headers.put("sessionid", SharedPreferencesUtil.getInstance().getSessionId(context));
            headers.put("version", version);
            headers.put("system", DeviceInfo.currentVersion);
            headers.put("channel", channelByUmeng);
            headers.put("time", timestamp);
            headers.put("oaid", SharedPreferencesUtil.getInstance().getOaid(context));

            // Order matters here, because the sign covers only the entries put before this line;
            // anything put later is not signed.
            String sign = Md5SignUtils.MD5_SignDefault(getMapToString(headers), signKey);
            headers.put("sign", sign);

            headers.put("model", DeviceInfo.phoneNmae);

            headers.put("adrid", HttpHeaderUtils.getAndroidId());
            headers.put("ua", SharedPreferencesUtil.getInstance().getUseragent(context));

        } catch (Exception e) {
            // Any exception is printed, and the map is returned with whatever entries it already
            // had, possibly without a sign.
            e.printStackTrace();
        }
        return headers;
    }

    public static Map<String, String> getHeadersByDefault(Context context, String signKey) {
        return getHeaders(context, signKey);
    }

    /**
     * Map转String
     */
    public static String getMapToString(Map<String, String> map) {
        // The keys are sorted ascending, so the signed string doesn't depend on HashMap iteration
        // order.
        Set<String> keySet = map.keySet();
        //将set集合转换为数组
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        //给数组排序(升序)
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            //参数值为空，则不参与签名 这个方法trim()是去空格
            if (!"imsi".equals(keyArray[i])
                    && !"".equals((String.valueOf(map.get(keyArray[i]))).trim())) {
                // A key is skipped when it is imsi or its trimmed value is empty; a null value
                // becomes the text null through String.valueOf and is kept. For example, {time=12,
                // oaid="", channel=a} gives channel=a&time=12.
                sb.append(keyArray[i]);
                sb.append("=");
                sb.append(String.valueOf(map.get(keyArray[i])).trim());
                // Whether & is added depends on the key's array position, not on whether a later
                // key is kept, so a skipped last key leaves a trailing &: {a=1, b=""} gives a=1&.
                if (i != keyArray.length - 1) {
                    sb.append("&");
                }
            }
        }
        return sb.toString();
    }

}
