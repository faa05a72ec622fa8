/*
 * Award-taken result: success carries an AwardTakenInfo, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.AwardTakenInfo;

public interface AwardTakenCallBack {


    void success(AwardTakenInfo data);

    void failure(String s);
}
