/*
 * Static guide page: the layout is shown as is, and the activity_user_info_back_iv view closes it.
 */
package com.talrevia.voice.ui.guide;

import android.os.Bundle;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

/**
 * 录音权限开启教程
 */
public class ExtraGuid2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_extra2);
        findViewById(R.id.activity_user_info_back_iv).setOnClickListener(v -> finish());
    }
}
