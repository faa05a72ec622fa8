/*
 * Sends the online-chat HTTP calls through one shared OkHttp client and hands each result back on
 * the main thread. request and upload only build the request. call adds the stored headers,
 * enqueues the request and reads the JSON reply, and deliver posts either the data or a message to
 * the ChatCallback. Headers given to addHeadParam stay in the singleton and apply to every later
 * call, so they need to be set before any request that depends on them.
 */
package com.melretia.onlinelibrary.chatmanager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melretia.onlinelibrary.Utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 在线客服的网络请求：每个请求都带上宿主应用给的请求头（sessionid 等），结果回到主线程
 */
public class ChatManager {
    public static final String BASE_URL = "http://api.example/api/chat/";
    private static ChatManager instance;
    private final Map<String, String> headParams = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper so that callbacks can touch views, since replies arrive on OkHttp's
     * worker threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ChatCallback {
        void success(JsonElement data);

        void failure(String msg);
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 更新请求头，同名的覆盖
     */
    public void addHeadParam(Map<String, String> params) {
        headParams.putAll(params);
    }

    /**
     * params 为 null 时用 GET，否则以表单 POST
     */
    public void request(String path, Map<String, String> params, ChatCallback callback) {
        Request.Builder builder = new Request.Builder().url(BASE_URL + path);
        // Without a form body the builder stays a GET; an empty map still gives a POST, with an
        // empty form.
        if (params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        call(builder, callback);
    }

    /**
     * 以表单字段 file 上传图片或视频，data 为 {url, type}
     */
    public void upload(File file, ChatCallback callback) {
        // The whole file is the part body, sent as octet-stream whatever its real type, under the
        // field name file and with the file's own name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        call(new Request.Builder().url(BASE_URL + "upload").post(body), callback);
    }

    private void call(Request.Builder builder, final ChatCallback callback) {
        for (Map.Entry<String, String> header : headParams.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("chat request failed:" + e.getMessage());
                // Failed connections, timeouts and cancelled calls all end here with one fixed
                // message.
                deliver(callback, null, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // This expects a JSON object with an int code. A body that is not an object,
                    // or one without code, throws a runtime exception that is caught below.
                    JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // For example, {"code":0,"data":{...}} delivers the data element, while
                    // {"code":3,"message":"x"} delivers "x" as the failure.
                    if (result.get("code").getAsInt() == 0) {
                        deliver(callback, result.get("data"), null);
                    } else {
                        deliver(callback, null, result.get("message").getAsString());
                    }
                } catch (RuntimeException e) {
                    deliver(callback, null, "数据异常，请稍后再试");
                }
            }
        });
    }

    /**
     * A null msg is what marks success, so data may be null when the reply has no data field.
     */
    private void deliver(final ChatCallback callback, final JsonElement data, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (msg == null) {
                    callback.success(data);
                } else {
                    callback.failure(msg);
                }
            }
        });
    }
}
