/*
 * Holds a server reply for an order paid inside an app: a status code, a message and a data part
 * with payType, orderNo and a payParam object. Its payParam carries six strings: appId, partnerId,
 * prepayId, noncestr, timestamp and sign. The outer shape matches WXInfo; only the fields of
 * payParam differ. It is a plain bean with no logic.
 */
package com.talrevia.voice.entity.wx;

/**
 * 会员订单（微信APP支付）
 */
public class WxAPPInfo {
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
         * The field names match WXInfo.DataBean, but the payParam type is a different nested
         * class. Code written for one bean cannot read the other's payParam.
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
            private String appId;
            private String partnerId;
            private String prepayId;
            private String noncestr;
            /**
             * timestamp is kept as a String, not a number, so it holds exactly the text the server
             * sent.
             */
            private String timestamp;
            /**
             * Nothing here computes or checks sign; the bean only carries it alongside the other
             * five values.
             */
            private String sign;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
