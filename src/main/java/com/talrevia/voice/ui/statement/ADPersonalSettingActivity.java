/*
 * Shows a screen with one checkbox tied to the stored personalised-ad preference. onCreate
 * inflates the layout and runs init, which wires the checkbox and then calls initTitleBar to set
 * the title, make the back button finish the screen and load the stored value. Each tap saves the
 * checkbox's new state through SharedPreferencesUtil, so reopening the screen shows the last
 * choice.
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
 * 第三方使用说明、设置
 */


//个性化广告
public class ADPersonalSettingActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView pageTitleTxt;
    private CheckBox checkBox;

    /**
     * Starts the screen with no extras; what it shows is read from the preference.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ADPersonalSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_pesonal_setting);
        mContext = this;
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
        // Replaced right away by the stored value in initTitleBar.
        checkBox.setChecked(true);
        initTitleBar();
    }

    private void initTitleBar() {
        pageTitleTxt = (TextView) findViewById(R.id.page_title);
        pageTitleTxt.setText(getString(R.string.third_info_setting_page_title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADPersonalSettingActivity.this.finish();
            }
        });

        // Calling setChecked here does not fire onClick, so loading the value does not save it
        // again.
        if (SharedPreferencesUtil.getInstance().getAdPersonalSetting(this)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_floating_window_checkbox:
                // CheckBox flips its state before calling the listener, so this is the value the
                // user just picked.
                boolean isChecked = checkBox.isChecked();
                SharedPreferencesUtil.getInstance().setAdPersonalSetting(this,isChecked);
                break;
        }
    }
}
