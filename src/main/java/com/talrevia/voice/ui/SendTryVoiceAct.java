/*
 * Offers a choice of delay before opening another app and then playing an audio file in the
 * background. actionStart builds the intent with the four extras that onCreate reads: package
 * name, file, file id and play flag. A delay button turns its id into seconds. If the package,
 * file or flag is missing, the click does nothing. Otherwise the app is opened, playback is
 * scheduled only if the open succeeded, and the dialog finishes. Playback goes through
 * AudioPlayerManager with this activity as context. On completion, the file id goes to
 * VoicePackageEngine. tagUrl, isPause and isCompleTag decide whether a same-url call resumes,
 * pauses or restarts.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.utils.PackageUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class SendTryVoiceAct extends Activity {

    private ImageView showHide;
    private Button delayNo;
    private Button delay2s;
    private Button delay4s;
    private Button delay6s;
    private Button delay8s;
    private Button delay10s;
    private Context mContext;

    private String mOpenApp;
    private String mPlayFile;
    /**
     * play_flag from the intent, or -1 when absent. It only gates the click: -1 stops it.
     */
    private int FLAG;
    private int mFileId;

    private AudioPlayerManager audioPlayerManager;
    private boolean isPause;
    private boolean isCompleTag;
    /**
     * Empty at the start, so the first play of a non-empty url takes the initPlayer branch.
     */
    private String tagUrl = "";

    public class TestJava{

        public void printMathFields(){

            Class mathClass = null;
            try {
                mathClass = Class.forName("java.lang.Math");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // 本类声明的属性
            Field[] fieldAll=mathClass.getDeclaredFields();
            for(int i=0;i<fieldAll.length;i++)
            {
                Field f=fieldAll[i];
                Class type=f.getType();
                String modifier=Modifier.toString(f.getModifiers());
                System.out.print("本类属性：");
                System.out.print(modifier+" ");
                System.out.print(type.getName()+" ");
                System.out.print(f.getName());
                System.out.println(" ;");
            }

            // 公开的属性
            Field[] fields=mathClass.getFields();
            for(int i=0;i<fields.length;i++)
            {
                Field f=fields[i];
                Class type=f.getType();
                String modifier=Modifier.toString(f.getModifiers());
                System.out.print("公共属性：");
                System.out.print(modifier+" ");
                System.out.print(type.getName()+" ");
                System.out.print(f.getName());
                System.out.println(" ;");
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delay_send_setting);
        mContext = this;

        // A null intent makes onCreate return before the views are bound, leaving the buttons
        // without listeners.
        try{
            Intent intent = getIntent();
            if(intent == null) {
                return;
            } else {
                mOpenApp = intent.getStringExtra("packageName");
                mPlayFile = intent.getStringExtra("file");
                // Missing ints default to -1. mFileId is passed to playFile even when it is -1.
                mFileId = intent.getIntExtra("fileId", -1);
                FLAG = intent.getIntExtra("play_flag", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initWidget must run first, because setOnClick uses the views it finds.
        initWidget();
        setOnClick();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        showHide = findViewById(R.id.dig_send_to_iv_show);
        delayNo = findViewById(R.id.dig_sent_to_btn_delay_no);
        delay2s = findViewById(R.id.dig_sent_to_btn_delay_2s);
        delay4s = findViewById(R.id.dig_sent_to_btn_delay_4s);
        delay6s = findViewById(R.id.dig_sent_to_btn_delay_6s);
        delay8s = findViewById(R.id.dig_sent_to_btn_delay_8s);
        delay10s = findViewById(R.id.dig_sent_to_btn_delay_10s);
    }

    private void setOnClick() {
        showHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        delayNo.setOnClickListener(delayClick);
        delay2s.setOnClickListener(delayClick);
        delay4s.setOnClickListener(delayClick);
        delay6s.setOnClickListener(delayClick);
        delay8s.setOnClickListener(delayClick);
        delay10s.setOnClickListener(delayClick);
    }

    View.OnClickListener delayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Each button's id picks its delay. The "no delay" button or any unlisted id leaves 0.
            // For example, the 10s button gives 10, which becomes 10000 ms.
            int seconds = 0;
            switch (id) {
                case R.id.dig_sent_to_btn_delay_no:
                    break;
                case R.id.dig_sent_to_btn_delay_2s:
                    seconds = 2;
                    break;
                case R.id.dig_sent_to_btn_delay_4s:
                    seconds = 4;
                    break;
                case R.id.dig_sent_to_btn_delay_6s:
                    seconds = 6;
                    break;
                case R.id.dig_sent_to_btn_delay_8s:
                    seconds = 8;
                    break;
                case R.id.dig_sent_to_btn_delay_10s:
                    seconds = 10;
                    break;
            }

            // If the package name, file or flag is missing, the click returns early and the dialog
            // stays open.
            if(null == mOpenApp || null == mPlayFile || -1 == FLAG) {
                return;
            } else {
                // Playback is scheduled only when openApp reports success, but the dialog finishes
                // in both cases.
                boolean dealOpenApp = PackageUtil.getInstance().openApp(mContext, mOpenApp);
                if(dealOpenApp) {
                    playBackground(seconds * 1000);
                }
                finish();
            }
        }
    };

    /**
     * 延时
     * @param delayTime
     */
    private void playBackground(int delayTime) {
        // The Handler is bound to the main looper, since it is created on a click. The post is not
        // cancelled by finish(), so the sound plays after the dialog is gone. A 0 ms delay still
        // runs on a later loop pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playOnlineBackground(mPlayFile);
            }
        }, delayTime);
    }

    /**
     * For a url equal to tagUrl: if paused, it resumes; if playback completed, it restarts; if
     * playing, it pauses. A different url starts new playback and becomes tagUrl. For example,
     * calls with A, A, A give start, pause, resume.
     */
    private void playOnlineBackground(String url) {
        if(tagUrl.equals(url)) {
            if(isPause) {
                audioPlayerManager.resume();
                isPause = false;
            } else {
                if(isCompleTag) {
                    initPlayer(url);
                    isCompleTag = false;
                } else {
                    audioPlayerManager.pause();
                    isPause = true;
                }
            }
        } else {
            initPlayer(url);
            tagUrl = url;
        }
    }

    /**
     * 初始化播放器
     * @param url
     */
    private void initPlayer(String url) {
        // Gets the player with this activity as context, sets the url as data source and starts
        // it. Only the completion and error callbacks do any work.
        audioPlayerManager = AudioPlayerManager.get(mContext);
        audioPlayerManager.setDataSource(url)
                .setCallback(new PlayerCallback() {
                    @Override
                    public void onPreparing(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onGetMaxDuration(int maxDuration) {

                    }

                    @Override
                    public void onProgress(int progress, Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onSeeking(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onPlaying(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onPause(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onStop(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onCompletion(Object tag, AudioPlayerManager manager) {
                        // Setting isCompleTag makes the next same-url call restart rather than
                        // pause. The engine is then told mFileId.
                        isCompleTag = true;
                        VoicePackageEngine.getInstance(mContext).playFile(mFileId);
                    }

                    @Override
                    public void onError(String message, Object tag, AudioPlayerManager manager) {
                        // An error only resets the player. tagUrl and the flags keep their values.
                        audioPlayerManager.reset();
                    }

                    @Override
                    public void onRelease(Object tag, AudioPlayerManager manager) {

                    }

                    @Override
                    public void onBufferingUpdate(int percent, AudioPlayerManager manager) {

                    }
                })
                .start();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        // Back has already finished the dialog. Passing the key on to super keeps the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the dialog with the extras that onCreate reads: the app to open, the file to play and
     * its id, and the play flag.
     */
    public static void actionStart(Activity context, String packageName, String file, int fileId, int playFlag) {
        // The extra keys here must match the ones onCreate reads. Because the caller is an
        // Activity, the dialog starts in the caller's task.
        Intent intent = new Intent(context, SendTryVoiceAct.class);
        intent.putExtra("packageName", packageName);
        intent.putExtra("file", file);
        intent.putExtra("fileId", fileId);
        intent.putExtra("play_flag", playFlag);
        context.startActivity(intent);
    }
}
