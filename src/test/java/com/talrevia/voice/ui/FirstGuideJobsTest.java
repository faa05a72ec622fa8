/*
 * Runs the first launch on a new device whose check-ins for the week are already done. It follows
 * the launch through the three guide pages to the VIP splash, and from the splash's close to the
 * main screen. signThisWeek signs each day from Monday up to today through TaskEngine, so the
 * launch has no check-in page to show. The guide's video is given a length so the player can play
 * it, and each page is built from the intent the one before it started.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.lisener.AwardTakenCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FirstGuideJobsTest {

    @Test
    public void theFirstInstallGuidesEndOnTheVipSplashWhoseCloseOpensTheMainScreen() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        signThisWeek(device);
        // The guide's third page loops the bundled video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(device,
                Uri.parse("android.resource://" + device.getPackageName() + "/2131689472")), new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Runs only after the check-ins and media setup, because the launch picks its first page
        // from the week's check-ins.
        TestServer.firstLaunch();

        // Nothing left to sign this week: the first install shows the three guide pages.
        FirstGuidActivity guide = Robolectric.buildActivity(FirstGuidActivity.class, TestServer.whenOpened(FirstGuidActivity.class)).setup().get();
        // The video stays hidden on the first page and shows from the third.
        assertEquals(View.GONE, guide.findViewById(R.id.videoView).getVisibility());
        next(guide);
        next(guide);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.videoView).getVisibility());
        next(guide);
        // The third tap, made on the last page, finishes the guide.
        assertTrue(guide.isFinishing());

        // The VIP splash: the server's prices, "下一步", and a close that appears after 3 s.
        VIPSplashActivity vip = Robolectric.buildActivity(VIPSplashActivity.class, TestServer.opened(VIPSplashActivity.class)).setup().get();
        RecyclerView types = vip.findViewById(R.id.activity_vip_recyclerview);
        // The three VIP types arrive from the server after the page is up, so the list is polled
        // before its rows are read.
        until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View first = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("月度会员", ((TextView) first.findViewById(R.id.tv_price_name)).getText().toString());
        // The price begins with the fullwidth yen sign, U+FFE5, followed by the amount and the
        // type's name.
        assertEquals("\uffe518.00/月度会员", ((TextView) first.findViewById(R.id.tv_totle_price)).getText().toString());
        assertEquals("下一步", ((Button) vip.findViewById(R.id.activity_vip_commit_btn)).getText().toString());
        View close = vip.findViewById(R.id.iv_back);
        assertEquals(View.GONE, close.getVisibility());
        // The close stays hidden until 3 s of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Closing the splash starts the main screen and finishes the splash.
        TestServer.opened(MainActivity.class);
        assertTrue(vip.isFinishing());
    }

    /** A tap on "下一步"; its listener takes one tap per pass of the main looper. */
    private static void next(FirstGuidActivity guide) {
        guide.findViewById(R.id.iv_next).performClick();
        // The idle lets the listener accept the next tap; without it the following click would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks in on every day of this week up to today, so that the launch has no check-in page to show. */
    private static void signThisWeek(Activity device) {
        LocalDate today = LocalDate.now();
        // Starts at this week's Monday, e.g. a Wednesday gives today minus 2 days, and runs
        // through today inclusive.
        for (LocalDate d = today.minusDays(today.getDayOfWeek().getValue() - 1); !d.isAfter(today); d = d.plusDays(1)) {
            AtomicReference<AwardTakenInfo> signed = new AtomicReference<>();
            // Each day is sent to the server as its eight-digit yyyyMMdd number.
            TaskEngine.getInstance(device).finishCheckIn(Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE)), new AwardTakenCallBack() {
                @Override
                public void success(AwardTakenInfo data) {
                    signed.set(data);
                }

                @Override
                public void failure(String s) {
                    throw new AssertionError(s);
                }
            });
            // Each day's answer is awaited before the next is signed, so the check-ins reach the
            // server in order and any failure stops the loop.
            TestServer.await(signed);
        }
    }
}
