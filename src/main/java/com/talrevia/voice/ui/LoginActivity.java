/*
 * Signs the user in either by phone number plus SMS verification code, or through WeChat or QQ,
 * and all three paths need the agreement checkbox ticked before the login request. Every
 * successful login goes through dealLoginSuccess. It hands the user to the static
 * LoginInfoCallback, fetches config, then routes by typeFlag taken from the launching intent. It
 * then broadcasts a login action and finishes. Callers set the static callbacks through
 * setLoginInfoCallback and setLoginStatusCallback before starting this activity. Leaving by the
 * back key or back button reports a failure with an empty message instead.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.ThirdLoginEngine;
import com.talrevia.voice.engine.UserEngine;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.AuthCodeCallBack;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.lisener.LoginByWechatCallBack;
import com.talrevia.voice.lisener.LoginCallBack;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.lisener.LoginStatusCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.statement.UserProtocolActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.InfoMatcherUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.wx.INotifyThirdLogin;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.daldero.library.login.UmLoginCallbacks;
import com.daldero.library.login.api.LoginManagerHolder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginActivity extends BaseActivity {

    private Button btnEnter;
    private Button btnBack;
    private Button btnAuthCode;
    private EditText mobileEditText;
    private EditText authCOdeEditText;
    /**
     * A new timer is created on each verification code request, and the field holds only the
     * latest one.
     */
    private TimeCount time;
    private CheckBox checkBox;
    private TextView tvUserUrl;
    private TextView tvPrivateUrl;
    private ImageView ivLoginByWX;
    private ImageView ivLoginByQQ;

    /**
     * Set to this activity in onCreate, then used for toasts, preferences, broadcasts and starting
     * pages.
     */
    private Context mContext;

    /**
     * Static, so it is shared by every instance and outlives the activity that used it. It
     * receives loginSucessed from setUserInfo and loginFailed("") from backTips.
     */
    private static LoginInfoCallback mLoginInfoCallback;
    private static LoginStatusCallback mLoginStatusCallback;
    /**
     * Stored with mLoginStatusCallback and passed back unchanged to its success call when typeFlag
     * is 7.
     */
    private static boolean betweenTime;

    /**
     * Read from the "type_flag" extra in onCreate. Values not handled in dealLoginSuccess, such as
     * 0, skip every branch there, so the activity just broadcasts and finishes.
     */
    int typeFlag = 0;    // type_flag 0: 默认； 1：跳转购买VIP中心； 2：跳转意见反馈；
    //                     8：跳转客服中心
    //                     3：跳转分享获取VIP特权； 4：跳转分享或购买VIP
    //                     5：跳转任务列表页
    //                     6：返回结果码 10011
    //                     7：回调任务登录状态

    private View.OnClickListener btnClickListenerImp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves the five views registered in setClick and dispatches by view id.
            switch (v.getId()) {
                case R.id.activity_login_back_btn:  //返回
                    backTips();
                    break;
                case R.id.activity_login_authcode_get_btn:  // 获取验证码
                    // 判断参数是否合法
                    if (checkParame(mobileEditText.getText().toString().trim())) {
                        // The network check runs only after the number passes checkParame. With no
                        // network, no countdown starts and no request is sent.
                        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                            return;
                        }
                        getAuthCode();
                    }
                    break;
                case R.id.activity_login_enter_btn:  //登录
                    // The agreement check applies to logging in but not to requesting a code. The
                    // number is sent trimmed, and the code is sent as typed.
                    if (!checkBox.isChecked()) {
                        TipsUtil.getInstance().showInfo(LoginActivity.this, "提示", "请同意勾选用户协议和隐私政策");
                        return;
                    }
                    loginByMobile();
                    break;
                case R.id.tv_user_url:  //用户协议
                    openUserProtocolPage();
                    break;
                case R.id.tv_private_url:   // 隐私政策
                    startActivity(new Intent(LoginActivity.this, UserStatementActivity.class));
                    break;
            }
        }
    };

    private View.OnClickListener thirdLoginIvListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each third-party icon repeats the agreement check before it starts its own login
            // flow.
            switch (v.getId()) {
                case R.id.activity_login_by_wx: // 微信登录
                    if (!checkBox.isChecked()) {
                        TipsUtil.getInstance().showInfo(LoginActivity.this, "警告", "登陆请同意用户协议");
                        return;
                    }
                    loginByWechat();
                    break;
                case R.id.activity_login_by_qq: // qq登录
                    if (!checkBox.isChecked()) {
                        TipsUtil.getInstance().showInfo(LoginActivity.this, "提示", "请同意勾选用户协议和隐私政策");
                        return;
                    }
                    loginByQQ();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the Umeng SDK receives the outcome of the QQ
        // authorization it launched through openUmLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_mobile);

        mContext = this;
        // A failure while reading the extra leaves typeFlag at 0.
        try {
            typeFlag = getIntent().getIntExtra("type_flag", 0);
        } catch (Exception e) {
        }
        // init must run before setClick, because setClick calls methods on the views that init
        // looks up.
        init();
        setClick();

        isFirstLogin();
    }

    private void isFirstLogin() {
    }

    private void init() {
        mobileEditText = (EditText) findViewById(R.id.activity_login_tel_edittext);
        authCOdeEditText = (EditText) findViewById(R.id.activiyt_login_authcode_edittext);
        btnBack = (Button) findViewById(R.id.activity_login_back_btn);
        btnEnter = (Button) findViewById(R.id.activity_login_enter_btn);
        btnAuthCode = (Button) findViewById(R.id.activity_login_authcode_get_btn);
        checkBox = (CheckBox) findViewById(R.id.user_protocol_checkbox);
        tvUserUrl = (TextView) findViewById(R.id.tv_user_url);
        tvPrivateUrl = (TextView) findViewById(R.id.tv_private_url);

        ivLoginByWX = (ImageView) findViewById(R.id.activity_login_by_wx);
        ivLoginByQQ = (ImageView) findViewById(R.id.activity_login_by_qq);
    }

    public static void setLoginInfoCallback(LoginInfoCallback callback) {
        mLoginInfoCallback = callback;
    }

    public static void setLoginStatusCallback(LoginStatusCallback callback, boolean isBetweenTime) {
        mLoginStatusCallback = callback;
        betweenTime = isBetweenTime;
    }

    /**
     * Returns true only for exactly 11 characters that pass isMobileNO. For example, "1380013" has
     * 7 characters, so it shows the short-number toast and returns false. Empty input returns
     * false silently, and input longer than 11 characters also returns false without a toast.
     */
    private boolean checkParame(String mobile) {
        boolean result = false;
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11) {
                TipsUtil.getInstance().showToast(mContext, "手机号不足11位");
            }
            if (mobile.length() == 11) {
                InfoMatcherUtils.getInstance();
                if (!InfoMatcherUtils.isMobileNO(mobile)) {
                    TipsUtil.getInstance().showToast(mContext, "手机号不合法");
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    private void setClick() {
        btnAuthCode.setOnClickListener(btnClickListenerImp);
        btnBack.setOnClickListener(btnClickListenerImp);
        btnEnter.setOnClickListener(btnClickListenerImp);
        tvUserUrl.setOnClickListener(btnClickListenerImp);
        tvPrivateUrl.setOnClickListener(btnClickListenerImp);
        // Stores the checkbox state through setIsFirstLogin: 1 when checked, 0 when unchecked. The
        // login checks themselves read checkBox.isChecked() directly.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.getInstance().setIsFirstLogin(mContext, 1);
                } else {
                    SharedPreferencesUtil.getInstance().setIsFirstLogin(mContext, 0);
                }
            }
        });

        //ImageView 第三方登录
        ivLoginByWX.setOnClickListener(thirdLoginIvListener);
        ivLoginByQQ.setOnClickListener(thirdLoginIvListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run and
        // backTips closes the activity instead.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            backTips();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the caller the user left without logging in, with an empty message, and then closes
     * the activity.
     */
    private void backTips() {
        if (null != mLoginInfoCallback) {
            mLoginInfoCallback.loginFailed("");
        }
        finish();
    }

    /**
     * Inner class, so it can reach btnAuthCode of the enclosing activity. With 60000 and 1000, a
     * tick at 59400 ms left shows "59秒后可重发", because integer division drops the remainder. The
     * button stays disabled until onFinish enables it again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnAuthCode.setText("重新获取");
            btnAuthCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            btnAuthCode.setEnabled(false);
            btnAuthCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // The countdown starts before the request is sent, so the button locks whether the request
        // later succeeds or fails.
        time = new TimeCount(60000, 1000);
        time.start();
        //请求网络 获取验证码
        UserEngine.getInstance(mContext).getVerifyCode(mobileEditText.getText().toString().trim(), new AuthCodeCallBack() {

            @Override
            public void authCodeSucessed() {
                TipsUtil.getInstance().showToast(mContext, "验证码获取成功！");
            }

            @Override
            public void authCodeFailed(String content) {
                TipsUtil.getInstance().showToast(mContext, content);
            }
        });
    }

    /**
     * 手机号登录
     */
    private void loginByMobile() {
        //请求网络 登录
        UserEngine.getInstance(mContext).login(mobileEditText.getText().toString().trim(), authCOdeEditText.getText().toString(), new LoginCallBack() {
            @Override
            public void loginSucessed(UserEntity user) {
                TipsUtil.getInstance().showToast(mContext, "登录成功！");
                dealLoginSuccess(user);
            }

            @Override
            public void loginFailed(String content) {
                TipsUtil.getInstance().showToast(mContext, content);
            }
        });
    }

    /**
     * 登录成功后续处理
     */
    private void dealLoginSuccess(UserEntity user) {
        // The caller's callback gets the user before the config request, so it is notified even if
        // that request fails.
        setUserInfo(user);
        // Both outcomes broadcast "action.shfy.login" and finish. Only success routes by typeFlag,
        // and failure marks the shared ConfigInfo as non-guest instead.
        VipEngine.getInstance(null).getConfig(new ConfigInfoCallBack() {

            @Override
            public void success(ConfigInfo result) {
                if (1 == typeFlag) {    //跳转VIP中心
                    gotoVipBuyPage();
                } else if (2 == typeFlag) {     //跳转意见反馈
                    gotoFeedBackPage(0);
                } else if (8 == typeFlag) {     //跳转客户服务
                    gotoFeedBackPage(1);
                } else if (5 == typeFlag) { //跳转任务列表页
                    ActivityOpenUtil.getInstance().gotoPage(mContext, TaskListActivity.class);
                } else if (6 == typeFlag) { //返回结果码

                    // The result code is set before finish below, so a caller that used
                    // startActivityForResult receives 10011.
                    setResult(10011);

                } else if (7 == typeFlag) { //回调任务登录状态

                    setTaskLoginCallback();

                } else if (3 == typeFlag) { //跳转分享获取VIP特权

                    // 首先判断用户是否已经分享了任务
                    if (0 == SharedPreferencesUtil.getInstance().getIsShareVip(mContext)) {
                        gotoSharedTipsPage();
                    } else {
                        gotoShareTaskPage();
                    }

                } else if (4 == typeFlag) { //跳转分享或者VIP特权

                    isShowShareLayout();
                }
                // 发登陆成功广播
                setLoginStatus("action.shfy.login");
                // Pages started in the branches above are launched before this activity finishes,
                // so they appear after the login screen closes.
                finish();
            }

            @Override
            public void failure(String failureContent) {
                //设置为非游客
                ConfigInfo.getInstance().getData().setIsGuest(0);
                // The non-guest flag is set on the ConfigInfo singleton, so other code reading it
                // sees the change.
                TipsUtil.getInstance().showToast(mContext, failureContent);
                // 发登陆成功广播
                setLoginStatus("action.shfy.login");
                finish();
            }
        });
    }

    /**
     * The check here is the reverse of the typeFlag 3 case. Only a stored value of 1 opens the
     * share-or-buy page, and any other value opens VIP purchase.
     */
    private void isShowShareLayout() {
        int ret = SharedPreferencesUtil.getInstance().getIsShareVip(mContext);
        if (1 == ret) {
            gotoShareOrBuyVipPage();
        } else {
            gotoVipBuyPage();
        }
    }

    /**
     * Exchanges the code delivered by INotifyThirdLoginImp through ThirdLoginEngine. Success uses
     * the same dealLoginSuccess path as phone login.
     */
    private void loginBywxCode(String wxCode) {
        ThirdLoginEngine.getInstance(this).loginByWxCode(wxCode, new LoginByWechatCallBack() {
            @Override
            public void success(UserEntity user) {
                TipsUtil.getInstance().showToast(mContext, "登录成功！");
                dealLoginSuccess(user);
            }

            @Override
            public void failure(String content) {
                TipsUtil.getInstance().showToast(mContext, content);
            }
        });
    }

    /**
     * 微信登录
     */
    private void loginByWechat() {

        // Opens WeChat login, then registers the listener that later receives the authorization
        // code and passes it to loginBywxCode.
        LoginManagerHolder.Companion.getInstance().openWxLogin();
        NotifyMessageManager.getInstace().setNotifyMessage(new INotifyThirdLoginImp());

    }

    /**
     * QQ登录
     */
    private void loginByQQ() {
        // The result arrives in umLoginCallbacks, which depends on onActivityResult forwarding to
        // UMShareAPI.
        LoginManagerHolder.Companion.getInstance().openUmLogin(this, SHARE_MEDIA.QQ, umLoginCallbacks);
    }

    /**
     * 跳转到VIP购买页面
     */
    private void gotoVipBuyPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, VIPActivity.class);
        // NEW_TASK is added because the launch goes through mContext rather than directly through
        // the activity's startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 跳转用户协议页面
     */
    private void openUserProtocolPage() {
        startActivity(new Intent(this, UserProtocolActivity.class));
    }

    private void setUserInfo(UserEntity user) {
        if (null != mLoginInfoCallback) {
            mLoginInfoCallback.loginSucessed(user);
        }
    }

    // 发送广播，标识已经登录
    private void setLoginStatus(String action) {
        // Sends a broadcast carrying only the action string, with no extras.
        Intent intent = new Intent(action);
        mContext.sendBroadcast(intent);
    }

    private void setTaskLoginCallback() {
        if (null != mLoginStatusCallback) {
            // The betweenTime value stored by setLoginStatusCallback is returned as given.
            mLoginStatusCallback.success(betweenTime);
        }
    }

    // 跳转客服或意见反馈页面
    private void gotoFeedBackPage(int type) {

        // 跳转至客服之家页面
        if (1 == type) {
            // A type of 1 opens customer service, and any other value opens feedback.
            // dealLoginSuccess passes 1 for typeFlag 8 and 0 for typeFlag 2.
            ActivityOpenUtil.getInstance().gotoCustomerService(this);
        } else {
            ActivityOpenUtil.getInstance().gotoFeedBackPage(this);
        }
    }

    // 转到分享任务提示页面
    private void gotoShareTaskPage() {
        startActivity(new Intent(mContext, ShareTaskTipDigAct.class));
    }

    // 跳转到快速获取VIP页面
    private void gotoSharedTipsPage() {
        startActivity(new Intent(mContext, SharedTipsDigAct.class));
    }

    //跳转到分享或购买VIP页面
    private void gotoShareOrBuyVipPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, ShareOrBuyVipDigAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Handles Umeng login results. QQ maps the result through setParams with type 2, and WEIXIN
     * with type 1. Other platforms reach default and do nothing.
     */
    UmLoginCallbacks umLoginCallbacks = new UmLoginCallbacks() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(@Nullable SHARE_MEDIA platform, @NotNull HashMap<String, Object> result) {
            switch (platform) {
                case QQ:
                    // The mapped fields are sent to ThirdLoginEngine.loginByQQ. Success goes to
                    // dealLoginSuccess, and failure shows the server text.
                    Map<String, Object> params = setParams(result, 2);//QQ

                    // 请求网络，发起登录
                    ThirdLoginEngine.getInstance(LoginActivity.this).loginByQQ(params, new LoginByQQCallBack() {

                        @Override
                        public void success(UserEntity user) {
                            TipsUtil.getInstance().showToast(mContext, "登录成功！");
                            dealLoginSuccess(user);
                        }

                        @Override
                        public void failure(String failureContext) {
                            TipsUtil.getInstance().showToast(mContext, failureContext);

                        }
                    });
                    break;
                case WEIXIN:

                    // Type 1 adds unionid on top of the fields used for QQ.
                    Map<String, Object> params1 = setParams(result, 1);  //微信

                    // 请求网络，发起登录
                    ThirdLoginEngine.getInstance(LoginActivity.this).loginByWechat(params1, new LoginByWechatCallBack() {

                        @Override
                        public void success(UserEntity user) {
                            TipsUtil.getInstance().showToast(mContext, "登录成功！");
                            dealLoginSuccess(user);
                        }

                        @Override
                        public void failure(String failureContext) {


                        }
                    });
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int type, Throwable throwable) {
            // Shows the throwable's message after a fixed prefix.
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int type) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds the server login parameters from the SDK result map. Gender maps 男 to 1, 女 to 2, and
     * anything else to 0. A missing "gender" key makes toString throw, which is caught, so gender
     * stays "" and sex becomes 0. A type other than 1 or 2 returns null.
     */
    private Map<String, Object> setParams(Map<String, Object> result, int type) {

        String gender = "";
        try {
            gender = result.get("gender").toString();
        } catch (NullPointerException e) {
        }

        int sex = 0;
        // String comparisons start from the constant, so a null gender cannot throw here.
        if ("男".equals(gender)) {
            sex = 1;
        } else if ("女".equals(gender)) {
            sex = 2;
        } else {
            sex = 0;
        }
        Map<String, Object> params = null;

        switch (type) {
            case 1:  //微信
                params = new HashMap<>();
                params.put("unionid", result.get("unionid"));
                params.put("openid", result.get("openid"));
                params.put("nickName", result.get("name"));
                params.put("sex", sex);
                params.put("avatar", result.get("iconurl"));
                params.put("city", result.get("city"));
                params.put("province", result.get("province"));
                params.put("country", result.get("country"));
                break;
            case 2:  //QQ
                params = new HashMap<>();
                params.put("openid", result.get("openid"));
                params.put("nickName", result.get("name"));
                params.put("sex", sex);
                params.put("avatar", result.get("iconurl"));
                params.put("city", result.get("city"));
                params.put("province", result.get("province"));
                params.put("country", result.get("country"));
                break;
        }

        return params;
    }

    /**
     * Receives the WeChat authorization code registered through NotifyMessageManager in
     * loginByWechat.
     */
    private class INotifyThirdLoginImp implements INotifyThirdLogin {

        @Override
        public void loginByWxCode(@Nullable String wxCode) {
            // Null or empty codes are dropped, so no login request is made.
            if (TextUtils.isEmpty(wxCode))
                return;

            loginBywxCode(wxCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
