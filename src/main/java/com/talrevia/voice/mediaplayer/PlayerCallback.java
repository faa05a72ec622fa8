package com.talrevia.voice.mediaplayer;

/**
 * Playback events of AudioPlayerManager; source is the url or path being played.
 */
public interface PlayerCallback {

    void onPreparing(Object source, AudioPlayerManager apm);

    void onPlaying(Object source, AudioPlayerManager apm);

    void onPause(Object source, AudioPlayerManager apm);

    void onStop(Object source, AudioPlayerManager apm);

    void onCompletion(Object source, AudioPlayerManager apm);

    void onSeeking(Object source, AudioPlayerManager apm);

    void onRelease(Object source, AudioPlayerManager apm);

    void onError(String msg, Object source, AudioPlayerManager apm);

    /**
     * progress: the playing position in ms
     */
    void onProgress(int progress, Object source, AudioPlayerManager apm);

    void onBufferingUpdate(int percent, AudioPlayerManager apm);

    void onGetMaxDuration(int maxDurationMs);
}
