/*
 * Holds a server reply for an order paid through a web page: a status code, a message and a data
 * part with the pay type, order number and payment url. It is a plain bean with getters and
 * setters and no logic. Any field that is never set keeps Java's default: 0 for ints, null for the
 * rest.
 */
package com.talrevia.voice.entity;

/**
 * 会员订单（H5支付）
 */
public class VipOrderInfo {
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
     * The data part here carries a payUrl string, where WXInfo and WxAPPInfo carry a payParam
     * object in that place.
     */
    public static class DataBean {
        private int payType;
        private String orderNo;
        private String payUrl;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
