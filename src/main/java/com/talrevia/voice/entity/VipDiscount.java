/*
 * Carries a membership offer: a code, a message and a DataBean with one VipTypeBean giving
 * duration and prices, plus a list of PayWaysBean payment options. Every class here implements
 * Serializable without a serialVersionUID, so Java derives one from each class shape. Values are
 * stored as set, and the payWays list is returned by reference.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 会员优惠
 */
public class VipDiscount implements Serializable {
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

    public static class DataBean implements Serializable {
        private VipTypeBean vipType;
        /**
         * payWays is null until set, and an empty list is stored as it is, so code that picks a
         * payment way has to handle both.
         */
        private List<PayWaysBean> payWays;

        public VipTypeBean getVipType() {
            return vipType;
        }

        public void setVipType(VipTypeBean vipType) {
            this.vipType = vipType;
        }

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public void setPayWays(List<PayWaysBean> payWays) {
            this.payWays = payWays;
        }

        /**
         * duration 天数，价格单位：分
         */
        public static class VipTypeBean implements Serializable {
            private int id;
            private int duration;
            /**
             * Prices are whole ints in a single unit, so no fractions are stored and the saving is
             * initialPrice minus discountPrice, for example 3000 - 1990 = 1010.
             */
            private int initialPrice;
            private int discountPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getInitialPrice() {
                return initialPrice;
            }

            public void setInitialPrice(int initialPrice) {
                this.initialPrice = initialPrice;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }
        }

        public static class PayWaysBean implements Serializable {
            /**
             * id and name describe one payment way; the id reads 0 when unset and the name null.
             */
            private int id;
            private String name;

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
        }
    }
}
