/*
 * Holds a server reply with a list of top-level voice categories, each with its own list of child
 * categories, so one reply carries both levels. A status code and a message sit beside the list.
 * Each category has an id, a name, two image strings and the child list. Each child has only an id
 * and a name.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 语音分类（带二级分类）
 */
public class VoiceCategoryLevel {
    private int code;
    private String message;
    /**
     * Here data is a List, while VipPriceInfo holds a single object in this place. It stays null
     * when never set, and so does each childCategories list inside it.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String image;
        /**
         * checkImage is a second image string beside image for the same category. Nothing in this
         * bean chooses between the two.
         */
        private String checkImage;
        private List<ChildCategoriesBean> childCategories;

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

        public String getCheckImage() {
            return checkImage;
        }

        public void setCheckImage(String checkImage) {
            this.checkImage = checkImage;
        }

        public List<ChildCategoriesBean> getChildCategories() {
            return childCategories;
        }

        public void setChildCategories(List<ChildCategoriesBean> childCategories) {
            this.childCategories = childCategories;
        }

        /**
         * A child has no image fields and no children of its own, so the nesting stops at two
         * levels.
         */
        public static class ChildCategoriesBean {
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
