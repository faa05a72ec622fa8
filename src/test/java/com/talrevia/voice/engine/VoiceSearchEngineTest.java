/*
 * Searches voice packages and voice files by one keyword as a guest, and checks the stub server's
 * matches. Both searches use the same escaped keyword and page 1, and each waits on its own
 * AtomicReference through TestServer.await.
 */
package com.talrevia.voice.engine;

import static com.talrevia.voice.engine.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.talrevia.voice.entity.SearchContent;
import com.talrevia.voice.entity.SearchFile;
import com.talrevia.voice.lisener.ContentSearchCallBack;
import com.talrevia.voice.lisener.FileSearchCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchEngineTest {

    @Test
    public void findsPackagesAndFilesByTheirWords() throws Exception {
        Activity activity = TestServer.newDevice();
        TestServer.guest(activity);
        // The keyword is URL-encoded as UTF-8 here, so the engine receives an already escaped
        // string.
        String keyWord = URLEncoder.encode("方言", "UTF-8");

        final AtomicReference<SearchContent> contents = new AtomicReference<>();
        VoiceSearchEngine.getInstance(activity).searchContent(1, keyWord, new ContentSearchCallBack() {
            @Override
            public void success(SearchContent searchContent) {
                contents.set(searchContent);
            }

            @Override
            public void fail(String s) {
                throw new AssertionError(s);
            }
        });
        SearchContent found = await(contents);
        // Exactly one package matches on the stub server, and its title is compared verbatim.
        assertEquals(1, found.getData().size());
        assertEquals("爆笑方言", found.getData().get(0).getTitle());

        final AtomicReference<SearchFile> files = new AtomicReference<>();
        VoiceSearchEngine.getInstance(activity).searchFile(1, keyWord, new FileSearchCallBack() {
            @Override
            public void success(SearchFile content) {
                files.set(content);
            }

            @Override
            public void fail(String s) {
                throw new AssertionError(s);
            }
        });
        // The file search only needs to return at least one file.
        assertFalse(await(files).getData().isEmpty());
    }
}
