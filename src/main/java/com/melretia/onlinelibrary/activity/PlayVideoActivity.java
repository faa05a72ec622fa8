/*
 * Plays one video from a URL passed as an Intent extra, in a VideoView with the platform
 * MediaController for play, pause and seek. Only the title bar's left button does anything; it
 * closes the screen.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.view.TitleBarChatView;

public class PlayVideoActivity extends BaseActivity {

    VideoView videoView;
    private TitleBarChatView mTitleBarChatView;
    private String videoUrl;

    public static void actionStart(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl",videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.videoView);
        mTitleBarChatView = findViewById(R.id.title_bar);
        mTitleBarChatView.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The URL is parsed straight into a Uri and handed to the VideoView, so the caller must
        // pass a full URL or content URI.
        videoUrl = getIntent().getStringExtra("videoUrl");
        Uri uri = Uri.parse(videoUrl);

        videoView = (VideoView) this.findViewById(R.id.videoView);
        //使用MediaController
        MediaController mediaController = new MediaController(this);
        //设置videoView的控制器。
        videoView.setMediaController(mediaController);
        // Playback is started as soon as the view is set up; the MediaController only appears when
        // the user touches the view.
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
    }

}
