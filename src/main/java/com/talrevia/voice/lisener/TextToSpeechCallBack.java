/*
 * Text-to-speech result: success gives an audio URL string, fail gives a tips string.
 */
package com.talrevia.voice.lisener;

/**
 * 文本转语音
 */
public interface TextToSpeechCallBack {

    void success(String audioUrl);

    void fail(String tips);
}
