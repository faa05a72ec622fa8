/*
 * Holds a resource id, an int type, a name and a mask flag for one entry, built through one of
 * three constructors and changed through setters.
 */
package com.talrevia.voice.entity;

/**
 * equals and hashCode are not overridden, so two instances with identical fields compare unequal.
 */
public class VoiceChangeType {
    private int rId; //图片res id
    private int type; //类型
    private String name; //名称
    private boolean isShowMask = false; //是否显示遮罩

    /**
     * Leaves rId and type at 0 and name at null, so setters must fill them.
     */
    public VoiceChangeType() {

    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getrId() {
        return rId;
    }

    public boolean isShowMask() {
        return isShowMask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowMask(boolean showMask) {
        isShowMask = showMask;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    /**
     * isShowMask keeps its false default; use the four-argument form or setShowMask to turn it on.
     */
    public VoiceChangeType(int rId, int type, String name) {
        this.rId = rId;
        this.type = type;
        this.name = name;
    }

    public VoiceChangeType(int rId, int type, String name, boolean isShowMask) {
        this.rId = rId;
        this.type = type;
        this.name = name;
        this.isShowMask = isShowMask;
    }
}
