/*
 * Exercises the Me tab's service rows. Feedback fills the chat library's form and hands the joined
 * text to the message chat. A report sends its text and two picked images to the stub server. The
 * legal rows load pages whose text is fetched back through the stub server acting as an HTTP
 * proxy. Each test starts from meTab, and activities are built from the intent
 * TestServer.whenOpened returns, so they see the app's extras.
 */
package com.talrevia.voice.fragment;

import static com.talrevia.voice.engine.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import com.talrevia.voice.R;
import com.talrevia.voice.engine.TestServer;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.ReportActivity;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.ui.statement.PaymentAgreementActivity;
import com.talrevia.voice.ui.statement.UserProtocolActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The Me tab's feedback, service chat, report and legal pages. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void feedbackHandsTheFormToTheChatAndTheTitleBarOpensIt() {
        Activity me = meTab();
        me.findViewById(R.id.fragment_setting_feedback_ll).performClick();
        // The feedback screen comes from the chat library, so its views are found by that
        // library's R ids.
        FeedChatActivity feed = Robolectric.buildActivity(FeedChatActivity.class, TestServer.whenOpened(FeedChatActivity.class)).setup().get();

        // The title bar's 在线客服 opens the chat.
        TextView online = feed.findViewById(com.melretia.onlinelibrary.R.id.tv_chat_title_right);
        assertEquals("在线客服", online.getText().toString());
        online.performClick();
        TestServer.whenOpened(MessageChatActivity.class);

        ((EditText) feed.findViewById(com.melretia.onlinelibrary.R.id.edt_account_number)).setText("13800000000");
        ((EditText) feed.findViewById(com.melretia.onlinelibrary.R.id.edt_content)).setText("变声后声音太小");
        feed.findViewById(com.melretia.onlinelibrary.R.id.tv_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.melretia.onlinelibrary.R.id.tv_dialog_confirm).performClick();
        // The content handed on is the account and the message joined by a tab, in that order.
        assertEquals("13800000000\t变声后声音太小", TestServer.whenOpened(MessageChatActivity.class).getStringExtra("feedback_content"));

        // The Me tab's own online-service row opens the message chat directly, without the form.
        me.findViewById(R.id.fragment_setting_feedback_online_ll).performClick();
        TestServer.whenOpened(MessageChatActivity.class);
    }

    @Test
    public void aReportUploadsItsImages() throws Exception {
        // start() supplies the server whose feedbacks list receives the upload.
        StubServer server = TestServer.start();
        Activity me = meTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.findViewById(R.id.rl_report_root).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, TestServer.whenOpened(ReportActivity.class)).setup().get();
        ((EditText) report.findViewById(R.id.et_input_text)).setText("这个语音包内容违规了");
        ((EditText) report.findViewById(R.id.et_input_number)).setText("13800000000");

        // The add cell opens the gallery (deaf to taps in the first 600 ms of uptime); it hands back two pictures, the
        // second as the media store's uri with the file as its real path, as on Android 10 and later.
        RecyclerView images = report.findViewById(R.id.rlv_image);
        until(() -> images.findViewHolderForAdapterPosition(0) != null);
        // Advancing the looper clock by one second puts uptime past the 600 ms in which the add
        // cell ignores taps.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds a real 2 by 2 PNG, so the upload has image bytes to read.
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // picked.isEmpty() is true only on the first pass, so a.png gets its file path and
            // b.png gets the content uri.
            picked.add(LocalMedia.generateLocalMedia(picked.isEmpty() ? file.getPath() : "content://media/external/images/media/2", "image/png"));
        }
        picked.get(1).setRealPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.png").getPath());
        // Calls the selector's result listener directly with both media, as the gallery would on
        // return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // Taking the count first makes the wait and the lookup ignore feedbacks stored earlier on
        // the same server; the new entry sits at index before.
        int before = server.feedbacks.size();
        report.findViewById(R.id.feedback_commit).performClick();
        until(() -> server.feedbacks.size() > before);
        Map<String, Object> stored = server.feedbacks.get(before);
        assertEquals("这个语音包内容违规了", stored.get("data"));
        // files counts the uploaded images, so the path entry and the content-uri entry must both
        // reach the server.
        assertEquals(2, stored.get("files"));
        until(report::isFinishing);
    }

    @Test
    public void theLegalPagesShowTheServersTexts() throws Exception {
        Activity me = meTab();
        me.findViewById(R.id.user_statement_ll).performClick();
        assertPage(UserStatementActivity.class, R.id.web_view, "http://www.agreements.example/html/privacy.html", "隐私政策");
        me.findViewById(R.id.user_allow_ll).performClick();
        assertPage(UserProtocolActivity.class, R.id.protocol_content, "http://www.agreements.example/html/eula_oppo.html", "用户协议");

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        vip.findViewById(R.id.tv_vip_agreement).performClick();
        assertPage(PaymentAgreementActivity.class, R.id.webView, "http://www.agreements.example/html/payment.html", "会员服务协议");
    }

    /**
     * Builds the page from the intent its row started and checks the WebView's last loaded URL. It
     * then fetches that URL through the stub server and checks that the body contains the title.
     * webViewId varies because each page's layout names its WebView differently.
     */
    private static void assertPage(Class<? extends Activity> page, int webViewId, String url, String title) throws Exception {
        Activity activity = Robolectric.buildActivity(page, TestServer.whenOpened(page)).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl());
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", TestServer.start().getPort()));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read and decoded as UTF-8 so the Chinese title can match.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }

    /** The Me tab after the start on a new device. */
    private static Activity meTab() {
        MainActivity main = TestServer.mainScreen();
        main.findViewById(R.id.settings_tab).performClick();
        // The report row's presence means the settings fragment's view is in place before callers
        // look up its rows.
        until(() -> main.findViewById(R.id.rl_report_root) != null);
        return main;
    }
}
