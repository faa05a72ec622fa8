/*
 * Exercises one saved recording in the recordings tab. savedRecording leaves a file on disk, a
 * database row and player media info, and the tab lists that file. The test plays, renames, sends
 * and deletes it, checking the file system, the GreenDao table and the row views after each step.
 * row reads the first list child again after letting the looper run, because the adapter redraws
 * rows after each action.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talrevia.voice.R;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.engine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * My recordings, the second tab of MyCollectionActivity (type_flag 1, as saving opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordingsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static View row(ListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(0);
    }

    @Test
    public void aRecordingPlaysIsRenamedSentAndDeleted() throws Exception {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        String dir = RecorderJobsTest.savedRecording(app, "录音一.wav");

        Intent intent = new Intent(app, MyCollectionActivity.class).putExtra("type_flag", 1);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.activity_recode_list_mine_listview);
        // savedRecording inserted exactly one database row, so the list shows one entry.
        assertEquals(1, list.getCount());

        // a tap plays it
        row(list).performClick();
        // The row's animation becomes visible while the recording plays.
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.animation_iv).getVisibility());

        // rename
        row(list).findViewById(R.id.audio_list_item_rename_btn).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.dig_edit_filename);
        // The rename dialog prefills the name without its .wav extension.
        assertEquals("录音一", name.getText().toString());
        name.setText("录音二");
        rename.findViewById(R.id.dig_saveBtn).performClick();
        // Renaming moves the file on disk and updates the existing database row rather than adding
        // a new one, so the count stays at 1.
        assertFalse(new File(dir + "录音一.wav").exists());
        assertTrue(new File(dir + "录音二.wav").isFile());
        assertEquals(1, GreenDaoUtil.getInstance().queryAll().size());
        assertEquals("录音二.wav", ((TextView) row(list).findViewById(R.id.tv_name)).getText().toString());

        // send to QQ: the send tips with the file
        row(list).findViewById(R.id.send_to_QQ).performClick();
        // Sending opens SendTipDigAct with the target package name and the recording's full path
        // as extras.
        Intent send = TestServer.opened(SendTipDigAct.class);
        assertEquals("com.tencent.mobileqq", send.getStringExtra("packageName"));
        assertEquals(dir + "录音二.wav", send.getStringExtra("file"));

        // delete: file and row
        row(list).findViewById(R.id.audio_list_item_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the delete's UI update run before the checks. tvTip becomes visible once the
        // list is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir + "录音二.wav").exists());
        assertTrue(GreenDaoUtil.getInstance().queryAll().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTip).getVisibility());
    }
}
