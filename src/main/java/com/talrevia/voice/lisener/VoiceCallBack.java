/*
 * Synthesis outcome: success with a dispatch flag, or fail with a message annotated non-null.
 */
package com.talrevia.voice.lisener;

import org.jetbrains.annotations.NotNull;

public interface VoiceCallBack {

    //合成成功
    void success(boolean isDispatch);

    //合成失败
    void fail(@NotNull String str);

}
