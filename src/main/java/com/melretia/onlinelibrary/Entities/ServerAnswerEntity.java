/*
 * Gson fills it from a server answer. userType is taken as sent in the JSON and is not checked
 * here.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 客服文字消息（type server），userType 2 为客服
 */
public class ServerAnswerEntity {
    private int id;
    private String content;
    private int userType;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getUserType() {
        return userType;
    }
}
