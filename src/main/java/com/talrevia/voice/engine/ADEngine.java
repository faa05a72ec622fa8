/*
 * Fetches ad data from the server and reports ad clicks and impressions, all as JSON POST requests
 * on one Volley queue owned by a lazily created singleton. getInstance must be called first: it
 * stores the application context that the constructor needs to build the queue and that every
 * request reads for its headers. The fetch methods decode a {code, message, data} reply and route
 * it to the AdEntityCallBack's success, none or failure. The click report only logs its outcome,
 * while the show report answers a ReportResultCallback. Results arrive later through Volley
 * listeners, never inside the calling method.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.ReportResultCallback;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：获取服务器广告
 */

public class ADEngine {
    /**
     * One queue serves every request of this engine; it is created once in the constructor, so it
     * stays bound to the context stored at first creation.
     */
    private RequestQueue mQueue = null;
    private Gson mGson = null;
    /**
     * Static, and overwritten on every getInstance call; getHeaders reads it when each request is
     * sent, so the most recently stored context is the one used.
     */
    private static Context mContext = null;
    private static ADEngine instance = null;

    //初始化
    private ADEngine() {
        // Needs mContext to be set already, which getInstance does before calling this
        // constructor.
        mQueue = Volley.newRequestQueue(mContext);
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    /**
     * 只实例化一次
     */
    public static ADEngine getInstance(Context context) {
        // Stores the process-wide application context rather than the caller's own component.
        mContext = context.getApplicationContext();
        if (instance == null) {
            instance = new ADEngine();
        }
        return instance;
    }

    /**
     * 获取广告
     */
    public void getAd(String key, final String fileId, final AdEntityCallBack callBack) {
        //传参
        Map<String, Object> paramsMap = new HashMap<>();
        // The body is the JSON object {"key": key}; fileId is not sent and is only handed back to
        // success.
        paramsMap.put("key", key);

        LogUtils.e("ad-- getAD返回获取广告地址：" + key);
        JsonObjectRequest baseRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://voice-api.example/api/ads/view/",
                new JSONObject(paramsMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // A null response ends handling without any callback.
                        if (json == null) return;
                        try {
                            LogUtils.e("ad-- getAD返回" + json);

                            // getInt and getString throw JSONException when a field is missing,
                            // which sends control to the catch below and reports failure.
                            int code = json.getInt("code");
                            String message = json.getString("message");

                            // Code 0 is the normal answer, and its data array then decides between
                            // none and success.
                            if (code == 0) {//有广告返回
                                JSONArray data = json.getJSONArray("data");
                                // An empty array calls none(), e.g. for
                                // {"code":0,"message":"ok","data":[]}; a missing or non-array data
                                // field throws and reports failure instead.
                                if (data.length() == 0) {
                                    callBack.none();
                                } else {
                                    // fastjson parses the whole response text, not just the data
                                    // array, so the entity is built from the full reply.
                                    ADEntity adBean = JSON.parseObject(json.toString(), ADEntity.class);
                                    // fileId is handed back unchanged from the getAd argument.
                                    callBack.success(adBean, fileId);
                                }

                            } else {
                                // Non-zero codes report the code joined directly to the message,
                                // e.g. code 500 with message "busy" gives "500busy".
                                callBack.failure(code + message);
                            }
                        } catch (JSONException e) {
                            // Any JSONException reports a fixed parse-error message in place of
                            // the server's text.
                            callBack.failure("json解析异常");
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and HTTP error statuses all report a fixed
                        // network-failure message; the error details are not passed on.
                        callBack.failure("网络请求失败");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built by HttpHeaderUtils from the stored context each time the
                // request is sent.
                return HttpHeaderUtils.getHeadersByDefault(mContext, null);
            }
        };
        // Queuing starts the request asynchronously, so the method returns before any callback
        // fires.
        mQueue.add(baseRequest);
    }

    /**
     * 获取广告 key : unlock
     */
    public void getAdUnlock(final int contentId, final AdEntityCallBack callBack) {
        //传参
        Map<String, Object> paramsMap = new HashMap<>();
        // Uses the same endpoint as getAd with the key fixed to "unlock", plus the numeric
        // contentId, e.g. {"key":"unlock","contentId":42}.
        paramsMap.put("key", "unlock");
        paramsMap.put("contentId", contentId);

        JsonObjectRequest baseRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://voice-api.example/api/ads/view/",
                new JSONObject(paramsMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        if (json == null) return;
                        try {
                            LogUtils.e("tag getAdUnlock返回--》" + json);
                            int code = json.getInt("code");
                            String message = json.getString("message");

                            // With a null callBack, handling stops here after code and message
                            // have been read, so no outcome is delivered.
                            if (callBack == null) return;
                            if (code == 0) {//有广告返回
                                JSONArray data = json.getJSONArray("data");
                                if (data.length() == 0) {
                                    callBack.none();
                                } else {
                                    ADEntity adBean = JSON.parseObject(json.toString(), ADEntity.class);
                                    // Unlock ads have no fileId, so success receives null in its
                                    // place.
                                    callBack.success(adBean, null);
                                }

                            } else {
                                callBack.failure(code + message);
                            }
                        } catch (JSONException e) {
                            callBack.failure("json解析异常");
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike in getAd, the error path here checks for a null callBack.
                        if (callBack != null) callBack.failure("网络请求失败");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(mContext, null);
            }
        };
        mQueue.add(baseRequest);
    }

    /**
     * 广告信息上报, 点击上报
     */
    public void reportAdClick(Map<String, List<String>> paramsMap) {
        // An empty map sends nothing; a null map throws here, before any request is built.
        if (paramsMap.isEmpty()) return;
        LogUtils.e("上报:点击logId-->" + paramsMap);
        // Each map entry becomes a field of the JSON body, with its list of strings as the field's
        // value.
        JsonObjectRequest baseRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://voice-api.example/api/ads/batch/click",
                new JSONObject(paramsMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        if (json == null) return;
                        try {
                            int code = json.getInt("code");
                            String message = json.getString("message");
                            // The outcome is only logged; callers get no result, and a failed
                            // request is dropped by the empty error listener.
                            if (code == 0) {
                                LogUtils.e("上报:点击-成功-->" + message);

                            } else {
                                LogUtils.e("上报:点击-->" + code + message);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(mContext, null);
            }
        };
        mQueue.add(baseRequest);
    }

    /**
     * 广告信息上报, 展示上报
     */
    public void reportAdShow(Map<String, List<String>> paramsMap, final ReportResultCallback callback) {
        // The same empty-map rule as in reportAdClick applies.
        if (paramsMap.isEmpty()) return;
        LogUtils.e("上报:展示logId-->" + paramsMap);

        JsonObjectRequest baseRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://voice-api.example/api/ads/batch/show",
                new JSONObject(paramsMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // A null response returns without notifying the callback.
                        if (json == null) return;
                        try {
                            int code = json.getInt("code");
                            String message = json.getString("message");
                            // Code 0 calls success before logging; any other code calls failure.
                            if (code == 0) {
                                callback.success();
                                LogUtils.e("上报:展示-成功-->" + message);

                            } else {
                                callback.failure();
                                LogUtils.e("上报:展示-失败-->" + code + message);

                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed, so neither success nor failure
                            // reaches the callback.
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors report failure with no details.
                        callback.failure();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(mContext, null);
            }
        };
        mQueue.add(baseRequest);
    }

}
