/*
 * Single hook that receives an int delay value for delayed playback.
 */
package com.talrevia.voice.lisener;

/**
 * 延迟播放
 */
public interface DelayPlayCallback {

    void delayPlay(int delay);
}
