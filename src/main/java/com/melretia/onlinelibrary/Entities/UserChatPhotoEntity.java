/*
 * One outgoing image in the chat list. id, path and avatar are fixed when it is built, and only
 * time changes: sendMedia creates it as local and replaces that with the upload time.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 用户发送的图片：上传中 time 为 "local"，上传后为上传完成的时间
 */
public class UserChatPhotoEntity {
    private int id;
    private String path;
    private String userAvartar;
    private String time;

    public UserChatPhotoEntity(int id, String path, String userAvartar, String time) {
        this.id = id;
        this.path = path;
        this.userAvartar = userAvartar;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUserAvartar() {
        return userAvartar;
    }

    public String getTime() {
        return time;
    }

    /**
     * Changes the object in place. The caller must notify the adapter itself for the row to
     * redraw.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
