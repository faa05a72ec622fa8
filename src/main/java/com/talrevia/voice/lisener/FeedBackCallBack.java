/*
 * Feedback submission outcome: no-argument success, or failure with a message string.
 */
package com.talrevia.voice.lisener;

public interface FeedBackCallBack {

    void success();

    void failure(String msg);
}
