/*
 * Gson fills it from a default answer. DefaultItemBinder draws it, and MessageChatActivity
 * separately gives that binder the wechatServer string.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 欢迎卡片（type default）：客服手机号与时间
 */
public class DefaultChatEntity {
    private int id;
    private String title;
    private String userPhone;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getTime() {
        return time;
    }
}
