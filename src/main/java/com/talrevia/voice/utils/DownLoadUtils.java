/*
 * Downloads a URL over HttpURLConnection on a new background thread, either into memory as a
 * string or into a file, and reports through a DownloadCallback. The in-memory variant reports the
 * expected length, then a running byte count after each read, then the text through result. The
 * file variant reports only success. In both, the input stream is closed and the connection
 * disconnected in finally blocks before an IOException is turned into failure.
 */
package com.talrevia.voice.utils;

import com.talrevia.voice.lisener.DownloadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件的通用类，支持文本和文件下载
 */

public class DownLoadUtils {

    /**
     *
     * @param url 文件的url地址
     * @param callback 文件结果返回回调
     */
    public static void downloadFile(final String url, final DownloadCallback callback) {
        // Runs on a new thread, so every callback is invoked off the main thread. Only HTTP 200
        // proceeds. Any other status or an IOException ends with failure.
        new Thread(){
            @Override
            public void run() {
                try {
                    // A malformed url throws MalformedURLException, which is an IOException, so it
                    // also ends in failure.
                    URL urll = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) urll.openConnection();
                    InputStream is = null;
                    try {
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        // The 512,000-byte buffer only sets the size of each read. The whole body
                        // still builds up in memory in baos.
                        byte[] buffer = new byte[1024*500];
                        int len;
                        // getContentLength returns -1 when the server sends no length, so
                        // progressTotal can receive -1.
                        callback.progressTotal(conn.getContentLength());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int totalLen = 0;
                        while ((len = is.read(buffer))!=-1){
                            baos.write(buffer,0,len);
                            totalLen += len;
                            // The count is cumulative: reads of 300 and 200 bytes report 300, then
                            // 500.
                            callback.progressCurrent(totalLen);
                        }
                        // The bytes are decoded with the platform default charset.
                        String resultFile = new String(baos.toByteArray());
                        callback.result(resultFile);
                    } else {
                        callback.failure();
                    }
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.failure();
                }
            }
        }.start();
    }
    /**
     *
     * @param url 文件的url地址
     * @param filePath 文件的保存地址
     * @param callback 文件结果返回回调
     */
    public static void downloadFile(final String url, final String filePath, final DownloadCallback callback) {
        // Streams the body to filePath, creating missing parent directories first. success is
        // called only after the file stream is closed; any other status or an IOException ends
        // with failure.
        new Thread(){
            @Override
            public void run() {
                try {
                    URL urll = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) urll.openConnection();
                    InputStream is = null;
                    try {
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        File file = new File(filePath);
                        // Parent directories are created before the stream opens, because
                        // FileOutputStream throws an IOException when the directory is missing.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        FileOutputStream fos = new FileOutputStream(filePath);
                        try {
                        // A read error here leaves the bytes written so far in the file and
                        // reports failure.
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        } finally {
                        fos.close();
                        }
                        callback.success();
                    } else {
                        callback.failure();
                    }
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.failure();
                }
            }
        }.start();
    }
}
