/*
 * Helpers for preparing a picked image: turn a gallery uri into a file path, write a downsampled
 * JPEG copy into the app cache, and wrap a file as a content uri for other apps. getSmallBitmap
 * takes a path such as the one getPhotoPath returns. Each of these two returns null when it cannot
 * finish.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.talrevia.voice.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 头像图片处理：相册路径、压缩、裁剪用的 content uri
 */
public class ImageUtils {

    private static ImageUtils instance;

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * 相册返回的 uri 转成文件路径；取不到时返回 null
     */
    public String getPhotoPath(Activity activity, Uri uri) {
        if (uri == null) return null;
        // file: uris already carry the path; other schemes are asked for the DATA column through
        // the content resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read; an empty cursor or a null query result leaves path
                // null.
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 按 480x800 以内采样压缩，存到缓存目录，返回新文件路径；失败返回 null
     */
    public String getSmallBitmap(String filePath) {
        if (filePath == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        // Doubles the sample size while halving once more would keep both sides at or above 480
        // and 800. Example, 3000x4000: 1500x2000 passes (2), then 750x1000 passes (4), then 375 is
        // below 480 and the loop stops. The result is 4, decoding to 750x1000. Images under
        // 960x1600 keep 1.
        while (options.outWidth / (inSampleSize * 2) >= 480 && options.outHeight / (inSampleSize * 2) >= 800) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) return null;
        // The copy is named after the source file, e.g. photo.png becomes small_photo.png.jpg, so
        // compressing the same file again overwrites the earlier copy.
        File smallFile = new File(MyApplication.instance.getCacheDir(), "small_" + new File(filePath).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(smallFile)) {
            // Written as JPEG at quality 80; any exception while writing returns null, and
            // try-with-resources closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return null;
        }
        return smallFile.getAbsolutePath();
    }

    /**
     * 文件转成可授权给裁剪应用的 content uri（UpdateFileProvider）
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        // Uses the same .updatefileprovider authority as AppInstallUtils, so the file has to sit
        // in a path that provider exposes.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", imageFile);
    }
}
