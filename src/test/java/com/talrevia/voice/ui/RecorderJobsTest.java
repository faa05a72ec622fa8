/*
 * Covers the recorder and supplies fixtures that other tests call. microphone grants RECORD_AUDIO
 * and calls TestServer.microphone, recording runs RecodUtil for 400 ms of real time, and
 * savedRecording renames that file, inserts a database row and registers media info so
 * ShadowMediaPlayer can prepare it. The test presses RecorderActivity's button with synthetic
 * touch events. It checks a press that is too short, a long press that opens the voice changer,
 * and the server-side free-use count falling to zero, after which a press opens the VIP page.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.record.FileUtil;
import com.talrevia.voice.utils.record.RecodUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * Record my voice, from the home tile's RecorderActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSource() {
        // The shadow audio source is static, so it is cleared after each test to keep it from
        // carrying into the next one.
        ShadowAudioRecord.clearSource();
    }

    /** The microphone granted, giving a tone at the pace of 16 kHz 16-bit mono. */
    static void microphone(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.microphone();
    }

    /** A recording made by the app's recorder, as a press on the recorder screen makes it. */
    static String recording(Application app) throws InterruptedException {
        microphone(app);
        // The sleep is real time, not looper time, between startRecord and stopRecord. stopRecord
        // returns the file path that savedRecording splits into folder and name.
        RecodUtil.getInstance(app, null).startRecord();
        Thread.sleep(400);
        return RecodUtil.getInstance(app, null).stopRecord();
    }

    /** A recording kept under the name as saving keeps it, in its folder, which is returned; the player can play it. */
    static String savedRecording(Application app, String name) throws InterruptedException {
        String path = recording(app);
        // Keeps the trailing slash so callers can append a file name directly; for example,
        // "/a/Music/x.wav" gives "/a/Music/".
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        FileUtil.getInstance().renameFile(path, dir + name);
        GreenDaoUtil.getInstance().insertData(app, name, dir, null);
        // The media info gives a 1500 ms duration and no preparation delay, so the shadow player
        // can prepare and start this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + name), new ShadowMediaPlayer.MediaInfo(1500, 0));
        return dir;
    }

    /**
     * Sleeps for real time between down and up, and stamps the up event at down plus millis. A
     * value of 0 gives an immediate tap.
     */
    private static void press(View button, long millis) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aPressRecordsForTheVoiceChangerUntilTheFreeUsesRunOut() throws Exception {
        MainActivity main = TestServer.mainScreen();
        TestServer.loginByMobile(main);
        TestServer.config(main);
        // Waits until the config call has stored three free uses.
        TestServer.until(() -> SharedPreferencesUtil.getInstance().getAppFreeCount() == 3);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        microphone(app);
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        assertEquals("免费试用次数:3", ((TextView) recorder.findViewById(R.id.tv_free_count)).getText().toString());
        View button = recorder.findViewById(R.id.fragment_voice_recodeBtn);

        press(button, 100);
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast());
        // A 100 ms press is rejected: no file is kept and no activity is opened.
        assertFalse(new File(app.getExternalFilesDir("Music"), RecodUtil.RECORD_FILE_NAME).exists());
        assertNull(shadowOf(app).peekNextStartedActivity());

        press(button, 1300);
        TestServer.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent changer = TestServer.opened(VoiceTransferActivity.class);
        File wav = new File(changer.getStringExtra("recorder_file_path"));
        assertEquals(RecodUtil.RECORD_FILE_NAME, wav.getName());
        // The file holds a 44-byte WAV header plus audio. At 16 kHz with 16-bit mono, one second
        // is 16000 × 2 = 32000 bytes, so a 1300 ms press must exceed 44 + 32000 bytes.
        assertTrue(wav.length() > 44 + 32000);

        // each opening of the voice changer uses one free use on the server
        for (int left = 2; left >= 0; left--) {
            Robolectric.buildActivity(VoiceTransferActivity.class, changer).setup();
            final int count = left;
            TestServer.until(() -> SharedPreferencesUtil.getInstance().getAppFreeCount() == count);
        }
        // With no free uses left, even a zero-length press opens the VIP page.
        press(button, 0);
        TestServer.opened(VIPActivity.class);
    }
}
