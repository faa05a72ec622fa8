/*
 * One class serves both the brand list and each brand's guide. Without a guide_layout extra it
 * lists brands, and a tap starts a new instance carrying the chosen layout id.
 */
package com.talrevia.voice.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.FloatWindowGuideAdapter;
import com.talrevia.voice.base.BaseActivity;

/**
 * 悬浮窗授权教程: one row per phone brand; a row opens this page again with that brand's guide
 * (extra "guide_layout").
 */
public class FloatingWindowGuideActivity extends BaseActivity {

    /**
     * In the order of FloatWindowGuideAdapter's rows.
     */
    private static final int[] BRAND_GUIDES = {
            R.layout.activity_floating_win_oppo_guide,
            R.layout.activity_floating_win_vivo_guide,
            R.layout.activity_floating_win_huawei_guide,
            R.layout.activity_floating_win_xiaomi_guide,
            R.layout.activity_floating_win_meizu_guide};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default for a missing extra and means list mode. Any other value is used as a
        // layout resource id, and that layout must contain a view with id back.
        int guideLayout = getIntent().getIntExtra("guide_layout", 0);
        if (guideLayout != 0) {
            setContentView(guideLayout);
            findViewById(R.id.back).setOnClickListener(v -> finish());
            return;
        }
        setContentView(R.layout.activity_floating_window_guide);
        findViewById(R.id.activity_float_window_guide_back_btn).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.float_window_guide_listview);
        listView.setAdapter(new FloatWindowGuideAdapter(this));
        // position indexes BRAND_GUIDES directly, so the adapter must not have more rows than the
        // array has entries; for example, row 2 opens the third layout.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, FloatingWindowGuideActivity.class).putExtra("guide_layout", BRAND_GUIDES[position])));
    }
}
