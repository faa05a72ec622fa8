/*
 * Checks the voice tab. Category and sub-category chips change the package grid. A locked package
 * offers VIP or a rewarded ad, and finishing the ad unlocks it on the server. Setup taps the
 * middle tab and keeps the MiddleFragment's view. titles reads the grid's bound items until the
 * wanted title appears, and closableAfter searches the dialogs shown after a given count for the
 * ad's close text.
 */
package com.talrevia.voice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.ui.dialog.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adplaceholder.PlaceholderAd;

/** The voice tab, reached from the main screen's 语音包 tab. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTabJobsTest {
    private MainActivity main;
    private View voice;

    @Before
    public void openVoiceTab() {
        main = TestServer.mainScreen();
        click(main.findViewById(R.id.middle_tab));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MiddleFragment) voice = tab.getView();
        }
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title of each package in the grid, once the grid holds the one wanted. */
    private String titles(String wanted) {
        RecyclerView grid = voice.findViewById(R.id.fragment_home_voice_package_recyclerView);
        StringBuilder titles = new StringBuilder();
        // The builder is cleared each time the condition runs, so no text from an earlier pass
        // remains; items not yet bound are skipped.
        TestServer.until(() -> {
            titles.setLength(0);
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder item = grid.findViewHolderForAdapterPosition(i);
                if (item != null) titles.append(((TextView) item.itemView.findViewById(R.id.voice_package_item_title)).getText()).append(' ');
            }
            return titles.toString().contains(wanted);
        });
        // Titles are joined by single spaces and the trailing space is trimmed, so two items read
        // as 爆笑方言 沙雕日常.
        return titles.toString().trim();
    }

    /** A dialog with a 关闭 shown after the first ones: the rewarded placeholder ad. */
    private static Dialog closableAfter(int first) {
        // Starting at first skips dialogs shown earlier, such as the unlock sheet, so an older
        // dialog with 关闭 can't match; null until the ad appears.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = first; i < shown.size(); i++) {
            if (shadowOf(shown.get(i).getWindow().getDecorView()).innerText().contains("关闭")) return shown.get(i);
        }
        return null;
    }

    private void item(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void categoriesAndSubCategoriesShowTheirPackages() {
        assertEquals("爆笑方言 沙雕日常", titles("沙雕日常"));
        // the second sub-category chip
        item(voice.findViewById(R.id.rl_child_list), 1);
        assertEquals("鬼畜合集", titles("鬼畜合集"));
        // the second top category, with its first sub-category
        RecyclerView categories = voice.findViewById(R.id.fragment_home_recycler_view);
        click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon));
        assertEquals("开黑必备", titles("开黑必备"));
    }

    @Test
    public void aLockedPackageOffersVipOrARewardedAdThatUnlocksIt() {
        titles("沙雕日常");
        RecyclerView grid = voice.findViewById(R.id.fragment_home_voice_package_recyclerView);
        item(grid, 1);
        BottomDialog offer = (BottomDialog) ShadowDialog.getLatestDialog();
        // The visible ad option shows this package can be unlocked by a rewarded ad.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.unlock_by_ad).getVisibility());
        click(offer.findViewById(R.id.unlock_by_vip));
        TestServer.opened(VIPActivity.class);

        // The item is tapped again for a fresh sheet; the dialog count is taken before the ad
        // option is used.
        item(grid, 1);
        BottomDialog sheet = (BottomDialog) ShadowDialog.getLatestDialog();
        int before = ShadowDialog.getShownDialogs().size();
        click(sheet.findViewById(R.id.unlock_by_ad));
        TestServer.until(() -> closableAfter(before) != null);
        Dialog ad = closableAfter(before);
        // the placeholder plays out, then the user closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlaceholderAd.PLAY_MILLIS));
        ArrayList<View> close = new ArrayList<>();
        // findViewsWithText collects the views labelled 关闭 in the ad window; the first match is
        // tapped.
        ad.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        click(close.get(0));
        // the server unlocks it, the sheet closes and the package opens
        TestServer.until(() -> !sheet.isShowing());
        assertEquals(102, TestServer.opened(ContentDetailActivity.class).getIntExtra("contentId", 0));

        AtomicReference<CategoryContent> list = new AtomicReference<>();
        // Asks the engine for category 11's content, so the unlock is checked where the server
        // stores it and not only on screen; fail throws so an error surfaces.
        VoicePackageEngine.getInstance(main).listContent(11, new ListContentCallBack() {
            @Override
            public void success(CategoryContent categoryContent) {
                list.set(categoryContent);
            }

            @Override
            public void fail(String message) {
                throw new AssertionError(message);
            }
        }, 1);
        // Index 1 is the package tapped at grid position 1, id 102; an isLocked of 0 means it is
        // now unlocked.
        CategoryContent.DataBean unlocked = TestServer.await(list).getData().get(1);
        assertEquals(102, unlocked.getId());
        assertEquals(0, unlocked.getIsLocked());
    }
}
