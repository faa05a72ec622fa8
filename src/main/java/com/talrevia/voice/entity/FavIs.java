/*
 * Carries the response to a favorite action: a code, a message and a DataBean holding one isFaved
 * int, with nothing beyond getters and setters.
 */
package com.talrevia.voice.entity;

/**
 * 收藏结果 isFaved 1=已收藏
 */
public class FavIs {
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
        private int isFaved;

        public int getIsFaved() {
            return isFaved;
        }

        public void setIsFaved(int isFaved) {
            this.isFaved = isFaved;
        }
    }
}
