/*
 * Sends one feedback and one report through FeedbackEngine as a guest. It checks that the
 * StubServer from TestServer.start records both in server.feedbacks, in that order, with the
 * report text under the "data" key.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talrevia.voice.lisener.FeedBackCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackEngineTest {

    @Test
    public void storesAFeedbackAndAReport() {
        Activity activity = TestServer.newDevice();
        StubServer server = TestServer.start();
        TestServer.guest(activity);
        // Counting from the current size lets entries already in the server's list stay there
        // without breaking the checks.
        int before = server.feedbacks.size();

        AtomicReference<Object> answer = new AtomicReference<>();
        FeedbackEngine.getInstance(activity).feedback(1, "变声后声音太小", "13800000000", callBack(answer));
        assertEquals("ok", await(answer));

        // A fresh reference is needed because the old one already holds "ok" and could let the
        // second await pass before the report is answered.
        answer = new AtomicReference<>();
        FeedbackEngine.getInstance(activity).upDataReportFile("13800000000", "这个语音包内容违规了",
                Collections.singletonList(new File("/sdcard/a.jpg")), callBack(answer));
        assertEquals("ok", await(answer));
        assertEquals(before + 2, server.feedbacks.size());
        assertEquals("这个语音包内容违规了", server.feedbacks.get(before + 1).get("data"));
    }

    private static FeedBackCallBack callBack(final AtomicReference<Object> answer) {
        return new FeedBackCallBack() {
            @Override
            public void success() {
                answer.set("ok");
            }

            @Override
            public void failure(String msg) {
                answer.set(msg);
            }
        };
    }
}
