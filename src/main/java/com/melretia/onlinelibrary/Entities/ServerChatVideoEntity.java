/*
 * Gson fills it from a server_video answer, and ServerVideoItemBinder draws it using path.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 客服视频消息（type server_video）
 */
public class ServerChatVideoEntity {
    private int id;
    private String path;
    private int userType;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getUserType() {
        return userType;
    }
}
