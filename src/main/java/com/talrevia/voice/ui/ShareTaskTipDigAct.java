/*
 * Runs a share-to-earn-VIP flow. A click starts a share when a session exists, the onPause that
 * follows stamps the departure time, and the next onResume measures the time away. It then either
 * asks the server for VIP or opens the failure page. isShared and startTime carry the state
 * between those lifecycle callbacks and are reset on return, so each share is judged once.
 * Subclasses replace only initView to change the layout and buttons; click routing, login
 * redirects and the server callback stay here.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VipShareEngine;
import com.talrevia.voice.entity.ShareVipSuccessUserInfo;
import com.talrevia.voice.lisener.VipShareUserInfoCallBack;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.UMShareUtil;
import com.talrevia.voice.utils.VipIsValidUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * 分享任务提示：分享后离开至少 4 秒再返回，即可免费领取会员；不足 4 秒进入分享失败页
 * 分享或购买、已分享提示、分享成功三个弹窗页沿用这里的分享和购买流程
 */
public class ShareTaskTipDigAct extends Activity {

    protected Context mContext;
    /**
     * 未登录时去登录页的 type_flag，登录后 LoginActivity 按它回到分享流程
     */
    protected int loginFlag = 3;
    /**
     * Set only after a share is launched. It gates both lifecycle checks, so ordinary pauses and
     * resumes with no share pending are ignored.
     */
    private boolean isShared;
    /**
     * Zero means no departure has been recorded; onPause sets it once per share and onResume
     * clears it.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView runs inside onCreate, so an override must call setContentView before setOnClick
        // can find its views.
        initView();
    }

    protected void initView() {
        setContentView(R.layout.dialog_sharetask_tip);
        setOnClick(R.id.share_task_cancel_ivbtn, R.id.share_task_confirm_btn);
    }

    /**
     * Each id has to exist in the layout set by initView; an id the layout lacks gives a null view
     * and this call fails.
     */
    protected void setOnClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(clickListener);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids not listed here, such as each layout's close button, fall to default and only
            // finish the page.
            switch (v.getId()) {
                case R.id.share_task_confirm_btn:
                case R.id.vip_got_by_share_btn:     //分享领会员
                    share();
                    break;
                case R.id.vip_buy_btn:
                case R.id.spend_vip_btn:
                case R.id.continue_vip_btn:         //购买vip
                    gotoVipBuyPage();
                    break;
                default:                            //关闭
                    finish();
                    break;
            }
        }
    };

    private void share() {
        // With no session id the share is skipped: the login page opens with this page's loginFlag
        // and the prompt closes.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, loginFlag);
            finish();
            return;
        }
        UMShareUtil.getInstance(this).UMShare(getString(R.string.share_comment), null);
        // Marked after the share call, so the onPause caused by leaving for the share target
        // starts the timer.
        isShared = true;
    }

    private void gotoVipBuyPage() {
        // Without a session the login page (type_flag 1) leads on to the VIP page.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
        } else {
            ActivityOpenUtil.getInstance().gotoPage(mContext, VIPActivity.class);
        }
        finish();
    }

    private VipShareUserInfoCallBack vipShareCallback = new VipShareUserInfoCallBack() {
        @Override
        public void success(ShareVipSuccessUserInfo responseInfo) {
            if (responseInfo != null) {
                VipIsValidUtil.getInstance(mContext).saveVipInfo(responseInfo.getData().getVipTime(), 1);// 1 会员有效
            }
            // After saving VIP, the share-VIP flag is cleared and receivers of action.shfy.login
            // are notified. Only then does the success dialog replace this page.
            SharedPreferencesUtil.getInstance().setIsShareVip(mContext, 0);
            sendBroadcast(new Intent("action.shfy.login"));
            startActivity(new Intent(mContext, ShareSuccessDigAct.class));
            finish();
        }

        @Override
        public void failure(String failMessage) {
            // Failures go to LoginInvalidDealUtil with the server message, and this page stays
            // open.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, failMessage);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // 离开去分享的时刻
        if (isShared && startTime == 0) {
            // Only the first pause after a share is stamped; further pauses before the next resume
            // keep the original time.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume with no share pending, such as the first one after onCreate, does nothing.
        if (!isShared || startTime == 0) {
            return;
        }
        long time = System.currentTimeMillis() - startTime;
        // State is cleared before branching, so a later resume cannot judge the same share again.
        isShared = false;
        startTime = 0;
        // Example: leaving at 10,000 ms and returning at 13,500 ms gives 3,500, which is under
        // 4,000, so the failure page opens. Returning at 14,000 ms gives exactly 4,000 and
        // requests VIP.
        if (time >= 4000) {
            VipShareEngine.getInstance(mContext).getVipByShare(vipShareCallback);
        } else {
            startActivity(new Intent(mContext, ShareFailureDigAct.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's resources held for this context once the page is destroyed.
        UMShareAPI.get(mContext).release();
    }
}
