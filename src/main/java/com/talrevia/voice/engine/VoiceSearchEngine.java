/*
 * Runs keyword searches for voice packs and for voice files, and uploads a recording to have it
 * checked. The searches go through ApiRequest.get and parse the reply into SearchContent or
 * SearchFile. getScanVoice starts its own thread for HttpAssist.upload and posts both outcomes to
 * the main looper, so VoiceCallBack methods always run on the main thread. The search callbacks
 * run on whatever thread ApiRequest uses.
 */
package com.talrevia.voice.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talrevia.voice.entity.SearchContent;
import com.talrevia.voice.entity.SearchFile;
import com.talrevia.voice.lisener.ContentSearchCallBack;
import com.talrevia.voice.lisener.FileSearchCallBack;
import com.talrevia.voice.lisener.VoiceCallBack;

import java.io.File;

import org.json.JSONObject;

/**
 * 描述：搜索语音包、语音文件，录音检测
 */
public class VoiceSearchEngine {
    private static Context mContext = null;
    private static VoiceSearchEngine instance = null;

    private VoiceSearchEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static VoiceSearchEngine getInstance(Context context) {
        if (context != null) {
            mContext = context;
        }
        if (instance == null) {
            instance = new VoiceSearchEngine();
        }
        return instance;
    }

    /**
     * 搜索语音包，keyWord 已经过URL编码
     */
    public void searchContent(int page, final String keyWord, final ContentSearchCallBack callBack) {
        // keyWord is inserted as-is, followed by the page: keyWord "abc" and page 1 give
        // "keyWord=abc&page=1".
        ApiRequest.get(mContext, "http://api.example/api/content/searchContent", "keyWord=" + keyWord + "&page=" + page, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, SearchContent.class));
            }

            @Override
            public void failure(String msg) {
                // This callback type uses fail, not failure.
                callBack.fail(msg);
            }
        });
    }

    /**
     * 搜索语音文件，keyWord 已经过URL编码
     */
    public void searchFile(int page, final String keyWord, final FileSearchCallBack callBack) {
        // Same query format as searchContent, only the endpoint and the result type differ.
        ApiRequest.get(mContext, "http://api.example/api/content/searchFile", "keyWord=" + keyWord + "&page=" + page, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, SearchFile.class));
            }

            @Override
            public void failure(String msg) {
                callBack.fail(msg);
            }
        });
    }

    /**
     * 上传录音检测，结果在主线程回调：true 可以变声，false 录音异常
     */
    public void getScanVoice(final String path, final VoiceCallBack callBack) {
        // Resolved on the calling thread before the worker starts, then captured for use inside
        // the upload.
        final Context context = ApiRequest.context(mContext);
        // Bound to the main looper, so posted work runs on the main thread whichever thread called
        // getScanVoice.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A new thread is started for each call, so the upload never blocks the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is wrapped in a File without any check here.
                HttpAssist.upload("http://api.example/api/voice/scanVoice", new File(path), context, new HttpAssist.HttpCallBackListener() {
                    @Override
                    public void onError(final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The exception is dropped and the caller only gets this fixed
                                // message.
                                callBack.fail("录音检测失败");
                            }
                        });
                    }

                    @Override
                    public void onFinish(final String response) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing happens on the main thread, inside the posted Runnable.
                                try {
                                    JSONObject json = new JSONObject(response);
                                    int code = json.getInt("code");
                                    // Code 0 means the check ran:
                                    // {"code":0,"data":{"isPass":false}} calls success(false),
                                    // which is still the success path.
                                    if (code == 0) {
                                        callBack.success(json.getJSONObject("data").getBoolean("isPass"));
                                    } else {
                                        // The code and message are joined with no separator: code
                                        // 5 and message "bad" give "5bad".
                                        callBack.fail(code + json.getString("message"));
                                    }
                                } catch (Exception e) {
                                    // A missing key, a wrong type or invalid JSON all end here
                                    // with one fixed message.
                                    callBack.fail("json解析异常");
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
