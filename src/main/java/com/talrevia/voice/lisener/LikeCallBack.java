/*
 * Like status result: success carries a LikeIs, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.LikeIs;

public interface LikeCallBack {


    void success(LikeIs likeIs);

    void fail(String s);
}
