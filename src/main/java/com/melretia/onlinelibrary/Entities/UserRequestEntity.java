/*
 * MessageChatActivity builds one of these for each typed text, feedback text or tapped question.
 * All fields are fixed at construction.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 用户发送的文字消息
 */
public class UserRequestEntity {
    private int id;
    private String content;
    private String usrAvartar;

    public UserRequestEntity(int id, String content, String usrAvartar) {
        this.id = id;
        this.content = content;
        this.usrAvartar = usrAvartar;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUsrAvartar() {
        return usrAvartar;
    }
}
