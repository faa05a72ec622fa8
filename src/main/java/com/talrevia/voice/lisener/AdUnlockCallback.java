/*
 * Ad unlock result: success carries an int list item, failure carries nothing.
 */
package com.talrevia.voice.lisener;

/**
 * 广告解锁
 */
public interface AdUnlockCallback {
    void success(int listItem);

    void failure();
}
