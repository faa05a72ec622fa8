/*
 * Walks the daily check-in page as a guest. It signs today's cell, doubles the coins with a video
 * and makes up yesterday's missed cell, and it checks that with ads off the video is refused.
 * Dialogs are taken in turn with nextDialog, which waits for a showing dialog other than the one
 * before. The video is itself a dialog, which watchVideo lets play out and then closes.
 * ExchangeShopJobsTest also uses cell, nextDialog and the dialog text helper.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.entity.ConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DaySignJobsTest {
    /**
     * Coins per weekday, Monday first, indexed like DAYS.
     */
    private static final int[] COINS = {10, 10, 15, 15, 20, 20, 30};
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Test
    public void signTodayDoubleItWithAVideoAndMakeUpAMissedDay() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        TestServer.config(device);
        DaySignActivity sign = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        // Monday is 0 and Sunday 6, matching the grid positions; e.g. a Wednesday gives 3 - 1 = 2,
        // and so 15 coins.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;

        View cell = cell(sign, today);
        assertEquals(DAYS[today], text(cell, R.id.sign_day_title));
        assertEquals(COINS[today] + "点券", text(cell, R.id.sign_award));
        cell.performClick();
        // Passing null makes any showing dialog count as the next one.
        Dialog result = nextDialog(null);
        assertEquals("恭喜您获得" + COINS[today] + "点券,", text(result, R.id.title));
        assertEquals("当前余额为:" + COINS[today] + "点券,", text(result, R.id.message));

        // "观看视频": the video plays out and closing it doubles the coins.
        result.findViewById(R.id.yes).performClick();
        watchVideo(result);
        Dialog doubled = nextDialog(null);
        // After the video the balance is doubled, e.g. 15 becomes 30, and the video button is
        // gone.
        assertEquals("当前余额为:" + 2 * COINS[today] + "点券,", text(doubled, R.id.message));
        assertEquals(View.GONE, doubled.findViewById(R.id.yes).getVisibility());
        doubled.findViewById(R.id.no).performClick();
        until(() -> cell(sign, today).findViewById(R.id.signed_checked).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sign.findViewById(R.id.progress_layout).getVisibility());

        // A missed day of this week (none on a Monday) is made up after a video.
        if (today == 0) return;
        cell(sign, today - 1).performClick();
        Dialog offer = nextDialog(null);
        offer.findViewById(R.id.yes).performClick();
        watchVideo(offer);
        // The offer is passed so that the wait skips it while it is still the latest dialog.
        Dialog madeUp = nextDialog(offer);
        // The make-up adds the missed day's plain coins to the doubled balance, e.g. on a
        // Wednesday 2 * 15 + 10 = 40.
        assertEquals("当前余额为:" + (2 * COINS[today] + COINS[today - 1]) + "点券,", text(madeUp, R.id.message));
        madeUp.findViewById(R.id.no).performClick();
        until(() -> cell(sign, today - 1).findViewById(R.id.signed_checked).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withAdsOffTheVideoIsRefusedAndTheOverlayGoes() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        TestServer.config(device);
        // ConfigInfo is a shared instance, so the flag is restored in finally to keep later tests
        // from running with ads off.
        ConfigInfo.getInstance().getData().setIsShowAd(0);
        try {
            DaySignActivity sign = Robolectric.buildActivity(DaySignActivity.class).setup().get();
            cell(sign, LocalDate.now().getDayOfWeek().getValue() - 1).performClick();
            nextDialog(null).findViewById(R.id.yes).performClick();
            // The refusal shows a toast and also hides the progress overlay.
            assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, sign.findViewById(R.id.progress_layout).getVisibility());
        } finally {
            ConfigInfo.getInstance().getData().setIsShowAd(1);
        }
    }

    static View cell(DaySignActivity sign, int day) {
        RecyclerView grid = sign.findViewById(R.id.recycler_view);
        // The grid fills only after the server answers, so all seven days are waited for before
        // scrolling.
        until(() -> grid.getAdapter().getItemCount() == 7);
        grid.scrollToPosition(day);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.item_rl);
    }

    /** The placeholder video plays out, then its 关闭 closes it. */
    static void watchVideo(Dialog before) {
        Dialog video = nextDialog(before);
        // Four seconds of looper time let the video play out before it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        video.dismiss();
    }

    static Dialog nextDialog(Dialog before) {
        // The dialog must be new and showing, so neither the one passed in nor one that has closed
        // is taken again.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
