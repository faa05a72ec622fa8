/*
 * Static brand-specific guide page; the back view finishes it and the layout carries all content.
 */
package com.talrevia.voice.ui.guide;

import android.os.Bundle;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

/**
 * OPPO在游戏中悬浮窗打不开的教程
 */
public class FloatingWinOPPOGuideExtraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floating_win_oppo_especially);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
