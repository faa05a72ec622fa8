/*
 * Robolectric tests that run AdManagerHolder through a splash, a banner and a rewarded-video
 * entry, and check which callbacks fire and in what order through a shared event list. Each test
 * initialises the ad SDKs through the application, builds a FragmentActivity to host the
 * containers, and loads entries made by entry. It then drives the main looper: idle() runs work
 * already posted, and idleFor(3 s) lets timed callbacks such as close, completion and reward fire.
 * Ads shown in a container are checked through the innermost TextView that placeholderIn finds.
 */
package com.daldero.library.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldero.library.ad.api.AdManagerHolder;
import com.talrevia.voice.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerHolderTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();

    private AdCallbacks callbacks(String name) {
        // Each override calls super first, so the base AdCallbacks behaviour still runs, then
        // records the name, the event and, where given, the id or code, as in "banner click 2".
        return new AdCallbacks() {
            @Override
            public void onFail(int adid, String msg, int code) {
                super.onFail(adid, msg, code);
                // Neither test expects a failure, so a fail entry adds an extra element and breaks
                // the final list comparison.
                events.add(name + " fail " + code + " " + msg);
            }

            @Override
            public void onAdShow(int adid) {
                super.onAdShow(adid);
                events.add(name + " show " + adid);
            }

            @Override
            public void onClick(int adid) {
                super.onClick(adid);
                events.add(name + " click " + adid);
            }

            @Override
            public void onClose() {
                super.onClose();
                events.add(name + " close");
            }

            @Override
            public void onVideoComplete() {
                super.onVideoComplete();
                events.add(name + " complete");
            }

            @Override
            public void onRewardVerify(int adid) {
                super.onRewardVerify(adid);
                events.add(name + " reward " + adid);
            }
        };
    }

    /**
     * adLogId also serves as the code id suffix, so 3 gives "1003"; the tests expect the callbacks
     * to report this same number as the ad id.
     */
    private static List<AdContentData> entry(String channel, String type, int adLogId) {
        AdContentData data = new AdContentData();
        data.setAdChannel(channel);
        data.setAdType(type);
        data.setAdCodeId("100" + adLogId);
        data.setAdLogId(adLogId);
        return Collections.singletonList(data);
    }

    private static TextView placeholderIn(ViewGroup container) {
        ViewGroup group = container;
        // Descends through first children while they are ViewGroups and returns the first child of
        // the deepest one; an empty container yields null, and the test then fails on getText.
        while (group.getChildCount() > 0 && group.getChildAt(0) instanceof ViewGroup) {
            group = (ViewGroup) group.getChildAt(0);
        }
        return (TextView) group.getChildAt(0);
    }

    @Test
    public void showsSplashBannerAndRewardedVideoWithTheirCallbacksInOrder() {
        MyApplication.instance.initAdSDK("tt-app", "gdt-app", true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout splashContainer = new FrameLayout(activity);
        FrameLayout bannerContainer = new FrameLayout(activity);
        root.addView(splashContainer);
        root.addView(bannerContainer);
        activity.setContentView(root);
        AdManagerHolder holder = new AdManagerHolder();

        // Splash and banner are both requested before the looper runs, and their show events are
        // expected in request order.
        holder.loadAdAndShow(entry("TOUTIAO", "splash", 1), splashContainer, callbacks("splash"));
        holder.loadAdAndShow(entry("GDT", "banner", 2), bannerContainer, callbacks("banner"));
        // Runs the posted loads so that both placeholders exist before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告", placeholderIn(splashContainer).getText().toString());
        TextView banner = placeholderIn(bannerContainer);
        assertEquals("广告", banner.getText().toString());
        // The click is expected right after the banner's show, as "banner click 2".
        banner.performClick();

        // This overload takes no container: the rewarded ad appears in a dialog, which is checked
        // through the latest shown dialog.
        holder.loadAdAndShow(entry("TOUTIAO", "rewarded", 3), callbacks("rewarded"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three seconds of looper time must produce, in order, the splash close, the rewarded
        // completion and the reward, all after the rewarded show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(List.of(
                "splash show 1", "banner show 2", "banner click 2", "rewarded show 3",
                "splash close", "rewarded complete", "rewarded reward 3"), events);
    }

    @Test
    public void aGdtSplashIsShownOnceItHasLoaded() {
        MyApplication.instance.initAdSDK("tt-app", "gdt-app", true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout splashContainer = new FrameLayout(activity);
        activity.setContentView(splashContainer);

        // A GDT splash is expected to show its placeholder after a single idle.
        new AdManagerHolder().loadAdAndShow(entry("GDT", "splash", 4), splashContainer, callbacks("splash"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告", placeholderIn(splashContainer).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only show and close are expected; a click or a failure would break the comparison.
        assertEquals(List.of("splash show 4", "splash close"), events);
    }
}
