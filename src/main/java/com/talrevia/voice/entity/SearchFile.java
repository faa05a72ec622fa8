/*
 * Holds one page of voice file search results: a code, a message, the keyword searched, paging
 * data and a list of DataBean files. The outer class and its DataBean implement Serializable, so
 * an instance can go through Java serialization only when every object it references is
 * serializable as well.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果：语音文件
 */
public class SearchFile implements Serializable {
    private int code;
    private String message;
    /**
     * keyWord is part of the response object itself, so a stored SearchFile keeps the search term
     * alongside its results.
     */
    private String keyWord;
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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
     * Declares no members; its fields come only from SearchContent.PageInfoBean, and it does not
     * itself declare Serializable.
     */
    public static class PageInfoBean extends SearchContent.PageInfoBean {
    }

    /**
     * No serialVersionUID is declared here or in SearchFile, so Java derives one from each class
     * shape, and adding or removing a field changes it for any data serialized before.
     */
    public static class DataBean implements Serializable {
        private int contentId;
        private String title;
        private String file;
        private String image;
        /**
         * isLocked and unlockType are ints with no meaning fixed in this class; both read 0 when
         * never set.
         */
        private int isLocked;
        private int unlockType;

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsLocked() {
            return isLocked;
        }

        public void setIsLocked(int isLocked) {
            this.isLocked = isLocked;
        }

        public int getUnlockType() {
            return unlockType;
        }

        public void setUnlockType(int unlockType) {
            this.unlockType = unlockType;
        }
    }
}
