/*
 * Static Glide helpers for chat thumbnails, video covers and round avatars. Each one center- or
 * circle-crops and shows a placeholder while loading.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melretia.onlinelibrary.R;

/**
 * 聊天列表里的图片、视频封面和头像
 */
public class GlideUtil {

    public static void loadThum(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().placeholder(R.drawable.placeholder_image).into(imageView);
    }

    /**
     * 视频第一帧做封面
     */
    public static void loadVideo(Context context, String path, ImageView imageView) {
        // frameOf(0) asks for the frame at time zero, so a video path yields its first frame as a
        // still image.
        Glide.with(context).load(path).apply(RequestOptions.frameOf(0)).centerCrop()
                .placeholder(R.drawable.placeholder_image).into(imageView);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).circleCrop().placeholder(R.mipmap.defalut_head)
                .error(R.mipmap.defalut_head).into(imageView);
    }
}
