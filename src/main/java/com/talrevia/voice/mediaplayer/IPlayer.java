/*
 * Declares the playback controls a media player must offer: start, pause, resume, stop, release,
 * and seeking by milliseconds.
 */
package com.talrevia.voice.mediaplayer;

public interface IPlayer {

    /**
     * 播放
     */
    void start();

    /**
     * 播放暂停
     */
    void pause();

    /**
     * 恢复播放
     */
    void resume();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放资源
     */
    void release();

    /**
     * 快进或者快退
     */
    void seekTo(int msec);
}
