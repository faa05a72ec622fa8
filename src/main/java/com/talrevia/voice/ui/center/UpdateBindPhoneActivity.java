/*
 * Screen for moving the account to a new mobile number. The code button checks the number and
 * rejects the one stored in preferences as the current mobile. It then asks the presenter for a
 * code and starts a 60-second countdown. The bind button checks for an 11-character phone and a
 * code of at least 6 characters, then opens a confirmation dialog. Only the dialog's confirm
 * action calls bindPhone, which re-checks the input and sends phone and code to the presenter.
 * Results return through setBindPhone, which stores the new number and closes the page, or through
 * setErrorMessage.
 */
package com.talrevia.voice.ui.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.ui.dialog.SureChangePhoneDialog;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.InfoMatcherUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

/**
 * 描述     切换变更手机
 */
public class UpdateBindPhoneActivity extends BaseActivity implements View.OnClickListener, UserContract.BindPhoneView {


    private Activity mContext;
    private LinearLayout back;
    private TextView pageNameTxt;
    private EditText edtPhone;
    private TextView tvGetCode;
    private EditText edtCode;
    private TextView tvBind;

    private CountDownTimer timer;
    /**
     * 60 000 ms in total with one tick every 1000 ms.
     */
    private final long MILLISINFUTURE = 60 * 1000;
    private final long COUNTDOWNINTERVAL = 1000;
    private Button rightBtn;

    /**
     * Assigned only through setPresenter; the UserPresenter created in onCreate is not stored
     * here.
     */
    private UserContract.Presenter mPresenter;

    /**
     * 启动当前页面
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, UpdateBindPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Only creates the timer. Its callbacks write to tvGetCode, so this runs after initView.
     */
    protected void initData() {
        // 60秒倒计时，每一秒走一次
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                // Integer division: 30 900 ms left shows "30s重新获取". The button stays disabled
                // until onFinish.
                tvGetCode.setText(millisUntilFinished / 1000 + "s" + "重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_updatebind_phone);
        // Must be set before any click handler, since tips and preference reads use it.
        mContext = this;

        /** 注入当前View的Presenter */
        new UserPresenter(this);

        initView();

        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps an open confirmation dialog from outliving the page.
        if (sureChangePhoneDialog != null) {
            sureChangePhoneDialog.dismiss();
        }

        if (timer != null) {
            // Stops pending ticks from writing to the destroyed page's views.
            timer.cancel();
        }
    }

    protected void initView() {
        initHeadLayout();
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvBind = findViewById(R.id.tv_bind);

        tvGetCode.setOnClickListener(this);
        tvBind.setOnClickListener(this);

        setTextWatchListener(edtCode);
        setTextWatchListener(edtPhone);
    }

    /**
     * 初始化头部布局
     */
    private void initHeadLayout() {
        back = findViewById(R.id.back_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.verify_phone_header_title));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_bind:
                // Blocks a phone shorter than 11 characters before the dialog is shown; longer
                // input passes.
                if (BeanUtils.isEmpty(edtPhone.getText().toString().trim()) || edtPhone.getText().toString().trim().length() < 11) {
                    showTips("手机号不正确");
                    return;
                }

                // A code shorter than 6 characters is rejected here; the dialog opens only when
                // both checks pass.
                if (BeanUtils.isEmpty(edtCode.getText().toString().trim()) || edtCode.getText().toString().trim().length() < 6) {
                    showTips("验证码不正确");
                    return;
                }
                showSureDialog();
                break;
        }
    }

    private void setTextWatchListener(EditText editText) {
        // Both fields share this watcher, so editing either one recalculates both button
        // backgrounds.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only backgrounds change; clicks are still allowed and checked in onClick and
                // getPhoneCode.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvGetCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }

                if (edtPhone.getText().toString().trim().length() == 11
                        && edtCode.getText().toString().trim().length() == 6) {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvBind.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
                }
            }
        });
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();

        // Reached from the dialog's confirm action, after onClick's length checks have already
        // passed.
        if (StringUtils.isEmpty(phone)) {
            showTips("请输入电话号码");
            return;
        }

        // Compares against the mobile stored in preferences, so the current number is refused here
        // as well as in getPhoneCode.
        if (phone.equals(SharedPreferencesUtil.getInstance().getUserMobile(mContext))) {
            showTips("改绑手机号不可为原手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            showTips("请输入验证码");
            return;
        }

        // Dismissed again in setBindPhone or setErrorMessage.
        showSubmitDialog("");

        mPresenter.bindPhone(mContext, phone, code);
    }

    /**
     * 发送手机验证码，获取手机验证码
     */
    private void getPhoneCode() {
        String phone = edtPhone.getText().toString().trim();
        String curPhone = SharedPreferencesUtil.getInstance().getUserMobile(mContext);

        // 确认输入展示无误之后再进行
        if (InfoMatcherUtils.getInstance().checkTel(mContext, phone)) {
            // When the entered number equals the stored one, no code is requested and the
            // countdown does not start.
            if (phone.equals(curPhone)) {
                showTips("改绑手机号不可为原手机号");
            } else {
                mPresenter.getVerifyCodeByBindMobile(phone, mContext);
                // The countdown starts right after the request is handed off, without waiting for
                // its result.
                timer.start();
            }
        }
    }

    // 自定义的展示Tips文本
    private void showTips(String txt) {
        TipsUtil.getInstance().showToast(mContext, txt);
    }


    // 需要给用户展示的弹框
    private SureChangePhoneDialog sureChangePhoneDialog;

    private void showSureDialog() {
        // The dialog is created on first use and reused on later clicks.
        if (sureChangePhoneDialog == null) {
            sureChangePhoneDialog = new SureChangePhoneDialog(this);
        }
        // The listener is replaced on every call, so the reused dialog keeps a single confirm
        // action.
        sureChangePhoneDialog.setConfirmListener(new SureChangePhoneDialog.AgreeListener() {
            @Override
            public void doConfirm() {
                // bindPhone may stop at one of its checks and show a tip; the dialog is dismissed
                // in either case.
                bindPhone();
                sureChangePhoneDialog.dismiss();
            }
        });

        // The dialog shows the number as it is at the moment it opens.
        sureChangePhoneDialog.setPhone(edtPhone.getText().toString().trim());

        if (sureChangePhoneDialog != null) {
            sureChangePhoneDialog.show();
        }
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setBindPhone(String msg) {
        dismissSubmitDialog();

        // An empty message ends here after the dialog closes: nothing is stored and the page stays
        // open.
        if (BeanUtils.isEmpty(msg)) return;

        // 写入本地偏好数据
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, edtPhone.getText().toString().trim());

        // The new number has just been written to preferences, so later comparisons use it as the
        // current mobile.
        showTips(msg);
        finish();
    }

    @Override
    public void setErrorMessage(int code, String msg) {
        dismissSubmitDialog();
        // An int plus a String concatenates, so code 500 with msg "失败" shows "500失败".
        showTips(code + msg);
    }
}
