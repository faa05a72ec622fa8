/*
 * Posts one file as a multipart form with a plain HttpURLConnection, blocking the calling thread
 * until the reply is read. The app's default headers are set first, then the multipart
 * Content-Type. The reply body, whether success or error, goes to onFinish, and any exception goes
 * to onError.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.talrevia.voice.utils.HttpHeaderUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * 描述：文件上传（multipart，同步执行，需在子线程调用）
 */
public class HttpAssist {
    /**
     * In milliseconds, used for both connecting and reading.
     */
    private static final int TIME_OUT = 10 * 1000;

    public interface HttpCallBackListener {
        void onError(Exception e);

        void onFinish(String response);
    }

    /**
     * 上传头像
     */
    public static void uploadFile(File file, Context context, HttpCallBackListener listener) {
        upload("http://api.example/api/user/uploadAvatar", file, context, listener);
    }

    /**
     * 以表单字段 file 上传文件，返回内容交给 onFinish
     */
    static void upload(String url, File file, Context context, HttpCallBackListener listener) {
        // A fresh random boundary for each upload; it opens the single part and, followed by --,
        // closes the body.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            for (Map.Entry<String, String> header : HttpHeaderUtils.getHeadersByDefault(context, null).entrySet()) {
                if (header.getValue() != null) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                out.write(("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                // The whole file is read into memory before it is written.
                out.write(Files.readAllBytes(file.toPath()));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }

            int code = conn.getResponseCode();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            // Status 400 and above reads the error stream, so a 500 reply's body still reaches
            // onFinish as text. getErrorStream can return null; try-with-resources allows that,
            // and the loop checks for it.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] buffer = new byte[4096];
                int len;
                while (in != null && (len = in.read(buffer)) != -1) {
                    response.write(buffer, 0, len);
                }
            }
            // onFinish gets the body whatever the status code, so callers can see an error reply
            // only from its content.
            listener.onFinish(response.toString("UTF-8"));
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            if (conn != null) {
                // Released after success and failure alike.
                conn.disconnect();
            }
        }
    }
}
