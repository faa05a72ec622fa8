/*
 * Checks the search screen for a guest. A whitespace-only keyword is refused with a toast and the
 * result frame stays gone. A keyword containing a space returns results from the test server,
 * checked through both tabs' count texts and the package adapter's size. enter sends Enter down
 * and up, then idles so the key handler's work runs.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A guest searches from the voice tab's search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void anEmptyKeywordIsRefusedAndAKeywordFillsBothTabs() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.activity_search_edittext);

        edit.setText("  ");
        enter(edit);
        assertEquals("搜索内容为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.framlayout).getVisibility());

        edit.setText("撒 娇");
        enter(edit);
        // Results arrive asynchronously, so the test polls until both count texts match in the
        // same check.
        until(() -> "共搜索到1个语音包".equals(text(search, R.id.fragment_search_result_content_size))
                && "共搜索到4个语音文件".equals(text(search, R.id.fragment_search_result_file_size)));
        RecyclerView packages = search.findViewById(R.id.fragment_search_result_content_rv);
        assertEquals(1, packages.getAdapter().getItemCount());
    }

    /**
     * Sends a full key press, down then up, because a key handler may act on either event.
     */
    private static void enter(EditText edit) {
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
