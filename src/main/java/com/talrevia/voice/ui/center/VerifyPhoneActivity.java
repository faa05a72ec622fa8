/*
 * Makes the user retype the currently bound phone number before changing it. onCreate sets the
 * layout, then initView binds the header and fields, and initData shows the stored number. The
 * header's "下一步" button compares the trimmed input with the stored mobile: a match opens
 * UpdateBindPhoneActivity and closes this screen, while an empty or different input only shows a
 * toast.
 */
package com.talrevia.voice.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;

/**
 * 验证原绑定手机号
 */
public class VerifyPhoneActivity extends BaseActivity {
    private LinearLayout back;
    private Button rightBtn;
    private TextView pageNameTxt;
    private Activity mContext;
    private TextView tvPhoneNum;
    private EditText edtPhoneNum;

    /**
     * A plain start with no result expected back.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, VerifyPhoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Fills the label only when the view is bound and a number is stored; otherwise the label
     * keeps its layout text.
     */
    private void dealMobile() {
        String userMobile = SharedPreferencesUtil.getInstance().getUserMobile(mContext);
        if (null != tvPhoneNum && !TextUtils.isEmpty(userMobile)) {
            TxtUtil.setTelNumber(userMobile, tvPhoneNum);
        }
    }

    protected void initData() {
        dealMobile();
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        // The button listener set here reads edtPhoneNum only when clicked, so binding the field
        // afterwards is fine.
        initHeadLayout();
        tvPhoneNum = findViewById(R.id.tv_phone_num);
        edtPhoneNum = findViewById(R.id.edt_phone);
    }

    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.back_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText(getString(R.string.verify_phone_header_title));
        }
        rightBtn = (Button) findViewById(R.id.top_right_btn);
        rightBtn.setText("下一步");
        rightBtn.setTextColor(getResources().getColor(R.color.vip_btn_checked));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNum = edtPhoneNum.getText().toString().trim();
                if (BeanUtils.isEmpty(phoneNum)) {
                    showTips("请输入原绑定手机号码！");
                    return;
                }
                // Exact string match: spaces around the typed number are trimmed, but the stored
                // value is compared as stored.
                if (phoneNum.equals(SharedPreferencesUtil.getInstance().getUserMobile(mContext))) {
                    UpdateBindPhoneActivity.actionStart(mContext);
                    // Finishing here means returning from the update screen skips this
                    // verification step.
                    finish();
                } else {
                    showTips("原绑定手机号码错误！");
                }
            }
        });
    }

    private void showTips(String tips) {
        TipsUtil.getInstance().showToast(mContext, tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // Set before initView and initData because dealMobile and the button handler read it.
        mContext = this;
        initView();
        initData();
    }
}
