/*
 * Drives VoicePackageEngine's browsing, detail, play count, favourite, like, home list and
 * text-to-speech calls against the stub server. Each private helper starts one call and returns an
 * AtomicReference, which the callback fills with either the entity or the error string. Tests cast
 * the awaited value to the entity they expect, so an unexpected error string surfaces as a
 * ClassCastException. firstContentId chains two calls, listing categories and then page 1 of the
 * first child category, to get a real content id. The favourite and like tests log in as a guest
 * before the calls that need a session.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.entity.FavIs;
import com.talrevia.voice.entity.LikeIs;
import com.talrevia.voice.entity.VoiceCategoryLevel;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.lisener.ContentDetailCallBack;
import com.talrevia.voice.lisener.FavCallBack;
import com.talrevia.voice.lisener.LikeCallBack;
import com.talrevia.voice.lisener.ListCategoryLevelCallBack;
import com.talrevia.voice.lisener.ListCollectionCallBack;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.lisener.TextToSpeechCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VoicePackageEngineTest {
    private VoicePackageEngine engine;

    @Before
    public void setUp() {
        Activity activity = TestServer.newDevice();
        engine = VoicePackageEngine.getInstance(activity);
    }

    @Test
    public void listsCategoriesAndTheContentsOfOne() {
        VoiceCategoryLevel categories = (VoiceCategoryLevel) await(categories());
        // Relies on at least one top-level category having child categories. The contents call
        // uses a child id, not the top-level one.
        VoiceCategoryLevel.DataBean first = categories.getData().get(0);
        assertFalse(first.getChildCategories().isEmpty());

        CategoryContent contents = (CategoryContent) await(contents(first.getChildCategories().get(0).getId()));
        assertFalse(contents.getData().isEmpty());
        // Pages are numbered from 1, the page that contents always requests.
        assertEquals(1, contents.getPageInfo().getCurrentPage());
    }

    @Test
    public void showsAPackageWithItsFilesAndCountsItsPlays() {
        int contentId = firstContentId();
        ContentDetail detail = (ContentDetail) await(detail(contentId));
        assertFalse(detail.getData().getFileList().isEmpty());
        assertTrue(detail.getData().getContent().getUploadedUser().getNickName().length() > 0);

        int plays = detail.getData().getContent().getPlayCount();
        // playFile gives nothing to wait on, so the play count is polled through fresh detail
        // calls instead.
        engine.playFile(detail.getData().getFileList().get(0).getId());
        int now = plays;
        // Re-reads the detail up to 20 times, with each await running the looper, and stops as
        // soon as the count changes. The assert then requires that the count rose by exactly one.
        for (int i = 0; i < 20 && now == plays; i++) {
            now = ((ContentDetail) await(detail(contentId))).getData().getContent().getPlayCount();
        }
        assertEquals(plays + 1, now);
    }

    @Test
    public void favouritesNeedALoginAndToggle() {
        int contentId = firstContentId();
        // Checked before any login, since newDevice leaves the device without a session, so
        // favouriting is refused.
        assertEquals("1010用户未登录", await(fav(contentId)));

        TestServer.guest(null);
        // The same call toggles the favourite. The first call gives isFaved 1 and puts the content
        // first on page 1 of the favourites.
        assertEquals(1, ((FavIs) await(fav(contentId))).getData().getIsFaved());
        VoiceCollection favourites = (VoiceCollection) await(favourites());
        assertEquals(contentId, favourites.getData().get(0).getContent().getId());

        // The second call turns the favourite off again, so isFaved is 0 and the favourites page
        // comes back empty.
        assertEquals(0, ((FavIs) await(fav(contentId))).getData().getIsFaved());
        assertTrue(((VoiceCollection) await(favourites())).getData().isEmpty());
    }

    @Test
    public void likeToggles() {
        // Liking also needs a session. Two calls in a row toggle isLiked from 1 to 0.
        TestServer.guest(null);
        int contentId = firstContentId();
        assertEquals(1, ((LikeIs) await(like(contentId))).getData().getIsLiked());
        assertEquals(0, ((LikeIs) await(like(contentId))).getData().getIsLiked());
    }

    @Test
    public void homeBannerAndHotListsAreFilled() {
        AtomicReference<Object> banner = new AtomicReference<>();
        // The banner and hot lists both report through the shared ListContentCallBack adapter.
        engine.getBannerVoiceList(listContent(banner));
        assertFalse(((CategoryContent) await(banner)).getData().isEmpty());

        AtomicReference<Object> hot = new AtomicReference<>();
        engine.getTopVoiceContentList(listContent(hot));
        assertFalse(((CategoryContent) await(hot)).getData().isEmpty());
    }

    @Test
    public void textToSpeechGivesAWavFile() throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        // On success the callback gets a path to a file on disk, which is wrapped as a File so its
        // bytes can be read.
        engine.getTextToVoice("你好", new TextToSpeechCallBack() {
            @Override
            public void success(String filePath) {
                answer.set(new File(filePath));
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        byte[] wav = Files.readAllBytes(((File) await(answer)).toPath());
        // Checks the WAV header: bytes 0 to 3 hold RIFF, bytes 4 to 7 the chunk size, and bytes 8
        // to 11 WAVE.
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));
    }

    private int firstContentId() {
        VoiceCategoryLevel categories = (VoiceCategoryLevel) await(categories());
        // Takes the first child of the first top-level category, then the id of the first content
        // on page 1 of that child.
        int categoryId = categories.getData().get(0).getChildCategories().get(0).getId();
        return ((CategoryContent) await(contents(categoryId))).getData().get(0).getId();
    }

    private AtomicReference<Object> categories() {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.listCategoryLevel(new ListCategoryLevelCallBack() {
            @Override
            public void success(VoiceCategoryLevel voiceCategoryLevel) {
                answer.set(voiceCategoryLevel);
            }

            @Override
            public void failed(String s) {
                answer.set(s);
            }
        });
        return answer;
    }

    private AtomicReference<Object> contents(int categoryId) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Always requests page 1; in listContent the page argument comes after the callback.
        engine.listContent(categoryId, listContent(answer), 1);
        return answer;
    }

    /**
     * Static because it touches no engine state. contents and the home list test share it.
     */
    private static ListContentCallBack listContent(final AtomicReference<Object> answer) {
        return new ListContentCallBack() {
            @Override
            public void success(CategoryContent categoryContent) {
                answer.set(categoryContent);
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        };
    }

    private AtomicReference<Object> detail(int contentId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.viewContent(contentId, new ContentDetailCallBack() {
            @Override
            public void success(ContentDetail contentDetail) {
                answer.set(contentDetail);
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        return answer;
    }

    private AtomicReference<Object> fav(int contentId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.favContent(contentId, new FavCallBack() {
            @Override
            public void success(FavIs favIs) {
                answer.set(favIs);
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        return answer;
    }

    private AtomicReference<Object> favourites() {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.listFav(1, new ListCollectionCallBack() {
            @Override
            public void success(VoiceCollection voiceCollection) {
                answer.set(voiceCollection);
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        return answer;
    }

    private AtomicReference<Object> like(int contentId) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        engine.likeContent(contentId, new LikeCallBack() {
            @Override
            public void success(LikeIs likeIs) {
                answer.set(likeIs);
            }

            @Override
            public void fail(String s) {
                answer.set(s);
            }
        });
        return answer;
    }
}
