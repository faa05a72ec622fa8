/*
 * Drives the main screen's settings tab to its recommendation list, checks that the first entry is
 * the video recommendation and taps its image. It then builds the draw-video activity from the
 * intent that tap started and checks the first text inside its first ad's video layout. firstText
 * walks a view tree depth first to find that text.
 */
package com.talrevia.voice.fragment;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.ui.DrawNativeVideoTTActivity;
import com.talrevia.voice.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawVideoJobsTest {

    @Test
    public void theMeTabsVideoEntryOpensTheDrawAd() {
        MainActivity main = TestServer.mainScreen();
        main.findViewById(R.id.settings_tab).performClick();
        until(() -> main.findViewById(R.id.fragment_setting_recyclerview) != null);
        RecyclerView recommended = main.findViewById(R.id.fragment_setting_recyclerview);
        until(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // Idling the main looper runs pending layout work so a holder for position 0 exists;
        // without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        View entry = recommended.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视频推荐", ((TextView) entry.findViewById(R.id.ad_name)).getText().toString());
        entry.findViewById(R.id.ad_image).performClick();

        // The activity is built from the intent the tap recorded, so it gets the same extras the
        // app passed.
        DrawNativeVideoTTActivity video = Robolectric.buildActivity(DrawNativeVideoTTActivity.class,
                TestServer.opened(DrawNativeVideoTTActivity.class)).setup().get();
        RecyclerView ads = video.findViewById(R.id.recycler);
        until(() -> ads.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        View drawAd = ads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_layout);
        assertEquals("广告", firstText(drawAd).getText().toString());
    }

    /**
     * Depth first, in child order: returns the view itself if it is a TextView, else the first
     * TextView among its descendants, or null if there is none. A leaf that is not a ViewGroup
     * ends the loop at once because the instanceof check fails.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
