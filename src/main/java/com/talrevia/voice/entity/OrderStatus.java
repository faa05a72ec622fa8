/*
 * Carries an order status response: a code, a message and a DataBean pairing an orderNo string
 * with an orderStatus int.
 */
package com.talrevia.voice.entity;

/**
 * 订单状态 orderStatus 1=已支付
 */
public class OrderStatus {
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
         * orderNo is a String and stays null until set.
         */
        private String orderNo;
        /**
         * An unset orderStatus reads as 0, not 1, so a response without this field looks not paid
         * to a check for 1.
         */
        private int orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
