/*
 * Static game-usage guide; activity_float_window_guide_back_btn finishes the page and nothing else
 * is wired.
 */
package com.talrevia.voice.ui.guide;

import android.os.Bundle;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

/**
 * 悬浮窗在游戏中的使用教程
 */
public class FloatingWinGameGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating_win_game_guide);
        findViewById(R.id.activity_float_window_guide_back_btn).setOnClickListener(v -> finish());
    }
}
