/*
 * Parsed reply of an avatar upload: code, message, and data.avatar holding the avatar value the
 * server returns.
 */
package com.talrevia.voice.entity;

/**
 * 上传头像结果
 */
public class Avatar {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested so the reply shape {"data":{"avatar":...}} maps directly onto the fields.
     */
    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
