/*
 * Drives ADEngine against the test server, with a device made fresh for each test by
 * TestServer.newDevice. One test fetches the ads of the home_banner_166 key. The other picks a
 * locked content item from the hot list, asks for an unlock ad for it and reports that ad finished
 * twice. Callbacks put their result or failure message into an AtomicReference, and
 * TestServer.await hands that value back, so a failure shows up as a ClassCastException at the
 * cast.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.lisener.ReportCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = TestServer.newDevice();
    }

    @Test
    public void answersTheAdsOfAKey() {
        final AtomicReference<Object> answer = new AtomicReference<>();
        ADEngine.getInstance(activity).getAd("home_banner_166", null, callBack(answer));
        ADEntity ads = (ADEntity) await(answer);
        assertEquals("h5", ads.getData().get(0).getAdType());
        assertEquals(1, ads.getData().get(0).isWebview());
    }

    @Test
    public void anUnlockVideoUnlocksItsContentOnce() {
        TestServer.guest(activity);
        final AtomicReference<CategoryContent> hot = new AtomicReference<>();
        VoicePackageEngine.getInstance(activity).getTopVoiceContentList(new ListContentCallBack() {
            @Override
            public void success(CategoryContent categoryContent) {
                hot.set(categoryContent);
            }

            @Override
            public void fail(String s) {
            }
        });
        // The last locked item with unlock type 1 is kept; if no item matches, content id 0 is
        // sent to getAdUnlock.
        int contentId = 0;
        for (CategoryContent.DataBean item : await(hot).getData()) {
            if (item.getIsLocked() == 1 && item.getUnlockType() == 1) contentId = item.getId();
        }
        final AtomicReference<Object> answer = new AtomicReference<>();
        ADEngine.getInstance(activity).getAdUnlock(contentId, callBack(answer));
        int adLogId = ((ADEntity) await(answer)).getData().get(0).getAdLogId();
        assertTrue(adLogId > 0);

        // The same ad log is reported twice: the first report unlocks (1) and the second returns
        // 0, so one finished ad unlocks the content only once.
        assertEquals(1, unlock(adLogId).getData().getIsUnlocked());
        assertEquals(0, unlock(adLogId).getData().getIsUnlocked());
    }

    private ReportResult unlock(int adLogId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        ADReportEngine.getInstance(activity).reportFinish(adLogId, new ReportCallBack() {
            @Override
            public void success(ReportResult reportResult) {
                answer.set(reportResult);
            }

            @Override
            public void failure(String msg) {
                answer.set(msg);
            }
        });
        return (ReportResult) await(answer);
    }

    /**
     * Folds all three outcomes into one reference: the entity on success, the message on failure
     * and the string "none" when none() is called, so any outcome other than success fails the
     * cast to ADEntity.
     */
    private static AdEntityCallBack callBack(final AtomicReference<Object> answer) {
        return new AdEntityCallBack() {
            @Override
            public void success(ADEntity adEntity, String code) {
                answer.set(adEntity);
            }

            @Override
            public void failure(String failureMsg) {
                answer.set(failureMsg);
            }

            @Override
            public void none() {
                answer.set("none");
            }
        };
    }
}
