/*
 * Supplies the image loading that PictureSelector's ImageEngine interface asks for, each method
 * being a direct Glide call. The constructor is private, so the one shared instance comes from
 * Companion_2.getInstance.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.melretia.onlinelibrary.R;

/**
 * PictureSelector 的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holds the lazily created engine. getInstance is synchronized, so concurrent first calls
     * still create only one instance.
     */
    public static class Companion_2 {
        private static GlideEngine instance;

        public static synchronized GlideEngine getInstance() {
            if (instance == null) {
                instance = new GlideEngine();
            }
            return instance;
        }
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers load as bitmaps at a fixed 180 by 180 and are cropped to fill, with a
        // placeholder shown while loading.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.placeholder_image).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.placeholder_image).into(imageView);
    }

    /**
     * Pause and resume act on every Glide request tied to the given context, not only on those
     * started here.
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
