/*
 * Single hook that receives the current delay as an int with a tips string.
 */
package com.talrevia.voice.lisener;

/**
 * 延迟倒计时
 */
public interface DelayTimeCallback {

    void delayTime(int currentDelay, String delayTips);
}
