/*
 * Countdown outcome as two no-argument hooks, one for ok and one for failure.
 */
package com.talrevia.voice.lisener;

/**
 * 倒计时
 */
public interface CountTimeCallback {

    void okTime();

    void failureTime();
}
