/*
 * Shows the delay picker in an XPopup that ignores back presses and outside touches, so only its
 * own views can close it. One test reopens the same popup for each of the six delay buttons and
 * checks that the delays arrive in tap order. The other taps the icon and checks that the picker
 * closes without reporting anything.
 */
package com.talrevia.voice.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.talrevia.voice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The delay picker, shown as VoiceTransferActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DelaySendViewTest {
    /**
     * Filled by the picker's callback across all clicks of one test, so its order is the order of
     * the clicks.
     */
    private final List<Integer> delays = new ArrayList<>();
    private BasePopupView picker;

    @Before
    public void showPicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built once per test and reopened by each click, since every button dismisses it.
        picker = new XPopup.Builder(activity)
                .hasShadowBg(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new DelaySendView(activity, delays::add));
    }

    /**
     * Shows the picker, taps one view and checks that the tap closed it, so each call leaves the
     * picker hidden for the next.
     */
    private void click(int id) {
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isShow());
        picker.findViewById(id).performClick();
        // ButterKnife's debouncing lets the next click through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShow());
    }

    @Test
    public void reportsTheDelayOfEachButton() {
        click(R.id.dig_sent_to_btn_delay_no);
        click(R.id.dig_sent_to_btn_delay_2s);
        click(R.id.dig_sent_to_btn_delay_4s);
        click(R.id.dig_sent_to_btn_delay_6s);
        click(R.id.dig_sent_to_btn_delay_8s);
        click(R.id.dig_sent_to_btn_delay_10s);
        assertEquals(Arrays.asList(0, 2, 4, 6, 8, 10), delays);
    }

    @Test
    public void theIconClosesWithoutADelay() {
        click(R.id.dig_send_to_iv_show);
        assertEquals(Arrays.asList(), delays);
    }
}
