/*
 * Walks the task list as a configured guest. The video task is finished by watching three videos
 * through DaySignJobsTest.watchVideo, with each round's latest dialog passed into the next round.
 * The test then checks the completion dialog, activity rising from 0 to 30, and the task button
 * being disabled. Finally it takes the 20-activity award, doubles it after a video, and is refused
 * on a second click. videoTask finds the video row by name because the list order is not fixed.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.until;
import static com.talrevia.voice.ui.DaySignJobsTest.nextDialog;
import static com.talrevia.voice.ui.DaySignJobsTest.text;
import static com.talrevia.voice.ui.DaySignJobsTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskListJobsTest {

    @Test
    public void threeVideosFinishTheVideoTaskAndItsAwardIsTakenOnce() {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        TestServer.config(device);
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        TextView liveness = tasks.findViewById(R.id.liveness_tv);
        until(() -> "当前活跃度：0".equals(liveness.getText().toString()));

        // Carries the latest dialog from each round into the next watchVideo call, starting at
        // null.
        Dialog last = null;
        for (int watched = 0; watched < 3; watched++) {
            View row = videoTask(tasks);
            // The counter reads 0/3, 1/3 and 2/3 before each successive watch.
            assertEquals(watched + "/3", ((TextView) row.findViewById(R.id.tv_task_count)).getText().toString());
            row.findViewById(R.id.btn_action).performClick();
            watchVideo(last);
            last = ShadowDialog.getLatestDialog();
        }
        Dialog finished = nextDialog(last);
        assertEquals("完成观看视频+30活跃度！", text(finished, R.id.message));
        finished.dismiss();
        until(() -> "当前活跃度：30".equals(liveness.getText().toString()));
        // Once the task is complete, its action button is disabled.
        assertFalse(videoTask(tasks).findViewById(R.id.btn_action).isEnabled());

        // The 20-activity award: taken, doubled after a video, then refused.
        View award = tasks.findViewById(R.id.progress_iv1);
        award.performClick();
        Dialog taken = nextDialog(finished);
        assertEquals("恭喜您获得10点券！", text(taken, R.id.title));
        taken.findViewById(R.id.yes).performClick();
        watchVideo(taken);
        Dialog doubled = nextDialog(null);
        assertEquals("目前余额为20点券！", text(doubled, R.id.message));
        doubled.findViewById(R.id.no).performClick();
        until(() -> tasks.findViewById(R.id.progress_status_tv1).getVisibility() == View.VISIBLE);
        // Once the award is taken, its icon becomes invisible and the status text shows; a second
        // click only produces the already-taken toast.
        assertEquals(View.INVISIBLE, award.getVisibility());
        award.performClick();
        until(() -> "你已经参加该过活动了！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View videoTask(TaskListActivity tasks) {
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // Waits for all five tasks before scanning them.
        until(() -> list.getAdapter().getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            // Scrolls to each position and idles so the row is bound;
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("观看视频".equals(((TextView) row.findViewById(R.id.tv_task_name)).getText().toString())) return row;
        }
        // Reached only when none of the five rows is named 观看视频.
        throw new AssertionError("no video task");
    }
}
