/*
 * Reads the app's own version code and version name from the PackageManager through a lazily
 * created shared instance, and has a method that prints string-index results to the log and
 * standard output.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @dec 版本校验
 */
public class VersionUtil {

    private static VersionUtil instance;

    private void VersionUtil() {
    }

    public static VersionUtil getInstance() {
        if (instance == null) {
            instance = new VersionUtil();
        }
        return instance;
    }

    /**
     * @return 获取当前版本码
     */
    public int getLocalVersion(Context context) {
        // Stays 0 if the package lookup throws NameNotFoundException, so callers receive 0 instead
        // of an exception.
        int versionCode = 0;
        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @return 获取当前版本名称
     */
    public String getLocalVersionName(Context context) {
        // Stays empty if the lookup throws NameNotFoundException.
        String versionName = "";
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void testString() {
        int test = 9;
        LogUtils.e("test=" + test);

        //需求二
        String name = "张三疯";
        // charAt(2) is the third character of the three-character name, its last one.
        char c = name.charAt(2);
        System.out.println("指定字符为：" + c);

        // 测试转化为数组输出：
        char[] cc = name.toCharArray();
        for (int i = 0; i < cc.length; i++) {
            System.out.println("转为数组输出:" + cc[i]);
        }


        //需求三:
        String sentence = "只为挨你近一点";
        // The search for "为" starts at index 2, but "为" sits at index 1, so i is -1.
        int i = sentence.indexOf("为", 2);
        // "你" is at index 3, and the later lastIndexOf call on "点" gives 6, the last index of the
        // seven-character sentence.
        System.out.println("你的位置为:" + "只为挨你近一点".indexOf("你"));
        System.out.println("为的位置为:" + i);
        System.out.println("点最后出现的位置为:" + sentence.lastIndexOf("点"));

        // Repeats the same lookups on the sentence variable, so i2 equals i and the printed values
        // match the block above.
        int i2 = sentence.indexOf("为", 2);
        System.out.println("你的位置为:" + sentence.indexOf("你"));
        System.out.println("为的位置为:" + i2);
        System.out.println("点最后出现的位置为:" + sentence.lastIndexOf("点"));

    }
}
