/*
 * Carries the result of claiming membership by sharing: a code, a message and a DataBean with one
 * vipTime string.
 */
package com.talrevia.voice.entity;

/**
 * 分享领取会员结果
 */
public class ShareVipSuccessUserInfo {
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
         * vipTime is stored as text and never parsed here, so it is shown or compared exactly as
         * it was set.
         */
        private String vipTime;

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }
    }
}
