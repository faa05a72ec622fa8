/*
 * One process-wide instance runs one capture at a time. startRecord checks the permission, opens
 * an AudioRecord and hands it to a background thread. That thread streams PCM into the file behind
 * a blank 44-byte header, then writes the real sizes into the header when its loop ends.
 * stopRecord and cancelRecord both clear the volatile flag and join that thread before they touch
 * the file, so the header is final, or the file already deleted, when they report or delete. Each
 * getInstance call replaces the stored context and can replace the handler.
 */
package com.talrevia.voice.utils.record;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.talrevia.voice.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the microphone into a 16 kHz mono 16-bit WAV, recodeVoice.wav in the app's Music
 * folder (the default name VoiceTransferActivity saves from). The handler given to getInstance
 * receives 101 (nothing recorded), 103 (recording saved) and 602 (no microphone permission).
 */
public class RecodUtil {

    public static final String RECORD_FILE_NAME = "recodeVoice.wav";
    private static final int SAMPLE_RATE = 16000;
    /**
     * 44 is the length of a plain PCM WAV header, which is why stopRecord treats a file of exactly
     * this size as empty.
     */
    private static final int HEADER_SIZE = 44;
    /**
     * Effect names by the voiceEffectType of VoiceTransferActivity.changeVoiceItemSelect.
     */
    private static final String[] EFFECT_NAMES = {"变声", "原声", "萝莉", "大叔", "机器人", "惊悚", "搞怪", "空灵", "合唱"};

    private static RecodUtil instance;
    private Context mContext;
    private Handler mHandler;
    /**
     * Reads the microphone while isRecording is set.
     */
    private Thread mVoiceLineThread;
    /**
     * Volatile so the writer thread sees a stop request made on another thread; its loop checks
     * the flag before every buffer it reads.
     */
    private volatile boolean isRecording;

    private RecodUtil() {
    }

    /**
     * A null handler keeps the one given before.
     */
    public static synchronized RecodUtil getInstance(Context context, Handler handler) {
        if (instance == null) {
            instance = new RecodUtil();
        }
        // Storing the application context keeps the singleton from holding on to the calling
        // activity.
        instance.mContext = context.getApplicationContext();
        if (handler != null) {
            instance.mHandler = handler;
        }
        return instance;
    }

    public void startRecord() {
        // A second start during a recording is ignored, so only one writer thread exists at a
        // time.
        if (isRecording) return;
        File file = getRecordFile();
        // The previous recording is deleted before the permission check, so a refused start leaves
        // no old file behind for stopRecord to report.
        file.delete();
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            sendMessage(602);
            return;
        }
        // getMinBufferSize returns a negative error code for an unsupported format, and max turns
        // that into 2048; a minimum of 1280 would also become 2048.
        int bufferSize = Math.max(2048, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A recorder that failed to initialise is released and reported with the same 602 as a
        // refused permission.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            sendMessage(602);
            return;
        }
        audioRecord.startRecording();
        // Recording is started and the flag set before the thread starts, so the loop cannot see a
        // stale false; from here on the thread owns the AudioRecord and releases it.
        isRecording = true;
        mVoiceLineThread = new Thread(() -> writeWav(audioRecord, file, bufferSize));
        mVoiceLineThread.start();
    }

    /**
     * @return the full path of the WAV
     */
    public String stopRecord() {
        // Joining first ensures the header has been written before the file length is read.
        stopVoiceLineThread();
        File file = getRecordFile();
        // A length above 44 means at least one PCM byte follows the header; a header-only file, or
        // one deleted after a write error (length 0), reports 101.
        sendMessage(file.length() > HEADER_SIZE ? 103 : 101);
        // The path is returned even when 101 was sent.
        return file.getAbsolutePath();
    }

    public void cancelRecord() {
        stopVoiceLineThread();
        // The delete comes after the join, so the writer is no longer writing to the file.
        getRecordFile().delete();
    }

    public void stopVoiceLineThread() {
        isRecording = false;
        Thread thread = mVoiceLineThread;
        // The field is cleared before joining, so a repeated stop or cancel has no thread to join
        // and returns at once.
        mVoiceLineThread = null;
        if (thread != null) {
            try {
                // The caller blocks here until writeWav has written the header and released the
                // recorder.
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared, so the caller can still see the
                // interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The default save name: effect and time, e.g. 萝莉_20240101120000.
     */
    public String fileNameTimes(int voiceEffectType) {
        // Indices 1 to 8 pick their own name, and 0, negative values and anything past the table
        // fall back to entry 0. For example, 3 gives 大叔 and 9 gives 变声.
        String effect = voiceEffectType > 0 && voiceEffectType < EFFECT_NAMES.length ? EFFECT_NAMES[voiceEffectType] : EFFECT_NAMES[0];
        // Resolution is one second, so two saves with the same effect in the same second get the
        // same name.
        return effect + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    private File getRecordFile() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used instead.
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, RECORD_FILE_NAME);
    }

    private void writeWav(AudioRecord audioRecord, File file, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncating clears leftover bytes of an older, longer file in case the earlier delete
            // did not remove it.
            out.setLength(0);
            // the header is written once the data size is known
            out.write(new byte[HEADER_SIZE]);
            while (isRecording) {
                // Zero or a negative error code writes nothing, and the loop goes on checking the
                // flag.
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
            out.seek(0);
            // The data size is the file length minus the header. Three seconds at 32000 bytes per
            // second gives 96044 - 44 = 96000.
            out.write(wavHeader((int) out.length() - HEADER_SIZE));
        } catch (IOException e) {
            LogUtils.e("录音写入失败：" + e.getMessage());
            // The partial file is removed, so a later stopRecord sees length 0 and reports 101.
            file.delete();
        } finally {
            // Stop and release run on the writer thread whether writing succeeded or failed.
            audioRecord.stop();
            audioRecord.release();
        }
    }

    private static byte[] wavHeader(int dataSize) {
        // Mono 16-bit audio takes 2 bytes per sample, so 16000 × 2 = 32000 bytes per second.
        int byteRate = SAMPLE_RATE * 2;
        // Multi-byte fields are written little-endian, low byte first, by shifting; the RIFF size
        // is dataSize + 36, for example 96036 for 96000 data bytes.
        return new byte[]{
                'R', 'I', 'F', 'F', (byte) (dataSize + 36), (byte) ((dataSize + 36) >> 8), (byte) ((dataSize + 36) >> 16), (byte) ((dataSize + 36) >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), (byte) (SAMPLE_RATE >> 16), (byte) (SAMPLE_RATE >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24), 2, 0, 16, 0,
                'd', 'a', 't', 'a', (byte) dataSize, (byte) (dataSize >> 8), (byte) (dataSize >> 16), (byte) (dataSize >> 24)};
    }

    private void sendMessage(int what) {
        // Until a handler has been given, status messages are dropped.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }
}
