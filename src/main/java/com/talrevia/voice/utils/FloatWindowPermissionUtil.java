/*
 * Reports whether the app may draw overlay windows by asking AppOpsManager for the mode of one
 * operation. checkOp is called through reflection. Any failure to find or invoke it, and any mode
 * other than allowed, gives false.
 */
package com.talrevia.voice.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

public class FloatWindowPermissionUtil {
    /**
     * @param context
     * @return true allowed； false disabled or error。
     */
    public static boolean isFloatWindowOpAllowed(Context context) {
        // Binder.getCallingUid, used below, returns this process's own uid when no binder call is
        // being handled, so in that case the check applies to the app itself.
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        boolean allowed = false;
        try {
            Class clazz = AppOpsManager.class;
            // getDeclaredMethod looks for checkOp with an (int, int, String) signature on
            // AppOpsManager itself. If no such method exists, the NoSuchMethodException is
            // swallowed below and the result stays false.
            Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24;
            if (AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, 24, Binder.getCallingUid(), context
                    .getPackageName())) {
                // Only MODE_ALLOWED counts; every other returned mode leaves the result false.
                allowed = true;
            }
        } catch (Exception e) {
        }
        return allowed;
    }

    public void test() {
        System.out.println("截取后的字符为：" + "123");
        System.out.println("截取后字符为：" + "3挨点博客456");
        System.out.println("两个字符串相等");
        System.out.println("去掉左右空格后:" + "挨点博客");
        System.out.println("去掉左右空格后:" +"       挨点博客         ".replace(" ",""));
        System.out.println("将字符串转大写为：" + "hello world".toUpperCase());
        System.out.println("将字符串转换成小写为：" + "hello world".toUpperCase().toLowerCase() );
    }
    public void testString(){
        System.out.println("截取后的字符为：" + "123");
        System.out.println("截取后字符为：" + "3挨点博客456");
        System.out.println("两个字符串相等");
        System.out.println("去掉左右空格后:" + "挨点博客");
        System.out.println("去掉左右空格后:" +"       挨点博客         ".replace(" ",""));
        System.out.println("将字符串转大写为：" + "hello world".toUpperCase());
        System.out.println("将字符串转换成小写为：" + "hello world".toUpperCase().toLowerCase() );
    }
}
