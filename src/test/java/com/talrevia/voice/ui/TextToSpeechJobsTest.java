/*
 * Checks the text-to-speech screen. Without VIP, create opens the VIP page. After paying, blank
 * input gives a toast and opens nothing. Over-long text with style 3 produces a WAV file and opens
 * the voice changer with the style position, the default file name and the path, and the input is
 * cleared afterwards.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * Text to speech, from the home card's TextToSpeechActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void textBecomesAWavThatOpensTheVoiceChangerInTheChosenStyle() {
        MainActivity main = TestServer.mainScreen();
        TextToSpeechActivity tts = Robolectric.buildActivity(TextToSpeechActivity.class).setup().get();
        EditText input = tts.findViewById(R.id.et_input);
        View create = tts.findViewById(R.id.btn_create);
        input.setText("你好");
        create.performClick();
        TestServer.opened(VIPActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) ;

        TestServer.payVip(main);
        input.setText("  ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        create.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read from the toast's own view, through its message TextView.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入需要生成的文本!", toast.getText().toString());
        assertNull(shadowOf(app).peekNextStartedActivity());

        input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多了");
        // The text set is ten characters repeated five times plus two more, 52 in all. The field
        // keeps 50, so the input is capped.
        assertEquals(50, input.length());
        RecyclerView styles = tts.findViewById(R.id.rlv_style);
        styles.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_item_root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        create.performClick();
        TestServer.until(() -> input.length() == 0);
        Intent changer = TestServer.opened(VoiceTransferActivity.class);
        // The default of 1 applies when the extra is missing, so reading 3 proves the chosen style
        // was passed.
        assertEquals(3, changer.getIntExtra("play_style_position", 1));
        assertEquals("text_to_speech.wav", changer.getStringExtra("play_file_default_name"));
        File wav = new File(changer.getStringExtra("recorder_file_path"));
        // The file must hold more than its 44-byte header plus 16000 bytes of audio.
        assertTrue(wav.length() > 44 + 16000);
    }
}
