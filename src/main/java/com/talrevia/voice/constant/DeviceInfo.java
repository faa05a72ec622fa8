package com.talrevia.voice.constant;

import android.os.Build;

/**
 * 设备信息（请求头 system、model）
 */
public class DeviceInfo {
    //系统版本
    public static String currentVersion = Build.VERSION.RELEASE;
    //手机型号
    public static String phoneNmae = Build.MODEL;
}
