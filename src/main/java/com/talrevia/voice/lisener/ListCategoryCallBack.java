/*
 * Category list result: success carries a list of VoiceCategory, failed carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VoiceCategory;

import java.util.List;

public interface ListCategoryCallBack {


    void success(List<VoiceCategory> dataBeanList);

    void failed(String s);
}
