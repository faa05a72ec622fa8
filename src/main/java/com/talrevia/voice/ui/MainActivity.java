/*
 * Hosts three bottom tabs (home, voice packs and mine) as fragments in one container, switching
 * between them with hide and show so each keeps its state. onCreate wires the tab buttons and,
 * after recreation, re-links the restored fragments by their class-name tags. It then opens the
 * home tab and registers a receiver for the discount broadcast. showTab keeps the radio buttons
 * and the visible fragment in step, tracking the visible one in currentFragment.
 */
package com.talrevia.voice.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.fragment.MiddleFragment;
import com.talrevia.voice.fragment.OneFragment;
import com.talrevia.voice.fragment.SettingFragment;
import com.talrevia.voice.utils.DiscountWindowUtil;

/**
 * 首页：首页、语音包、我的三个标签
 * 离开会员页后收到 "action.shfy.vip.discount"，按需弹出会员优惠
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton oneTab;
    private RadioButton middleTab;
    private RadioButton settingsTab;
    private OneFragment oneFragment;
    private MiddleFragment middleFragment;
    private SettingFragment settingFragment;
    private Fragment currentFragment;
    private DiscountReceiver discountReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        oneTab = findViewById(R.id.one_tab);
        middleTab = findViewById(R.id.middle_tab);
        settingsTab = findViewById(R.id.settings_tab);
        oneTab.setOnClickListener(this);
        middleTab.setOnClickListener(this);
        settingsTab.setOnClickListener(this);
        // middle_layout is a second tap target for the voice tab and shares the middle_tab case.
        findViewById(R.id.middle_layout).setOnClickListener(this);
        // After recreation the FragmentManager has already re-added the fragments. Finding them by
        // tag stops showTab from adding duplicate instances. The one that is not hidden becomes
        // currentFragment so that the next switch hides it.
        if (savedInstanceState != null) {
            oneFragment = (OneFragment) getSupportFragmentManager().findFragmentByTag(OneFragment.class.getName());
            middleFragment = (MiddleFragment) getSupportFragmentManager().findFragmentByTag(MiddleFragment.class.getName());
            settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getName());
            for (Fragment fragment : new Fragment[]{oneFragment, middleFragment, settingFragment}) {
                if (fragment != null && !fragment.isHidden()) currentFragment = fragment;
            }
        }
        // The home tab opens on every create, including after recreation. A restored voice or
        // settings tab is therefore hidden in favour of home.
        setTabHome();

        discountReceiver = new DiscountReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, discountReceiver, new IntentFilter("action.shfy.vip.discount"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in onCreate, so it is unregistered here to match.
        unregisterReceiver(discountReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_tab:
                setTabHome();
                break;
            case R.id.middle_tab:
            case R.id.middle_layout:
                setTabVoice();
                break;
            case R.id.settings_tab:
                // Like the other two tabs, this fragment is created lazily on first use.
                if (settingFragment == null) settingFragment = new SettingFragment();
                showTab(settingFragment, settingsTab);
                break;
        }
    }

    private void setTabHome() {
        if (oneFragment == null) oneFragment = new OneFragment();
        showTab(oneFragment, oneTab);
    }

    /**
     * 切换到语音包标签（首页"更多"）
     */
    public void setTabVoice() {
        if (middleFragment == null) middleFragment = new MiddleFragment();
        showTab(middleFragment, middleTab);
    }

    private void showTab(Fragment fragment, RadioButton tab) {
        // The radio states are set even when the tab is already current, so a tap always leaves
        // the right button checked before the early return.
        oneTab.setChecked(tab == oneTab);
        middleTab.setChecked(tab == middleTab);
        settingsTab.setChecked(tab == settingsTab);
        // A tap on the current tab stops here. Without this return, the same fragment would be
        // hidden and shown in one transaction.
        if (fragment == currentFragment) return;
        // Tabs once shown stay added and are only hidden, so each keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // isAdded tells a tab seen before, which only needs show, from a first visit. A first
        // visit adds the fragment under its class-name tag, the same tag onCreate looks up after
        // recreation.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved. In that
        // case the change can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        // The commit runs asynchronously, so currentFragment is updated here straight away. The
        // next switch will hide this fragment.
        currentFragment = fragment;
    }

    /**
     * 会员优惠：isShowDiscount 为 true 时弹出
     */
    private class DiscountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false, so nothing is shown.
            if (intent.getBooleanExtra("isShowDiscount", false)) {
                // isShowDiscountWindow is called for its effect; any result it returns is not
                // used.
                DiscountWindowUtil.getInstance(MainActivity.this).isShowDiscountWindow();
            }
        }
    }
}
