/*
 * Collects a feedback text and a contact value, checks that both are filled in and sends them with
 * FeedbackEngine using type 1; success shows a thanks toast and closes the screen, failure goes to
 * LoginInvalidDealUtil. On creation and whenever the contact link is tapped, a customer-service
 * dialog shows the WeChat and phone values read from SharedPreferencesUtil. Two bold underlined
 * text links open the user guide and that dialog. The nested Fruit types form a small factory
 * keyed by name.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.FeedbackEngine;
import com.talrevia.voice.lisener.FeedBackCallBack;
import com.talrevia.voice.ui.dialog.DialogCustomerService;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

/**********************************************
 * 意见反馈界面
 **********************************************/
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private Button backBtn;
    private Button commitBtn;
    private EditText feedbackEdit;
    private EditText contactEdit;
    private Context mContext;
    /**
     * Filled by getFeedBack right before each submission; they hold the raw field text, untrimmed.
     */
    private String mFeedBackContent;
    private String mContact;
    private TextView customServer;
    private TextView exceptionDeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        mContext = this;
        initWidgetAndClickListener();
    }

    /**
     * Re-reads and re-checks the fields itself, so an empty field stops the request here with the
     * info dialog even when onClick's check is bypassed.
     */
    private void commitFeedback() {
        boolean status = getFeedBack();
        if (!status) {
            return;
        }
        FeedbackEngine.getInstance(mContext).feedback(1, mFeedBackContent, mContact, new FeedBackCallBack() {
            @Override
            public void failure(String message) {
                //失败的请求登录刷新处理
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);

            }

            @Override
            public void success() {
                //提示提交成功
                TipsUtil.getInstance().showToast(mContext, "提交成功，感谢您的反馈！");
                finish();
            }
        });
    }


    /**
     * TextUtils.isEmpty rejects only empty text, so a field holding just spaces passes; on false
     * the caller must not submit.
     */
    private boolean getFeedBack() {
        mFeedBackContent = feedbackEdit.getText().toString();
        mContact = contactEdit.getText().toString();
        if (TextUtils.isEmpty(mFeedBackContent) || TextUtils.isEmpty(mContact)) {
            TipsUtil.getInstance().showInfo(this, "注 意", "请输入内容后再提交！");
            return false;
        }
        return true;
    }

    /**
     * Views are found before listeners are attached, and the customer-service dialog is shown at
     * once as the last setup step.
     */
    private void initWidgetAndClickListener() {
        backBtn = findViewById(R.id.back_btn);
        commitBtn = findViewById(R.id.feedback_commit);
        feedbackEdit = findViewById(R.id.feedback_edit);
        contactEdit = findViewById(R.id.feedback_contact_edit);
        backBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);

        setContactValues();//设置联系值
        showDig();
    }

    private void setContactValues() {
        exceptionDeal = (TextView) findViewById(R.id.exception_deal_tv);
        exceptionDeal.getPaint().setFakeBoldText(true);
        // Paint.setFlags replaces the whole flag set, so the current flags are kept and the
        // underline flag is added to them. setAntiAlias is applied after it. The same holds for the second link.
        exceptionDeal.getPaint().setFlags(exceptionDeal.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        exceptionDeal.getPaint().setAntiAlias(true);
        exceptionDeal.setOnClickListener(this);

        customServer = (TextView) findViewById(R.id.contact);
        customServer.getPaint().setFakeBoldText(true);
        customServer.getPaint().setFlags(customServer.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        customServer.getPaint().setAntiAlias(true);
        customServer.setOnClickListener(this);
    }

    /**
     * Builds a fresh dialog on each call, so each tap on the contact link shows a new one; it is
     * shown only when ActivityOpenUtil.getActivity accepts the dialog's context.
     */
    private void showDig() {
        DialogCustomerService dig = new DialogCustomerService(mContext);
        dig.setNoOnclickListener(new DialogCustomerService.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dig.dismiss();
            }
        });
        dig.setWechat(SharedPreferencesUtil.getInstance().getWechat(mContext));
        dig.setTel(SharedPreferencesUtil.getInstance().getTel(mContext));
        if (ActivityOpenUtil.getInstance().getActivity(dig.getContext())) {
            dig.show();
        }
    }

    @Override
    public void onClick(View view) {
        // The commit case validates first, so an empty field shows the info dialog once and sends
        // no request.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feedback_commit:
                boolean status = getFeedBack();
                if (!status) {
                    return;
                }
                commitFeedback();
                break;
            case R.id.exception_deal_tv:
                startActivity(new Intent(this, UserGuideActivity.class));
                break;
            case R.id.contact:
                //显示联系信息
                showDig();
                break;
            default:
                break;
        }
    }

    /*****
     * 模拟设计模式
     */
    // 水果接口
    interface Fruit {
        public abstract void eat();
    }

    // 苹果
    class Apple implements Fruit {
        @Override
        public void eat() {
            System.out.println("** 吃苹果。");
        }
    }

    // 橘子
    class Orange implements Fruit {
        @Override
        public void eat() {
            System.out.println("** 吃橘子。");
        }
    }

    // 一个工厂类
    class Factory {
        /**
         * equals is called on the literals, so matching is exact and case-sensitive and a null
         * name is allowed; both checks run, and any other name returns null.
         */
        public Fruit getInstance(String fruitName) {
            Fruit fruit = null;
            if ("apple".equals(fruitName)) {
                fruit = new Apple();
            }
            if ("orange".equals(fruitName)) {
                fruit = new Orange();
            }
            return fruit;
        }
    }
}
