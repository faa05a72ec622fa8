/*
 * Screen where the user binds a mobile number. It reads an optional jump flag from the launching
 * Intent. It asks the presenter for a verification code and runs a 60-second countdown on the code
 * button. It then checks the phone and a code of at least 6 characters and sends both to the
 * presenter. Results come back through the BindPhoneView callbacks setBindPhone and
 * setErrorMessage, which close the submit dialog opened in bindPhone. On success the number is
 * stored in shared preferences and the page closes. The header's right button either just closes
 * the page or opens the main page first, depending on the flag.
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
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.InfoMatcherUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

/**
 *     desc   : 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, UserContract.BindPhoneView {

    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvSendCode;
    private TextView tvBind;
    private Activity mContext;
    private CountDownTimer timer;
    /**
     * Total countdown length and tick step in milliseconds: 60 000 ms with one tick every 1000 ms.
     */
    private final long MILLISINFUTURE = 60 * 1000;
    private final long COUNTDOWNINTERVAL = 1000;

    private Button rightBtn; // 暂不绑定，或者前往使用
    private LinearLayout back;
    private TextView pageNameTxt;

    // 跳转来源标记：为1时提示先绑定，非0时“暂不绑定”会前往主页
    private int jumpFlag = 0;

    /**
     * Assigned only in setPresenter. The constructed UserPresenter is not kept here, so
     * getPhoneCode and bindPhone depend on that callback having run before any click.
     */
    private UserContract.Presenter mPresenter;

    /**
     * Only builds the timer; it starts when getPhoneCode calls start. Its callbacks write to
     * tvSendCode, so this must run after initView has looked that view up.
     */
    protected void initData() {
        // 倒计时
        timer = new CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                // Integer division drops the remainder, so 45 500 ms left shows "45s重新获取". The
                // button is disabled on every tick, so a new code cannot be requested until
                // onFinish enables it again.
                tvSendCode.setText(millisUntilFinished / 1000 + "s" + "重新获取");
            }

            @Override
            public void onFinish() {
                // Restores the button once the full 60 seconds have run out.
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新获取");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_phone);
        // Must be set before initParam, whose toast uses mContext.
        mContext = this;

        /** 注入当前的View的Presenter */
        new UserPresenter(this);

        // 及时获取参数值
        initParam();

        // The right-button listener set up here reads jumpFlag only when clicked, so it sees the
        // value initParam stored.
        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops any pending tick from writing to views of the destroyed page.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 启动当前页面
    public static void actionStart(Activity activity, int jumpFlag) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The key must match the one read in initParam; a caller that omits it is treated as flag
        // 0.
        intent.putExtra("jump_flag_bind", jumpFlag);
        activity.startActivity(intent);
    }

    /**
     * 及时获取当前的参数
     */
    private void initParam() {
        try {
            // A missing extra gives 0. If reading throws, jumpFlag keeps its initial 0 and the
            // page goes on without the toast.
            jumpFlag = getIntent().getIntExtra("jump_flag_bind", 0);

            if (jumpFlag == 1) {
                TipsUtil.getInstance().showToast(mContext, "请先绑定手机号，以免账号丢失!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        initHeadLayout();
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvSendCode = findViewById(R.id.tv_get_code);
        tvBind = findViewById(R.id.tv_bind);

        tvSendCode.setOnClickListener(this);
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
            pageNameTxt.setText(getString(R.string.bind_phone_header_title));
        }

        rightBtn = findViewById(R.id.top_right_btn);
        rightBtn.setText("暂不绑定");
        rightBtn.setTextColor(getResources().getColor(R.color.gray));

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0 the user simply returns to the previous page. Any other value, such as 1
                // or 2, opens MainActivity before this page finishes.
                if (jumpFlag == 0) {
                    finish();
                } else {
                    // 直接跳转到主页并finish
                    ActivityOpenUtil.getInstance().gotoPage(mContext, MainActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView reach this listener; the back and right
        // buttons have their own listeners.
        switch (v.getId()) {
            case R.id.tv_get_code:
                getPhoneCode();
                break;
            case R.id.tv_bind:
                bindPhone();
                break;
        }
    }

    private void setTextWatchListener(EditText editText) {
        // Both fields get the same watcher, so editing either one recalculates both buttons.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the backgrounds change; both views stay clickable and the click paths run
                // their own checks. For example, an 11-character phone with a 5-character code
                // highlights the code button but not the bind button.
                if (edtPhone.getText().toString().trim().length() == 11) {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auto_code2));
                } else {
                    tvSendCode.setBackground(getResources().getDrawable(R.drawable.shape_get_auth_code));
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
     * 绑定手机号
     */
    private void bindPhone() {
        // The phone is checked by checkTel first; if it fails, nothing else runs.
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();

        // 判断手机号是否合法
        if (!InfoMatcherUtils.getInstance().checkTel(mContext, phone)) {
            return;
        }

        // Codes shorter than 6 characters are rejected. Longer ones pass and are left to the
        // server.
        if (StringUtils.isEmpty(code) || code.length() < 6) {
            showTips("验证码不正确");
            return;
        }

        // The dialog stays up until setBindPhone or setErrorMessage dismisses it.
        showSubmitDialog("");

        mPresenter.bindPhone(mContext, phone, code);
    }

    /**
     * 发送手机验证码，获取手机验证码
     */
    private void getPhoneCode() {
        String phone = edtPhone.getText().toString().trim();

        // 确认输入展示无误之后再进行
        if (InfoMatcherUtils.getInstance().checkTel(mContext, phone)) {
            mPresenter.getVerifyCodeByBindMobile(phone, mContext);
            // The countdown starts as soon as the request is handed to the presenter, without
            // waiting for its outcome.
            timer.start();
        }
    }

    // 自定义的展示Tips文本
    private void showTips(String txt) {
        TipsUtil.getInstance().showToast(mContext, txt);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setBindPhone(String msg) {
        dismissSubmitDialog();

        // An empty message ends here once the dialog is closed: nothing is stored and the page
        // stays open.
        if (BeanUtils.isEmpty(msg)) return;

        // 写入本地偏好数据
        SharedPreferencesUtil.getInstance().putUserMobil(mContext, edtPhone.getText().toString().trim());

        // The phone field's text, as read at callback time, has just been saved; the server
        // message is then shown and the page closes.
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
