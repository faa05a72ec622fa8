/*
 * Tests the floating-window guide pages: the brand list opens a brand's own guide, and the tips
 * page sends the user to the system overlay permission screen. The brand guide is the same
 * activity started again with a layout id in the "guide_layout" extra.
 */
package com.talrevia.voice.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import com.talrevia.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowGuideTest {

    @Test
    public void aBrandRowOpensThatBrandsGuide() {
        FloatingWindowGuideActivity list = Robolectric.setupActivity(FloatingWindowGuideActivity.class);
        ListView rows = list.findViewById(R.id.float_window_guide_listview);
        // The list has five brand rows, and row 2 opens the Huawei guide.
        assertEquals(5, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(2);

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(R.layout.activity_floating_win_huawei_guide, next.getIntExtra("guide_layout", 0));
        // The started intent is built into a new guide activity, whose back button must finish it.
        ActivityController<FloatingWindowGuideActivity> huawei = Robolectric.buildActivity(FloatingWindowGuideActivity.class, next).setup();
        huawei.get().findViewById(R.id.back).performClick();
        assertTrue(huawei.get().isFinishing());
    }

    @Test
    public void theTipsPageOpensTheOverlaySettings() {
        FloatWindowOpenTipsDigAct tips = Robolectric.setupActivity(FloatWindowOpenTipsDigAct.class);
        tips.findViewById(R.id.request_float_window_permission).performClick();
        Intent settings = shadowOf(tips).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent targets this app through a "package:" URI with the app's package
        // name.
        assertEquals("package:" + tips.getPackageName(), settings.getDataString());
    }
}
