/*
 * Prompt page with three choices that each end it: close, open a settings screen for this package,
 * or open the floating window guide list.
 */
package com.talrevia.voice.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.talrevia.voice.R;

/**
 * Dialog-style page shown when the overlay permission is missing: open its settings, or the guide.
 */
public class FloatWindowOpenTipsDigAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.float_window_tips);
        findViewById(R.id.close_iv_btn).setOnClickListener(v -> finish());
        findViewById(R.id.request_float_window_permission).setOnClickListener(v -> {
            // From API 23 the overlay permission has its own settings screen; older releases open
            // the app details page instead. Both point at this package through a package: uri.
            Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()))
                    : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        });
        findViewById(R.id.show_guide).setOnClickListener(v -> {
            startActivity(new Intent(this, FloatingWindowGuideActivity.class));
            finish();
        });
    }
}
