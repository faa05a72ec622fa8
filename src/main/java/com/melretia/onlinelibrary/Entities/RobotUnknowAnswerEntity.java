/*
 * Gson fills it from an unknown answer, and RobotItemBinder shows it in the chat.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 机器人无法回答（type unknown）
 */
public class RobotUnknowAnswerEntity {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
