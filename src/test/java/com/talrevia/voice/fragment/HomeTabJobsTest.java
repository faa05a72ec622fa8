/*
 * Checks the home tab of the main screen. Its hot grid, banner pager and shortcut buttons each
 * open their screen or tab, and a guest without VIP sees a pop-up ad dialog. The news button
 * passes the configured page's address and name, and the share panel lists four platforms. Setup
 * keeps the home fragment's root view for each test, and click idles the main looper after each
 * tap so the started activity or dialog is recorded before the assertions look for it.
 */
package com.talrevia.voice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.HotVoiceAdapter;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.ui.AdNewsActivity;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.MyCollectionActivity;
import com.talrevia.voice.ui.UserGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab, on the main screen that the start reaches. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    private MainActivity main;
    private View home;

    @Before
    public void openHome() {
        main = TestServer.mainScreen();
        // Keeps the view of the OneFragment among the attached fragments; if none is attached,
        // home stays null and each test fails at its first lookup.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OneFragment) home = tab.getView();
        }
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotGridBannerAndShortcutsOpenTheirScreens() {
        RecyclerView grid = home.findViewById(R.id.rl_list);
        HotVoiceAdapter hot = (HotVoiceAdapter) grid.getAdapter();
        // Waits for a holder that exists for position 1 and reports that position, since both the
        // first and the second tiles are tapped below.
        TestServer.until(() -> grid.findViewHolderForAdapterPosition(1) != null
                && grid.findViewHolderForAdapterPosition(1).getAdapterPosition() == 1);
        assertEquals("爆笑方言", hot.getData().get(0).getTitle());
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // The first hot item must carry content id 101; the default of 0 makes a missing extra
        // fail the assertion instead of throwing.
        assertEquals(101, TestServer.opened(ContentDetailActivity.class).getIntExtra("contentId", 0));
        // the favourites tile set in at the second place
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        TestServer.opened(MyCollectionActivity.class);

        // the banner shows the server's banner packages; a page opens its package
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Three pages are expected, one per banner package; the idle afterwards lets the pager
        // create its page views before the first one is tapped.
        TestServer.until(() -> pager.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        click(pager.getChildAt(0));
        assertEquals(101, TestServer.opened(ContentDetailActivity.class).getIntExtra("contentId", 0));

        click(home.findViewById(R.id.fragment_one_user_guide));
        TestServer.opened(UserGuideActivity.class);
        click(home.findViewById(R.id.tv_voice_more));
        // The more link switches tabs instead of opening a screen, so the check is on the middle
        // radio button.
        assertTrue(((RadioButton) main.findViewById(R.id.middle_tab)).isChecked());
    }

    @Test
    public void aNonVipGuestGetsThePopUpAd() {
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(ad.getWindow().getDecorView()).innerText().contains("广告"));
    }

    @Test
    public void theNewsButtonOpensTheConfiguredPage() {
        View news = home.findViewById(R.id.ad_news_ivbtn);
        assertEquals(View.VISIBLE, news.getVisibility());
        click(news);
        Intent page = TestServer.opened(AdNewsActivity.class);
        assertEquals("http://www.agreements.example/html/news.html", page.getStringExtra("newsUrl"));
        assertEquals("资讯", page.getStringExtra("newsName"));
    }

    @Test
    public void sharingOffersTheFourPlatforms() {
        click(home.findViewById(R.id.home_share_ll));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The list adapter's count is the number of share targets offered.
        assertEquals(4, panel.getListView().getAdapter().getCount());
        // WeChat is not installed here, and the app's own listener says so
        shadowOf(panel).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败没有安装应用", ShadowToast.getTextOfLatestToast());
    }
}
