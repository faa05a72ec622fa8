/*
 * Gson fills it from a common answer. The &-joined questions stay one unsplit string here.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 常见问题（type common），问题之间用 & 分隔
 */
public class CommonAnswerEntity {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
