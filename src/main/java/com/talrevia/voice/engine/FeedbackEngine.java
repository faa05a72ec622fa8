/*
 * Submits user feedback and reports as multipart form posts, built by FormRequest and queued on a
 * singleton's Volley queue. getInstance must run first, because it stores the context used for the
 * queue and for the headers. feedback sends text fields only. upDataReportFile first checks its
 * inputs, showing a toast and returning at the first bad one, and then adds the image files. Both
 * methods decode the {code, message} reply into a FeedBackCallBack.
 */
package com.talrevia.voice.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.talrevia.voice.lisener.FeedBackCallBack;
import com.talrevia.voice.utils.HttpHeaderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述： 反馈信息上报
 */

public class FeedbackEngine {
    private RequestQueue mQueue = null;
    private Gson mGson = null;
    private static Context mContext = null;
    private static FeedbackEngine instance = null;

    //初始化
    private FeedbackEngine() {
        mQueue = Volley.newRequestQueue(mContext);
        if (mGson == null) {
            mGson = new Gson();
        }
    }

    /**
     * 只实例化一次
     */
    public static FeedbackEngine getInstance(Context context) {
        // Stored as passed and replaced on every call; the queue was built from the context
        // present at first creation.
        mContext = context;
        if (instance == null) {
            instance = new FeedbackEngine();
        }
        return instance;
    }

    /**
     * 反馈信息上报
     */
    public void feedback(int type, String data, String mobile, final FeedBackCallBack callBack) {
        //传参
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("data", data);
        // The mobile argument is sent under the field name "contacts".
        paramsMap.put("contacts", mobile);

        // A non-null params map makes FormRequest send a POST and encode every entry as a
        // multipart part.
        FormRequest baseRequest = new FormRequest(mContext, "http://voice-api.example/api/user/feedback", paramsMap, new FormRequest.SuccessListener() {
            @Override
            public void onResponses(String s, Map headers) {
                // A null body returns without calling back.
                if (s == null) return;
                try {

                    // Any exception from parsing, missing fields included, ends in the fixed
                    // parse-error failure.
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String message = json.getString("message");

                    if (code == 0) {
                        callBack.success();
                    } else {
                        callBack.failure(code + message);
                    }
                } catch (Exception e) {
                    callBack.failure("json解析异常");
                }

            }

            @Override
            public void onResponse(Object o) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error reports a fixed submit-failed message.
                callBack.failure("提交失败");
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
     * 上报文件
     */

    public void upDataReportFile( String phoneNumber, String description, List<File>imageList,
                                 final FeedBackCallBack callBack) {
        // The description needs at least 7 characters: "abcdef" (6) is rejected with a toast and
        // the callback is never called, while "abcdefg" (7) passes.
        if (TextUtils.isEmpty(description) || description.length() < 7) {
            ToastUtils.showLong("填写的举报详情，不能少于7个字!");
            return;
        }
        // The phone number must be exactly 11 characters long; only its length is checked, not
        // whether it holds digits.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtils.showLong("填写的手机号码有误!");
            return;
        }
        // At least one image is required, and each item must be a File because FormRequest casts
        // it.
        if (imageList.size() == 0) {
            ToastUtils.showLong("请上传举报图片!");return;
        }
        //文件上传，举报类型为2 文字最低7个字
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type",2);
        paramsMap.put("contacts",phoneNumber);
        paramsMap.put("data",description);
        // The image list goes in as a single entry, and FormRequest writes one file part per
        // element under the field name "files".
        paramsMap.put("files",imageList);

        FormRequest baseRequest = new FormRequest(mContext, "http://voice-api.example/api/user/feedback", paramsMap, new FormRequest.SuccessListener() {
            @Override
            public void onResponses(String s, Map headers) {
                if (s == null) return;
                try {

                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String message = json.getString("message");

                    if (code == 0) {
                        callBack.success();
                    } else {
                        callBack.failure(code + message);
                    }
                } catch (Exception e) {
                    callBack.failure("json解析异常");
                }

            }

            @Override
            public void onResponse(Object o) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.failure("提交失败");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return HttpHeaderUtils.getHeadersByDefault(mContext, null);
            }
        };
        // Failed checks return earlier, so only input that passed them reaches the queue.
        mQueue.add(baseRequest);


    }

}
