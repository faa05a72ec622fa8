/*
 * Holds the server's list of ad slots together with code and message. Each item extends the ad
 * library's content class and adds a local type and a resource id for ads drawn from app
 * resources. Two extra setters route the JSON keys isWebview and isJump to the parent's
 * differently named setters.
 */
package com.talrevia.voice.entity;

import com.daldero.library.ad.AdContentData;

import java.util.List;

/**
 * 服务器广告位配置
 */
public class ADEntity {
    private int code;
    private String message;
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

    /**
     * type 0=网络图片 1=本地图片(resId)，只在本地使用
     */
    public static class DataBean extends AdContentData {
        private int type;
        private int resId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        //JSON 字段 isWebview、isJump（父类的 setter 为 setWebview、setJump）
        public void setIsWebview(int isWebview) {
            // A parser that binds keys by setter name finds setIsWebview for "isWebview" and
            // forwards the value here; without it the key would match no setter.
            setWebview(isWebview);
        }

        public void setIsJump(int isJump) {
            // Same forwarding for the "isJump" key.
            setJump(isJump);
        }
    }
}
