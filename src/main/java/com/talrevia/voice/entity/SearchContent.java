/*
 * Holds one result set as a plain mutable object graph: the top level carries an int code, message
 * and keyWord strings, a list of DataBean items and a PageInfoBean, and each DataBean may point to
 * an UploadedUserBean. Every class here has only a no-argument constructor, private fields and one
 * getter and setter per field. An instance is filled by calling setters and read back through
 * getters, with nothing validated or derived: ints start at 0 and references at null until set.
 * All four classes implement Serializable, so the whole graph can go through Java serialization
 * when the list held in data is itself serializable.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and a
 * stream written before a field is added or removed is rejected with InvalidClassException when
 * read back.
 */
public class SearchContent implements Serializable {
    private int code;
    /**
     * data stays null until setData runs, and getData returns the very list that was stored, so
     * adding to or removing from it changes this instance directly.
     */
    private List<DataBean> data;
    private String keyWord;
    private String message;
    /**
     * pageInfo is a separate object, and setPageInfo swaps the whole set of counters at once
     * rather than merging values into the old one.
     */
    private PageInfoBean pageInfo;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getMessage() {
        return message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Static, so a DataBean can be created without an outer SearchContent; its counters such as
     * favCount, likeCount, playCount and viewCount are plain ints with no lower bound, so a
     * negative value set by a caller is kept as is.
     */
    public static class DataBean implements Serializable{
        private int categoryId;
        private int favCount;
        private int fileCount;
        /**
         * fileSize and uploadedAt are kept as text and never parsed here, so sorting them as
         * strings orders them character by character, for example "9" after "10".
         */
        private String fileSize;
        private int id;
        private String image;
        private String intro;
        /**
         * isFree, isLocked, isRecommend and unlockType are ints, not booleans, and no setter
         * limits them, so a value such as 2 is held exactly as given and its meaning is left to
         * the reading code.
         */
        private int isFree;
        private int isLocked;
        private int isRecommend;
        private int likeCount;
        private int playCount;
        private String title;
        private String tryFile;
        private int unlockType;
        private String uploadedAt;
        /**
         * uploadedUser may be null, so a chain like getUploadedUser().getNickName() needs a null
         * check first or it throws NullPointerException.
         */
        private UploadedUserBean uploadedUser;
        private int viewCount;

        public int getCategoryId() {
            return categoryId;
        }

        public int getFavCount() {
            return favCount;
        }

        public int getFileCount() {
            return fileCount;
        }

        public String getFileSize() {
            return fileSize;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsLocked() {
            return isLocked;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getTitle() {
            return title;
        }

        public String getTryFile() {
            return tryFile;
        }

        public int getUnlockType() {
            return unlockType;
        }

        public String getUploadedAt() {
            return uploadedAt;
        }

        public UploadedUserBean getUploadedUser() {
            return uploadedUser;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setFavCount(int favCount) {
            this.favCount = favCount;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setIsLocked(int isLocked) {
            this.isLocked = isLocked;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTryFile(String tryFile) {
            this.tryFile = tryFile;
        }

        public void setUnlockType(int unlockType) {
            this.unlockType = unlockType;
        }

        public void setUploadedAt(String uploadedAt) {
            this.uploadedAt = uploadedAt;
        }

        public void setUploadedUser(UploadedUserBean uploadedUser) {
            this.uploadedUser = uploadedUser;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * Carries the same six fields as UserEntity.DataBean.UserBean, but the two are distinct
         * types, so moving data between them means copying field by field.
         */
        public static class UploadedUserBean implements Serializable{
            private String avatar;
            private int id;
            private String intro;
            private String mobile;
            private String nickName;
            private String vipTime;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickName() {
                return nickName;
            }

            public String getVipTime() {
                return vipTime;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setVipTime(String vipTime) {
                this.vipTime = vipTime;
            }
        }
    }

    /**
     * The five counters are stored independently: nothing ties totalPages to totalSize and
     * pageSize or bounds currentPage, so currentPage 5 with totalPages 3 is accepted and any
     * paging arithmetic belongs to the caller.
     */
    public static class PageInfoBean implements Serializable {
        private int currentPage;
        private int currentSize;
        private int pageSize;
        private int totalPages;
        private int totalSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getCurrentSize() {
            return currentSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCurrentSize(int currentSize) {
            this.currentSize = currentSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }
}
