/*
 * Loads images into ImageViews through Glide, cropped to a circle. There is one overload for each
 * kind of owner (Context, Activity, support Fragment, platform Fragment), and each overload skips
 * the load when its owner is null, destroyed or detached. setLocalAvatarImg instead decodes a
 * content Uri directly and sets the bitmap, with no Glide and no cropping.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.IOException;
import java.io.InputStream;

public class GlideLoadCircleUtil {

    /**
     * The instance is built when this holder class is first initialised, which is the first
     * getInstance call; JVM class initialisation runs that once.
     */
    private static class GlideLoadUtilsHolder {
        private static final GlideLoadCircleUtil INSTANCE = new GlideLoadCircleUtil();
    }

    public static GlideLoadCircleUtil getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    //用户头像处理,imagview显示成圆形头像
    public void dealAvatar(Context context, String uploadHeadImg, ImageView header_iv) {
        // A null context returns before Glide.with, and the view keeps its current image.
        if (context == null) return;
        Glide.with(context).load(uploadHeadImg).apply(bitmapTransform(new CircleCrop())).into(header_iv);
    }

    /**
     * 普通glide加载数据
     */
    public void glideLoad(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        if (context == null) return;
        // Any exception thrown while building or starting the request is caught and dropped, and
        // the view keeps what it showed.
        try {
            Glide.with(context).load(path).apply(bitmapTransform(new CircleCrop())).into(imageView);
        } catch (Exception e) {
        }
    }

    public void setLocalAvatarImg(Context context, Uri mCurrentFile, ImageView badidu_idu_iv_cretical_avatar) {
        if (mCurrentFile == null) return;
        // try-with-resources closes the stream, and an IOException from opening or reading the Uri
        // is swallowed; if the data can't be decoded, decodeStream yields null and the view is
        // cleared.
        try (InputStream inputStream = context.getContentResolver().openInputStream(mCurrentFile)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            badidu_idu_iv_cretical_avatar.setImageBitmap(bitmap);
        } catch (IOException e) {
        }
    }

    /**
     * isDestroyed needs API 17, which is why the annotation is there; a destroyed activity is
     * skipped rather than given a load.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(@NonNull Activity activity, @NonNull String path, @NonNull ImageView imageView) {
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(path).apply(bitmapTransform(new CircleCrop())).into(imageView);
        }
    }

    public void glideLoad(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView, int defaultImage) {
        // A null fragment, or one not attached to an activity (getActivity() returns null),
        // returns without loading.
        if (fragment == null || fragment.getActivity() == null) return;
        Glide.with(fragment).load(path).apply(bitmapTransform(new CircleCrop())).into(imageView);
    }

    public void glideLoad(@NonNull android.app.Fragment fragment, @NonNull String path, @NonNull ImageView imageView, int defaultImage) {
        // This is the same guard for the platform Fragment type.
        if (fragment == null || fragment.getActivity() == null) return;
        Glide.with(fragment).load(path).apply(bitmapTransform(new CircleCrop())).into(imageView);
    }

}
