/*
 * Shows a screen with one checkbox tied to the stored ad-area preference. onCreate inflates the
 * layout and calls init, which finds and wires the checkbox and then calls initTitleBar to set the
 * title, make the back button finish the screen and load the stored value into the checkbox. Each
 * tap on the checkbox writes its new state back through SharedPreferencesUtil, so the preference
 * and the checkbox stay in step.
 */
package com.talrevia.voice.ui.statement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.utils.SharedPreferencesUtil;

/**
 * 广告区域设置
 */


public class ADAreaSettingActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView pageTitleTxt;
    private CheckBox checkBox;

    /**
     * Starts the screen with no extras, so everything it shows comes from the stored preference.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ADAreaSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_area_setting);
        mContext=this;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void init() {
        checkBox = (CheckBox) findViewById(R.id.setting_floating_window_checkbox);
        checkBox.setOnClickListener(this);
        // This value lasts only until initTitleBar, called next, replaces it with the stored
        // setting.
        checkBox.setChecked(true);
        // Must run after checkBox is assigned, because initTitleBar reads and sets it.
        initTitleBar();
    }

    private void initTitleBar() {
        pageTitleTxt = (TextView) findViewById(R.id.page_title);
        pageTitleTxt.setText(getString(R.string.third_info_setting_page_title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADAreaSettingActivity.this.finish();
            }
        });

        // setChecked does not fire the OnClickListener, so syncing the box here writes nothing
        // back to the preference.
        if (SharedPreferencesUtil.getInstance().getAdAreaSetting(this)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_floating_window_checkbox:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the state the user just chose.
                boolean isChecked = checkBox.isChecked();
                SharedPreferencesUtil.getInstance().setAdAreaSetting(this,isChecked);
                break;
        }
    }
}
