/*
 * Answers whether other apps are installed and launches them, through a single lazily created
 * instance that keeps no other state. An app counts as installed only when PackageManager returns
 * a launch intent for its package, so a package without a launcher activity counts as absent. The
 * isInstall overloads and openApp show a short toast when the answer is no, so callers need not
 * show their own message. isInstallAPP maps share-target names to package sets and delegates to
 * the two isInstall overloads.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

public class PackageUtil {

    private static PackageUtil instance;

    private PackageUtil() {

    }

    public static PackageUtil getInstance() {
        if (instance == null) {
            instance = new PackageUtil();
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
     * Reads this app's label resource id and resolves it through Resources. When the manifest
     * label is a literal string, labelRes is 0, getString throws, and the exception is printed
     * before null is returned.
     */
    public synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true as soon as a launch intent exists; otherwise shows the not-installed toast and
     * returns false.
     */
    public boolean isInstall(Context mContext, String pkg) {
        Intent intent = null;
        PackageManager packageManager = mContext.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage(pkg);
        if (intent != null) {
            return true;
        } else {
            Toast.makeText(mContext, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Returns true when any one of the four packages has a launch intent; the toast and false come
     * only when all four lack one.
     */
    public boolean isInstall(Context mContext, String qqPkg, String timPkg, String qqLitePkg, String qqiPkg) {

        Intent qqIntent = null;
        Intent timIntnet = null;
        Intent qqLiteIntnet = null;
        Intent qqiIntnet = null;
        PackageManager pm = mContext.getPackageManager();
        qqIntent = pm.getLaunchIntentForPackage(qqPkg);
        timIntnet = pm.getLaunchIntentForPackage(timPkg);
        qqLiteIntnet = pm.getLaunchIntentForPackage(qqLitePkg);
        qqiIntnet = pm.getLaunchIntentForPackage(qqiPkg);
        if (qqIntent == null && timIntnet == null && qqLiteIntnet == null && qqiIntnet == null) {
            Toast.makeText(mContext, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Names are matched exactly and case-sensitively: "QQ" and "QZONE" check the four-package
     * group, while "WEIXIN" and "WEIXIN_CIRCLE" check one package. Any other name, null or empty
     * gives false with no toast.
     */
    public boolean isInstallAPP(Context mContext, String packagename) {
        boolean isInstall = false;
        if (!TextUtils.isEmpty(packagename)) {
            switch (packagename) {
                case "QQ":
                case "QZONE":
                    //判断QQ应用是否安装
                    new StringBuilder().append("分享的应用名称").append(packagename);
                    isInstall = isInstall(mContext, "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite", "com.tencent.mobileqqi");
                    break;
                case "WEIXIN":
                case "WEIXIN_CIRCLE":
                    //判断微信应用是否安装
                    new StringBuilder().append("分享的应用名称").append(packagename);
                    isInstall = isInstall(mContext, "com.tencent.mm");
                    break;
            }
        }
        return isInstall;
    }

    /**
     * Uses the same launch-intent lookup as isInstall, then starts the app. setFlags replaces any
     * flags on the returned intent with NEW_TASK alone, which also lets a non-Activity Context
     * start it.
     */
    public boolean openApp(Context mContext, String pkg) {
        Intent intent = null;
        PackageManager packageManager = mContext.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage(pkg);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } else {
            Toast.makeText(mContext, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

}
