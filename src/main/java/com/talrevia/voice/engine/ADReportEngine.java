/*
 * Reports a finished ad unlock to the server and sends requests to video-progress URLs, through a
 * lazily created singleton that owns one Volley queue. getInstance must be called before any
 * report: it stores the context that the constructor needs for the queue and that reportFinish
 * reads for its headers. reportFinish decodes a {code, message} reply into a ReportCallBack, while
 * reportVideoStatus sends its request and keeps nothing from the reply.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.lisener.ReportCallBack;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：上报广告点击展示量
 */

public class ADReportEngine {
    private RequestQueue mQueue = null;
    private Gson mGson = null;
    private static Context mContext = null;
    private static ADReportEngine instance = null;

    //初始化
    private ADReportEngine() {
        mQueue = Volley.newRequestQueue(mContext);
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    /**
     * 只实例化一次
     */
    public static ADReportEngine getInstance(Context context) {
        // The context is stored exactly as passed and replaced on every call, while the queue
        // keeps the context from the first creation.
        mContext = context;
        if (instance == null) {
            instance = new ADReportEngine();
        }
        return instance;
    }

    /**
     * 解锁完成上报
     */
    public void reportFinish(final int adLogId, final ReportCallBack callBack) {

        Map<String, Object> paramsMap = new HashMap<>();
        // The body is a single field, e.g. {"adLogId": 7}.
        paramsMap.put("adLogId", adLogId);
        JsonObjectRequest baseRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://voice-api.example/api/ads/unlockContent",
                new JSONObject(paramsMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        if (json == null) return;
                        try {
                            LogUtils.e("ad 解锁上报返回-adLogId=" + adLogId + "|" + json);

                            int code = json.getInt("code");
                            String message = json.getString("message");

                            // With a null callBack, handling stops here after code and message
                            // have been read.
                            if (callBack == null) {
                                return;
                            }
                            if (code == 0) {
                                // On code 0, fastjson parses the whole response text into
                                // ReportResult, which is handed to success.
                                ReportResult reportResult = JSON.parseObject(json.toString(), ReportResult.class);
                                callBack.success(reportResult);

                            } else {
                                // Non-zero codes report the code joined directly to the message,
                                // e.g. "1001expired".
                                callBack.failure(code + message);
                            }

                        } catch (JSONException e) {
                            if (callBack != null) {
                                callBack.failure("json解析异常");
                            }
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            // The failure text is a fixed prefix followed by Volley's error
                            // message; a null message appears as "null".
                            callBack.failure("请求出错" + error.getMessage());
                        }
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
     * 上报视频进度
     */
    public void reportVideoStatus(String videoUrl) {
        // The two-argument StringRequest sends a GET to videoUrl, with Volley's default headers
        // because getHeaders is not overridden.
        StringRequest stringRequest = new StringRequest(videoUrl,
                new Response.Listener<String>() {
                    // The response body is ignored, and no caller is told of success or failure.
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new StringBuilder().append("请求出错").append(error.getMessage());
            }
        }) {

        };
        mQueue.add(stringRequest);
    }


}
