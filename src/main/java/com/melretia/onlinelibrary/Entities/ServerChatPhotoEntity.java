/*
 * Gson fills it from a server_photo answer, and ServerPhotoItemBinder draws it using path.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 客服图片消息（type server_photo）
 */
public class ServerChatPhotoEntity {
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
