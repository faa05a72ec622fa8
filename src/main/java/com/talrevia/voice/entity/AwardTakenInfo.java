/*
 * Parsed reply shared by finishCheckIn, takeAward and exchangeCoin through TaskEngine.postAward.
 * data carries the coins involved in the action and the user's balance.
 */
package com.talrevia.voice.entity;

/**
 * 领取奖励结果（金币）
 */
public class AwardTakenInfo {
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
        private int takeCoinNum;
        /**
         * The balance as the server reports it in this reply. ConfigInfo.DataBean.coinNum is a
         * separate field and is not changed here.
         */
        private int userCoinNum;

        public int getTakeCoinNum() {
            return takeCoinNum;
        }

        public void setTakeCoinNum(int takeCoinNum) {
            this.takeCoinNum = takeCoinNum;
        }

        public int getUserCoinNum() {
            return userCoinNum;
        }

        public void setUserCoinNum(int userCoinNum) {
            this.userCoinNum = userCoinNum;
        }
    }
}
