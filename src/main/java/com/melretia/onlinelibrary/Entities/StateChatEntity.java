/*
 * Gson fills it from a state answer. Only title and time are kept, and StateItemBinder shows them.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 状态消息（type state），如转接人工
 */
public class StateChatEntity {
    private int id;
    private String title;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
