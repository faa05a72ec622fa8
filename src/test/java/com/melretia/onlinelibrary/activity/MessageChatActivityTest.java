/*
 * Robolectric tests for MessageChatActivity that send its HTTP traffic to a local StubServer
 * through JVM proxy properties, and read the chat straight from the RecyclerView adapter. start
 * puts a sessionid header, different in each test, on the ChatManager singleton and launches the
 * activity with an optional feedback extra. waitFor then pumps the main looper until the expected
 * number of messages arrives. One test sends a typed question and checks the request and the auto
 * answer; the other starts with feedback and checks that it comes first, followed by a hand-over
 * notice.
 */
package com.melretia.onlinelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.chatmanager.ChatManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The online service chat against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // These standard JVM properties apply to plain http only, and they stay set for the rest
        // of the JVM because stopServer does not clear them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port is read back from the server after it starts, so the test never hard-codes one.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private MessageChatActivity start(String session, String feedback) {
        // The header is set before the activity is built, so its first requests already carry this
        // test's session.
        ChatManager.getInstance().addHeadParam(Collections.singletonMap("sessionid", session));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageChatActivity.class);
        intent.putExtra("feedback_content", feedback);
        return Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the chat holds count messages, the last of the given type. */
    private static List<Object> waitFor(MessageChatActivity activity, int count, Class<?> last) throws InterruptedException {
        // The adapter's data list is read live, so its size grows as results are delivered.
        List<Object> data = ((BaseBinderAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat)).getAdapter()).getData();
        // Waits at most 10 s of wall time: sleep gives background threads time, and idle()
        // delivers their posted results to the main thread; reaching the count ends the wait
        // early.
        for (long end = System.currentTimeMillis() + 10000; data.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout this assertion fails and shows the size actually reached.
        assertEquals(count, data.size());
        // Only the type of the last message is checked, for example CommonAnswerEntity at index 1
        // when count is 2.
        assertTrue(last.isInstance(data.get(count - 1)));
        return data;
    }

    @Test
    public void sendsTextAndShowsTheAutoAnswer() throws Exception {
        MessageChatActivity activity = start("chat-text", null);
        // the greeting card and the common questions
        waitFor(activity, 2, CommonAnswerEntity.class);

        ((EditText) activity.findViewById(R.id.edt_chat_content)).setText("怎么开通会员");
        activity.findViewById(R.id.tv_chat_send).performClick();
        // The four messages are the greeting, the common questions, the user's request at index 2
        // and the auto answer at index 3.
        List<Object> data = waitFor(activity, 4, AutoAnswerEntity.class);
        assertEquals("怎么开通会员", ((UserRequestEntity) data.get(2)).getContent());

        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // Measuring and laying out the list at 1080 × 10000 creates the view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        TextView answer = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_user_chat_content);
        assertEquals("在我的页面点击开通会员，选择套餐和支付方式后完成支付。", answer.getText().toString());
    }

    @Test
    public void feedbackGoesFirstAndTheChatTurnsToAHumanAgent() throws Exception {
        MessageChatActivity activity = start("chat-feedback", "13800000000\t无法播放");
        // Two messages are expected, and index 0 is the feedback request itself, with no greeting
        // before it.
        List<Object> data = waitFor(activity, 2, StateChatEntity.class);
        assertEquals("13800000000\t无法播放", ((UserRequestEntity) data.get(0)).getContent());
        assertEquals("已为您转接人工客服，请耐心等待", ((StateChatEntity) data.get(1)).getTitle());
    }
}
