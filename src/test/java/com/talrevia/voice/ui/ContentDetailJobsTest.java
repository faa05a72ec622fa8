/*
 * Opens voice packages on ContentDetailActivity as a guest on a new device. It checks what the
 * page shows and what its buttons change on the stub server: play counts, locked files, likes,
 * favourites, sharing, and delayed sending to another app. Most assertions compare the page with
 * view, which fetches the package from the server again through VoicePackageEngine. playable gives
 * each file a length so Robolectric's media player can play it to the end, and install makes a
 * target app resolvable. row and titles scroll the list one position at a time, because only bound
 * rows have views.
 */
package com.talrevia.voice.ui;

import static com.talrevia.voice.engine.TestServer.await;
import static com.talrevia.voice.engine.TestServer.opened;
import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.lisener.ContentDetailCallBack;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A guest opens a voice package, as the voice tab, the search and the favourites open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailJobsTest {

    @Test
    public void showsThePackageAndItsFiles() {
        ContentDetailActivity detail = open(101);
        assertEquals("爆笑方言", text(detail, R.id.activity_content_detail_voice_name_tv));
        assertEquals("官方语音", text(detail, R.id.activity_content_detail_voice_creator_tv));
        assertEquals("各地方言搞笑语音", text(detail, R.id.activity_content_detail_voice_intro_tv));
        assertEquals("收藏", text(detail, R.id.activity_content_detail_fav_count_tv));
        assertEquals(List.of("早上好", "吃了吗", "别闹了", "笑死我了", "下次再来"), titles(detail));
    }

    @Test
    public void playingAFileToTheEndCountsItOnTheServer() {
        ContentDetailActivity detail = open(101);
        // Read before the click, so the expected count is the server's earlier count plus one.
        ContentDetail before = view(detail, 101);
        playable(before);
        row(detail, "吃了吗").performClick();
        // Two seconds of looper time let the 0.9 s file play to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The server is polled until its count grows; the page's counter is then compared as text,
        // e.g. 7 + 1 + "" gives "8", since the sum is taken before the string join.
        until(() -> view(detail, 101).getData().getContent().getPlayCount() == before.getData().getContent().getPlayCount() + 1);
        assertEquals(before.getData().getContent().getPlayCount() + 1 + "", text(detail, R.id.activity_content_detail_play_count_tv));
    }

    @Test
    public void filesAfterTheThirdOfANonFreePackageStayLockedForANonVip() {
        ContentDetailActivity detail = open(102);
        playable(view(detail, 102));
        // A file past the third in this package is locked for a non-VIP, so tapping it starts the
        // share-or-buy page.
        row(detail, "溜了溜了").performClick();
        opened(ShareOrBuyVipDigAct.class);
        // the third file plays
        row(detail, "真香").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Playing the third file starts no page, so the started-activity queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The third file's row shows its panel of send buttons, as an unlocked file does.
        assertEquals(View.VISIBLE, row(detail, "真香").findViewById(R.id.layout_content_detail_listview_item_hind).getVisibility());
    }

    @Test
    public void likeAndUnlike() {
        ContentDetailActivity detail = open(103);
        // The expected counts follow from the number shown, e.g. 5 becomes 6 after the first tap
        // and 5 again after the second.
        int likes = Integer.parseInt(text(detail, R.id.activity_content_detail_like_count_tv));
        detail.findViewById(R.id.activity_content_detail_like_count_image).performClick();
        until(() -> String.valueOf(likes + 1).equals(text(detail, R.id.activity_content_detail_like_count_tv)));
        // The server's isLiked flag follows each tap: 1 after liking, 0 after unliking.
        assertEquals(1, view(detail, 103).getData().getIsLiked());
        detail.findViewById(R.id.activity_content_detail_like_count_image).performClick();
        until(() -> String.valueOf(likes).equals(text(detail, R.id.activity_content_detail_like_count_tv)));
        assertEquals(0, view(detail, 103).getData().getIsLiked());
    }

    @Test
    public void favouriteAndRemoveIt() {
        ContentDetailActivity detail = open(104);
        // One image toggles the favourite: the first tap adds it and the second removes it, each
        // confirmed by a toast and the label.
        detail.findViewById(R.id.activity_content_detail_fav_count_image).performClick();
        until(() -> "已收藏".equals(text(detail, R.id.activity_content_detail_fav_count_tv)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, view(detail, 104).getData().getIsFaved());
        detail.findViewById(R.id.activity_content_detail_fav_count_image).performClick();
        until(() -> "收藏".equals(text(detail, R.id.activity_content_detail_fav_count_tv)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, view(detail, 104).getData().getIsFaved());
    }

    @Test
    public void sharesThePackageThroughWeChat() throws Exception {
        ContentDetailActivity detail = open(101);
        // WeChat's package is installed first so that the share intent can resolve to it.
        install(detail, "com.tencent.mm");
        detail.findViewById(R.id.activity_content_detail_share_image).performClick();
        AlertDialog panel = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("分享到", shadowOf(panel).getTitle().toString());
        // Item 0 of the share list sends the text to WeChat, so the intent must target its package
        // and mention the package name.
        shadowOf(panel).clickOnItem(0);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我正在使用 爆笑方言"));
    }

    @Test
    public void sendsAFileIntoWeChatAfterTheChosenDelay() throws Exception {
        ContentDetailActivity detail = open(105);
        ContentDetail before = view(detail, 105);
        playable(before);
        install(detail, "com.tencent.mm");
        View row = row(detail, "防守");
        row.findViewById(R.id.activity_content_list_detail_btn_show_hind_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after the click, since the list may have rebound the row to a new view.
        row = row(detail, "防守");
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_content_detail_listview_item_hind).getVisibility());

        // QQ is not installed: nothing opens and nothing plays
        row.findViewById(R.id.send_to_QQ).performClick();
        // The send button opens the delay page, built here from the intent the row started.
        SendTipDigAct delay = Robolectric.buildActivity(SendTipDigAct.class, opened(SendTipDigAct.class)).setup().get();
        delay.findViewById(R.id.dig_sent_to_btn_delay_no).performClick();
        // The not-installed toast comes only after a delay has been chosen, not at the send tap.
        assertEquals("该应用未安装！", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.send_to_Wechat).performClick();
        delay = Robolectric.buildActivity(SendTipDigAct.class, opened(SendTipDigAct.class)).setup().get();
        // Choosing 2 s closes the delay page and launches WeChat at once, while the file plays
        // only after the delay.
        delay.findViewById(R.id.dig_sent_to_btn_delay_2s).performClick();
        assertTrue(delay.isFinishing());
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        // At 1.9 s the delay has not run out, so the server count is unchanged; the next 2 s cover
        // the last 0.1 s and the 0.9 s playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(before.getData().getContent().getPlayCount(), view(detail, 105).getData().getContent().getPlayCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> view(detail, 105).getData().getContent().getPlayCount() == before.getData().getContent().getPlayCount() + 1);
    }

    /** A guest on a new device, with the config that the splash stores, opens the package. */
    private static ContentDetailActivity open(int contentId) {
        Activity device = TestServer.newDevice();
        TestServer.guest(device);
        // Copies the config's show flag into preferences, as the splash does, before the page
        // reads it.
        SharedPreferencesUtil.getInstance().setIsShow(device, TestServer.config(device).getData().getIsShow());
        Intent intent = new Intent(device, ContentDetailActivity.class).putExtra("contentId", contentId);
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        // The progress bar is hidden once the package has loaded, so text and rows are ready when
        // open returns.
        until(() -> detail.findViewById(R.id.activity_detail_progressBar).getVisibility() == View.GONE);
        return detail;
    }

    /** The package as the server holds it now. */
    static ContentDetail view(Context context, int contentId) {
        // The callback hands its result over through an AtomicReference that await waits on.
        AtomicReference<ContentDetail> detail = new AtomicReference<>();
        VoicePackageEngine.getInstance(context).viewContent(contentId, new ContentDetailCallBack() {
            @Override
            public void success(ContentDetail contentDetail) {
                detail.set(contentDetail);
            }

            @Override
            public void fail(String errorMsg) {
                // A server error fails the lookup instead of leaving a null result.
                throw new AssertionError(errorMsg);
            }
        });
        return await(detail);
    }

    /** The package's files last 0.9 s, as the player's decoder would report them. */
    static void playable(ContentDetail detail) {
        for (ContentDetail.DataBean.FileListBean file : detail.getData().getFileList()) {
            // MediaInfo(900, 0) gives each file a 900 ms length and no preparation delay, keyed by
            // the file's address.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getFile()), new ShadowMediaPlayer.MediaInfo(900, 0));
        }
    }

    /** Puts an app on the device that can be launched and can receive shared text. */
    static void install(Context context, String packageName) throws Exception {
        // A single activity named after the package, e.g. com.tencent.mm.Main, receives both
        // filters.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        // The launcher filter lets a launch intent for the package resolve; the send filter lets
        // plain-text shares resolve to it.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, send);
    }

    private static List<String> titles(ContentDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.content_detail_recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView only holds views for laid-out positions, so each position is scrolled
            // to and the looper idled before its holder is read.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.activity_content_list_detail_tv_name);
            // Rows without a name view, such as feed-ad rows, are skipped, so only file titles are
            // returned.
            if (name != null) titles.add(name.getText().toString());
        }
        return titles;
    }

    /** The row of the file with that title (feed-ad rows may sit between the files). */
    private static View row(ContentDetailActivity detail, String title) {
        RecyclerView list = detail.findViewById(R.id.content_detail_recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.activity_content_list_detail_tv_name);
            if (name != null && title.contentEquals(name.getText())) return row;
        }
        // Reached only after every position has been scrolled to without finding the title.
        throw new AssertionError("no row " + title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
