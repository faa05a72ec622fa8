/*
 * Mirrors the circle loader but applies Glide's RoundedCorners transform with a radius of 20
 * pixels in place of a circle crop. It has overloads per owner type (Context, Activity, support
 * Fragment, platform Fragment), most of which return early when the owner is null, destroyed or
 * detached. setLocalAvatarImg decodes a content Uri straight into the view, without Glide or
 * rounding.
 */
package com.talrevia.voice.utils;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.IOException;
import java.io.InputStream;

public class GlideLoadRoundenCornersUtil {
    /**
     * The instance is built when this holder class is first initialised, on the first getInstance
     * call.
     */
    private static class GlideLoadUtilsHolder {
        private static final GlideLoadRoundenCornersUtil INSTANCE = new GlideLoadRoundenCornersUtil();
    }

    public static GlideLoadRoundenCornersUtil getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    //用户头像处理,imagview显示成圆角头像
    public void dealAvatar(Context context, String uploadHeadImg, ImageView header_iv) {
        // The radius of 20 is in pixels, so the corners look smaller on denser screens.
        Glide.with(context).load(uploadHeadImg).apply(bitmapTransform(new RoundedCorners(20))).into(header_iv);
    }

    /**
     * 普通glide加载数据
     */
    public void glideLoad(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        // A null context returns before any Glide request is made.
        if (context == null) return;
        Glide.with(context).load(path).apply(bitmapTransform(new RoundedCorners(20))).into(imageView);
    }

    /**
     * 加载资源本地图片
     */
    public void setLocalAvatarImg(Context context, Uri mCurrentFile, ImageView imageView) {
        if (mCurrentFile == null) return;
        // The stream is closed by try-with-resources, and an IOException is swallowed; an
        // undecodable stream gives a null bitmap, which clears the view.
        try (InputStream inputStream = context.getContentResolver().openInputStream(mCurrentFile)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
        }
    }

    /**
     * isDestroyed needs API 17; a destroyed activity gets no load.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(@NonNull Activity activity, @NonNull String path, @NonNull ImageView imageView) {
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(path).apply(bitmapTransform(new RoundedCorners(20))).into(imageView);
        }
    }

    public void glideLoad(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView, int defaultImage) {
        // A null fragment, or one with no activity attached, returns without loading.
        if (fragment == null || fragment.getActivity() == null) return;
        Glide.with(fragment).load(path).apply(bitmapTransform(new RoundedCorners(20))).into(imageView);
    }

    public void glideLoad(@NonNull android.app.Fragment fragment, @NonNull String path, @NonNull ImageView imageView, int defaultImage) {
        if (fragment == null || fragment.getActivity() == null) return;
        Glide.with(fragment).load(path).apply(bitmapTransform(new RoundedCorners(20))).into(imageView);
    }

}
