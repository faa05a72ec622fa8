/*
 * Holds a list of DataBean entries, each with an id, a searchCount and a searchWord, plus an int
 * code and message and pageInfo strings, all set and read through plain accessors with no checks.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested DataBean, this outer class does not implement Serializable, so Java
 * serialization applies only to single entries or lists of them, not to a SearchHot instance.
 */
public class SearchHot {

    private int code;
    private List<DataBean> data;
    private String message;
    /**
     * pageInfo is a String here, not a PageInfoBean as in SearchContent, so it holds no separate
     * counter fields.
     */
    private String pageInfo;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class DataBean implements Serializable{
        private int id;
        private int searchCount;
        private String searchWord;

        public int getId() {
            return id;
        }

        public int getSearchCount() {
            return searchCount;
        }

        public String getSearchWord() {
            return searchWord;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSearchCount(int searchCount) {
            this.searchCount = searchCount;
        }

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }
    }
}
