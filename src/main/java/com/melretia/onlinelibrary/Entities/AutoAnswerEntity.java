/*
 * Gson fills it in MessageChatActivity from an answer whose type is auto, and AutoItemBinder then
 * draws it in the chat list.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 机器人自动回答（type auto），appProblemReplyId 用于“已解决”
 */
public class AutoAnswerEntity {
    private int id;
    private String content;
    private String appProblemReplyId;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAppProblemReplyId() {
        return appProblemReplyId;
    }
}
