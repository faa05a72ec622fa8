/*
 * Hot search result: success carries a SearchHot, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.SearchHot;

public interface HotSearchCallBack {


    void success(SearchHot searchHot);

    void fail(String s);
}
