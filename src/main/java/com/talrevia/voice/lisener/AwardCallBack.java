/*
 * Award query result: success carries an AwardInfo, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.AwardInfo;

public interface AwardCallBack {


    void success(AwardInfo data);

    void failure(String s);
}
