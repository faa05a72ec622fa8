/*
 * Links a WeChat account once the user has ticked the protocol checkbox. Tapping the WeChat button
 * opens WeChat login through LoginManagerHolder and registers an INotifyThirdLogin callback with
 * NotifyMessageManager. When that callback receives a non-empty code, the code goes to
 * ThirdLoginEngine.BindByWXCode. On success the activity shows a toast, broadcasts a login action
 * and closes; on failure it shows the server's text as a toast.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.ThirdLoginEngine;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.LoginByWechatCallBack;
import com.talrevia.voice.ui.statement.UserProtocolActivity;
import com.talrevia.voice.utils.wx.INotifyThirdLogin;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.daldero.library.login.api.LoginManagerHolder;

public class BindWXActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, so they are null until setContentView and bind
     * have both run.
     */
    @BindView(R.id.user_protocol_checkbox)
    CheckBox user_protocol_checkbox;
    @BindView(R.id.tv_user_profile)
    TextView tv_user_profile;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, BindWXActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({
            R.id.activity_login_by_wx,
            R.id.activity_login_back_btn,
            R.id.tv_user_profile})
    public void click(View view) {
        // The WeChat button only starts login while the protocol checkbox is ticked; otherwise it
        // just shows a short toast.
        switch (view.getId()) {
            case R.id.activity_login_by_wx:
                if (user_protocol_checkbox.isChecked()) {
                    loginByWechat();
                } else {
                    ToastUtils.showShort("请勾选用户协议");
                }
                break;
            case R.id.activity_login_back_btn:
                finish();
                break;
            case R.id.tv_user_profile:
                startActivity(new Intent(BindWXActivity.this, UserProtocolActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_page_night);
        // Must follow setContentView, since binding looks the views up in that layout.
        ButterKnife.bind(this);
    }

    private void bindBywxCode(String wx_code) {
        // Only a non-empty code from the WeChat callback reaches this method.
        ThirdLoginEngine.getInstance(this).BindByWXCode(wx_code, new LoginByWechatCallBack() {
            @Override
            public void failure(String text) {
                ToastUtils.showShort(text);
            }

            @Override
            public void success(UserEntity userEntity) {
                //用户绑定微信成功，则登录成功
                ToastUtils.showShort("绑定成功！");
                dealBindSuccess(userEntity);
            }
        });
    }

    /**
     * 处理绑定成功的接口返回
     *
     * @param userEntity
     */
    private void dealBindSuccess(UserEntity userEntity) {
        //登录成功，设置用户登录状态为已登录
        setLoginStatus("action.shfy.login");
        // Closes the page once the broadcast is sent, so the user returns to the previous screen.
        finish();
    }

    private void loginByWechat() {
        LoginManagerHolder.Companion.getInstance().openWxLogin();
        // Each attempt registers a fresh callback with NotifyMessageManager, which later delivers
        // the WeChat code to it.
        NotifyMessageManager.getInstace().setNotifyMessage(new INotifyThirdLoginImp());
    }

    private class INotifyThirdLoginImp implements INotifyThirdLogin {
        @Override
        public void loginByWxCode(String wx_code) {
            // An empty or null code ends the flow silently, with no toast.
            if (TextUtils.isEmpty(wx_code)) {
                return;
            }
            //用户使用微信登录
            bindBywxCode(wx_code);
        }
    }

    /**
     * 设置用户登录状态
     */
    private void setLoginStatus(String status) {
        //更新用户登录状态
        Intent intent = new Intent();
        // The status string is the broadcast action, so only receivers registered for that exact
        // action react to it.
        intent.setAction(status);
        sendBroadcast(intent);
    }
}
