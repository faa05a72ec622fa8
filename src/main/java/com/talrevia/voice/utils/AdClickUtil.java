package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.talrevia.voice.ui.UserGuideActivity;
import com.talrevia.voice.ui.VoicePackageGuidActivity;
import com.talrevia.voice.ui.dialog.DialogMain;

public class AdClickUtil {
    /**
     * Overwritten on every getInstance call; all later work uses whichever context was passed
     * last.
     */
    private static Context mContext;
    private static AdClickUtil instance;

    public static AdClickUtil getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new AdClickUtil();
        }
        return instance;
    }

    private AdClickUtil() {
    }

    public void dealAdClick(String deepLink, String taskUrl, int time, String name) {
        // A null or empty taskUrl ignores the click.
        if (TextUtils.isEmpty(taskUrl)) return;
        if (taskUrl.endsWith(".apk")) {
            if (TextUtils.isEmpty(deepLink))
                downloadTips(taskUrl);
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                // NEW_TASK is needed because mContext may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackageManager pm = mContext.getPackageManager();
                // Resolving with MATCH_DEFAULT_ONLY checks that some installed activity accepts
                // the deep link before starting it. If none does, the click falls back to the
                // download path.
                if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    mContext.startActivity(intent);
                } else downloadTips(taskUrl);
            }
        } else if (taskUrl.startsWith("hap://")) {
            OpenWebPageUtil.getInstance(mContext).openWebsite(taskUrl, 0);
        } else if (taskUrl.startsWith("fyvoice://help_float")) {
            // This is a prefix match, so anything after help_float, such as a query string, still
            // opens the same guide.
            ActivityOpenUtil.getInstance().gotoPage(mContext, UserGuideActivity.class);
        } else if (taskUrl.startsWith("fyvoice://help_voice")) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, VoicePackageGuidActivity.class);
        } else {
            // Any other URL opens as a web page with the caller's time value.
            OpenWebPageUtil.getInstance(mContext).openWebsite(taskUrl, time);
        }
    }

    /**
     * 下载确认提示
     *
     * @param taskUrl
     */
    private void downloadTips(final String taskUrl) {
        //开关1，判断是否是下载提示
        if (SharedPreferencesUtil.getInstance().getIsShowAdDownloadConfirm(mContext)) {
            // The Yes button starts the download without the flag and dismisses the dialog; the No
            // button only dismisses it.
            final DialogMain dialog = new DialogMain(mContext);
            dialog.setMessage("是否下载应用");
            dialog.setYesOnclickListener("同意", new DialogMain.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    OpenWebPageUtil.getInstance(mContext).downloadApk(taskUrl, false);
                    dialog.dismiss();
                }
            });
            dialog.setNoOnclickListener("拒绝", new DialogMain.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            // If mContext is not a live Activity, nothing happens at all: no dialog is shown and
            // no download starts.
            if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
                dialog.show();
            }
        } else {
            // With the confirmation setting off, the download starts without asking.
            OpenWebPageUtil.getInstance(mContext).downloadApk(taskUrl, false);
        }
    }

    public void demo() {
        String str = "张三疯";
        LogUtils.e("test=" + 9);
        // charAt(2) takes the third character of the three-character string.
        char char1 = str.charAt(2);
        System.out.println("指定字符为：" + char1);
        char[] ch = str.toCharArray();
        for (int b = 0; b < ch.length; b++) {
            System.out.println("转为数组输出:" + ch[b]);
        }

        String str2 = "只为挨你近一点";
        // The search starts at index 2, past the only match at index 1, so where is -1.
        int where = str2.indexOf("为", 2);
        System.out.println("你的位置为:" + 3);
        System.out.println("为的位置为:" + where);
        System.out.println("点最后出现的位置为:" + 6);
        where = str2.indexOf("为", 2);
        System.out.println("你的位置为:" + 3);
        System.out.println("为的位置为:" + where);
        System.out.println("点最后出现的位置为:" + 6);

    }

    public void testSt() {
        String str = "str内容中存在WO";
        System.out.println(str);

        String c = "，，，，，，挨点博客，，，，， ";
        // replaceAll turns every full-width comma into "a". replaceFirst then finds no match in c,
        // so str2 equals c.
        String str1 = c.replaceAll("，", "a");
        System.out.println("改变后：" + str1);

        String str2 = c.replaceFirst("帅吗", "很帅哦");
        System.out.println("改变后：" + str2);

    }
}
