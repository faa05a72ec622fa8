/*
 * Checks the usage guide. Each of the six list entries starts its guide activity in list order,
 * and each page built from that intent is not finishing. An ad click carrying the help link also
 * opens the guide, using the device that newDevice set up for AdClickUtil.
 */
package com.talrevia.voice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.ui.guide.ExtraGuid1Activity;
import com.talrevia.voice.ui.guide.ExtraGuid2Activity;
import com.talrevia.voice.ui.guide.FloatingWinGameGuideActivity;
import com.talrevia.voice.ui.guide.FloatingWinOPPOGuideExtraActivity;
import com.talrevia.voice.ui.guide.FloatingWindowGuideActivity;
import com.talrevia.voice.utils.AdClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The usage guide (UserGuideActivity, from the home tile or the Me tab) and the ad link to it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void eachEntryOpensItsGuideAndTheHelpLinkOpensTheList() throws Exception {
        Activity device = TestServer.newDevice();
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        ListView entries = guide.findViewById(R.id.float_window_guide_listview);
        // Must match the adapter's order, because entry i is compared with pages.get(i).
        List<Class<?>> pages = Arrays.asList(VoicePackageGuidActivity.class, FloatingWindowGuideActivity.class,
                FloatingWinGameGuideActivity.class, FloatingWinOPPOGuideExtraActivity.class, ExtraGuid1Activity.class, ExtraGuid2Activity.class);
        assertEquals(pages.size(), entries.getAdapter().getCount());
        for (int i = 0; i < pages.size(); i++) {
            shadowOf(entries).performItemClick(i);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(pages.get(i).getName(), next.getComponent().getClassName());
            // The cast from Class<?> is unchecked, which is why the method suppresses that
            // warning. isFinishing being false shows the page accepted the intent.
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) pages.get(i), next).setup().get();
            assertFalse(page.isFinishing());
        }

        // A null first argument together with the help scheme link is enough for dealAdClick to
        // start UserGuideActivity, which opened then asserts.
        AdClickUtil.getInstance(device).dealAdClick(null, "fyvoice://help_float", 0, "");
        TestServer.opened(UserGuideActivity.class);
    }
}
