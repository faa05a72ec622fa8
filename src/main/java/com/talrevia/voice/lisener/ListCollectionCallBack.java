/*
 * Collection list result: success carries a VoiceCollection, fail carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.VoiceCollection;

public interface ListCollectionCallBack {


    void success(VoiceCollection voiceCollection);

    void fail(String s);
}
