/*
 * Runs TaskEngine's check-in, task, award and goods calls against the test server, on a new device
 * signed in as guest before each test. Every call goes through a callback that stores its result
 * in an AtomicReference, and the test awaits that result before the next call, so the steps run
 * one after another. The helpers checkIns, finish and take wrap the callback calls the tests
 * repeat. awardTaken stores either the AwardTakenInfo or the failure message, so callers tell
 * success from failure by type.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.AwardInfo;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.entity.CheckIn;
import com.talrevia.voice.entity.GoodList;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.entity.TaskList;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.AwardCallBack;
import com.talrevia.voice.lisener.AwardTakenCallBack;
import com.talrevia.voice.lisener.CheckInCallBack;
import com.talrevia.voice.lisener.GoodListCallback;
import com.talrevia.voice.lisener.ReportCallBack;
import com.talrevia.voice.lisener.TaskListCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskEngineTest {
    private TaskEngine engine;
    private Activity activity;

    @Before
    public void setUp() {
        activity = TestServer.newDevice();
        engine = TaskEngine.getInstance(activity);
        TestServer.guest(activity);
    }

    @Test
    public void checkingInTodayGivesItsCoins() {
        // The loop keeps the last day with status 0; if every day had status 1, today stays null
        // and the test fails at today.getId().
        CheckIn.DataBean today = null;
        for (CheckIn.DataBean day : checkIns().getData()) {
            if (day.getCheckinStatus() == 0) today = day;
        }
        AtomicReference<Object> answer = new AtomicReference<>();
        engine.finishCheckIn(today.getId(), awardTaken(answer));
        AwardTakenInfo.DataBean coins = ((AwardTakenInfo) await(answer)).getData();
        // Both values equal the day's coins only when the user held none before: a day worth 10
        // gives a take of 10 and a balance of 10.
        assertEquals(today.getCoinNum(), coins.getTakeCoinNum());
        assertEquals(today.getCoinNum(), coins.getUserCoinNum());
        // A second listing must show that same day with status 1.
        for (CheckIn.DataBean day : checkIns().getData()) {
            if (day.getId() == today.getId()) assertEquals(1, day.getCheckinStatus());
        }
    }

    @Test
    public void anAwardIsTakenOnceAndDoubledOnce() {
        final AtomicReference<TaskList> tasks = new AtomicReference<>();
        engine.getTaskList(1, new TaskListCallback() {
            @Override
            public void success(TaskList taskList) {
                tasks.set(taskList);
            }

            @Override
            public void failure(String msg) {
                throw new AssertionError(msg);
            }
        });
        // Link and share tasks are finished before the award list is read, and the list must hold
        // at least one link task.
        boolean hasLink = false;
        for (TaskList.DataBean task : await(tasks).getData()) {
            hasLink |= "link".equals(task.getTaskType());
            if ("link".equals(task.getTaskType()) || "share".equals(task.getTaskType())) finish(task.getId());
        }
        assertTrue(hasLink);

        final AtomicReference<AwardInfo> awards = new AtomicReference<>();
        engine.listAward(new AwardCallBack() {
            @Override
            public void success(AwardInfo data) {
                awards.set(data);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        AwardInfo.DataBean.AwardListBean first = await(awards).getData().getAwardList().get(0);
        // The first award starts untaken (status 0). The first take returns AwardTakenInfo, and
        // the second returns a failure message beginning with 4003; if the second take succeeded
        // instead, the cast to String would throw.
        assertEquals(0, first.getStatus());
        assertTrue(take(first.getId()) instanceof AwardTakenInfo);
        assertTrue(((String) take(first.getId())).startsWith("4003"));
        // After a task_double ad has been fetched, the same award can be taken once more, and a
        // further take then fails again with 4003.
        final AtomicReference<ADEntity> video = new AtomicReference<>();
        ADEngine.getInstance(activity).getAd("task_double", null, new AdEntityCallBack() {
            @Override
            public void success(ADEntity adEntity, String adSource) {
                video.set(adEntity);
            }

            @Override
            public void failure(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void none() {
                throw new AssertionError("no ad");
            }
        });
        await(video);
        assertTrue(take(first.getId()) instanceof AwardTakenInfo);
        assertTrue(((String) take(first.getId())).startsWith("4003"));
    }

    @Test
    public void anExchangeNeedsTheCoins() {
        final AtomicReference<GoodList> goods = new AtomicReference<>();
        engine.listGoods(1, new GoodListCallback() {
            @Override
            public void success(GoodList goodList) {
                goods.set(goodList);
            }

            @Override
            public void failure(String failureMsg) {
                throw new AssertionError(failureMsg);
            }
        });
        AtomicReference<Object> answer = new AtomicReference<>();
        // The first listed good is tried; the guest's balance is not enough, and the whole failure
        // message must match exactly.
        engine.exchangeCoin(await(goods).getData().get(0).getId(), awardTaken(answer));
        assertEquals("4005点券不足", await(answer));
    }

    private CheckIn checkIns() {
        final AtomicReference<CheckIn> answer = new AtomicReference<>();
        engine.listCheckin(new CheckInCallBack() {
            @Override
            public void success(CheckIn checkIn) {
                answer.set(checkIn);
            }

            @Override
            public void failure(String s) {
                throw new AssertionError(s);
            }
        });
        CheckIn checkIn = await(answer);
        // Every listing must hold exactly seven days.
        assertEquals(7, checkIn.getData().size());
        return checkIn;
    }

    private void finish(int taskId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.finishTask(taskId, new ReportCallBack() {
            @Override
            public void success(ReportResult reportResult) {
                answer.set(reportResult);
            }

            @Override
            public void failure(String msg) {
                answer.set(msg);
            }
        });
        // A failure message in place of a ReportResult fails here, which stops the task loop at
        // the failing task.
        assertTrue(await(answer) instanceof ReportResult);
    }

    private Object take(int awardId) {
        AtomicReference<Object> answer = new AtomicReference<>();
        engine.takeAward(awardId, awardTaken(answer));
        return await(answer);
    }

    /**
     * Unlike the other callbacks in this class, failure does not throw: the message is stored, so
     * take can return it for the 4003 checks and exchangeCoin's answer can be compared.
     */
    private static AwardTakenCallBack awardTaken(final AtomicReference<Object> answer) {
        return new AwardTakenCallBack() {
            @Override
            public void success(AwardTakenInfo data) {
                answer.set(data);
            }

            @Override
            public void failure(String s) {
                answer.set(s);
            }
        };
    }
}
