/*
 * Parsed reply of TaskEngine.listCheckin: a list of day entries, each with an id, a name, a coin
 * amount and a check-in status.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 一周签到（周一到周日）
 */
public class CheckIn {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * checkinStatus 0=今天未签 1=已签 2=未到 3=可补签
     */
    public static class DataBean {
        private int id;
        private String name;
        private int coinNum;
        /**
         * A plain int, so an undocumented value still parses and matches none of the listed
         * statuses.
         */
        private int checkinStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(int coinNum) {
            this.coinNum = coinNum;
        }

        public int getCheckinStatus() {
            return checkinStatus;
        }

        public void setCheckinStatus(int checkinStatus) {
            this.checkinStatus = checkinStatus;
        }
    }
}
