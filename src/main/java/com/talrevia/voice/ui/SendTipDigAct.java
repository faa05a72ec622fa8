/*
 * Offers a choice of delay before opening another app and then playing an audio file in the
 * background. onCreate reads four extras: the package to open, the file, its id and a play flag. A
 * delay button turns its id into seconds. If the package, file or flag is missing, nothing
 * happens. Otherwise the app is opened, playback is scheduled only when that open succeeded, and
 * the dialog finishes either way. Playback goes through AudioPlayerManager with the application
 * context. Its completion callback passes the file id to VoicePackageEngine. tagUrl, isPause and
 * isCompleTag decide whether a call for the same url resumes, pauses or restarts.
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

public class SendTipDigAct extends Activity {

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
     * play_flag from the intent, or -1 when absent. It is used only to refuse a click when it is
     * -1.
     */
    private int FLAG;
    private int mFileId;

    private AudioPlayerManager audioPlayerManager;
    private boolean isPause;
    private boolean isCompleTag;
    /**
     * Starts empty, so the first call with a non-empty url always goes to initPlayer.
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

            // 一 传入类名对象获取类字节码文件信息
            Field[] fieldAll=mathClass.getDeclaredFields();
            for(int i=0;i<fieldAll.length;i++)
            {
                Field f=fieldAll[i];
                Class type=f.getType();

                String modifier=Modifier.toString(fieldAll[i].getModifiers());        //Modifier 类中的 toString 方法,，将整型的属性值转为字符描述串
                System.out.print("本类属性：");
                System.out.print(modifier+" ");
                System.out.print(type.getName()+" ");
                System.out.print(f.getName());
                System.out.println(" ;");
            }

            Field[] fields=mathClass.getFields();                                //一个数组对象，包括公开的属性类
            for(int i=0;i<fields.length;i++)
            {
                Field f=fields[i];
                Class type=f.getType();
                String modifier=Modifier.toString(fields[i].getModifiers());        //Modifier 类中的 toString 方法,，将整型的属性值转为字符描述串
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
        setContentView(R.layout.dialog_delay_setting);
        mContext = this;

        // If there is no intent, onCreate returns before the views are bound, so the layout shows
        // with no listeners.
        try{
            Intent intent = getIntent();
            if(intent == null) {
                return;
            } else {
                mOpenApp = intent.getStringExtra("packageName");
                mPlayFile = intent.getStringExtra("file");
                // Both ints default to -1 when the extra is missing. A missing fileId still
                // reaches playFile as -1.
                mFileId = intent.getIntExtra("fileId", -1);
                FLAG = intent.getIntExtra("play_flag", -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be found before setOnClick, because it attaches listeners to those fields.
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
                // Closes the dialog without opening the app or playing anything.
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
            // Each button maps to its delay by view id. The "no delay" button and any unlisted id
            // keep 0. For example, the 6s button gives 6, which becomes 6000 ms.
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

            // With any of the three values missing, the click returns early and the dialog stays
            // open.
            if(null == mOpenApp || null == mPlayFile || -1 == FLAG) {
                return;
            } else {
                // The dialog finishes whether or not the app opened. Only a successful open
                // schedules playback.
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
        // The Handler is bound to the main looper, since it is created on a click. The posted task
        // survives finish(), so playback starts after the dialog has closed. With a delay of 0 it
        // still runs on a later loop pass, not inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playOnlineBackground(mPlayFile);
            }
        }, delayTime);
    }

    /**
     * For the same url as last time: if paused, it resumes; if playback completed, it starts over;
     * otherwise it pauses. For a new url, it starts playing and remembers that url. For example,
     * three calls with url A start playback, then pause it, then resume it.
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
        // Uses the application context, which stays valid after this dialog has finished. Any
        // earlier data source is replaced before start() is called.
        audioPlayerManager = AudioPlayerManager.get(getApplicationContext());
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
                        // Marks completion so the next call for the same url starts over instead
                        // of pausing. It then reports mFileId to VoicePackageEngine.
                        isCompleTag = true;
                        VoicePackageEngine.getInstance(getApplicationContext()).playFile(mFileId);
                    }

                    @Override
                    public void onError(String message, Object tag, AudioPlayerManager manager) {
                        // Resets the player on error. tagUrl and the flags are not cleared.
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
        // finish() has already been called for Back. The key is still passed to super, so default
        // handling runs as well.
        return super.onKeyDown(keyCode, event);
    }
}
