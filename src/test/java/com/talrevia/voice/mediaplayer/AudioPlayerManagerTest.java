/*
 * Drives the shared AudioPlayerManager through Robolectric's shadow media player and records each
 * callback as a word in events, so a whole run is compared with one list. The first test plays a
 * local WAV, pauses it, resumes it and lets it reach the end. The second starts a remote source,
 * resets after the error and then plays the WAV.
 */
package com.talrevia.voice.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new list per test; progress and buffering callbacks add nothing, so the expected sequence
     * does not depend on timing.
     */
    private final List<String> events = new ArrayList<>();

    private final PlayerCallback callback = new PlayerCallback() {
        public void onPreparing(Object source, AudioPlayerManager apm) { events.add("preparing"); }
        public void onPlaying(Object source, AudioPlayerManager apm) { events.add("playing"); }
        public void onPause(Object source, AudioPlayerManager apm) { events.add("pause"); }
        public void onStop(Object source, AudioPlayerManager apm) { events.add("stop"); }
        public void onCompletion(Object source, AudioPlayerManager apm) { events.add("completion"); }
        public void onSeeking(Object source, AudioPlayerManager apm) { events.add("seeking"); }
        public void onRelease(Object source, AudioPlayerManager apm) { events.add("release"); }
        public void onError(String msg, Object source, AudioPlayerManager apm) { events.add("error"); }
        public void onProgress(int progress, Object source, AudioPlayerManager apm) { }
        public void onBufferingUpdate(int percent, AudioPlayerManager apm) { }
        public void onGetMaxDuration(int maxDurationMs) { events.add("max " + maxDurationMs); }
    };

    /**
     * A local WAV of 1.5 s, as the player's decoder would report it.
     */
    private String localWav() throws IOException {
        // The file holds only 44 zero bytes; the registered media info gives it 1500 ms, which
        // onGetMaxDuration reports as max 1500.
        File wav = new File(app.getFilesDir(), "rec.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[44]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        return wav.getPath();
    }

    @Test
    public void playsALocalWavToTheEnd() throws IOException {
        AudioPlayerManager.get(app).setDataSource(localWav()).setCallback(callback).start();
        // Idling runs preparation so that pause and resume act on a playing player; the two-second
        // advance then passes the 1.5 s end, giving completion.
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerManager.get(app).pause();
        AudioPlayerManager.get(app).resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("preparing", "max 1500", "playing", "pause", "playing", "completion"), events);
        AudioPlayerManager.get(app).releaseEveryThing();
    }

    @Test
    public void afterAnErrorAndResetTheNextSourcePlays() throws IOException {
        AudioPlayerManager player = AudioPlayerManager.get(app);
        player.setDataSource("http://voice-api.example/missing.wav").setCallback(callback).start();
        // The expected list shows an error after the first preparing; reset lets the same manager
        // take the local file, keeping the callback set before.
        player.reset();
        player.setDataSource(localWav()).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("preparing", "error", "preparing", "max 1500", "playing", "completion"), events);
        player.releaseEveryThing();
    }
}
