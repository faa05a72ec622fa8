/*
 * Starts the system package installer on an APK file through an ACTION_VIEW intent.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的 APK
 */
public class AppInstallUtils {

    private static AppInstallUtils instance;

    private AppInstallUtils() {
    }

    public static AppInstallUtils getInstance() {
        if (instance == null) {
            instance = new AppInstallUtils();
        }
        return instance;
    }

    /**
     * 打开安装界面；7.0 起通过 UpdateFileProvider 授权读取文件
     */
    public void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the call work from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .updatefileprovider and must match a provider
            // declared for the app. The read grant lets the installer open the content uri.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
