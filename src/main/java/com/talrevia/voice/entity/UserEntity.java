/*
 * Holds one result whose data is a single DataBean rather than a list: that DataBean carries five
 * int fields, a sessionid string and an optional UserBean with an id and profile strings. Every
 * class has only a default constructor and one getter and setter per field, so values are filled
 * by setters and returned unchanged; ints default to 0 and references to null. All three classes
 * implement Serializable, and every field is a primitive, a String or one of these classes, so an
 * instance built from them can be written with Java serialization.
 */
package com.talrevia.voice.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private int code;
    /**
     * data is null until setData runs, so getData().getUser() fails on an instance that never had
     * data set; check both levels before reading the user.
     */
    private DataBean data;
    private String message;
    private String pageInfo;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class DataBean implements Serializable{
        /**
         * These fields are plain ints with no range check, so any int set here, negatives
         * included, comes back unchanged from its getter and interpreting it is up to the caller.
         */
        private int isAdUnlock;
        private int isShareVip;
        private int isShow;
        private int isVipUnlock;
        /**
         * sessionid is not transient, so it is written out like every other field whenever a
         * DataBean is serialized.
         */
        private String sessionid;
        private UserBean user;
        private int vipIsValid;

        public int getIsAdUnlock() {
            return isAdUnlock;
        }

        public int getIsShareVip() {
            return isShareVip;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getIsVipUnlock() {
            return isVipUnlock;
        }

        public String getSessionid() {
            return sessionid;
        }

        public UserBean getUser() {
            return user;
        }

        public int getVipIsValid() {
            return vipIsValid;
        }

        public void setIsAdUnlock(int isAdUnlock) {
            this.isAdUnlock = isAdUnlock;
        }

        public void setIsShareVip(int isShareVip) {
            this.isShareVip = isShareVip;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setIsVipUnlock(int isVipUnlock) {
            this.isVipUnlock = isVipUnlock;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setVipIsValid(int vipIsValid) {
            this.vipIsValid = vipIsValid;
        }

        /**
         * Same fields as SearchContent.DataBean.UploadedUserBean but a separate type; vipTime is a
         * string that nothing here parses or compares as a time.
         */
        public static class UserBean implements Serializable{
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
}
