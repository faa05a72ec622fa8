/*
 * Carries the response to a like action: a code, a message and a DataBean holding one isLiked int,
 * with nothing beyond getters and setters.
 */
package com.talrevia.voice.entity;

/**
 * 点赞结果 isLiked 1=已点赞
 */
public class LikeIs {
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

    public static class DataBean {
        /**
         * Reads 0 when never set, so a missing value and any value other than 1 look the same to a
         * check against 1.
         */
        private int isLiked;

        public int getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }
    }
}
