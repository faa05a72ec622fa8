/*
 * Favourite status result: success carries a FavIs, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.FavIs;

public interface FavCallBack {

    void success(FavIs favIs);

    void fail(String s);
}
