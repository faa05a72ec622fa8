/*
 * Sends the app's JSON API calls through one Volley queue and reduces each reply to success or a
 * failure message. get and post only choose the method, URL, body and signing input. add then
 * builds a StringRequest that overrides headers, body and decoding, and whose listener checks code
 * and message. saveUser turns a login reply into a UserEntity and stores its data.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alibaba.fastjson.JSON;
import com.talrevia.voice.MyApplication;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.utils.ConfigUtils;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户、会员、任务、搜索接口的公共请求：带公共请求头，code==0 时回调返回内容，否则回调 code+message
 */
class ApiRequest {
    /**
     * Created on first use and then shared by every request.
     */
    private static RequestQueue mQueue = null;

    interface Result {
        void success(String response);

        void failure(String msg);
    }

    static Context context(Context context) {
        // A null context falls back to the Application, so callers without a context can still
        // send requests.
        return context != null ? context : MyApplication.instance;
    }

    private static RequestQueue queue(Context context) {
        if (mQueue == null) {
            // The application context is used so that the queue does not hold on to the first
            // caller's activity.
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mQueue;
    }

    /**
     * GET 请求，params 为 a=1&b=2 形式的参数（同时参与签名），可为null
     */
    static void get(Context context, String url, final String params, final Result result) {
        String fullUrl = params == null ? url : url + "?" + params;
        // The same params text is both the query string and the signKey for the headers: for
        // example, "a=1&b=2" gives url?a=1&b=2, signed over a=1&b=2.
        add(context(context), Request.Method.GET, fullUrl, params, null, result);
    }

    /**
     * POST 请求，参数以 JSON 提交
     */
    static void post(Context context, String url, Map<String, Object> params, final Result result) {
        // POST passes no signKey, so its headers are built with null.
        add(context(context), Request.Method.POST, url, null, new JSONObject(params).toString(), result);
    }

    /**
     * 登录返回的用户信息：保存会话和用户资料
     */
    static UserEntity saveUser(Context context, String response) {
        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);
        ConfigUtils.getInstance().saveUserInfo(userEntity.getData(), context(context));
        return userEntity;
    }

    private static void add(final Context context, int method, final String url, final String signKey,
                            final String body, final Result result) {
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("api-- " + url + " 返回：" + response);
                        int code;
                        String message;
                        try {
                            JSONObject json = new JSONObject(response);
                            // Both fields are required, so a reply with code 0 but no message
                            // still fails as a parse error.
                            code = json.getInt("code");
                            message = json.getString("message");
                        } catch (Exception e) {
                            result.failure("json解析异常");
                            return;
                        }
                        if (code == 0) {
                            result.success(response);
                        } else {
                            // Code and message are joined with nothing between them: code 1002
                            // with message x gives "1002x".
                            result.failure(code + message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // HTTP error statuses, timeouts and a missing connection all end here with
                        // one fixed message.
                        result.failure("网络异常，请稍后再试");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(context, signKey);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // GET has no body, so null is returned and only POST sends bytes.
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Decodes the reply as UTF-8 whatever charset the response headers name.
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        queue(context).add(request);
    }
}
