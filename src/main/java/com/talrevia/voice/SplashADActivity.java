/*
 * Runs the launch sequence after the entry screen: it makes sure a session exists, fetches the
 * remote configuration, then either shows a launch ad or waits on a short timer before routing the
 * user on. Control moves through callbacks: the login result leads to requestConfig, which arms
 * dealShowAd or dealNotShowAd, whose ad callbacks or TimeCount.onFinish end in openHomePage.
 * openHomePage may check the daily check-in list, doing a visitor login first when needed, and
 * ends in gotoSignPage or gotoHome. The field time holds the single active countdown, and the ad
 * and failure paths cancel it before they navigate.
 */
package com.talrevia.voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.CheckIn;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.CheckInCallBack;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.LoginByQQCallBack;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.DaySignActivity;
import com.talrevia.voice.ui.FirstGuidActivity;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.VIPSplashActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

/**
 * Implements the visitor-login view so the presenter can report through setPresenter,
 * visitorLoginSuccess and visitorLoginFailure.
 */
public class SplashADActivity extends BaseActivity implements UserContract.VisitorLoginView {
    private Activity mContext;
    private FrameLayout adPicContainer;
    private UserContract.Presenter mPresenter;
    /**
     * Static, so all instances share it. dealShowAd sets it to 5000 and dealNotShowAd sets it to
     * 2000 before initTimeCount reads it, so the shown calls never read the initial 6000.
     */
    private static int WAIT_TIME = 6000;//广告等待时长:毫秒为单位
    /**
     * The one active countdown. It is null when none is running, and cancelTimeCount relies on
     * that.
     */
    private TimeCount time;//倒计时广告时间

    /**
     * Set from the config's check-in flag in setIsShowSignPage and read by openHomePage to decide
     * whether the check-in list is fetched before leaving.
     */
    private boolean mIsShowSignPage = false;// 是否显示每日签到页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        mContext = this;
        init();
    }

    private void init() {
        // Only setPresenter assigns mPresenter, and visitorLogin does nothing while it is still
        // null.
        new UserPresenter(this);
        initWidget();
        initData();
    }

    /**
     * Skips the anonymous login only when the config enables login (isLogin 1) and both a user id
     * and a session id are stored; otherwise it logs in anonymously first. Both login outcomes go
     * on to the config request, so startup does not stop here.
     */
    private void initData() {

        ConfigInfo.DataBean config = ConfigInfo.getInstance().getData();
        String userId = SharedPreferencesUtil.getInstance().getUserId();
        // Stays 0 when no config is cached yet, which sends the flow down the anonymous-login
        // path.
        int isLogin = 0;
        if (config != null) {
            isLogin = config.getIsLogin();
        }

        if (isLogin == 1 && !userId.isEmpty() && !SharedPreferencesUtil.getInstance().getSessionId(null).isEmpty()) {
            initConfig$Ad();
        } else {
            VipEngine.getInstance(SplashADActivity.this).loginUnknown(new LoginByQQCallBack() {
                @Override
                public void success(UserEntity data) {
                    initConfig$Ad();
                }

                @Override
                public void failure(String msg) {
                    initConfig$Ad();
                }

            });
        }
    }

    private void initConfig$Ad() {
        getInitConfig();
    }

    private void initWidget() {
        adPicContainer = findViewById(R.id.splash_pic_container);
    }

    /**
     * Starts the timeout before asking for the "launch" ad. If the request throws (the exception
     * is swallowed) or never answers, TimeCount.onFinish still moves on after WAIT_TIME.
     */
    private void requestAd() {
        initTimeCount();
        try {
            ADEngine.getInstance(mContext).getAd("launch", null, adCallback);
        } catch (Exception e) {
        }
    }

    /**
     * none restarts a shorter 2 s wait instead of leaving at once, success hands the ad list to
     * dealAd, and failure stops the timer and leaves immediately.
     */
    AdEntityCallBack adCallback = new AdEntityCallBack() {
        @Override
        public void none() {
            updateTimeCount();
        }

        @Override
        public void success(ADEntity entity, String msg) {
            dealAd(entity);
        }

        @Override
        public void failure(String msg) {
            cancelTimeCount();
            openHomePage();
        }
    };

    private void initTimeCount() {
        time = new TimeCount(WAIT_TIME, 1000);
        time.start();
    }

    /**
     * Cancels the timeout before loading. Once an ad list arrives, the only ways on to
     * openHomePage are an empty list or onFail or onClose from the ad manager.
     */
    private void dealAd(ADEntity entity) {
        cancelTimeCount();
        List<ADEntity.DataBean> adList = entity.getData();
        if (adList.isEmpty()) {
            openHomePage();
            return;
        }
        AdManagerHolder holder = new AdManagerHolder();
        holder.loadAdAndShow(adList, adPicContainer, new AdCallbacks() {
            @Override
            public void onAdShow(int i) {
                super.onAdShow(i);
            }

            @Override
            public void onFail(int code, String msg, int position) {
                super.onFail(code, msg, position);
                cancelTimeCount();
                openHomePage();
            }

            @Override
            public void onClick(int i) {
                super.onClick(i);
            }

            @Override
            public void onClose() {
                super.onClose();
                cancelTimeCount();
                openHomePage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home presses so the splash sequence cannot be left midway; every other
        // key gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                || (keyCode == KeyEvent.KEYCODE_HOME)) {// 屏蔽返回键和HOME键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Countdown used as the fallback exit. Its length is whatever is passed in (WAIT_TIME or 2000
     * ms), the one-second ticks do nothing, and only the finish routes to openHomePage.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时结束
            openHomePage();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onFinish cannot try to navigate after the activity is
        // destroyed.
        cancelTimeCount();

    }

    private void cancelTimeCount() {
        if (time != null) {
            time.cancel();
            // Nulling the field makes repeated calls harmless.
            time = null;
        }

    }

    /**
     * gotoLoginPage registers this with LoginActivity. A successful login resumes the check-in
     * check, and a failed one still opens MainActivity.
     */
    private LoginInfoCallback loginSuccessCallback = new LoginInfoCallback() {
        @Override
        public void loginSucessed(UserEntity userData) {
            requstCheckinList();
        }

        @Override
        public void loginFailed(String errorMsg) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);//登录失败依然可以使用应用
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Only the exact string "1" turns the page on; null or any other value turns it off.
     */
    private void setIsShowSignPage(String isShowCheckin) {// 是否显示每日签到页面

        if ("1".equals(isShowCheckin)) {
            mIsShowSignPage = true;
        } else {
            mIsShowSignPage = false;
        }
    }


    /**
     * Single funnel for leaving the ad stage. With the check-in flag off it goes straight to
     * gotoHome. With the flag on, a logged-in user gets the check-in list, and a logged-out user
     * first tries visitor login, whose callbacks continue the chain.
     */
    private void openHomePage() {

        if (mIsShowSignPage) { //显示每日签到页面
            // 判断是未登录还是登录 两种情况分别处理
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {//登录状态 请求签到接口
                requstCheckinList();
            } else { //未登录状态做自动登录
                visitorLogin();
            }
        } else { //不显示每日签到页面
            gotoHome();
        }
    }

    /**
     * Replaces the splash with the daily check-in page, using the same slide animation as
     * gotoHome.
     */
    private void gotoSignPage() {
        ActivityOpenUtil.getInstance().gotoPage(mContext, DaySignActivity.class);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
        finish();
    }

    /**
     * Returns without navigating if no presenter has been set; otherwise the result comes back
     * through visitorLoginSuccess or visitorLoginFailure.
     */
    private void visitorLogin() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.loginByUserToken(mContext, 0);
    }

    public void getInitConfig() {
        requestConfig();
    }

    private void dealShowAd() {
        int status = NetUtil.getInstance().getNetworkStatus(mContext);
        // With no network the ad is skipped and the app leaves at once, without starting a timer.
        if (NetUtil.NETWORK_NONE == status) {//无网情况下的处理
            openHomePage();
        } else {
            // Five-second ceiling for the ad request, read by initTimeCount inside requestAd.
            WAIT_TIME = 5 * 1000;
            requestAd();
        }
    }

    /**
     * Every outcome, whether success with data, a null response, a null data bean or a failure,
     * ends in exactly one call to dealShowAd or dealNotShowAd, so exactly one exit route is armed.
     */
    private void requestConfig() {
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo data) {
                // Runs on every successful response, including one without data.
                VipEngine.getInstance(null).appFreeCount();
                if (data == null) {
                    dealNotShowAd();
                    return;
                }
                ConfigInfo.DataBean configInfo = data.getData();
                if (configInfo == null) {
                    dealNotShowAd();
                    return;
                }
                boolean isAdConfirm = configInfo.getIsAdConfirm();
                SharedPreferencesUtil.getInstance().setIsShowAdDownloadConfirm(mContext, isAdConfirm);
                String toutiaoAppId = configInfo.getToutiaoAppId();
                String gdtAppId = configInfo.getGdtAppId();
                // The ad SDK is initialised when at least one of the two ad-network ids is
                // non-empty; with both empty it is not touched.
                if (!TextUtils.isEmpty(toutiaoAppId) || !TextUtils.isEmpty(gdtAppId)) {
                    MyApplication.instance.initAdSDK(toutiaoAppId, gdtAppId, isAdConfirm);
                }
                int isShow = configInfo.getIsShow();
                LogUtils.e("tag-- isShow=" + isShow + "|isAdConfirm=" + isAdConfirm);
                SharedPreferencesUtil.getInstance().setIsShow(mContext, isShow);
                String isShowCheckin = configInfo.getIsShowCheckin();
                setIsShowSignPage(isShowCheckin);
                LogUtils.i("current isShowAd:" + ConfigInfo.getInstance().getData().isShoaAd());
                // The decision reads the cached ConfigInfo singleton, not the response object just
                // received.
                if (ConfigInfo.getInstance().getData().isShoaAd()) {
                    dealShowAd();
                } else {
                    dealNotShowAd();
                }
                // These preferences are written after the ad decision, so when there is no network
                // they are written after openHomePage has already been called.
                int isShowNews = configInfo.getIsShowNews();
                String newsUrl = configInfo.getNewsUrl();
                String newsName = configInfo.getNewsName();
                SharedPreferencesUtil.getInstance().setIsShowNews(mContext, isShowNews);
                SharedPreferencesUtil.getInstance().setNewsUrl(mContext, newsUrl);
                SharedPreferencesUtil.getInstance().setNewsName(mContext, newsName);
                String weixin = configInfo.getServiceWechat();
                String phoneNum = configInfo.getServiceMobile();
                SharedPreferencesUtil.getInstance().setWechat(mContext, weixin);
                SharedPreferencesUtil.getInstance().setTel(mContext, phoneNum);
            }

            @Override
            public void failure(String msg) {
                // A failed config request resets the pay-float, show and news flags to 0 and then
                // starts the 2 s fallback timer.
                SharedPreferencesUtil.getInstance().setIsPayFloat(mContext, 0);
                SharedPreferencesUtil.getInstance().setIsShow(mContext, 0);
                SharedPreferencesUtil.getInstance().setIsShowNews(mContext, 0);
                dealNotShowAd();
            }
        });
    }


    /**
     * Without an ad, the splash still stays 2 s before TimeCount.onFinish calls openHomePage.
     */
    private void dealNotShowAd() {
        WAIT_TIME = 2 * 1000;
        initTimeCount();
    }

    /**
     * Replaces any running countdown with a fresh 2 s one. For example, if the none callback
     * arrives 1 s into the 5 s wait, the exit happens about 3 s after the request instead of 5.
     */
    private void updateTimeCount() {
        cancelTimeCount();
        time = new TimeCount(2 * 1000, 1000);
        time.start();
    }

    /**
     * A null response, a null or empty list, or a failed request all fall through to gotoHome;
     * only a list with a pending entry opens the check-in page.
     */
    private void requstCheckinList() {
        TaskEngine.getInstance(mContext).listCheckin(new CheckInCallBack() {
            @Override
            public void success(CheckIn data) {
                if (data == null) {
                    gotoHome();
                    return;
                }
                List<CheckIn.DataBean> signDataList = data.getData();
                if (signDataList == null || signDataList.size() == 0) {
                    gotoHome();
                    return;
                }
                if (ifNeedSignPage(signDataList)) {
                    gotoSignPage();
                } else {
                    gotoHome();
                }
            }

            @Override
            public void failure(String msg) {
                gotoHome();
            }
        });
    }

    /**
     * Returns true at the first record whose status is 0 or 3. For statuses [1, 2, 0] it returns
     * true at the third record, and for [1, 2] it returns false. The single | evaluates both
     * comparisons but gives the same result as ||.
     */
    private boolean ifNeedSignPage(List<CheckIn.DataBean> signDataList) {

        int signDataListCount = signDataList.size();
        if (signDataListCount > 0) {
            for (int i = 0; i < signDataListCount; i++) {// 有签到状态为3或0的记录 就进入签到页面
                int status = signDataList.get(i).getCheckinStatus();
                if (status == 3 | status == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A missing config or a VIP user goes straight to MainActivity. Otherwise the route depends on
     * the "first_install_open" marker: on the first launch the page12 guide is tried first, then
     * page3, then page4, and finally MainActivity. Later launches skip the page12 check.
     */
    private void gotoHome() {
        if (ConfigInfo.getInstance().getData() == null || ConfigInfo.getInstance().getData().isVip()) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
            finish();
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("first_install_open"))) {//首次进入
            // The marker is written before navigating, so the first-launch branch is taken only
            // once for as long as the stored preferences last.
            SPUtils.getInstance().put("first_install_open", "aa");
            if (ConfigInfo.getInstance().getData().isShowPage12()) {
                FirstGuidActivity.actionStart(this, 0);
            } else if (ConfigInfo.getInstance().getData().isShowPage3()) {
                FirstGuidActivity.actionStart(this, 2);
            } else if (ConfigInfo.getInstance().getData().isShowPage4()) {
                VIPSplashActivity.actionStart(this, 0);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
            }
        } else {
            if (ConfigInfo.getInstance().getData().isShowPage3()) {
                FirstGuidActivity.actionStart(this, 2);
            } else if (ConfigInfo.getInstance().getData().isShowPage4()) {
                VIPSplashActivity.actionStart(this, 0);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
            }
        }
        finish();
    }

    /**
     * Unlike the other routes, this does not finish the splash. The callback is registered right
     * after LoginActivity is started and takes over once login completes.
     */
    private void gotoLoginPage() {

        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        LoginActivity.setLoginInfoCallback(loginSuccessCallback);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(int errorCode, String errorMsg) {
    }

    @Override
    public void visitorLoginSuccess(UserEntity entity, int loginState) {
        // After a visitor login succeeds, the check-in list decides between the sign page and
        // home.
        requstCheckinList();
    }

    @Override
    public void visitorLoginFailure(int code, String msg, int otherCode) {
        // These five codes show a toast with the code prefixed to the message and open the login
        // page; every other code goes to LoginInvalidDealUtil with the same combined text.
        if (code == 2007 || code == 2008 || code == 2001 || code == 1019 || code == 1017) {
            TipsUtil.getInstance().showToast(mContext, code + msg);
            gotoLoginPage();
        } else {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, code + msg);
        }
    }
}
