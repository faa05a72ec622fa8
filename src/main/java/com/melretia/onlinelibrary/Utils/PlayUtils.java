/*
 * Reads a video's duration without blocking the UI. Each call starts a new thread that opens the
 * path with MediaMetadataRetriever and reads the duration, always releasing the retriever. It then
 * posts the result, or null on any failure, back to the main looper.
 */
package com.melretia.onlinelibrary.Utils;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 读取本地或网络视频的时长
 */
public class PlayUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DurationCallback {
        /**
         * 时长（毫秒，十进制字符串），读不到时为 null
         */
        void duration(String duration);
    }

    /**
     * 在子线程读取，结果回到主线程
     */
    public static void getPlayTime(final String path, final DurationCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String duration = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Any path starting with http, including https, uses the network overload with
                    // an empty header map. Everything else is treated as a local file path.
                    if (path.startsWith("http")) {
                        retriever.setDataSource(path, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(path);
                    }
                    // The duration comes back as milliseconds in a string, or null if the file has
                    // no such metadata.
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception e) {
                    LogUtils.i("video duration failed:" + e.getMessage());
                } finally {
                    try {
                        // The retriever is released on every path. A failure in release is ignored
                        // so the callback still fires.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final String result = duration;
                // The callback always runs on the main thread, so it may touch views directly.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.duration(result);
                    }
                });
            }
        }).start();
    }
}
