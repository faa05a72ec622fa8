/*
 * Gson fills it from a search answer. The &-separated questions are kept as one string here.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * 匹配到的多个问题（type search），用 & 分隔
 */
public class SearchAnswerEntity {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
