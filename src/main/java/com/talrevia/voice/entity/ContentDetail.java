/*
 * Holds a content detail response as nested plain objects: a top-level code and message, then a
 * DataBean with the viewer's like and favorite flags, one ContentBean with its uploader, and a
 * list of FileListBean rows. Every member is a bare field with a getter and setter and no logic,
 * so nothing is checked or computed here. Getters hand back the stored references, so a caller
 * that changes the list from getFileList changes this object too. Unset int fields read as 0 and
 * unset object fields as null.
 */
package com.talrevia.voice.entity;

import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;
import java.util.List;

/**
 * 语音包详情
 */
public class ContentDetail {
    /**
     * Status code of the whole response; it reads 0 when never set, so 0 cannot tell a missing
     * value from one that was sent.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; a chain such as getData().getContent().getUploadedUser() needs
     * a null check at each level, since every nested object starts out null the same way.
     */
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
         * isLiked and isFaved are ints, not booleans, so any number can be stored; LikeIs and
         * FavIs carry fields with the same names.
         */
        private int isLiked;
        private int isFaved;
        private ContentBean content;
        /**
         * setFileList stores the list reference it is given without copying, so rows added later
         * land in the same list that every other holder of that reference sees.
         */
        private List<FileListBean> fileList;

        public int getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

        public int getIsFaved() {
            return isFaved;
        }

        public void setIsFaved(int isFaved) {
            this.isFaved = isFaved;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public static class ContentBean {
            private int id;
            private String title;
            private String intro;
            private String image;
            /**
             * uploadedAt is kept as a String and never parsed here, so any date handling happens
             * wherever it is read.
             */
            private String uploadedAt;
            /**
             * playCount and likeCount are plain ints stored as set; nothing here ties likeCount to
             * isLiked, so keeping them in step is up to the caller.
             */
            private int playCount;
            private int likeCount;
            /**
             * isFree is an int flag like isLiked and reads 0 when never set.
             */
            private int isFree;
            private UploadedUserBean uploadedUser;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUploadedAt() {
                return uploadedAt;
            }

            public void setUploadedAt(String uploadedAt) {
                this.uploadedAt = uploadedAt;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public UploadedUserBean getUploadedUser() {
                return uploadedUser;
            }

            public void setUploadedUser(UploadedUserBean uploadedUser) {
                this.uploadedUser = uploadedUser;
            }

            /**
             * The uploader: an id, a nickname, an avatar string and an intro;
             * UserInfoUpdate.DataBean has nickName, avatar and intro too, but it is a separate
             * type with no id.
             */
            public static class UploadedUserBean {
                private int id;
                private String nickName;
                private String avatar;
                private String intro;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }

        /**
         * itemType 3=信息流广告行, feedAd 只在本地使用
         */
        public static class FileListBean {
            private int id;
            private String title;
            private String file;
            /**
             * itemType reads 0 when never set, so a row built without setItemType never takes the
             * 3 case.
             */
            private int itemType;
            /**
             * feedAd holds a view object rather than data and is null on each row until setFeedAd
             * is called, so code that draws rows of the ad type should expect null.
             */
            private BaseAdNativeExpressView feedAd;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public BaseAdNativeExpressView getFeedAd() {
                return feedAd;
            }

            public void setFeedAd(BaseAdNativeExpressView feedAd) {
                this.feedAd = feedAd;
            }
        }
    }
}
