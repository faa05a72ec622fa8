/*
 * Carries the result of an unlock or task report: a code, a message and a DataBean with a single
 * isUnlocked int.
 */
package com.talrevia.voice.entity;

/**
 * 解锁/任务上报结果 isUnlocked 1=已解锁
 */
public class ReportResult {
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
         * Reads 0 when never set, so a missing field looks the same as a result that is not
         * unlocked.
         */
        private int isUnlocked;

        public int getIsUnlocked() {
            return isUnlocked;
        }

        public void setIsUnlocked(int isUnlocked) {
            this.isUnlocked = isUnlocked;
        }
    }
}
