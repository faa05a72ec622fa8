/*
 * Goods list result: success carries a GoodList, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.GoodList;

public interface GoodListCallback {

    void success(GoodList goodList);

    void failure(String failureMsg);

}
