/*
 * Check-in result: success carries a CheckIn entity, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.CheckIn;

public interface CheckInCallBack {


    void success(CheckIn checkIn);

    void failure(String s);
}
