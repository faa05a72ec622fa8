/*
 * Shows the settings screen and keeps its controls in step with stored login, VIP and
 * floating-window state. onCreate registers a receiver for the logout and VIP broadcasts and wires
 * the views, and each onResume calls updateViews to reload the checkbox and payment-agreement row
 * from SharedPreferencesUtil. Ticking the checkbox opens the floating window when logged in, or
 * else starts a visitor login whose callbacks come back into this class. Logout and exit each
 * confirm in a dialog and call UserEngine.logout. On success they clear the stored session, reset
 * the ad view count, broadcast the logout action and finish every activity.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.db.greendao.ADViewCountUtil;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.engine.UserEngine;
import com.talrevia.voice.entity.ADViewCount;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.TaskList;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.lisener.LogoutCallBack;
import com.talrevia.voice.lisener.TaskListCallback;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.ui.dialog.DialogMain;
import com.talrevia.voice.ui.statement.ADAreaSettingActivity;
import com.talrevia.voice.ui.statement.ADFeedbackSettingActivity;
import com.talrevia.voice.ui.statement.ADPersonalSettingActivity;
import com.talrevia.voice.ui.statement.PaymentAgreementActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.VipIsValidUtil;

import java.util.List;

/**
 * 设置界面
 */
public class SettingOtherActivity extends BaseActivity implements View.OnClickListener, UserContract.VisitorLoginView {

    private TextView versionTxt;
    private ImageView back;
    private Button logout;
    private Button exit;
    private LinearLayout statementLLayout;
    private LinearLayout paymentAgreementLayout;
    private CheckBox checkBox;
    private LinearLayout thirdSdkStatementLayout;

    /**
     * Assigned only through setPresenter; until then visitorLogin returns without starting a
     * login.
     */
    private UserContract.Presenter mPresenter;
    /**
     * Registered in onCreate for the logout and VIP actions and unregistered in onDestroy, tying
     * the receiver to this activity's lifetime.
     */
    private FloatWindowCheckboxReceiver mReceiver;
    /**
     * Becomes true after the first tick and is never set back to false in this class; onResume
     * uses it to resync the box from stored state.
     */
    private boolean flag_isChecked = false;
    private Activity mContext;
    /**
     * Holds the exit confirmation dialog so its anonymous listeners can dismiss it; logoutTips
     * uses its own local dialog instead.
     */
    DialogMain confirmDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_other);
        mContext = this;
        // The constructed presenter is not kept here; mPresenter is filled only by setPresenter.
        new UserPresenter(this);
        // Must come after mContext is assigned, because the receiver is registered on mContext.
        registerBoradcastReceiver();
        init$setClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 加载UI并设置点击事件
     */
    private void init$setClick() {
        versionTxt = (TextView) findViewById(R.id.fragment_setting_version_tv);
        back = (ImageView) findViewById(R.id.activity_setting_back_iv);
        logout = (Button) findViewById(R.id.activity_setting_logout_btn);
        exit = (Button) findViewById(R.id.activity_setting_exit_btn);

        paymentAgreementLayout = (LinearLayout) findViewById(R.id.payment_agreement_ll); // 付费协议
        //开启悬浮窗的勾选框
        checkBox = (CheckBox) findViewById(R.id.setting_floating_window_checkbox);

        thirdSdkStatementLayout = (LinearLayout) findViewById(R.id.ll_third_statement);   //第三方SDK 声明

        back.setOnClickListener(this);
        logout.setOnClickListener(this);
        exit.setOnClickListener(this);
        paymentAgreementLayout.setOnClickListener(this);

        // Runs for user taps and also for every programmatic setChecked that changes the state.
        // This includes setFloatWindowCheckBox, dealLineoff and the broadcast receiver, so
        // restoring a stored open state re-enters this path and calls ctrlFloatingWindow or
        // visitorLogin again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    flag_isChecked = true;
                    // When logged out, a visitor login runs first; visitorLoginSuccess later
                    // re-applies the tick so the window opens once a session exists.
                    if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                        VipIsValidUtil.getInstance(mContext).ctrlFloatingWindow();
                    } else {
                        visitorLogin();
                    }
                } else {
                    // Unticking always stops the service, including the programmatic unticks done
                    // on logout and on the logout broadcast.
                    VipIsValidUtil.getInstance(mContext).stopFloatingWindowService();
                }

            }
        });

        thirdSdkStatementLayout.setOnClickListener(this);
    }

    private void setLogoutBtnIsVisible() {
    }

    private void setFloatWindowCheckBox() {
        // Copies the stored floating-window flag onto the box. CompoundButton only notifies on a
        // real change, so the listener above runs only when the stored flag differs from what is
        // shown.
        if (SharedPreferencesUtil.getInstance().getFloatingWindowIsOpen(mContext)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    //动态设置 付费协议是否可见
    private void setPaymentAgreementIsVisible() {
        // Only the value 1 reveals the row; any other value leaves the visibility as it already
        // is, so once shown the row is not hidden again here.
        int isShow = SharedPreferencesUtil.getInstance().getIsShow(mContext);
        if (isShow == 1) {
            paymentAgreementLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flag_isChecked) {
            setFloatWindowCheckBox();
        }
        // Reloads every dynamic part of the screen each time the activity returns, so changes made
        // on other pages, such as login, VIP or the floating window, appear here.
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is null only if registration did not complete; unregistering a receiver that
        // was never registered would throw IllegalArgumentException.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * 初始化刷新页面
     */
    void updateViews() {
        //更新版本号
        versionTxt.setText("1.9.1");
        //动态设置 注销按钮状态
        setLogoutBtnIsVisible();
        //动态设置 开启悬浮窗checkbox状态
        setFloatWindowCheckBox();
        //动态设置 付费协议是否可见
        setPaymentAgreementIsVisible();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_third_area_setting:
                //软件使用区域
                ADAreaSettingActivity.actionStart(this);
                break;
            case R.id.ll_third_info_setting:
                //反馈设置
                ADFeedbackSettingActivity.actionStart(this);
                break;
            case R.id.ll_third_personal_setting:
                //个性设置
                ADPersonalSettingActivity.actionStart(this);
                break;
            case R.id.ll_third_statement:
                UserStatementActivity.actionStart(this, UserStatementActivity.FLAG_PRIVATE_STATEMENT);
                break;
            case R.id.payment_agreement_ll:
                Intent intent = new Intent(mContext,PaymentAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_setting_back_iv:
                finish();
                break;
            case R.id.activity_setting_logout_btn:
                //注销账号
                if (ConfigInfo.getInstance().getData().getIsGuest()) {
                    TipsUtil.getInstance().showToast(mContext, "您是游客账户，请登录后在使用注销功能");
                    return;
                }
                logoutTips();
                break;
            case R.id.activity_setting_exit_btn:
                if (ConfigInfo.getInstance().getData().getIsGuest()) {
                    TipsUtil.getInstance().showToast(mContext, "您是游客账户，请登录后在使用退出功能");
                    return;
                }
                exitTips();
                break;
            default:
                break;
        }
    }

    //注销账号 并退出
    private void dealLineoff() {
        // The logout broadcast is sent last, after the session id, mobile, name and intro have
        // been stored as empty strings, so any receiver that reads them sees the cleared values.
        VipIsValidUtil.getInstance(mContext).stopFloatingWindowService();
        // This untick also fires the checkbox listener, which calls stopFloatingWindowService a
        // second time.
        checkBox.setChecked(false);
        SharedPreferencesUtil.getInstance().putSessionId(mContext, "");
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, "");
        SharedPreferencesUtil.getInstance().putUserName(mContext, "");
        SharedPreferencesUtil.getInstance().putUserIntro(mContext, "");
        setLogoutBtnIsVisible();
        resetWatchVideoCount();

        //刷新之前的页面
        setLoginStatus("action.shfy.logout");

    }

    // 重置已观视频
    private void resetWatchVideoCount() {
        // The rows are read before the network call so both callbacks work on the same snapshot;
        // only the first row's id is ever written.
        final List<ADViewCount> viewCounts = ADViewCountUtil.getInstance().queryAll();

        // Requests the task list with argument 1. On success the first task whose param is
        // video_task supplies the new count; on failure a fixed count of 3 is written.
        TaskEngine.getInstance(mContext).getTaskList(1, new TaskListCallback() {
            @Override
            public void failure(String failMessage) {
                // A null or empty table has no row to reset, so nothing is written.
                if (viewCounts == null || viewCounts.isEmpty()) {
                    return;
                }
                Long id = viewCounts.get(0).getId();
                if (id != null) {
                    ADViewCountUtil.getInstance().insert(id, 3);
                }
            }

            @Override
            public void success(TaskList responseInfo) {
                if (responseInfo == null) {
                    return;
                }
                List<TaskList.DataBean> list = responseInfo.getData();
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // 视频任务 更新广告观看次数
                        if ("video_task".equals(list.get(i).getTaskParam())) {
                            // For example, a video_task with taskCount 5 leads to
                            // insert(firstRowId, 5); later tasks are not examined because of the
                            // break below.
                            int adViewMaxCount = list.get(i).getTaskCount();

                            if (viewCounts != null && viewCounts.size() > 0) {
                                Long id = viewCounts.get(0).getId();
                                if (id != null) {
                                    ADViewCountUtil.getInstance().insert(id, adViewMaxCount);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });

    }

    //退出账号并且 退出应用
    private void exitTips() {
        confirmDialog = new DialogMain(mContext);
        confirmDialog.setTitle("退出账号并退出应用");
        confirmDialog.setMessage("确定要退出当前账号吗？");
        confirmDialog
                .setYesOnclickListener("确定", new DialogMain.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        confirmDialog.dismiss();
                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                        // The progress dialog is shown only when ActivityOpenUtil's check on its
                        // context passes, but both callbacks still call dismiss on it.
                        if (ActivityOpenUtil.getInstance().getActivity(progressDialog.getContext())) {
                            progressDialog.show();
                        }
                        UserEngine.getInstance(mContext).logout(new LogoutCallBack() {
                            @Override
                            public void success() {
                                // Local session state is cleared before finishAllActivities closes
                                // every screen.
                                dealLineoff();
                                TipsUtil.getInstance().showToast(mContext, "退出登录成功！");
                                progressDialog.dismiss();
                                ActivityUtils.finishAllActivities();
                            }

                            @Override
                            public void fail(String failMessage) {
                                // On failure the server message is shown and the user stays on
                                // this screen with local session data untouched.
                                TipsUtil.getInstance().showToast(mContext, failMessage);
                                progressDialog.dismiss();
                            }
                        });
                    }
                });
        confirmDialog.setNoOnclickListener("取消", new DialogMain.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                confirmDialog.dismiss();
            }
        });
        // The confirmation appears only when the same ActivityOpenUtil check passes for the
        // dialog's context.
        if (ActivityOpenUtil.getInstance().getActivity(confirmDialog.getContext())) {
            confirmDialog.show();
        }

    }

    private void logoutTips() {
        // A local final dialog is used here, separate from the confirmDialog field that exitTips
        // uses.
        final DialogMain confirmDialog = new DialogMain(mContext);
        confirmDialog.setTitle("注销账户并退出");
        confirmDialog.setMessage("确定要删除当前账号？\n*删除后账号信息不可恢复");
        confirmDialog.setYesOnclickListener("确定", new DialogMain.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                confirmDialog.dismiss();
                final ProgressDialog progressDialog = new ProgressDialog(mContext);
                if (ActivityOpenUtil.getInstance().getActivity(progressDialog.getContext())) {
                    progressDialog.show();
                }
                // Account deletion goes through the same UserEngine.logout call as exit; only the
                // dialog text, the toast and the extra finish() differ.
                UserEngine.getInstance(mContext).logout(new LogoutCallBack() {
                    @Override
                    public void success() {
                        dealLineoff();
                        TipsUtil.getInstance().showToast(mContext, "注销成功!");
                        progressDialog.dismiss();
                        // finish() ends this screen first, then finishAllActivities closes the
                        // rest of the stack.
                        finish();
                        ActivityUtils.finishAllActivities();
                    }

                    @Override
                    public void fail(String failMessage) {
                        TipsUtil.getInstance().showToast(mContext, failMessage);
                        progressDialog.dismiss();
                    }
                });
            }
        });
        confirmDialog.setNoOnclickListener("取消", new DialogMain.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                confirmDialog.dismiss();

            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(confirmDialog.getContext())) {
            confirmDialog.show();
        }

    }

    private void setLoginStatus(String statusFlag) {
        // The broadcast is implicit, by action string. This activity's own receiver listens for
        // action.shfy.logout, so onReceive unticks the box again.
        Intent intent = new Intent(statusFlag);
        mContext.sendBroadcast(intent);
    }

    /**
     * 注册广播，用来改勾选框
     */
    public void registerBoradcastReceiver() {
        // The two actions added here match the two branches of
        // FloatWindowCheckboxReceiver.onReceive.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("action.shfy.logout"); //更新状态：未登录
        myIntentFilter.addAction("action.shfy.vip"); //更新状态：会员
        mReceiver = new FloatWindowCheckboxReceiver();
        //注册广播
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }


    @Override
    public void setErrorMessage(int errorCode, String errorMessage) {

    }


    //游客登录失败时判断返回码，部分返回码需要跳到登录页面，其他返回码交给登录失效处理
    @Override
    public void visitorLoginFailure(int errorCode, String errorMsg, int type) {
        // Only codes 2007, 2008, 2001, 1019 and 1017 lead to a toast and the login page. The toast
        // joins code and message, so code 2008 with message X shows 2008X. Every other code goes
        // to LoginInvalidDealUtil instead.
        if (2007 != errorCode && 2008 != errorCode && 2001 != errorCode && 1019 != errorCode && 1017 != errorCode) {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorCode + errorMsg);
            return;
        }
        TipsUtil.getInstance().showToast(mContext, errorCode + errorMsg);
        gotoLoginPage();
    }

    //游客登录成功时刷新页面
    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int type) {
        // The tick is read before updateViews, because setFloatWindowCheckBox inside it may untick
        // the box from the stored flag. setChecked(true) below then fires the listener only if
        // that untick happened.
        boolean wantFloatingWindow = checkBox.isChecked();
        updateViews();
        if (wantFloatingWindow) {
            // Now logged in, so the checkbox listener opens the floating window.
            checkBox.setChecked(true);
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * Receivers registered through registerReceiver without a handler run on the main thread, so
     * checkBox can be changed directly here. A logout unticks it, and a VIP change resyncs it from
     * the stored flag.
     */
    private class FloatWindowCheckboxReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //intent 用来动态改checkBox状态
            String status = intent.getAction();
            // A broadcast without an action is ignored.
            if (TextUtils.isEmpty(status)) {
                return;
            }
            if ("action.shfy.logout".equals(status)) {
                checkBox.setChecked(false);
            } else if ("action.shfy.vip".equals(status)) {
                setFloatWindowCheckBox();//动态设置 开启悬浮窗checkbox状态
            }

        }
    }

    private void visitorLogin() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.loginByUserToken(mContext, 0);
    }

    private void gotoLoginPage() {
        // The callback is set on LoginActivity's static setter right after the page starts, so a
        // successful login there refreshes this screen through updateViews.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        LoginActivity.setLoginInfoCallback(new LoginInfoCallbackImp());
    }

    /**
     * Only success is handled; a failed login leaves this screen unchanged.
     */
    private class LoginInfoCallbackImp implements LoginInfoCallback {
        @Override
        public void loginSucessed(UserEntity userEntity) {
            updateViews();
        }

        @Override
        public void loginFailed(String message) {

        }
    }
}
