/*
 * Static tutorial page that shows its layout and finishes when activity_user_info_back_iv is
 * tapped.
 */
package com.talrevia.voice.ui.guide;

import android.os.Bundle;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

/**
 * 语音包发送后对方听不到声音的教程
 */
public class ExtraGuid1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_extra1);
        findViewById(R.id.activity_user_info_back_iv).setOnClickListener(v -> finish());
    }
}
