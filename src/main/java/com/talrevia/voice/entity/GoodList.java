/*
 * Holds one page of goods that can be exchanged: a code, a message, paging data and a list of
 * DataBean goods, each with an id, a name, a limit quantity and a coin count. Nothing here checks
 * or computes anything; values are stored as set and the list is returned by reference.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 兑换商品列表
 */
public class GoodList {
    private int code;
    private String message;
    private PageInfoBean pageInfo;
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

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no members, so its fields and methods are exactly those of
     * SearchContent.PageInfoBean; it only gives GoodList a nested paging type of its own.
     */
    public static class PageInfoBean extends SearchContent.PageInfoBean {
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * limitQuantity and coinNum are ints stored without range checks, so zero or negative
         * values arrive unchanged.
         */
        private int limitQuantity;
        private int coinNum;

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

        public int getLimitQuantity() {
            return limitQuantity;
        }

        public void setLimitQuantity(int limitQuantity) {
            this.limitQuantity = limitQuantity;
        }

        public int getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(int coinNum) {
            this.coinNum = coinNum;
        }
    }
}
