/*
 * Holds a server reply for an order paid through a mini program: a status code, a message and a
 * data part with payType, orderNo and a payParam object. payParam groups six strings for that
 * payment: openAppId, reqUserName, reqPath, orderNo again, money and body. It is a plain bean with
 * no logic, and any field that is never set stays null or 0.
 */
package com.talrevia.voice.entity.wx;

/**
 * 会员订单（微信小程序支付）
 */
public class WXInfo {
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
        private int payType;
        private String orderNo;
        /**
         * In the place where VipOrderInfo has a payUrl string, this data part carries a payParam
         * object.
         */
        private PayParamBean payParam;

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

        public PayParamBean getPayParam() {
            return payParam;
        }

        public void setPayParam(PayParamBean payParam) {
            this.payParam = payParam;
        }

        public static class PayParamBean {
            private String openAppId;
            private String reqUserName;
            private String reqPath;
            /**
             * An order number appears both here and in the enclosing DataBean. Nothing in these
             * beans keeps the two equal.
             */
            private String orderNo;
            /**
             * money is a String, unlike the int fen prices in VipPriceInfo, so it must be parsed
             * before any arithmetic. A blank or badly formed value fails at that parse, not here.
             */
            private String money;
            private String body;

            public String getOpenAppId() {
                return openAppId;
            }

            public void setOpenAppId(String openAppId) {
                this.openAppId = openAppId;
            }

            public String getReqUserName() {
                return reqUserName;
            }

            public void setReqUserName(String reqUserName) {
                this.reqUserName = reqUserName;
            }

            public String getReqPath() {
                return reqPath;
            }

            public void setReqPath(String reqPath) {
                this.reqPath = reqPath;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }
        }
    }
}
