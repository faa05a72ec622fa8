/*
 * Wraps one MediaPlayer in a process-wide singleton and reports its events to whichever
 * PlayerCallback was set last. start creates or resets the player, installs the listeners and
 * prepares asynchronously. The prepared listener starts playback and schedules a progress task on
 * the main thread once a second while playing. pause, stop, completion, error, release and reset
 * each remove that task. release drops the MediaPlayer, so the next start builds a new one.
 */
package com.talrevia.voice.mediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared player for voice files, remote urls and local paths alike:
 * get(ctx).setDataSource(url).setCallback(cb).start(). A new source or callback replaces the
 * previous one; events go to the current callback.
 */
public class AudioPlayerManager implements IPlayer {

    /**
     * This is the delay in milliseconds between progress reports. With 1000, reports come about
     * once a second, at positions near 1000, 2000 and 3000 ms.
     */
    private static final int PROGRESS_INTERVAL = 1000;
    private static AudioPlayerManager instance;

    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private PlayerCallback mCallback;
    /**
     * The handler is bound to the main looper, so progress reports run on the UI thread whichever
     * thread called start.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task re-posts itself only while the player is playing. Once playback pauses or
            // ends, the chain stops at the next run even if nothing removed it.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                if (mCallback != null) mCallback.onProgress(mMediaPlayer.getCurrentPosition(), mUrl, AudioPlayerManager.this);
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private AudioPlayerManager() {
    }

    /**
     * The context is neither used nor kept. The first call creates the instance and every later
     * call returns it; synchronized stops two threads from each creating one.
     */
    public static synchronized AudioPlayerManager get(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    public AudioPlayerManager setDataSource(String url) {
        // The url is only stored and takes effect at the next start(). Changing it during playback
        // leaves the current sound playing, but events start reporting the new url.
        mUrl = url;
        return this;
    }

    public AudioPlayerManager setCallback(PlayerCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Plays the current source from the start; whatever played before stops.
     */
    @Override
    public void start() {
        // Any pending progress report for the previous source is removed first, so it cannot
        // report against the new one.
        mHandler.removeCallbacks(progressTask);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset puts an existing player back in the idle state that setDataSource requires. A
            // player released earlier is null at this point and is rebuilt instead.
            mMediaPlayer.reset();
        }
        // The listeners read mUrl and mCallback when each event fires, so a later setCallback or
        // setDataSource changes what these events report.
        final MediaPlayer player = mMediaPlayer;
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (mCallback != null) {
                mCallback.onGetMaxDuration(mp.getDuration());
                mCallback.onPlaying(mUrl, this);
            }
            mHandler.postDelayed(progressTask, PROGRESS_INTERVAL);
        });
        player.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(progressTask);
            if (mCallback != null) mCallback.onCompletion(mUrl, this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            mHandler.removeCallbacks(progressTask);
            if (mCallback != null) mCallback.onError("播放失败(" + what + "," + extra + ")", mUrl, this);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mCallback != null) mCallback.onBufferingUpdate(percent, this);
        });
        if (mCallback != null) mCallback.onPreparing(mUrl, this);
        try {
            player.setDataSource(mUrl);
            // prepareAsync returns at once and playback begins in the prepared listener. As a
            // result, onPreparing is reported before onPlaying.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad or null url fails here at setDataSource, so onError comes from this catch
            // rather than from the error listener.
            if (mCallback != null) mCallback.onError("播放失败:" + e.getMessage(), mUrl, this);
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(progressTask);
            if (mCallback != null) mCallback.onPause(mUrl, this);
        }
    }

    @Override
    public void resume() {
        // isPlaying is false for paused, stopped and idle players alike, so start can be reached
        // in a state that does not allow it. The catch below handles that case.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                // not prepared or already reset: nothing to resume
                return;
            }
            // Progress reports pick up again one interval after playback resumes.
            mHandler.postDelayed(progressTask, PROGRESS_INTERVAL);
            if (mCallback != null) mCallback.onPlaying(mUrl, this);
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mHandler.removeCallbacks(progressTask);
            try {
                // stop throws IllegalStateException in states such as idle. The exception is
                // swallowed so that onStop is still reported.
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            if (mCallback != null) mCallback.onStop(mUrl, this);
        }
    }

    @Override
    public void release() {
        mHandler.removeCallbacks(progressTask);
        if (mMediaPlayer != null) {
            // A released MediaPlayer cannot be used again. Clearing the field makes the next start
            // create a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (mCallback != null) mCallback.onRelease(mUrl, this);
        }
    }

    @Override
    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            // onSeeking is sent before the seek begins. No event is sent when the seek finishes.
            if (mCallback != null) mCallback.onSeeking(mUrl, this);
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * Back to the idle state, e.g. after an error, so that the next start() sets it up again.
     */
    public void reset() {
        mHandler.removeCallbacks(progressTask);
        if (mMediaPlayer != null) {
            // Unlike release, this keeps the MediaPlayer object, and it sends no callback event.
            mMediaPlayer.reset();
        }
    }

    /**
     * Releases the player and forgets the callback of the screen that is going away.
     */
    public void releaseEveryThing() {
        release();
        // release runs first so that onRelease still reaches the old callback. The callback and
        // url are cleared afterwards so the singleton keeps no reference to the screen that is
        // leaving.
        mCallback = null;
        mUrl = null;
    }
}
