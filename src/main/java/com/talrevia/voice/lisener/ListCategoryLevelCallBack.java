/*
 * Category level result: success carries a VoiceCategoryLevel, failed carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VoiceCategoryLevel;

public interface ListCategoryLevelCallBack {


    void success(VoiceCategoryLevel categoryList);

    void failed(String s);
}
