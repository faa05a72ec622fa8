/*
 * Keeps the VIP state as two preference values, an end time and a validity flag, and answers
 * whether VIP is active by checking both. getVipInfo refreshes them from the server config and
 * broadcasts the result, while saveVipInfo writes them directly. ctrlFloatingWindow reads that
 * state together with the isShow preference to choose between starting the floating window service
 * and showing a VIP prompt. The single shared instance carries the context from the latest
 * getInstance call.
 */
package com.talrevia.voice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.ui.guide.FloatingWinGameGuideActivity;

/**
 * The cached VIP state (vipIsValid and vipTime in SharedPreferencesUtil), its refresh from the
 * config, and the floating window that VIP unlocks.
 */
public class VipIsValidUtil {

    private static VipIsValidUtil instance;
    /**
     * Replaced on every getInstance call, so each method uses whichever context was passed last.
     */
    private Context mContext;

    private VipIsValidUtil() {
    }

    /**
     * synchronized guards the lazy creation; the context is reset even when the instance already
     * exists.
     */
    public static synchronized VipIsValidUtil getInstance(Context context) {
        if (instance == null) {
            instance = new VipIsValidUtil();
        }
        instance.mContext = context;
        return instance;
    }

    /**
     * Valid while the server's flag is 1 and the end date has not come.
     */
    public boolean vipIsValid() {
        // The flag is checked first; TimeUtil compares the stored end time only when the flag is
        // 1.
        return SharedPreferencesUtil.getInstance().getVipValid(mContext) == 1
                && TimeUtil.getInstance().compareVipIsValid(SharedPreferencesUtil.getInstance().getVipDuration(mContext));
    }

    /**
     * Refreshes the cache in the background; the other screens hear of it through "action.shfy.vip".
     */
    public void getVipInfo() {
        // The application context is captured for the asynchronous callback, so a later
        // getInstance replacing mContext does not change where results go.
        Context context = mContext.getApplicationContext();
        VipEngine.getInstance(context).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo info) {
                // A missing response or missing data keeps the cached values and sends no
                // broadcast.
                if (info == null || info.getData() == null) return;
                SharedPreferencesUtil.getInstance().putVipDuration(context, info.getData().getVipTime());
                SharedPreferencesUtil.getInstance().putVipValid(context, info.getData().getIsValid());
                Intent intent = new Intent("action.shfy.vip");
                // The whole ConfigInfo travels in the extra, so it has to be a type putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("vip_info", info);
                context.sendBroadcast(intent);
            }

            @Override
            public void failure(String s) {
                LogUtils.e("vip信息更新失败：" + s);
            }
        });
    }

    public void saveVipInfo(String vipTime, int isValid) {
        SharedPreferencesUtil.getInstance().putVipDuration(mContext, vipTime);
        SharedPreferencesUtil.getInstance().putVipValid(mContext, isValid);
    }

    /**
     * Starts the floating window for VIP users, or for everyone while VIP features are off
     * (isShow != 1); others get the VIP tips.
     */
    public void ctrlFloatingWindow() {
        // Example: isShow 0 starts the service with no VIP check. isShow 1 starts it only when
        // vipIsValid() is true, and otherwise shows the tips dialog.
        if (SharedPreferencesUtil.getInstance().getIsShow(mContext) != 1 || vipIsValid()) {
            FloatWindowUtil.getInstance().startService(mContext);
        } else {
            showVipTips();
        }
    }

    public void stopFloatingWindowService() {
        FloatWindowUtil.getInstance().stopService(mContext);
        // The open flag is cleared together with stopping the service, so later reads of it see
        // the window as closed.
        SharedPreferencesUtil.getInstance().setFloatingWindowIsOpen(mContext, false);
    }

    private void showVipTips() {
        Context context = mContext;
        // Close only dismisses; the other two buttons dismiss first and then open the VIP page or
        // the game guide.
        View view = LayoutInflater.from(context).inflate(R.layout.float_window_vip_tips, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.close_iv_btn).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.become_vip).setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, VIPActivity.class));
        });
        view.findViewById(R.id.show_game_guide).setOnClickListener(v -> {
            dialog.dismiss();
            context.startActivity(new Intent(context, FloatingWinGameGuideActivity.class));
        });
        dialog.show();
    }
}
