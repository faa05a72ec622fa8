/*
 * Single hook that receives an int delay time before playback.
 */
package com.talrevia.voice.lisener;

/**
 * 延迟播放
 */
public interface PlayDelayCallback {

    void setDelayTime(int delayTime);
}
