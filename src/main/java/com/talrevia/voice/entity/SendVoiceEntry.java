package com.talrevia.voice.entity;

/**
 * One target in the send sheet (popup/ButtomSendView).
 */
public class SendVoiceEntry {
    private int id; //目标id
    private String name; //名称
    private int src; //图标res id

    public SendVoiceEntry(int id, String name, int src) {
        this.id = id;
        this.name = name;
        this.src = src;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSrc() {
        return src;
    }
}
