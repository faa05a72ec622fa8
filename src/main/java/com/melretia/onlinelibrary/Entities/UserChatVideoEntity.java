/*
 * One outgoing video in the chat list. id, path and avatar are fixed when it is built, and only
 * time changes: sendMedia creates it as local and replaces that with the upload time.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 用户发送的视频：上传中 time 为 "local"，上传后为上传完成的时间
 */
public class UserChatVideoEntity {
    private int id;
    private String path;
    private String usrAvartar;
    private String time;

    public UserChatVideoEntity(int id, String path, String usrAvartar, String time) {
        this.id = id;
        this.path = path;
        this.usrAvartar = usrAvartar;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUsrAvartar() {
        return usrAvartar;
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
