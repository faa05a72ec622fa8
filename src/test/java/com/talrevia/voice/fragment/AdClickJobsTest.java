/*
 * Checks where the voice tab's banner ads lead, and that DownLoadUtils reports downloads that
 * cannot finish. The banner test opens the main screen, moves to the middle tab, waits for three
 * banner pages and clicks each one in turn. It reads the started intents to see where each click
 * went, skipping any others. The third ad asks first through a DialogMain, then saves the APK
 * whose folder and name are stored as the install file, and then starts an install intent. The
 * download test counts failure callbacks across two bad downloads.
 */
package com.talrevia.voice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.lisener.DownloadCallback;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.UserGuideActivity;
import com.talrevia.voice.ui.WebViewActivity;
import com.talrevia.voice.ui.dialog.DialogMain;
import com.talrevia.voice.utils.DownLoadUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Ad clicks: the voice tab's banner ads open a screen, a page, or download the advertised app. */
@RunWith(RobolectricTestRunner.class)
public class AdClickJobsTest {

    /** FileProvider keeps each authority's roots for the process; every Robolectric test has new folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reaches the private static field by name. If FileProvider has no field of that name,
        // getDeclaredField throws and every test here fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void bannerAdsOpenTheirScreenTheirPageOrDownloadTheApp() {
        MainActivity main = TestServer.mainScreen();
        // Switching tabs adds the fragment in a transaction, so the looper is idled before the
        // fragments are searched.
        main.findViewById(R.id.middle_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View voice = null;
        // Keeps the view of the MiddleFragment. If none is attached, voice stays null and the next
        // findViewById throws.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MiddleFragment) voice = tab.getView();
        }
        // The banner container's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) voice.findViewById(R.id.middle_banner)).getChildAt(0);
        // Waits until the ad list from the server has filled the adapter with three pages.
        TestServer.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        page(pager, 0);
        // opened skips screens started earlier, such as those from the mainScreen setup, up to the
        // first UserGuideActivity.
        TestServer.opened(UserGuideActivity.class);
        page(pager, 1);
        // The second ad opens a web page, whose address is passed in the visitUrl extra.
        assertEquals("http://www.agreements.example/html/news.html", TestServer.opened(WebViewActivity.class).getStringExtra("visitUrl"));

        // the app ad asks first (the config's confirm setting is on), then downloads and installs
        page(pager, 2);
        DialogMain ask = (DialogMain) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.yes).performClick();
        TestServer.until(() -> !SharedPreferencesUtil.getInstance().getInstallFile(main).isEmpty());
        // The install file is stored as the folder and the file name joined by a comma; splitting
        // it gives both parts.
        String[] saved = SharedPreferencesUtil.getInstance().getInstallFile(main).split(",");
        File apk = new File(saved[0], saved[1]);
        assertEquals("app.apk", apk.getName());
        assertTrue(apk.length() > 0);
        Intent install;
        // Skips started activities until an ACTION_VIEW intent appears. If none appears, install
        // is null and getType throws.
        do {
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (install != null && !Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aDownloadThatCannotFinishReportsItsFailure() throws Exception {
        TestServer.start();
        AtomicInteger failures = new AtomicInteger();
        DownloadCallback callback = new DownloadCallback() {
            public void progressCurrent(int progressCurrent) {}
            public void progressTotal(int total) {}
            public void result(String path) {}
            public void success() {}
            public void failure() {
                failures.incrementAndGet();
            }
        };
        // a page the server doesn't have, and a file that can't be made under a file
        DownLoadUtils.downloadFile("http://www.agreements.example/html/none.html", callback);
        // Both downloads report through the same counter, so the second wait expects 2.
        TestServer.until(() -> failures.get() == 1);
        // A temp file used as the parent folder makes the target path under it impossible to
        // create.
        File notAFolder = File.createTempFile("download", ".txt");
        DownLoadUtils.downloadFile("http://api.example/apk/app.apk", new File(notAFolder, "app.apk").getPath(), callback);
        TestServer.until(() -> failures.get() == 2);
    }

    /** Clicks the banner page at that position. */
    private void page(ViewPager pager, int position) {
        // Jumps to the page without scrolling, then idles so layout places that page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The shown page is the child whose left edge equals the pager's scroll offset, and
            // clicking it fires that page's ad.
            if (child.getLeft() == pager.getScrollX()) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }
}
