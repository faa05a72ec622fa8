/*
 * Sets up third-party SDKs at process start and exposes the running Application through a static
 * field. onCreate always runs the light pre-init. It runs the full init only when the
 * first-install flag is non-zero; otherwise initUM is left for a later call. initAdSDK is a
 * separate entry point that takes its ad ids from the caller.
 */
package com.talrevia.voice;

import android.app.Application;

import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.login.LoginLiveData;
import com.daldero.library.login.UmManagerHolder;
import com.daldero.library.login.WxManagerHolder;
import com.talrevia.voice.utils.MetaUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;

public class MyApplication extends Application {

    public static MyApplication instance;

    // 友盟、微信、QQ 的应用标识（占位值，正式值由各平台分配）
    private static final String UM_APPKEY = "talrevia-voice-umeng";
    private static final String WX_APPID = "wxtalreviavoice";
    private static final String WX_APPSECRET = "talrevia-voice-wx";
    private static final String QQ_APPID = "1100000000";
    private static final String QQ_APPKEY = "talrevia-voice-qq";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from here, including the database helper, can use
        // MyApplication.instance.
        instance = this;
        UmManagerHolder.Companion.getInstance().preInitUmSDK(this, UM_APPKEY, getChannel());
        // 已同意过用户协议：启动时直接初始化；首次安装在 SplashActivity 同意后初始化
        if (SharedPreferencesUtil.getInstance().getIsFirstInstall(this) != 0) {
            initUM();
        }
    }

    private String getChannel() {
        // Reads the UMENG_CHANNEL manifest meta-data, so the pre-init and the full init report the
        // same channel.
        return MetaUtil.getInstance().getAppMetaData(this, "UMENG_CHANNEL");
    }

    /**
     * 初始化友盟统计、分享和微信登录，OAID 存入请求头使用的配置
     */
    public void initUM() {
        UmManagerHolder holder = UmManagerHolder.Companion.getInstance();
        // observeForever has no lifecycle owner, so this observer lasts for the whole process and
        // saves each OAID value it receives.
        LoginLiveData.Companion.getInstance().getOaidData().observeForever(oaid -> SharedPreferencesUtil.getInstance().setOaid(this, oaid));
        holder.initUmSDK(this, UM_APPKEY, getChannel(), null, false);
        // Both share setups get the same FileProvider authority, built from the package name.
        String fileProvider = getPackageName() + ".updatefileprovider";
        holder.setShareWX(WX_APPID, WX_APPSECRET, fileProvider);
        holder.setShareQQ(QQ_APPID, QQ_APPKEY, fileProvider);
        WxManagerHolder.Companion.getInstance().regToWx(this, WX_APPID);
    }

    /**
     * 初始化广告SDK（穿山甲、广点通），isAdConfirm 为是否显示下载确认弹窗
     */
    public void initAdSDK(String toutiaoAppId, String gdtAppId, boolean isAdConfirm) {
        AdManagerHolder.Companion.build()
                .setApplication(this)
                .setTtAppid(toutiaoAppId == null ? "" : toutiaoAppId)
                .setGDTAppid(gdtAppId == null ? "" : gdtAppId)
                .setShowDownload(isAdConfirm)
                .build()
                .initSDK();
    }
}
