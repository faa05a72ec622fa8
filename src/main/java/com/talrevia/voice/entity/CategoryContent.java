/*
 * Voice-pack list reply with paging. Its page info and items subclass the search reply's nested
 * types without adding fields, so list items and search items expose the same fields.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 语音包列表（分类、首页热门和轮播）
 */
public class CategoryContent {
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
     * Adds nothing; it gives the list reply its own nested name while keeping SearchContent's
     * paging fields.
     */
    public static class PageInfoBean extends SearchContent.PageInfoBean {
    }

    /**
     * isLocked 1=未解锁; unlockType 1=看广告解锁 2=会员解锁
     */
    public static class DataBean extends SearchContent.DataBean {
    }
}
