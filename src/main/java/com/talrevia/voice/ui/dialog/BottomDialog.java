/*
 * Shows a bottom sheet for one content item. In it the user can preview the item's audio, unlock
 * the item through VIP or by watching a rewarded ad, and see an optional banner ad. onCreate sizes
 * the window, then init finds the views, chooses which unlock buttons show, loads the cover image,
 * attaches one shared click listener and requests the banner. The ad path runs from the button
 * through requestUnlockByAdData, dealAd and the ad's onClose to reportVideoFinish. Only a server
 * report with isUnlocked equal to 1 fires the static adUnlockCallback, sends a broadcast and
 * dismisses the sheet. Preview playback toggles through tagUrl, isPause and isCompleTag, and
 * onStop resets all three after releasing the player.
 */
package com.talrevia.voice.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrevia.voice.R;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.ADReportEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.lisener.AdClickCallback;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.AdUnlockCallback;
import com.talrevia.voice.lisener.ReportCallBack;
import com.talrevia.voice.lisener.VipClickCallback;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.ActivityUtil;
import com.talrevia.voice.utils.AdClickUtil;
import com.talrevia.voice.utils.GlideLoadRoundenCornersUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.List;

public class BottomDialog extends Dialog {

    private ImageView bannerView;// banner广告
    private ImageView voicePic;
    private ImageView playingAnimation;
    private TextView playStatusTxt;
    private RelativeLayout previewVoice;//试听
    private Button unlockByVip;
    private Button unlockByAD;//解锁按钮
    private Button cancel;
    private TextView text1;
    private TextView text2;
    /**
     * Static, so the callback registered through setAdUnlockCallback is shared by every
     * BottomDialog instance and stays set after the dialog that set it is gone; the last call to
     * the setter wins.
     */
    private static AdUnlockCallback adUnlockCallback;

    private VipClickCallback vipClickCallback;
    private AdClickCallback adClickCallback;
    private Context mContext;
    private String mTryFileUrl;
    private String mPicUrl;
    private int mContentId;
    /**
     * Holds the id from the most recent onAdShow and is sent by reportVideoFinish; it is 0 if no
     * ad has been shown by this instance.
     */
    private int mAdLogId;
    /**
     * Both buttons appear only when this is 1 and the stored ad-unlock flag is also 1; see
     * setIsHideBtn.
     */
    private int mUnLockType;//解锁类型，1:按钮全部显示、其他:只显示会员解锁

    private AudioPlayerManager audioPlayerManager;//播放器
    /**
     * Copy of the stored ad-unlock flag, read again each time setIsHideBtn runs.
     */
    private int mIsAdUnlock;

    /**
     * Set by onCompletion so that the next preview tap on the same URL restarts playback through
     * initPlayer instead of pausing.
     */
    private boolean isCompleTag;
    /**
     * True while a preview tap has paused playback; the next tap on the same URL resumes.
     */
    private boolean isPause;

    public BottomDialog(Context context, int unLockType, int contentId, String tryFileUrl, String picUrl, AdClickCallback adClickCallback, VipClickCallback vipClickCallback) {
        super(context, R.style.Dialog_bottom);
        mContext = context;
        mUnLockType = unLockType;
        this.adClickCallback = adClickCallback;
        this.vipClickCallback = vipClickCallback;
        mContentId = contentId;
        mTryFileUrl = tryFileUrl;
        mPicUrl = picUrl;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the sheet even though setCancelable(false) is set in onCreate, and returning
        // true keeps super from seeing the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_unlock);
        // Not cancelable, so back presses and outside touches don't cancel it; inside this class
        // it closes only through onKeyDown, the cancel button, a successful unlock report, or
        // gotoPage.
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 显示的位置
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();// 创建DisplayMetrics对象
        m.getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取窗口参数
        // Full screen width and content height, together with bottom gravity, make the window a
        // bottom sheet.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        dialogWindow.setAttributes(p);
        init();
    }

    /**
     * Order matters: views must be found before initData and setOnClick use them, and ctrlBannerAd
     * may then hide bannerView.
     */
    private void init() {
        initView();
        initData();
        setOnClick();
        ctrlBannerAd();
    }

    private void initView() {
        bannerView = findViewById(R.id.bottom_banner);
        voicePic = findViewById(R.id.voice_pic);
        playingAnimation = findViewById(R.id.animation_iv);// 播放动画
        playStatusTxt = findViewById(R.id.play_status_tv);// 播放状态
        previewVoice = findViewById(R.id.preview_voice_rl);
        unlockByVip = findViewById(R.id.unlock_by_vip);
        unlockByAD = findViewById(R.id.unlock_by_ad);
        cancel = findViewById(R.id.cancel);// 关闭
        text1 = findViewById(R.id.title1);
        text2 = findViewById(R.id.title2);
    }

    private void initData() {
        setIsHideBtn();
        setVoicePic();
    }

    private void setPlayStatusText(String content) {
        if (playStatusTxt != null)
            playStatusTxt.setText(content);
    }

    private void setIsHideBtn() {
        mIsAdUnlock = SharedPreferencesUtil.getInstance().getIsAdUnlock(mContext);
        // Both conditions must hold for the two-button layout; for example, a stored flag of 1
        // with an unlock type of 2 falls to the VIP-only branch.
        if (mIsAdUnlock == 1 && mUnLockType == 1) {//按钮全部显示
            unlockByAD.setVisibility(View.VISIBLE);
            unlockByVip.setVisibility(View.VISIBLE);
            text1.setText(mContext.getString(R.string.ad_unlock_all_tip1));
            text2.setText(mContext.getString(R.string.ad_unlock_all_tip2));
        } else {//只有会员解锁按钮
            unlockByVip.setVisibility(View.VISIBLE);
            // When the VIP button is alone it gets a different background and label.
            unlockByVip.setBackground(mContext.getDrawable(R.drawable.shape_home_btn1));
            unlockByVip.setText("会员解锁");
            unlockByAD.setVisibility(View.GONE);
            text1.setText(mContext.getString(R.string.ad_unlock_tip1));
            text2.setText(mContext.getString(R.string.ad_unlock_tip2));
        }
    }

    private void setVoicePic() {
        // Skips loading when there is no picture URL or no view; the cast requires mContext to be
        // an Activity.
        if (TextUtils.isEmpty(mPicUrl) | voicePic == null) return;
        if (!ActivityUtil.getInstance().isDestroy((Activity) mContext))
            GlideLoadRoundenCornersUtil.getInstance().glideLoad(mContext, mPicUrl, voicePic);
    }

    private void setOnClick() {
        previewVoice.setOnClickListener(buttonClickListener);
        unlockByVip.setOnClickListener(buttonClickListener);
        unlockByAD.setOnClickListener(buttonClickListener);
        cancel.setOnClickListener(buttonClickListener);
    }

    /**
     * 请求广告内容
     */
    private void requestUnlockByAdData() {
        // On success the entity goes to dealAd; on failure the error string goes to the
        // login-invalid handler; when there is no ad, a no-ad toast is shown.
        ADEngine.getInstance(mContext).getAdUnlock(mContentId, new AdEntityCallBack() {
            @Override
            public void success(ADEntity adEntity, String sessionId) {
                dealAd(adEntity);
            }

            @Override
            public void failure(String error) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, error);
            }

            @Override
            public void none() {
                TipsUtil.getInstance().showNoAdToast(mContext);
            }
        });
    }

    /**
     * 加载视频
     */
    private void dealAd(ADEntity adEntity) {
        // Returns early on a null entity or an empty data list, so no ad shows and nothing is
        // reported.
        if (adEntity == null) return;
        List<ADEntity.DataBean> data = adEntity.getData();
        if (data.isEmpty()) return;
        // A new AdManagerHolder per request loads and shows the ad. Whether the content unlocks is
        // decided later by the finish report, not by these callbacks.
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, new AdCallbacks() {
            @Override
            public void onClose() {//广告关闭后上报播放完成
                super.onClose();
                reportVideoFinish();
            }

            @Override
            public void onFail(int typeCode, String message, int subCode) {
                // The toast text is the sub code followed directly by the message; for example,
                // sub code 3 and message "x" give "3x".
                TipsUtil.getInstance().showToast(mContext, subCode + message);
            }

            @Override
            public void onClick(int payType) {
                super.onClick(payType);
            }

            @Override
            public void onAdShow(int adLogId) {
                super.onAdShow(adLogId);
                // Kept so reportVideoFinish can name the ad that was shown.
                mAdLogId = adLogId;
            }

        });
    }

    /**
     * 上报视频播放完成
     */
    private void reportVideoFinish() {
        // The result is handled by reportCallBack below.
        ADReportEngine.getInstance(mContext).reportFinish(mAdLogId, reportCallBack);
    }

    private ReportCallBack reportCallBack = new ReportCallBack() {
        @Override
        public void success(ReportResult reportResult) {
            if (reportResult == null) return;
            // Only a value of 1 unlocks. The steps then run in order: toast, broadcast, notify
            // adUnlockCallback with mContentId, dismiss. Any other value leaves the sheet open
            // with no feedback.
            if (1 == reportResult.getData().getIsUnlocked()) {// 激励成功
                LogUtils.e("tt reward--激励成功--mContentId=" + mContentId);
                TipsUtil.getInstance().showVideoToast(mContext);
                sentBroadcast("action.shfy.ad.video");
                setUnlockSuccessCallback();
                dismiss();//激励成功
            }
        }

        @Override
        public void failure(String error) {
            // Report errors go to the same login-invalid handler as the ad request does.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, error);
        }
    };


    private void setUnlockSuccessCallback() {
        // Does nothing when no callback has been registered.
        if (adUnlockCallback != null) {
            LogUtils.e("tt reward--2222激励成功，回调通知调用方--mContentId=" + mContentId);
            adUnlockCallback.success(mContentId);
        }
    }

    private void stopAnimation() {
        // The cast throws when the image holds a non-GIF drawable. The exception is caught,
        // gifDrawable stays null and nothing is stopped; a null drawable casts to null and is
        // skipped the same way.
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = (GifDrawable) playingAnimation.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gifDrawable != null) {
            if (gifDrawable.isRunning()) {
                gifDrawable.stop();
            }
        }
    }

    /******************************************播放音频**************************************************/
    private String tagUrl = "";

    /**
     * Ignores empty URLs; synchronized on the dialog instance.
     */
    private synchronized void playTryFile(String url) {
        if (TextUtils.isEmpty(url)) return;
        playOnlineBackground(url);
    }


    /**
     * 播放音频
     */
    private void playOnlineBackground(String url) {
        // For the same URL as last started: resume if paused, restart if completed, otherwise
        // pause. A different URL starts a new player and becomes tagUrl. Example: the first tap on
        // URL A starts it, the second pauses it, the third resumes it, and after onCompletion the
        // next tap restarts A.
        if (tagUrl.equals(url)) {
            if (isPause) {
                audioPlayerManager.resume();//恢复播放
                isPause = false;
                LogUtils.e("恢复播放");
            } else {
                LogUtils.e("暂停播放");
                if (isCompleTag) {
                    initPlayer(url);
                    isCompleTag = false;
                } else {
                    audioPlayerManager.pause();//播放暂停
                    isPause = true;
                }
            }
        } else {
            LogUtils.e("下一首");
            initPlayer(url);
            // Recorded so the next tap compares against this URL.
            tagUrl = url;
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(String url) {
        // Gets the player from AudioPlayerManager.get, sets its data source and callback, then
        // starts it; the callbacks drive the status text and the GIF animation.
        audioPlayerManager = AudioPlayerManager.get(mContext);
        audioPlayerManager
                .setDataSource(url)
                .setCallback(new PlayerCallback() {
                    @Override
                    public void onPreparing(Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        LogUtils.e("tag---->onPreparing()");
                        setPlayStatusText("正在加载···");
                    }

                    @Override
                    public void onPlaying(Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        LogUtils.e("tag---->onPlaying()");
                        setPlayStatusText("播放中···");
                        // The GIF loads only when ActivityOpenUtil's check on mContext returns
                        // true.
                        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
                            Glide.with((Context) mContext).load(R.drawable.try_listen_ani).into(playingAnimation);//gif播放动画
                        }
                    }

                    @Override
                    public void onSeeking(Object playerEngine, AudioPlayerManager audioPlayerManager) {

                    }

                    @Override
                    public void onGetMaxDuration(int duration) {

                    }

                    @Override
                    public void onProgress(int progress, Object playerEngine, AudioPlayerManager audioPlayerManager) {
                    }

                    @Override
                    public void onPause(Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        LogUtils.e("tag---->onPause()");
                        stopAnimation();
                        setPlayStatusText("播放暂停");
                    }

                    @Override
                    public void onCompletion(Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        LogUtils.e("tag---->onCompletion()");
                        // Marks completion so the next tap on the same URL restarts instead of
                        // pausing.
                        isCompleTag = true;
                        stopAnimation();
                        setPlayStatusText("点击试听");

                    }

                    @Override
                    public void onStop(Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        stopAnimation();
                        setPlayStatusText("点击试听");
                    }

                    @Override
                    public void onError(String error, Object playerEngine, AudioPlayerManager audioPlayerManager) {
                        LogUtils.e("urr---->onError()");
                        // Resets the dialog's own player field, not the callback parameter that
                        // has the same name.
                        BottomDialog.this.audioPlayerManager.reset();
                    }

                    @Override
                    public void onBufferingUpdate(int position, AudioPlayerManager audioPlayerManager) {

                    }

                    @Override
                    public void onRelease(Object playerEngine, AudioPlayerManager audioPlayerManager) {

                    }
                }).start();
    }

    /**
     * Dialog calls this after the sheet is dismissed. It releases the player and clears the toggle
     * state, so showing the sheet again starts playback fresh.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (audioPlayerManager != null) {
            audioPlayerManager.releaseEveryThing();
        }
        tagUrl = "";
        isPause = false;
        isCompleTag = false;
    }

    /**
     * 是否显示广告
     */
    private void ctrlBannerAd() {
        // The global config's isShoaAd flag decides whether a banner is requested at all.
        if (ConfigInfo.getInstance().getData().isShoaAd()) {
            initBannerAd();
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    private void initBannerAd() {
        // Requests the banner under the try_banner key; the result arrives in bannerCallBack.
        ADEngine.getInstance(mContext).getAd("try_banner", null, bannerCallBack);
    }

    private AdEntityCallBack bannerCallBack = new AdEntityCallBack() {

        @Override
        public void success(ADEntity adEntity, String sessionId) {
            if (adEntity == null) return;
            // Only the first entry's type is read, and only the h5 type builds the banner; other
            // types leave bannerView unchanged.
            String type = adEntity.getData().get(0).getAdType();
            if (TextUtils.isEmpty(type)) return;
            if ("h5".equals(type)) {
                setBannerView(adEntity);
            }
        }

        @Override
        public void failure(String error) {
            // Both failure and an empty result hide the banner so it takes no space.
            bannerView.setVisibility(View.GONE);
        }

        @Override
        public void none() {
            bannerView.setVisibility(View.GONE);
        }
    };

    /**
     * Filled by setBannerView from the first data entry and passed to AdClickUtil when the banner
     * is tapped.
     */
    private String adClickUrl = "";
    private int isWebview = 0;
    private String adDesc = "";
    String adExtraInfo = "";

    private void setBannerView(ADEntity adEntity) {
        if (adEntity == null) return;
        ADEntity.DataBean dataBean = adEntity.getData().get(0);
        String picUrl = dataBean.getAdImageUrl();
        adClickUrl = dataBean.getAdClickUrl();
        isWebview = dataBean.isWebview();
        adDesc = dataBean.getAdDescription();
        if (mContext != null)
            Glide.with(mContext).load(picUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (bannerView == null) return;
                    bannerView.setBackground(resource);
                }
            });
        // The fields are read at click time, so a later setBannerView call changes where the click
        // goes.
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickUtil.getInstance(mContext).dealAdClick(adDesc, adClickUrl, isWebview, adExtraInfo);
            }
        });
    }

    /**
     * 按钮事件
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all four controls, dispatching on view id. A VIP click notifies
            // vipClickCallback, then opens login or the VIP page; an ad click notifies
            // adClickCallback, then requests the unlock ad.
            switch (v.getId()) {
                case R.id.preview_voice_rl:
                    playTryFile(mTryFileUrl);
                    break;
                case R.id.unlock_by_vip:
                    setOnVipBtnClickCallback();
                    enter();
                    break;
                case R.id.unlock_by_ad:
                    setOnAdBtnClickCallback();
                    requestUnlockByAdData();//广告
                    break;
                case R.id.cancel:
                    dismiss();
                    break;
            }
        }
    };

    private void setOnAdBtnClickCallback() {
        if (adClickCallback == null) return;
        adClickCallback.onAdClick();
    }

    private void setOnVipBtnClickCallback() {
        if (vipClickCallback == null) return;
        vipClickCallback.onVipClick();
    }

    private void enter() {
        String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
        // An empty session id counts as logged out: the login page opens with type_flag 1 and the
        // sheet stays open. Otherwise VIPActivity opens and gotoPage dismisses the sheet.
        if (TextUtils.isEmpty(sessionId)) {//未登录
            gotoLoginPage(1);
        } else {
            gotoPage(VIPActivity.class);
        }
    }

    private void gotoLoginPage(int title) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", title);
        mContext.startActivity(intent);
    }

    private void gotoPage(Class activityName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mContext, activityName);
        mContext.startActivity(intent);
        dismiss();
    }

    public void setAdUnlockCallback(AdUnlockCallback adUnlockCallback) {
        // Writes the static field, which affects every instance.
        BottomDialog.adUnlockCallback = adUnlockCallback;
    }

    private void sentBroadcast(String action) {
        // An implicit broadcast carrying only the action and no extras.
        Intent intent = new Intent(action);
        mContext.sendBroadcast(intent);
    }

    /**
     * 分割文件名，取第一个“_”之前、“-”之后的部分
     */
    private String splitName(String fileName) {
        // Takes the part after the first "-" of the text before the first "_". For example,
        // "a-b_c" gives "b". It returns null for empty input, and also when that prefix has no
        // "-", because the index error is caught.
        String splitMsg = null;
        if (!TextUtils.isEmpty(fileName)) {
            try {
                String[] arr = fileName.split("_");
                splitMsg = arr[0].split("-")[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return splitMsg;
    }

}
