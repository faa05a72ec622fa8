/*
 * A feedback screen that collects a contact value and a message and, after a confirmation dialog,
 * hands both to MessageChatActivity as one tab-joined string. The customer-service phone, avatar
 * URL and WeChat service value arrive as Intent extras from actionStart and are read once in
 * initView into fields that the click handlers and onResume share. Submit, copy-phone and WeChat
 * clicks are all routed through the single onClick, while the title bar's left and right buttons
 * close the screen or open the chat screen directly.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.LogUtils;
import com.melretia.onlinelibrary.dialog.FeedBackDialog;
import com.melretia.onlinelibrary.view.TitleBarChatView;

public class FeedChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener {

    private TitleBarChatView titleBarChatView;
    private EditText edtAccountNumber, edtContent;
    private TextView tvSubmit, tvServiceWechat, tvServiceMobile,tvCopyMobile;
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 30000;
    /**
     * Filled from the Intent extras in initView; each may be null when the caller passed null or
     * started the activity without actionStart.
     */
    private String userAvartar, wechatServer,serverPhone;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; it stays null until the first
     * valid submit.
     */
    private FeedBackDialog feedBackDialog = null;

    private boolean isFirst = true;
    private RelativeLayout rl_wx_server;

    /**
     * Puts the text on the system clipboard as plain text, replacing whatever was there before.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    /**
     * The three extra keys written here are the same keys initView reads back, so a key renamed in
     * one place must be renamed in the other.
     */
    public static void actionStart(Activity context, String phoneContact, String avartarUrl, String wxServer) {
        Intent intent = new Intent(context, FeedChatActivity.class);
        intent.putExtra("phone_contact", phoneContact);
        intent.putExtra("user_avartar_url", avartarUrl);
        intent.putExtra("user_wx_server", wxServer);
        context.startActivity(intent);
    }

    private boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * hideSoftInputFromWindow returns true only when it actually hid a keyboard, so the method
     * uses it as a probe and then re-shows the keyboard, leaving what is on screen unchanged while
     * reporting whether it was open.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.hideSoftInputFromWindow(v
                .getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(v,0);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_chat;
    }

    @Override
    protected void initView() {
        rl_wx_server = findViewById(R.id.rl_wx_server);
        titleBarChatView = findViewById(R.id.title_bar);
        edtAccountNumber = findViewById(R.id.edt_account_number);
        edtContent = findViewById(R.id.edt_content);
        tvSubmit = findViewById(R.id.tv_submit);
        tvServiceWechat = findViewById(R.id.tv_service_wechat);
        tvServiceMobile = findViewById(R.id.tv_service_mobile);

        tvCopyMobile = findViewById(R.id.tv_copy_mobile);


        tvServiceWechat.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
        titleBarChatView.setTitleBarClickListener(this);

        tvCopyMobile.setOnClickListener(this);

        serverPhone = getIntent().getStringExtra("phone_contact");
        userAvartar = getIntent().getStringExtra("user_avartar_url");
        wechatServer = getIntent().getStringExtra("user_wx_server");
        // With no WeChat service value the whole WeChat row is removed, because the WeChat click
        // would otherwise open a browser with an empty target.
        if(TextUtils.isEmpty(wechatServer)) {
            rl_wx_server.setVisibility(View.GONE);
        }


    }

    @Override
    public void leftClick() {
        // When the probe finds the keyboard open, it is hidden before finish so it does not stay
        // up over the screen underneath.
        boolean fSHowKeyboard = isSHowKeyboard(this, titleBarChatView);
        if(fSHowKeyboard) {
            hideKeyboard();
        }
        finish();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void rightClick() {
        // Opens the chat screen without any feedback text, passing on only the avatar and WeChat
        // values.
        MessageChatActivity.actionStart(this, userAvartar, wechatServer);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
                final String accountNumber = edtAccountNumber.getText().toString();
                final String content = edtContent.getText().toString();
                // The contact is checked before the content, so if both are empty only the contact
                // prompt is shown.
                if (TextUtils.isEmpty(accountNumber)) {
                    ToastUtils.showShort("请填写联系方式");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请反馈内容");
                } else {
                    hideKeyboard();
                    // Both strings are final locals captured by the listener, so the values sent
                    // are the ones read when Submit was pressed, not later edits.
                    feedBackDialog = FeedBackDialog.Builder(FeedChatActivity.this).setConfirmListener(new FeedBackDialog.ConfirmListener() {
                        @Override
                        public void doConfirm() {
                            // For example, contact "abc" and content "hi" become "abc\thi"; a tab
                            // inside either field would make the split point ambiguous.
                            String feedbackContent = accountNumber + "\t" + content;
                            LogUtils.i("current feedback:"+ feedbackContent);
                            MessageChatActivity.actionStartFeedBack(FeedChatActivity.this, feedbackContent, userAvartar, wechatServer);
                        }

                        @Override
                        public void doCancel() {

                        }
                    }).setTitle("确定提交反馈")
                            .setDescribe("确定提交反馈并转接到人工客服？")
                            .setConfim("确定")
                            .setCancle("取消");
                    feedBackDialog.show();
                }
        } else if (id == R.id.tv_copy_mobile) {
                // Copies the service phone that came in through the Intent, not anything the user
                // typed.
                copy(serverPhone);
                ToastUtils.showShort("复制成功");
        } else if (id == R.id.tv_service_wechat) {

                BrowserXingActivity.actionStart(this,wechatServer,"联系微信客服");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity's window.
        if (null != feedBackDialog) {
            feedBackDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-set on every resume; a missing phone extra shows as the literal text "null" after the
        // label, because of Java string concatenation.
        tvServiceMobile.setText("客服手机号："+ serverPhone);
    }
}
