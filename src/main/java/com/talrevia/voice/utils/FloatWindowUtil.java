/*
 * Starts, stops and checks the floating button service, with two ways of telling whether it runs:
 * the static FloatingButtonService.isStarted flag, or a scan of the system's running services for
 * the class name held in ACTION. startService and startService0 check the overlay permission
 * through FloatWindowPermissionUtil and open the tips dialog activity when it is missing.
 * startService and startFloatWindowService also record the open state in SharedPreferencesUtil and
 * pass the service a window size taken from the default display: half the screen width and a third
 * of its height. testString prints the results of a few String operations.
 */
package com.talrevia.voice.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.talrevia.voice.floatwindow.FloatingButtonService;
import com.talrevia.voice.ui.guide.FloatWindowOpenTipsDigAct;

import java.util.List;

public class FloatWindowUtil {

    private static FloatWindowUtil instance = null;

    public FloatWindowUtil() {
    }

    /**
     * The instance is created on the first call and the same one is returned after that.
     */
    public static FloatWindowUtil getInstance() {
        if (null == instance) {
            instance = new FloatWindowUtil();
        }
        return instance;
    }

    public void gotoFloatWindowOpenTipsPage(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FloatWindowOpenTipsDigAct.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or the
        // application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断服务是否开启
     */
    public boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on how many services are returned, so the scan covers
        // every running one; the match compares the full class name exactly.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the fully qualified name of FloatingButtonService, which is the string
     * isServiceRunning compares against.
     */
    public final String ACTION = "com.talrevia.voice.floatwindow.FloatingButtonService";

    /**
     * 启动服务
     */
    //开启悬浮窗服务
    public void startFloatWindowService(Context context) {
        // Starts the service without checking the overlay permission, unlike startService.
        if (!FloatingButtonService.isStarted) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Integer division truncates; for example, a 1080 x 2340 display gives a 540 x 780
            // window.
            int width = dm.widthPixels / 2;
            int height = dm.heightPixels / 3;

            context.startService(new Intent(context, FloatingButtonService.class));
            SharedPreferencesUtil.getInstance().setFloatingWindowIsOpen(context, true);
            FloatingButtonService.setFloatWindowSize(width, height);
        }
    }

    //如果是8.0以上请用startForegroundService
    public void startService(Context context) {
        //如果悬浮窗还没有开启
        if (!FloatingButtonService.isStarted) {
            // Without the permission nothing starts and no state is recorded; the user only sees
            // the tips page.
            if (FloatWindowPermissionUtil.isFloatWindowOpAllowed(context)) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels / 2;
                int height = dm.heightPixels / 3;

                //新建一个Intent
                Intent intent = new Intent(context, FloatingButtonService.class);

                // From Android 8.0 (API 26) the service is started with startForegroundService,
                // and plain startService below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }

                SharedPreferencesUtil.getInstance().setFloatingWindowIsOpen(context, true);
                FloatingButtonService.setFloatWindowSize(width, height);
            } else {
                gotoFloatWindowOpenTipsPage(context);
            }
        } else {
            // When the flag says the service already runs, only the stored open state is
            // refreshed.
            SharedPreferencesUtil.getInstance().setFloatingWindowIsOpen(context, true);
        }
    }

    /**
     * 启动服务
     */
    public void startService0(Context context) {
        //如果悬浮窗还没有开启
        if (!isServiceRunning(context, ACTION)) {
            // Decides whether the service runs by scanning the running services instead of reading
            // the static flag, and records no state or size.
            if (FloatWindowPermissionUtil.isFloatWindowOpAllowed(context)) {
                context.startService(new Intent(context, FloatingButtonService.class));
            } else {
                gotoFloatWindowOpenTipsPage(context);
            }
        }
    }

    /**
     * 停止服务
     */
    public void stopService(Context context) {
        //如果悬浮窗开启了
        if (FloatingButtonService.isStarted) {
            // Relies on the static flag, so nothing is stopped while isStarted is false.
            context.stopService(new Intent(context, FloatingButtonService.class));
        }
    }


    /**
     * 停止服务
     */
    public void stopService0(Context context) {
        //如果悬浮窗开启了
        if (isServiceRunning(context, ACTION)) {
            // Relies on the running-services scan instead of the flag.
            context.stopService(new Intent(context, FloatingButtonService.class));
        }
    }

    private void FloatWindowUtil() {

    }

    //字符串切割
    public void testString() {
        // substring(0) returns the whole string, so the first two prints show each input
        // unchanged.
        String str = "123";
        //从第一个开始剪切,原字符串不变
        System.out.println("截取后的字符为：" + str.substring(0));

        str = "3挨点博客456";
        //从第一个开始剪切
        System.out.println("截取后字符为：" + str.substring(0));

        //第二个字符串不变
        String str1 = str;
        //比较两个字符串内容是否相同,相同返回true,不同返回false
        if (str.equals(str1)) {
            System.out.println("两个字符串相等");
        }

        str = "       挨点博客         ";
        //去掉左右空格后
        System.out.println("去掉左右空格后:" + str.trim());

        str = "       挨点博客         ";
        //去掉左右空格后
        System.out.println("去掉左右空格后:" + str.replace(" ", ""));

        // Converting to upper case and then to lower case prints hello world in lower case.
        str = "hello world";
        //将字符串全部转换为大写
        System.out.println("将字符串转大写为：" + str.toUpperCase());
        //将字符串转换成小写
        System.out.println("将字符串转换成小写为：" + str.toUpperCase().toLowerCase());
    }

}
