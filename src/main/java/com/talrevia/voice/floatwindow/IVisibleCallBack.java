package com.talrevia.voice.floatwindow;

/**
 * Tells the owner of a FloatingWindow that the user hid it.
 */
public interface IVisibleCallBack {
    void setGone();
}
