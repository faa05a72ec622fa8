/*
 * Two Robolectric tests drive the app's launch on a fresh device, each starting with
 * TestServer.newDevice(). The first refuses the consent dialog twice and checks that the splash
 * screen finishes without starting anything. The second agrees, goes through the check-in page to
 * the main screen, checks the first hot-list title, and clicks through the tabs, using shown()
 * after each click to find the single visible fragment. It then launches the splash screen again
 * and checks that no new consent dialog appears.
 */
package com.talrevia.voice;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.adapter.HotVoiceAdapter;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.fragment.MiddleFragment;
import com.talrevia.voice.fragment.OneFragment;
import com.talrevia.voice.fragment.SettingFragment;
import com.talrevia.voice.ui.DaySignActivity;
import com.talrevia.voice.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    @Test
    public void refusingTheConsentTwiceClosesTheApp() {
        TestServer.newDevice();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", text(consent, R.id.title));

        consent.findViewById(R.id.no).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The first refusal must show a different, still-showing dialog rather than end the app,
        // so the identity check rules out the consent dialog itself.
        assertTrue(again != consent && again.isShowing());
        again.findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
        // A null next activity shows that the second refusal started nothing, so finishing the
        // splash screen is the whole outcome.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void agreeingGoesThroughTheSplashAdToTheHomeTabAndALaterLaunchSkipsTheConsent() {
        TestServer.newDevice();
        // The splash ad page: a guest login, the config, then the launch ad until it closes.
        SplashADActivity ad = TestServer.firstLaunch();
        // A new guest has today to sign, so the check-in page comes first; its way home opens the main screen.
        Intent sign = TestServer.whenOpened(DaySignActivity.class);
        assertTrue(ad.isFinishing());
        Robolectric.buildActivity(DaySignActivity.class, sign).setup().get().findViewById(R.id.goto_home).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestServer.opened(MainActivity.class)).setup().get();
        RecyclerView hot = main.findViewById(R.id.rl_list);
        // The adapter may be set or filled after setup, so until waits until it exists and holds
        // more than one item before the first title is read.
        until(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 1);
        assertEquals("爆笑方言", ((HotVoiceAdapter) hot.getAdapter()).getData().get(0).getTitle());
        assertTrue(shown(main) instanceof OneFragment);
        main.findViewById(R.id.middle_tab).performClick();
        // Idling the main looper runs the fragment change queued by the tab click, so shown() sees
        // the new tab rather than the old one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MiddleFragment);
        main.findViewById(R.id.settings_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SettingFragment);
        main.findViewById(R.id.one_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof OneFragment);

        // A later launch goes straight to the splash ad page.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // An identity comparison: if the latest dialog is still the one from the first launch, the
        // second SplashActivity showed no consent dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        TestServer.opened(SplashADActivity.class);
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // More than one visible fragment fails the test, so shown returns the only visible
                // tab, or null when none is visible.
                assertFalse("two tabs shown", visible != null);
                visible = f;
            }
        }
        return visible;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
