/*
 * Runs the customer-service chat screen. A RecyclerView with a BaseBinderAdapter shows mixed
 * message objects, and each class has its own binder. Outgoing text and media are added to the
 * list at once with a negative local id, then sent through ChatManager. Each reply is a JSON
 * array, and every item is turned into an entity by its type field and appended. Media rows start
 * with time "local" and are updated or removed when the upload ends. Binder callbacks feed the
 * same request path: tapped questions are resent as text, and three callbacks ask for a human
 * agent.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.binders.AutoItemBinder;
import com.melretia.onlinelibrary.binders.CommonItemBinder;
import com.melretia.onlinelibrary.binders.DefaultItemBinder;
import com.melretia.onlinelibrary.binders.RobotItemBinder;
import com.melretia.onlinelibrary.binders.SearchItemBinder;
import com.melretia.onlinelibrary.binders.ServerItemBinder;
import com.melretia.onlinelibrary.binders.ServerPhotoItemBinder;
import com.melretia.onlinelibrary.binders.ServerVideoItemBinder;
import com.melretia.onlinelibrary.binders.StateItemBinder;
import com.melretia.onlinelibrary.binders.UserItemBinder;
import com.melretia.onlinelibrary.binders.UserPhotoItemBinder;
import com.melretia.onlinelibrary.binders.UserVideoItemBinder;
import com.melretia.onlinelibrary.chatmanager.ChatManager;
import com.melretia.onlinelibrary.chatmanager.Chatcontants;
import com.melretia.onlinelibrary.dialog.FeedBackDialog;
import com.melretia.onlinelibrary.glide.GlideEngine;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 在线客服聊天：发送文字、图片和视频，显示机器人回答、常见问题和状态；可转人工客服。
 * 反馈模式下先发送反馈内容（"联系方式\t内容"），聊天随即转给人工客服。
 */
public class MessageChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener,
        AutoItemBinder.AutoCallback, CommonItemBinder.TvItemClick, SearchItemBinder.TvItemClick,
        RobotItemBinder.HumenServer, DefaultItemBinder.ZingCallback {

    /**
     * 服务端消息的 type 对应的实体
     */
    private static final Map<String, Class<?>> ANSWER_TYPES = new HashMap<>();

    static {
        // A type missing from this map is skipped silently in request. A new server message type
        // needs an entry here and a binder registered in initView.
        ANSWER_TYPES.put("auto", AutoAnswerEntity.class);
        ANSWER_TYPES.put("search", SearchAnswerEntity.class);
        ANSWER_TYPES.put("unknown", RobotUnknowAnswerEntity.class);
        ANSWER_TYPES.put("common", CommonAnswerEntity.class);
        ANSWER_TYPES.put("state", StateChatEntity.class);
        ANSWER_TYPES.put("default", DefaultChatEntity.class);
        ANSWER_TYPES.put("server", ServerAnswerEntity.class);
        ANSWER_TYPES.put("server_photo", ServerChatPhotoEntity.class);
        ANSWER_TYPES.put("server_video", ServerChatVideoEntity.class);
    }

    /**
     * One Gson instance is reused for every reply item. JSON keys must match the entity field
     * names, such as content and appProblemReplyId.
     */
    private final Gson gson = new Gson();
    private RecyclerView rvChat;
    private EditText edtChatContent;
    private BaseBinderAdapter adapter;
    /**
     * All three strings come from Intent extras in initView. feedbackContent decides which request
     * initData sends first.
     */
    private String userAvartar, wechatServer, feedbackContent;
    /**
     * 本地消息的 id，取负数以免与服务端的 id 重复
     */
    private int localId;

    public static void actionStart(Activity context, String avartarUrl, String wxServer) {
        context.startActivity(chatIntent(context, avartarUrl, wxServer));
    }

    public static void actionStartFeedBack(Activity context, String feedbackContent, String avartarUrl, String wxServer) {
        // The feedback text is the only difference from actionStart, and initData branches on it.
        Intent intent = chatIntent(context, avartarUrl, wxServer);
        intent.putExtra("feedback_content", feedbackContent);
        context.startActivity(intent);
    }

    /**
     * These extra keys must match the reads in initView.
     */
    private static Intent chatIntent(Activity context, String avartarUrl, String wxServer) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("user_avartar_url", avartarUrl);
        intent.putExtra("user_wx_server", wxServer);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    protected void initView() {
        // The extras are read before the adapter is built, because DefaultItemBinder receives
        // wechatServer when it is constructed.
        userAvartar = getIntent().getStringExtra("user_avartar_url");
        wechatServer = getIntent().getStringExtra("user_wx_server");
        feedbackContent = getIntent().getStringExtra("feedback_content");
        TitleBarChatView titleBarChatView = findViewById(R.id.title_bar);
        titleBarChatView.setTitleBarClickListener(this);
        edtChatContent = findViewById(R.id.edt_chat_content);
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
        findViewById(R.id.tv_chat_album).setOnClickListener(this);

        // Each class here is a row kind the adapter can draw. The nine server types in
        // ANSWER_TYPES plus the three locally built user types all have a binder.
        adapter = new BaseBinderAdapter();
        adapter.addItemBinder(UserRequestEntity.class, new UserItemBinder(), new UserItemBinder.Differ())
                .addItemBinder(UserChatPhotoEntity.class, new UserPhotoItemBinder(this), new UserPhotoItemBinder.Differ())
                .addItemBinder(UserChatVideoEntity.class, new UserVideoItemBinder(this), new UserVideoItemBinder.Differ())
                .addItemBinder(AutoAnswerEntity.class, new AutoItemBinder(this), new AutoItemBinder.Differ())
                .addItemBinder(SearchAnswerEntity.class, new SearchItemBinder(this), new SearchItemBinder.Differ())
                .addItemBinder(RobotUnknowAnswerEntity.class, new RobotItemBinder(this), new RobotItemBinder.Differ())
                .addItemBinder(CommonAnswerEntity.class, new CommonItemBinder(this), new CommonItemBinder.Differ())
                .addItemBinder(StateChatEntity.class, new StateItemBinder(), new StateItemBinder.Differ())
                .addItemBinder(DefaultChatEntity.class, new DefaultItemBinder(wechatServer, this), new DefaultItemBinder.Differ())
                .addItemBinder(ServerAnswerEntity.class, new ServerItemBinder(), new ServerItemBinder.Differ())
                .addItemBinder(ServerChatPhotoEntity.class, new ServerPhotoItemBinder(this), new ServerPhotoItemBinder.Differ())
                .addItemBinder(ServerChatVideoEntity.class, new ServerVideoItemBinder(this), new ServerVideoItemBinder.Differ());
        rvChat = findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A null or empty feedback starts a normal chat by asking for questions. Otherwise the
        // feedback is sent as a message marked feedback=1.
        if (TextUtils.isEmpty(feedbackContent)) {
            request("questions", null);
        } else {
            // 反馈先发出去，服务端随即转人工客服
            Map<String, String> params = new HashMap<>();
            params.put("content", feedbackContent);
            params.put("feedback", "1");
            // The pre-decrement makes the first local id -1, then -2, and so on, so ids keep
            // falling for the activity's lifetime.
            addMessage(new UserRequestEntity(--localId, feedbackContent, userAvartar));
            request("send", params);
        }
    }

    /**
     * 服务端回的消息逐条加入列表
     */
    private void request(String path, Map<String, String> params) {
        // The request path names the endpoint: questions, send, human or resolved. Replies come
        // back through the callback below.
        ChatManager.getInstance().request(path, params, new ChatManager.ChatCallback() {
            @Override
            public void success(JsonElement data) {
                // data must be a JSON array of objects that each have a string type. Gson's getAs
                // calls throw for any other shape.
                for (JsonElement answer : data.getAsJsonArray()) {
                    Class<?> type = ANSWER_TYPES.get(answer.getAsJsonObject().get("type").getAsString());
                    if (null != type) {
                        // Items are appended in array order, so a reply with several answers shows
                        // them in the order the server sent them.
                        addMessage(gson.fromJson(answer, type));
                    }
                }
            }

            @Override
            public void failure(String msg) {
                // On failure the only effect is a toast. Any user message already echoed stays in
                // the list.
                ToastUtils.toast(msg, MessageChatActivity.this);
            }
        });
    }

    private void addMessage(Object message) {
        // Adding first makes size at least 1, so size minus 1 is always a valid last index to
        // scroll to.
        adapter.addData(message);
        rvChat.scrollToPosition(adapter.getData().size() - 1);
    }

    private void sendText(String content) {
        // The user's text is shown before the request goes out, so it appears even if the send
        // fails.
        addMessage(new UserRequestEntity(--localId, content, userAvartar));
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        request("send", params);
    }

    /**
     * 先显示上传中的图片/视频，上传成功后去掉进度，失败则移除
     */
    private void sendMedia(String path, boolean isVideo) {
        // Each media item gets its own local id. The time starts as local, the upload-in-progress
        // marker.
        final Object message = isVideo ? new UserChatVideoEntity(--localId, path, userAvartar, "local")
                : new UserChatPhotoEntity(--localId, path, userAvartar, "local");
        addMessage(message);
        ChatManager.getInstance().upload(new File(path), new ChatManager.ChatCallback() {
            @Override
            public void success(JsonElement data) {
                // The row time becomes the device's clock at upload success, formatted as
                // yyyy-MM-dd HH:mm:ss in the default locale.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                if (message instanceof UserChatVideoEntity) {
                    ((UserChatVideoEntity) message).setTime(time);
                } else {
                    ((UserChatPhotoEntity) message).setTime(time);
                }
                // The row is found by object identity because the entity was changed in place, so
                // notifying it makes the binder redraw with the new time.
                adapter.notifyItemChanged(adapter.getItemPosition(message));
            }

            @Override
            public void failure(String msg) {
                // A failed upload removes its row entirely, so only uploaded media stays in the
                // chat.
                adapter.remove(message);
                ToastUtils.toast(msg, MessageChatActivity.this);
            }
        });
    }

    private void openAlbum() {
        // Opens a gallery of images and videos, up to 9 picks, with no camera tile.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.Companion_2.getInstance())
                .setMaxSelectNum(9)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Each picked file becomes its own upload. The video flag comes from
                            // the MIME type, so a mixed pick sends some videos and some photos.
                            sendMedia(media.getRealPath(), PictureMimeType.isHasVideo(media.getMimeType()));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_chat_send) {
            // The text is trimmed before the empty check, so a blank or spaces-only input shows a
            // toast and sends nothing.
            String content = edtChatContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.toast("请输入内容", this);
                return;
            }
            // The input is cleared before sending, so the box is empty while the request runs.
            edtChatContent.setText("");
            sendText(content);
        } else if (id == R.id.tv_chat_album) {
            // 还没有存储权限时先说明用途
            if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofAll(), this)) {
                openAlbum();
                return;
            }
            // This explanation dialog shows only while storage access is missing. Confirm opens
            // the album and cancel does nothing.
            FeedBackDialog.Builder(this).setConfirmListener(new FeedBackDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    openAlbum();
                }

                @Override
                public void doCancel() {

                }
            }).setTitle("权限说明")
                    .setDescribe(Chatcontants.SD_PERMISSION_CONTENT)
                    .setConfim("确定")
                    .setCancle("取消").show();
        }
    }

    @Override
    public void humenServer() {
        // Asks the server to switch to a human agent. The reply items are appended like any other
        // answer.
        request("human", new HashMap<String, String>());
    }

    @Override
    public void resolved(String appProblemId) {
        Map<String, String> params = new HashMap<>();
        // The id passed in is sent as replyId to the resolved endpoint.
        params.put("replyId", appProblemId);
        request("resolved", params);
    }

    @Override
    public void onTvClick(String content) {
        // Tapped question text takes the same path as typed text: it is echoed in the list, then
        // sent.
        sendText(content);
    }

    @Override
    public void onServer() {
        // This callback leads to the same human-agent request as humenServer.
        humenServer();
    }

    @Override
    public void openHumenserver() {
        // This callback also leads to the human-agent request.
        humenServer();
    }

    @Override
    public void onZing() {
        // wechatServer is used as the URL of the page to open, under a fixed title.
        BrowserXingActivity.actionStart(this, wechatServer, "联系微信客服");
    }

    @Override
    public void leftClick() {
        // The title-bar back arrow closes the chat at once.
        finish();
    }

    @Override
    public void rightClick() {

    }
}
