/*
 * Tests RecodUtil's recording with a simulated microphone, together with the rename, database and
 * delete steps the app performs on a saved recording. A Handler on the main looper collects each
 * message code RecodUtil posts, and the tests compare the list against the expected codes in
 * order. The WAV header is read back to check its sample rate and data size. The second test
 * checks that nothing is recorded and other codes are posted when no record permission has been
 * granted.
 */
package com.talrevia.voice.utils.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.FileRecode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecodUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> messages = new ArrayList<>();
    /**
     * Each message's what value is added to the list when the main looper runs it, so the list
     * only fills after the looper is idled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));

    @After
    public void clearSource() {
        // The audio source set for a test is cleared afterwards, so a later test does not read it.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordingIsSavedListedRenamedAndDeleted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.microphone();
        RecodUtil.getInstance(app, handler).startRecord();
        // Recording runs for 300 ms of real time before it is stopped.
        Thread.sleep(300);
        String path = RecodUtil.getInstance(app, null).stopRecord();
        shadowOf(Looper.getMainLooper()).idle();
        // A recording that succeeds posts code 103 and no other code.
        assertEquals(List.of(103), messages);

        File wav = new File(path);
        assertEquals(RecodUtil.RECORD_FILE_NAME, wav.getName());
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(header);
        }
        ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFFWAVE", new String(header, 0, 4) + new String(header, 8, 4));
        // Offset 24 holds the sample rate, which must be 16000; offset 40 must equal the file
        // length less the 44-byte header.
        assertEquals(16000, b.getInt(24));
        assertEquals(wav.length() - 44, b.getInt(40));
        assertTrue(wav.length() > 44 + 4000);

        // saved under a new name as TipsUtil.fileSave does
        String dir = wav.getParent() + "/";
        // The name from fileNameTimes(2) begins with "萝莉_" and gets ".wav" added before the
        // rename.
        String name = RecodUtil.getInstance(app, null).fileNameTimes(2) + ".wav";
        assertTrue(name.startsWith("萝莉_"));
        assertTrue(FileUtil.getInstance().renameFile(path, dir + name));
        FileRecode saved = GreenDaoUtil.getInstance().insertData(null, name, dir, null);
        // The database must then hold exactly this one row.
        assertEquals(List.of(saved.getId()), ids(GreenDaoUtil.getInstance().queryAll()));
        FileRecode found = GreenDaoUtil.getInstance().findFileRecodeById(saved.getId());
        assertTrue(new File(found.getFilePath() + found.getFileName()).isFile());

        // deleted as RecorderListAdapter does: file first, then the row
        assertTrue(FileUtil.getInstance().DeleteFile(found.getFilePath(), found.getFileName()));
        GreenDaoUtil.getInstance().deleteById(found.getId());
        assertFalse(new File(dir + name).exists());
        assertTrue(GreenDaoUtil.getInstance().queryAll().isEmpty());
    }

    @Test
    public void withoutPermissionNothingIsRecorded() {
        RecodUtil.getInstance(app, handler).startRecord();
        RecodUtil.getInstance(app, null).stopRecord();
        shadowOf(Looper.getMainLooper()).idle();
        // With no record permission, starting posts 602 and stopping posts 101, in that order.
        assertEquals(List.of(602, 101), messages);
    }

    /**
     * Collects the row ids in query order, so the test can compare them with a list.
     */
    private static List<Long> ids(List<FileRecode> recodes) {
        List<Long> ids = new ArrayList<>();
        for (FileRecode recode : recodes) ids.add(recode.getId());
        return ids;
    }
}
