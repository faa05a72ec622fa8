/*
 * Parsed reply of TaskEngine.listAward. It holds the user's activity total and a list of award
 * tiers, each with an id, the activity it requires and a status.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 活跃度奖励
 */
public class AwardInfo {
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
         * Held as a String, while each tier's activeNum is an int, so comparing the two needs a
         * conversion first.
         */
        private String activeNum;
        private List<AwardListBean> awardList;

        public String getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(String activeNum) {
            this.activeNum = activeNum;
        }

        public List<AwardListBean> getAwardList() {
            return awardList;
        }

        public void setAwardList(List<AwardListBean> awardList) {
            this.awardList = awardList;
        }

        /**
         * status 0=可领取 1=已领取 2=未达到
         */
        public static class AwardListBean {
            private int id;
            private int activeNum;
            /**
             * A plain int, so a status value outside the documented three still parses and matches
             * none of them.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getActiveNum() {
                return activeNum;
            }

            public void setActiveNum(int activeNum) {
                this.activeNum = activeNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
