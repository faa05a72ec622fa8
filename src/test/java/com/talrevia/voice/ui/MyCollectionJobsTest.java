/*
 * Checks the favourites screen against the test server from a guest device that favourites two
 * contents through VoicePackageEngine. The page is opened through ActivityOpenUtil, and the test
 * then checks the count text, the row order, tap navigation and long-press removal. fav blocks on
 * the callback result, hold builds a one-second press, and text reads a TextView's string under a
 * given view. The final favourite states are read back through ContentDetailJobsTest.view.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.await;
import static com.talrevia.voice.engine.TestServer.opened;
import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.FavIs;
import com.talrevia.voice.lisener.FavCallBack;
import com.talrevia.voice.utils.ActivityOpenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A guest with two favourites opens 我的收藏, as the home shortcut and the me tab open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionJobsTest {

    @Test
    public void listsTheFavouritesOpensOneAndRemovesOne() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        TestServer.config(device);
        fav(device, 101);
        fav(device, 107);
        // The collection page is built from the intent that gotoCollectionPage started, as
        // returned by opened, so it receives whatever extras that call set.
        ActivityOpenUtil.getInstance().gotoCollectionPage(device, 0);
        MyCollectionActivity favs = Robolectric.buildActivity(MyCollectionActivity.class, opened(MyCollectionActivity.class)).setup().get();
        until(() -> "你一共收藏了2语音包(长按可取消收藏)".equals(text(favs.findViewById(android.R.id.content), R.id.fragment_collection_voicePackageSize_tv)));
        RecyclerView list = favs.findViewById(R.id.fragment_collection_recyclerView);
        // the newest first, then the feed ad after the two rows
        until(() -> list.getAdapter().getItemCount() == 3);
        // Idling lets the RecyclerView bind its view holders. Without it,
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Content 107 was favourited last and is listed first, and the click below confirms that
        // this row carries contentId 107.
        assertEquals("低音男神", text(first, R.id.voice_package_item_title));
        assertEquals("爆笑方言", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.voice_package_item_title));

        first.performClick();
        assertEquals(107, opened(ContentDetailActivity.class).getIntExtra("contentId", 0));

        // a finger held on the row asks to remove it and opens nothing when lifted
        hold(first);
        // The tap's intent was already consumed by opened, so a null here shows that the long
        // press did not also start the detail page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你一共收藏了1语音包(长按可取消收藏)", text(favs.findViewById(android.R.id.content), R.id.fragment_collection_voicePackageSize_tv));
        assertEquals("爆笑方言", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.voice_package_item_title));
        // After removal the server reports 0 for the removed content and 1 for the one kept.
        assertEquals(0, ContentDetailJobsTest.view(device, 107).getData().getIsFaved());
        assertEquals(1, ContentDetailJobsTest.view(device, 101).getData().getIsFaved());
    }

    /**
     * The reference is set only by success. fail throws an AssertionError with the server's
     * message instead.
     */
    private static void fav(Context context, int contentId) {
        AtomicReference<FavIs> answer = new AtomicReference<>();
        VoicePackageEngine.getInstance(context).favContent(contentId, new FavCallBack() {
            @Override
            public void success(FavIs favIs) {
                answer.set(favIs);
            }

            @Override
            public void fail(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        await(answer);
    }

    /**
     * Both events share one downTime so they form a single gesture. Idling one second between them
     * lets the platform's long-press timeout fire before the finger lifts at 10,10 inside the row.
     */
    private static void hold(View row) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * absent under the given view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
