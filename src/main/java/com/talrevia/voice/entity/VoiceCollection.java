/*
 * Holds a paged list: the top level has an int code, a message, a PageInfoBean of five int
 * counters and a list of DataBean items, and each item may wrap a ContentBean, which in turn may
 * hold an UploadedUserBean. Each DataBean also has a BaseAdNativeExpressView reference in feedAd
 * next to its content reference; nothing here requires either to be set or ties itemType to which
 * one is. All classes have default constructors and plain accessors, and nothing is validated or
 * derived.
 */
package com.talrevia.voice.entity;

import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable while PageInfoBean and DataBean are, so only those nested
 * objects, not a VoiceCollection, can go through Java serialization.
 */
public class VoiceCollection {

    private int code;
    private String message;
    private PageInfoBean pageInfo;
    /**
     * getData hands back the stored list itself, so inserting an item changes this instance
     * directly, with no copy and no change to the pageInfo counters.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same five fields as SearchContent.PageInfoBean but a different type, so values move between
     * them only by copying each counter; here too nothing checks currentPage against totalPages or
     * currentSize against pageSize.
     */
    public static class PageInfoBean implements Serializable{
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

    /**
     * Serializing a DataBean writes feedAd too: that works when feedAd is null, and otherwise only
     * if the runtime class of the stored view is serializable, or NotSerializableException is
     * thrown.
     */
    public static class DataBean implements Serializable {
        private ContentBean content;
        /**
         * favAt is plain text that is neither parsed nor checked as a time here.
         */
        private String favAt;
        /**
         * feedAd is an ordinary, non-transient field holding the object by reference, so the view
         * stays reachable for as long as this DataBean is.
         */
        private BaseAdNativeExpressView feedAd;
        private int id;
        /**
         * itemType is a free int with no link to content or feedAd, so a reader must still
         * null-check whichever of the two it uses.
         */
        private int itemType;
        /**
         * userId is separate from content's uploadedUser id; setting one does not change the
         * other.
         */
        private int userId;

        public ContentBean getContent() {
            return content;
        }

        public String getFavAt() {
            return favAt;
        }

        public BaseAdNativeExpressView getFeedAd() {
            return feedAd;
        }

        public int getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public int getUserId() {
            return userId;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setFavAt(String favAt) {
            this.favAt = favAt;
        }

        public void setFeedAd(BaseAdNativeExpressView feedAd) {
            this.feedAd = feedAd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Has the same counters as SearchContent.DataBean but lacks isFree, isLocked, tryFile and
         * unlockType, so code written against that type cannot read those from here.
         */
        public static class ContentBean implements Serializable {
            private int categoryId;
            private int favCount;
            private int fileCount;
            private String fileSize;
            private int id;
            private String image;
            private String intro;
            private int isRecommend;
            private int likeCount;
            private int playCount;
            private String title;
            private String uploadedAt;
            /**
             * uploadedUser may be null, so reaching nickName through
             * getContent().getUploadedUser() needs a null check at both steps.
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
             * Has five fields and no vipTime, unlike the UploadedUserBean in SearchContent; the
             * two are distinct types even where field names match.
             */
            public static class UploadedUserBean implements Serializable{
                private String avatar;
                private int id;
                private String intro;
                private String mobile;
                private String nickName;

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
            }
        }
    }
}
