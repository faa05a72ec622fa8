/*
 * Content search result: success carries a SearchContent, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.SearchContent;

/**
 * @des 搜索
 */
public interface ContentSearchCallBack {

    void success(SearchContent searchContent);

    void fail(String s);


}
