/*
 * Declares a single no-argument hook for reacting to an ad click.
 */
package com.talrevia.voice.lisener;

/**
 * 点击广告的时候
 */
public interface AdClickCallback {

    void onAdClick();
}
