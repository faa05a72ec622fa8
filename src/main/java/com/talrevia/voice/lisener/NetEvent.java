/*
 * Single hook that receives an int network type whenever the network changes.
 */
package com.talrevia.voice.lisener;

public interface NetEvent {

    void onNetChange(int neyWorkType);
}
