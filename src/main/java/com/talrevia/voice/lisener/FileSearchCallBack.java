/*
 * File search result: success carries a SearchFile, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.SearchFile;

public interface FileSearchCallBack {


    void success(SearchFile content);

    void fail(String s);


}
