/*
 * Holds a server reply listing the membership plans and the payment ways on offer: a status code,
 * a message and a data part with two lists. Each plan has an id, a name, a remark and two int
 * prices. Each pay way has an id, a name and an image string. Nothing here ties a plan to a pay
 * way, and it is a plain bean with no logic.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 会员价格和支付方式
 */
public class VipPriceInfo {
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
         * Either list stays null if it is never set, so code that iterates it needs a null check.
         * An empty list simply yields no plans or no ways.
         */
        private List<VipTypesBean> vipTypes;
        private List<PayWaysBean> payWays;

        public List<VipTypesBean> getVipTypes() {
            return vipTypes;
        }

        public void setVipTypes(List<VipTypesBean> vipTypes) {
            this.vipTypes = vipTypes;
        }

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public void setPayWays(List<PayWaysBean> payWays) {
            this.payWays = payWays;
        }

        /**
         * 价格单位：分
         */
        public static class VipTypesBean {
            private int id;
            private String name;
            private String remark;
            /**
             * Because this is an int count of fen, a value of 1990 shows as 19.90. Divide by 100.0
             * for display; int division would give 19 and drop the cents.
             */
            private int discountPrice;
            /**
             * This price uses the same unit as discountPrice. For example, 2990 and 1990 differ by
             * 1000, which is 10.00 in yuan. Nothing here checks which of the two prices is larger.
             */
            private int initialPrice;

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getInitialPrice() {
                return initialPrice;
            }

            public void setInitialPrice(int initialPrice) {
                this.initialPrice = initialPrice;
            }
        }

        public static class PayWaysBean {
            private int id;
            private String name;
            private String image;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
