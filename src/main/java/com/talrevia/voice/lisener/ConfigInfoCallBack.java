/*
 * Config fetch result: success carries a ConfigInfo, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ConfigInfo;

public interface ConfigInfoCallBack {

    void success(ConfigInfo info);

    void failure(String s);
}
