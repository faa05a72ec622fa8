package com.talrevia.voice.entity;

/**
 * The remaining plays of the "watch video" task, kept by ADViewCountUtil.
 */
public class ADViewCount {
    private Long id;
    private int count;

    public ADViewCount(Long id, int count) {
        this.id = id;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
