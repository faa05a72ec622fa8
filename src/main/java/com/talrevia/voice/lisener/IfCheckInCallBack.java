/*
 * Check-in status result: success gives a boolean flag, failure gives a message.
 */
package com.talrevia.voice.lisener;

public interface IfCheckInCallBack {
    void success(boolean checkedIn);

    void failure(String msg);
}
