/*
 * Carries a user's profile after an edit: a code, a message and a DataBean with nickName, intro
 * and avatar strings. The outer class and DataBean implement Serializable without a
 * serialVersionUID, so Java derives one from each class shape and any change to their fields
 * changes it.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;

/**
 * 修改后的用户资料
 */
public class UserInfoUpdate implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Each field is null until set, and there is no user id here, so the holder has to know
         * whose profile this is.
         */
        private String nickName;
        private String intro;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
