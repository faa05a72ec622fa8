/*
 * Wraps one top-level voice category (id, name and image url) in a single field. Unlike the reply
 * beans beside it, it has no code or message, and that field is named dateBean rather than data.
 */
package com.talrevia.voice.entity;

/**
 * 语音分类（一级）
 */
public class VoiceCategory {
    private DateBean dateBean;

    public DateBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public static class DateBean {
        private int id;
        private String name;
        private String imageUrl;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
