package com.melretia.onlinelibrary.chatmanager;

/**
 * 在线客服的常量，由宿主应用设置
 */
public class Chatcontants {
    /**
     * 选择图片/视频前的存储权限说明
     */
    public static String SD_PERMISSION_CONTENT = "发送图片/视频需要申请存储权限，如果您拒绝，您无法使用相关功能，但不影响其他功能使用！";
}
