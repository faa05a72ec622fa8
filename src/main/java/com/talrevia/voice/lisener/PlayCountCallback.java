/*
 * Single no-argument hook that triggers recording a play count.
 */
package com.talrevia.voice.lisener;

/**
 * 记录上传播放次数
 */
public interface PlayCountCallback {

    void setPlayCount();
}
