/*
 * Opens web pages and downloads app installers, using a Context kept in a static field that
 * getInstance sets. openWebsite sends a non-empty URL either to the in-app WebViewActivity
 * (openWeb == 1) or to an ACTION_VIEW intent for another app to handle. downloadApk can first show
 * a yes/no dialog when a stored preference asks for one; the dialog's accept button calls
 * downloadApk again with confirmation off. A finished download has its location saved to
 * preferences as "directory,name" and is handed to the installer helper on the main thread. Call
 * getInstance with a live Context before any other method, since every method reads that shared
 * Context.
 */
package com.talrevia.voice.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talrevia.voice.lisener.DownloadCallback;
import com.talrevia.voice.ui.WebViewActivity;
import com.talrevia.voice.ui.dialog.DialogMain;

import java.io.File;

public class OpenWebPageUtil {

    /**
     * Holds the Context from the latest getInstance call; each call overwrites it, so every method
     * works with whichever caller came last.
     */
    private static Context mContext;
    private static OpenWebPageUtil instance;

    private void OpenWebPageUtil() {

    }

    /**
     * Replaces the stored Context on every call, even when the instance already exists, and
     * creates the single instance only on first use; the method is not synchronized.
     */
    public static OpenWebPageUtil getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new OpenWebPageUtil();
        }
        return instance;
    }

    public void testString() {
        String testString = "boo:and:foo";
        String[] temp;
        String delimeter = ":"; // 指定分割字符
        temp = testString.split(delimeter); // 分割字符串

        String testString2 = "boo:and:foo";
        String delimeter2 = "o"; // 指定分割字符
        temp = testString2.split(delimeter2); // 分割字符串

        System.out.println("这俩字符串值不相等");

        testString2 = testString2.trim();
        System.out.println("去掉左右空格后:" + testString2);  // 去掉 左边和右边的空格
        testString2 = testString2.replace(" ", "");
        System.out.println("去掉左右空格后:" + testString2);  // 去掉所有空格

    }

    /**
     * With isConfirm true and the confirm preference set, only the dialog is shown and nothing
     * downloads until the user accepts; with isConfirm false the download starts at once.
     */
    public void downloadApk(final String url, boolean isConfirm) {
        if (isConfirm) {
            if (SharedPreferencesUtil.getInstance().getIsShowAdDownloadConfirm(mContext)) {
                downloadTips(url);
                return;
            }
        }
        // 下载安装包，完成后记下 "目录,文件名" 并打开安装界面
        final Context context = mContext;
        // The target name is the URL's last path segment, without any query, so a URL whose path
        // ends in /files/app.apk saves to app.apk inside the app's external Downloads directory.
        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(Uri.parse(url).getLastPathSegment()).getName());
        DownLoadUtils.downloadFile(url, file.getPath(), new DownloadCallback() {
            @Override
            public void success() {
                // The success work is posted to the main looper, so the preference write and the
                // installer launch run on the UI thread whatever thread the callback arrives on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Saved as parent directory and file name joined by a comma, for example
                        // ".../Download,app.apk".
                        SharedPreferencesUtil.getInstance().setInstallFile(context, file.getParent() + "," + file.getName());
                        AppInstallUtils.getInstance().openFile(context, file);
                    }
                });
            }

            // Progress, result and failure callbacks do nothing, so a failed download saves no
            // path and opens no installer.
            @Override
            public void progressCurrent(int progressCurrent) {
            }

            @Override
            public void progressTotal(int total) {
            }

            @Override
            public void result(String path) {
            }

            @Override
            public void failure() {
            }
        });
    }
    /**
     * Accepting calls downloadApk with isConfirm false, which skips the preference check so the
     * dialog does not come back, then dismisses; refusing only dismisses.
     */
    private void downloadTips(final String url) {
        final DialogMain dialogMain = new DialogMain(mContext);
        dialogMain.setMessage("是否下载应用");
        dialogMain.setYesOnclickListener("同意", new DialogMain.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                downloadApk(url, false);
                dialogMain.dismiss();
            }
        });
        dialogMain.setNoOnclickListener("拒绝", new DialogMain.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogMain.dismiss();
            }
        });
        // The dialog is shown only when ActivityOpenUtil reports true for the stored Context;
        // otherwise it is built and dropped without any download.
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
            dialogMain.show();
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity, such as an
     * application Context. The URL travels under the extra key "visitUrl".
     */
    public void gotoWebViewPage(String url) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("visitUrl", url);
        mContext.startActivity(intent);
    }

    /**
     * ActivityNotFoundException, raised when no installed app handles the URI, becomes a toast
     * instead of a crash; any other exception still propagates.
     */
    public void openBrowser(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TipsUtil.getInstance().showToast(mContext, "网页未找到");
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL does nothing. openWeb 1 opens the in-app page; any other value, such as
     * 0 or 2, opens an external app.
     */
    public void openWebsite(String url, int openWeb) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ( 1 == openWeb) {
            gotoWebViewPage(url);
        }else {
            openBrowser(url);
        }
    }


}
