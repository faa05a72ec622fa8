/*
 * Shows a screen with one checkbox tied to the stored ad-feedback preference. onCreate inflates
 * the layout and runs init, which finds and wires the checkbox, then initTitleBar sets the title,
 * makes the back button finish the screen and copies the stored value into the checkbox. Each tap
 * stores the checkbox's new state through SharedPreferencesUtil.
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


//广告反馈设置
public class ADFeedbackSettingActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView pageTitleTxt;
    private CheckBox checkBox;

    /**
     * Starts the screen with no extras; its state comes only from the stored preference.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ADFeedbackSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_feedback_setting);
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
        // initTitleBar, called right after, overwrites this with the stored value.
        checkBox.setChecked(true);
        initTitleBar();
    }

    private void initTitleBar() {
        pageTitleTxt = (TextView) findViewById(R.id.page_title);
        // Uses the same title string resource as the ad-area screen.
        pageTitleTxt.setText(getString(R.string.third_info_setting_page_title));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADFeedbackSettingActivity.this.finish();
            }
        });

        // setChecked does not trigger the click listener, so this sync does not write the
        // preference.
        if (SharedPreferencesUtil.getInstance().getAdFeedbackSetting(this)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_floating_window_checkbox:
                // The box has already toggled when onClick runs, so this reads the newly chosen
                // state.
                boolean isChecked = checkBox.isChecked();
                SharedPreferencesUtil.getInstance().setAdFeedbackSetting(this,isChecked);
                break;
        }
    }
}
