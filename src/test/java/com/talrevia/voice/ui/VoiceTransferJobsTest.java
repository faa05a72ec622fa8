/*
 * Tests the voice changer page opened the way the recorder opens it, using a WAV made by
 * RecorderJobsTest.recording. The first test taps all eight effects and checks that playback
 * re-enables each time. It then checks that saving asks for VIP, and that after payment the save
 * writes a named WAV, adds a database row and opens the collection page. Last, it checks that
 * sending shows four targets and plays after a two second delay. dataSize reads the WAV header, so
 * file sizes before and after an effect can be compared.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.utils.ActivityOpenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * The voice changer (VoiceTransferActivity) as the recorder opens it: effects, save, send.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTransferJobsTest {

    /**
     * The application both tests use as the context for the recording.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The style list must already have a view holder at the given position; the tap lands on the
     * picture view inside the row, not on the row itself.
     */
    private static void tapStyle(VoiceTransferActivity changer, int position) {
        RecyclerView styles = changer.findViewById(R.id.recycler_view);
        styles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_voice_type_pic).performClick();
    }

    /**
     * Reads the 44-byte canonical WAV header, checks "RIFF" at offset 0 and "WAVE" at offset 8,
     * and returns the little-endian data size at offset 40; this assumes the data chunk directly
     * follows a 16-byte fmt chunk.
     */
    private static int dataSize(File wav) throws Exception {
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(header);
        }
        assertEquals("RIFFWAVE", new String(header, 0, 4) + new String(header, 8, 4));
        return ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(40);
    }

    @Test
    public void effectsPlaySavingIsForVipAndListsTheNamedWavAndSendingOffersTargetsThenADelay() throws Exception {
        MainActivity main = TestServer.mainScreen();
        String path = RecorderJobsTest.recording(app);
        int recorded = dataSize(new File(path));
        // The directory keeps its trailing slash, since the saved file path is built by appending
        // a name to it.
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        ActivityOpenUtil.getInstance().gotoVoiceTransferPage(main, path, dir, "recodeVoice.wav");
        Intent intent = TestServer.opened(VoiceTransferActivity.class);
        VoiceTransferActivity changer = Robolectric.buildActivity(VoiceTransferActivity.class, intent).setup().get();

        // each effect renders and plays through the voice library, then the play button is back
        for (int position = 0; position < 8; position++) {
            tapStyle(changer, position);
            assertFalse(changer.findViewById(R.id.voice_change_playBtn).isEnabled());
            TestServer.until(() -> changer.findViewById(R.id.voice_change_playBtn).isEnabled());
        }
        assertNotEquals("播放出错！", ShadowToast.getTextOfLatestToast());

        // saving is VIP-only
        tapStyle(changer, 2);
        TestServer.until(() -> changer.findViewById(R.id.voice_change_playBtn).isEnabled());
        changer.findViewById(R.id.voice_change_saveBtn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("VIP专属特权", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        TestServer.payVip(main);
        changer.findViewById(R.id.voice_change_saveBtn).performClick();
        TestServer.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dig_edit_filename) != null);
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.dig_edit_filename)).setText("我的大叔");
        save.findViewById(R.id.dig_saveBtn).performClick();

        File saved = new File(dir + "我的大叔.wav");
        // The effect at position 2 gives four thirds of the recorded data; 48000 bytes recorded
        // give 48000/3*4 = 64000, with four bytes of slack for rounding.
        assertEquals(recorded / 3 * 4, dataSize(saved), 4);
        List<FileRecode> rows = GreenDaoUtil.getInstance().queryAll();
        assertEquals("我的大叔.wav", rows.get(rows.size() - 1).getFileName());
        // After saving, the collection page is opened with a type_flag of 1 and the changer
        // finishes.
        assertEquals(1, TestServer.opened(MyCollectionActivity.class).getIntExtra("type_flag", 0));
        assertTrue(changer.isFinishing());

        // sending: the sheet's four targets, then the delay, then the voice plays
        VoiceTransferActivity sender = Robolectric.buildActivity(VoiceTransferActivity.class, intent).setup().get();
        sender.findViewById(R.id.voice_change_sendBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_send_list);
        assertEquals(4, targets.getAdapter().getItemCount());
        targets.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper's clock is read at the moment of choosing, so the delay that follows can
        // be measured on it.
        long chosen = SystemClock.uptimeMillis();
        ShadowDialog.getLatestDialog().findViewById(R.id.dig_sent_to_btn_delay_2s).performClick();
        // The two second delay choice first sends the user to the home screen.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // the preview starts once the delay has passed
        for (int task = 0; task < 100 && sender.findViewById(R.id.voice_change_playBtn).isEnabled(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(sender.findViewById(R.id.voice_change_playBtn).isEnabled());
        // At least 2000 ms of looper time has passed between choosing and playback.
        assertTrue(SystemClock.uptimeMillis() - chosen >= 2000);
    }

    @Test
    public void savingBeforeTappingAStyleSavesTheStyleShown() throws Exception {
        MainActivity main = TestServer.mainScreen();
        String path = RecorderJobsTest.recording(app);
        TestServer.payVip(main);
        ActivityOpenUtil.getInstance().gotoVoiceTransferPage(main, path, path.substring(0, path.lastIndexOf('/') + 1), "recodeVoice.wav");
        VoiceTransferActivity changer = Robolectric.buildActivity(VoiceTransferActivity.class, TestServer.opened(VoiceTransferActivity.class)).setup().get();
        // the second style, 搞怪, is the one shown chosen
        changer.findViewById(R.id.voice_change_saveBtn).performClick();
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dig_edit_filename) != null);
        String name = ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dig_edit_filename)).getText().toString();
        // The suggested file name starts with the name of the style shown as chosen, even though
        // no style was tapped.
        assertTrue(name, name.startsWith("搞怪_"));
    }
}
