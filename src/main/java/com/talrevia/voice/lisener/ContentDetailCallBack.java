/*
 * Content detail result: success carries a ContentDetail, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ContentDetail;

public interface ContentDetailCallBack {


    void success(ContentDetail contentDetail);

    void fail(String s);
}
