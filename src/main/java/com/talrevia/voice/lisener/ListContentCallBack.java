/*
 * Category content result: success carries a CategoryContent, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.CategoryContent;

public interface ListContentCallBack {


    void success(CategoryContent categoryContent);

    void fail(String s);
}
