/*
 * Entry screen that gates startup on the user agreement. On a first install it shows the agreement
 * dialog with this activity as the callback. Agreeing calls MyApplication.initUM and moves on;
 * refusing shows a second prompt, and refusing that closes the screen. Later launches go straight
 * to SplashADActivity, saving the device's Android ID first if none is stored.
 */
package com.talrevia.voice;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.hjq.permissions.XXPermissions;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.lisener.UserAllowCallback;
import com.talrevia.voice.lisener.UserAllowReTipsCallback;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

public class SplashActivity extends BaseActivity implements UserAllowCallback {

    private static String TAG = SplashActivity.class.getName();
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        mContext = this;
        init();
    }

    private void init() {
        LogUtils.e("首次进入-------是否为首次安装="+ SharedPreferencesUtil.getInstance().getIsFirstInstall(mContext));
        // A stored value of 0 marks a first install; any other value skips the agreement dialog.
        if (SharedPreferencesUtil.getInstance().getIsFirstInstall(mContext) == 0) {
            //首次进入软件显示用户提醒
            TipsUtil.getInstance().showTipWin(mContext, this);
        } else {
            //检查权限
            if (!XXPermissions.isGranted(mContext, Manifest.permission.READ_PHONE_STATE)) {
                // Both branches of the permission check call gotoSplashADPage, so the granted
                // state does not change the route.
                gotoSplashADPage();
            } else {
                gotoSplashADPage();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void gotoSplashADPage() {
        // Keeps the first stored Android ID and reads it from the device only when none is saved
        // yet.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getAndroidId()))
            SharedPreferencesUtil.getInstance().setAndroidId(DeviceUtils.getAndroidID());
        ActivityOpenUtil.getInstance().gotoPage(mContext, SplashADActivity.class);
        finish();
    }

//     ---------  隐私政策 --------------

    /**
     * 同意用户协议
     */
    @Override
    public void allowProtocol() {
        initUM$requestPermission();
    }

    /**
     * 不同意用户协议
     */
    @Override
    public void refuseProtocol() {
        showUserAllowReTips();
    }

    private void showUserAllowReTips() {
        TipsUtil.getInstance().showUserAllowReTips(this, new UserAllowReTipsCallback() {
            @Override
            public void reAllow() {
                initUM$requestPermission();
            }

            @Override
            public void reRefuse() {
                // A second refusal closes this screen without reaching SplashADActivity.
                finish();
            }
        });
    }

    /**
     * 同意用户协议，初始化SDK并进入广告页
     */
    private void initUM$requestPermission() {
        // initUM runs here only on the agreement paths; launches that skip the dialog reach
        // gotoSplashADPage without this call.
        MyApplication.instance.initUM();
        gotoSplashADPage();
    }
}
