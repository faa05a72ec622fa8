/*
 * Steps through a first-run guide: position, taken from the page_to_show extra, picks the page
 * dealPage draws, and each tap on iv_next increments it and calls dealPage again. Pages 0 and 1
 * swap the background image, page 2 either shows a third image with a looping video or, per
 * ConfigInfo flags, hands over to VIPSplashActivity, and any position from 3 up opens
 * VIPSplashActivity and finishes. The back key does nothing, and the video follows the activity's
 * pause, resume and destroy.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.entity.ConfigInfo;

public class FirstGuidActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    TextView iv_next;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_alter_bg)
    ImageView iv_alter_bg;
    private int position=0;

    /**
     * Passes the starting page index in the page_to_show extra that onCreate reads, with 0 as the
     * default.
     */
    public static void actionStart(Activity context, int position) {
        Intent intent = new Intent(context, FirstGuidActivity.class);
        intent.putExtra("page_to_show",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_first_install);
        ButterKnife.bind(this);
        position=getIntent().getIntExtra("page_to_show",0);
        dealPage();
    }

    /**
     * Example: starting at 1, a tap makes position 2; with isShowPage3 true the video page shows,
     * and the next tap makes 3 and opens the VIP splash. If both page flags are false at position
     * 2, nothing is redrawn and the current page stays.
     */
    private void dealPage() {
        if(position==0){
            showFirstPage();
        } else if(position==1){
            showSecondPage();
        } else if(position==2) {
            if (ConfigInfo.getInstance().getData().isShowPage3()) {
                showThirdPage();
            } else if (ConfigInfo.getInstance().getData().isShowPage4()){
                VIPSplashActivity.actionStart(this, 0);
                finish();
            }
        } else if(position>=3){
            VIPSplashActivity.actionStart(this, 0);
            finish();
        }
    }

    private void showFirstPage(){
        iv_alter_bg.setImageResource(R.mipmap.first_alter_bg);
        videoView.setVisibility(View.GONE);
    }

    private void showSecondPage(){
        iv_alter_bg.setImageResource(R.mipmap.second_alter_bg);
        videoView.setVisibility(View.GONE);
    }

    private void showThirdPage(){
        iv_alter_bg.setImageResource(R.mipmap.third_alter_bg);
        videoView.setVisibility(View.VISIBLE);
        MediaController localMediaController = new MediaController(this);
        localMediaController.setVisibility(View.GONE);
        Uri uri =
                Uri.parse("android.resource://" + getPackageName() + "/2131689472");
        // The hidden controller is attached last and replaces this one, so no playback controls
        // appear.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        videoView.setMediaController(localMediaController);
        videoView.start();
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.setVisibility(View.VISIBLE);
            }
        });
        //循环播放
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // After the first run ends, looping is switched on and playback restarts, so later
            // runs loop inside the player.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
            }
        });
    }

    @OnClick({R.id.iv_next})
    protected void onClick(View view) {
        position++;
        dealPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume act on the video view on every page, including pages 0 and 1 where it
        // is hidden.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    /**
     * Stops playback and drops both listeners before suspend so no callback reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnPreparedListener(null);
            videoView.setOnCompletionListener(null);
            videoView.suspend();
        }
    }
}
