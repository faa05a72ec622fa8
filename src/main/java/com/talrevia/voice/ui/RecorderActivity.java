/*
 * Runs a press-and-hold voice recorder. A press starts recording through RecodUtil, with a
 * chronometer and an animated voice line, but only after login, VIP/free-count and microphone
 * permission checks pass; a release ends it. A recording longer than one second is stopped and
 * message 102 is sent to the handler, which runs VoiceSearchEngine.getScanVoice and, on a good
 * result, opens the voice transfer page with the full path, its directory and its file name;
 * shorter ones are cancelled. The touch listener and the start/stop helpers share isRecording,
 * startTime and endTime, so a release only acts after a press has actually begun recording.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.VoiceSearchEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.lisener.VoiceCallBack;
import com.talrevia.voice.popup.HintVideoPopup;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.AudioPermissionsCallBack;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.PermissionsExt;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.record.RecodUtil;

import java.util.List;

import org.fmod.FMOD;

/**
 * 录音界面
 */
public class RecorderActivity extends BaseActivity implements UserContract.VisitorLoginView {

    private static final String TAG = "tag";
    private Activity mContext = null;
    private Chronometer chronometer;
    private ImageView mIvGroupMask;
    private ImageView recodeAnim;
    private ImageView recodeAnimDefault;
    private ImageButton recode;
    /**
     * Full path returned by stopRecord. It starts empty and stop() splits it into playFilePath
     * (the directory, with its trailing slash) and playFileName.
     */
    private String mPathSource = "";
    private String playFilePath;
    private String playFileName;
    private Long fileId = null;
    private TextView recodeStatusTxT;
    private List<String> listName = null;
    /**
     * Chooses its action by the what code. stop() sends 102 here, and start() also passes this
     * same handler to RecodUtil.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // 101 and 103 only show toasts, and 602 shows a dialog about the denied permission.
            switch (msg.what) {
                case 101://录音为空
                    TipsUtil.getInstance().showToast(mContext, "请先录音");
                    break;
                case 102://录音处理
                    if (null != chronometer) {
                        // Resets the chronometer base so its display reads zero while the
                        // recording is processed.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                    }
                    showSubmitDialog("录音处理中...");
                    // success(true) passes the full path, directory and name computed in stop() to
                    // the transfer page, while success(false) keeps the user here with a re-record
                    // toast. Every outcome, including fail(), first dismisses the processing
                    // dialog opened above.
                    VoiceSearchEngine.getInstance(null).getScanVoice(mPathSource, new VoiceCallBack() {
                        @Override
                        public void success(boolean repaetNetWork) {
                            dismissSubmitDialog();
                            if (repaetNetWork) {
                                TipsUtil.getInstance().showToast(mContext, "完成录音");
                                ActivityOpenUtil.getInstance().gotoVoiceTransferPage(mContext, mPathSource, playFilePath, playFileName);
                            } else {
                                TipsUtil.getInstance().showToast(mContext, "录音文件异常，请重新录音");
                            }
                        }

                        @Override
                        public void fail(@NonNull String errorMsg) {
                            dismissSubmitDialog();
                            ToastUtils.showLong(errorMsg);
                        }
                    });
                    break;
                case 103://录音保存
                    TipsUtil.getInstance().showToast(mContext, "录音已保存");
                    break;
                case 602:
                    TipsUtil.getInstance().showInfo(mContext, "请注意", "权限被拒绝，授权放可使用，请重新授权？");
                    break;
                default:
                    break;
            }
        }
    };
    private UserContract.Presenter mPresenter;
    /**
     * 1 while a recording started by a press is in progress, 0 otherwise. It guards the release
     * branch of the touch listener.
     */
    private int isRecording = 0;
    /**
     * Wall-clock press time in milliseconds, compared with endTime on release to choose between
     * stop and cancel.
     */
    private long startTime;
    private long endTime;
    private TextView tvFreeCount;

    /**
     * Discards a recording that was too short: it stops the timer and animation and asks RecodUtil
     * to cancel, and no message 102 is sent.
     */
    private void cancel() {
        stopTime();
        stopAnim();
        RecodUtil.getInstance(mContext, null).cancelRecord();
    }

    /**
     * 更改录音按钮状态
     */
    private void changeRecodeBtnStatus(String btnText, int openResId) {
        recodeStatusTxT.setText(btnText);
        // A resource id of 0 keeps the current background and changes only the label.
        if (0 == openResId) return;
        recode.setBackgroundResource(openResId);
    }

    private void init() {
        // mPresenter is filled only through setPresenter, and until then visitorLogin returns
        // without doing anything.
        new UserPresenter(this);
        initWidget();
        initVoiceLine();
        initChronometer();
    }

    private void initChronometer() {
        chronometer = (Chronometer) findViewById(R.id.chronometer);
    }

    private void initVoiceLine() {
        recodeAnim = (ImageView) findViewById(R.id.recode_animation);
        recodeAnimDefault = (ImageView) findViewById(R.id.recode_anim_iv);
        // This static line shows while nothing is recording; startAnim swaps it for the animated
        // view and stopAnim swaps it back.
        recodeAnimDefault.setImageDrawable(mContext.getDrawable(R.drawable.recode_voice_line));
    }

    private void initWidget() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecorderActivity.this.finish();
            }
        });
        recodeStatusTxT = (TextView) findViewById(R.id.recode_status_tv);
        recode = (ImageButton) findViewById(R.id.fragment_voice_recodeBtn);
        tvFreeCount = findViewById(R.id.tv_free_count);
        mIvGroupMask = findViewById(R.id.iv_group_mask);
        // When the show flag is 1 and VIP is not valid, the VIP mask is shown and a tap on it
        // opens VIPActivity. Otherwise the plain mask is shown and any earlier click listener is
        // removed.
        if (SharedPreferencesUtil.getInstance().getIsShow(this) == 1 && SharedPreferencesUtil.getInstance().getVipValid(this) != 1) {
            mIvGroupMask.setImageResource(R.mipmap.icon_recoder_grop_vip_mask);
            mIvGroupMask.setOnClickListener(view -> {
                ActivityUtils.startActivity(new Intent(this, VIPActivity.class));
            });
        } else {
            mIvGroupMask.setImageResource(R.mipmap.icon_recoder_grop_mask);
            mIvGroupMask.setOnClickListener(null);
        }
        ((TextView) findViewById(R.id.tv_voice_changer_hint)).setText("请遵守中国相关法律法规,禁止利用" + getString(R.string.app_name) + "从事违法犯罪相关活动!");

        recode.setOnTouchListener(recodeTouchListener);
    }

    private void requestPermission() {
        // An explanation dialog comes first. Only onConfirm asks the system for RECORD_AUDIO, and
        // onCancel leaves the permission state unchanged.
        PermissionsExt.INSTANCE.isShowAudioPermissions(new AudioPermissionsCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                XXPermissions.with(mContext)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    TipsUtil.getInstance().showToast(mContext, "授权成功！开始体验吧~");
                                } else {
                                    TipsUtil.getInstance().showToast(mContext, "请同意[录音]和[存储]权限，否则无法使用变声功能~");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the user chose not to be asked again, so the
                                // app settings page opens instead of another request.
                                if (never) {
                                    TipsUtil.getInstance().showToast(mContext, "被永久拒绝授权，请手动授予存储和录音权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                } else {
                                    TipsUtil.getInstance().showToast(mContext, "获取权限失败!");
                                }
                            }
                        });
            }


        });
    }

    private void sendEmptyMsg(int what) {
        // mHandler is set to null in onDestroy, so after that the message is dropped.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * The chronometer and animation start before RecodUtil does, and RecodUtil receives this
     * activity's handler.
     */
    private void start() {
        startTime();
        fileId = null;
        startAnim();
        RecodUtil.getInstance(mContext, mHandler).startRecord();
    }

    private void startAnim() {
        recodeAnimDefault.setVisibility(View.GONE);
        recodeAnim.setVisibility(View.VISIBLE);
        if (ActivityOpenUtil.getInstance().getActivity(mContext)) {
            Glide.with(mContext)
                    .load(R.drawable.recode_voice_line)
                    .into(recodeAnim);
        }

    }

    /**
     * isRecording = 1 marks that a recording was started; the release branch stops or cancels only when
     * it is 1. Without a login, a visitor login is attempted and nothing is recorded.
     */
    private void startRecodeAction() {
        boolean loginStatus = LoginJudge.getInstance().isLoginStatus(mContext);
        if (loginStatus) {
            isRecording = 1;
            recodeStatusTxT.setText("松开结束录音");
            start();
            // Recording time counts from here, after start() has returned, so the one-second
            // threshold begins after recorder start-up.
            startTime = System.currentTimeMillis();
            endTime = System.currentTimeMillis();
        } else {
            visitorLogin();
        }
    }

    private void startTime() {
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        chronometer.start();// 开始计时
    }

    private void stop() {
        stopTime();
        mPathSource = RecodUtil.getInstance(mContext, null).stopRecord();
        stopAnim();
        // Splits at the last slash, so /a/b/rec.wav gives the directory /a/b/ and the name
        // rec.wav. With no slash, lastIndexOf gives -1, so the directory is empty and the name is
        // the whole path.
        playFilePath = mPathSource.substring(0, mPathSource.lastIndexOf("/") + 1);
        playFileName = mPathSource.substring(mPathSource.lastIndexOf("/") + 1, mPathSource.length());
        // Processing is passed to the handler as message 102 instead of running inline here.
        sendEmptyMsg(102);
    }

    private void stopAnim() {
        GifDrawable drawable = null;
        // If the drawable is not a GifDrawable, the cast throws and the exception is caught.
        // drawable then stays null and only the visibility swap runs.
        try {
            drawable = (GifDrawable) recodeAnim.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
        recodeAnimDefault.setVisibility(View.VISIBLE);
        recodeAnim.setVisibility(View.GONE);
    }

    private void stopTime() {
        chronometer.stop();// 停止计时
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1025 the microphone permission is checked again and the result is only
        // reported as a toast. Other request codes are ignored.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO)) {
                TipsUtil.getInstance().showToast(mContext, "授权成功! 开始体验吧~");
            } else {
                TipsUtil.getInstance().showToast(mContext, "获取权限失败,请重试~");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_voice_recoder);
        mContext = this;
        init();
        // The hint popup shows on every creation, after init() has set up the views.
        new XPopup.Builder(this).asCustom(new HintVideoPopup(this)).
                show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes FMOD and stops RecodUtil's voice line thread when the activity is destroyed.
        FMOD.close();
        RecodUtil.getInstance(mContext, null).stopVoiceLineThread();
        if (null != listName) {
            listName = null;
        }
        // With the handler null, sendEmptyMsg does nothing on any later call.
        if (mHandler != null) {
            mHandler = null;
        }
    }

    @Override
    protected void onResume() {
        if (tvFreeCount != null) {
            // Read on each resume so a changed count appears after returning from another page. A
            // count of 3 shows 免费试用次数:3, and 0 or below hides the label.
            int appFreeCount = SharedPreferencesUtil.getInstance().getAppFreeCount();
            if (appFreeCount > 0) {
                tvFreeCount.setVisibility(View.VISIBLE);
                tvFreeCount.setText("免费试用次数:" + appFreeCount);
            } else {
                tvFreeCount.setVisibility(View.GONE);
            }
        }

        super.onResume();
    }

    View.OnTouchListener recodeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These gates run for every touch event, not only ACTION_DOWN. An invalid config that
            // is a guest with free login shown leads to LoginActivity, and a non-VIP user with no
            // free uses left leads to VIPActivity; both return false before the switch.
            ConfigInfo.DataBean configInfoData = ConfigInfo.getInstance().getData();
            if (configInfoData.getIsValid() != 1) {
                if (configInfoData.getIsShowFreeLogin() && configInfoData.getIsGuest()) {
                    ToastUtils.showLong(configInfoData.getFreeCountHintStr());
                    ActivityUtils.startActivity(new Intent(RecorderActivity.this, LoginActivity.class));
                    return false;
                }
            }
            if (SharedPreferencesUtil.getInstance().getIsShow(RecorderActivity.this) == 1 && SharedPreferencesUtil.getInstance().getVipValid(RecorderActivity.this) != 1) {
                if (SharedPreferencesUtil.getInstance().getAppFreeCount() <= 0) {
                    ActivityUtils.startActivity(new Intent(RecorderActivity.this, VIPActivity.class));
                    return false;
                }
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                    // Without RECORD_AUDIO the press only starts the permission flow, and the user
                    // has to press again after granting.
                    if (XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO)) {
                        startRecodeAction();
                    } else {
                        requestPermission();
                    }
                    break;
                // ACTION_CANCEL is handled like a release, so an interrupted gesture still stops
                // or cancels the recording.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (1 == isRecording) {
                        endTime = System.currentTimeMillis();
                        // The test is strictly over one second. A 1500 ms hold is stopped and
                        // processed, while 800 ms or exactly 1000 ms is cancelled with a too-short
                        // toast.
                        if (endTime - startTime > 1000) {
                            stop();
                        } else {
                            TipsUtil.getInstance().showToast(mContext, "录音时间过短");
                            cancel();
                        }
                        // Both paths restore the label and clear isRecording, so a later release
                        // with no new recording does nothing.
                        changeRecodeBtnStatus("长按开始录制", 0);
                        isRecording = 0;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(int requestCode, String errorMsg) {

    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int requestCode) {

    }

    @Override
    public void visitorLoginFailure(int errorCode, String exception, int requestCode) {
        // These five codes show the code joined with the message and then open the login page.
        // Every other code goes to LoginInvalidDealUtil.
        if (2007 == errorCode ||
                2008 == errorCode ||
                2001 == errorCode ||
                1019 == errorCode ||
                1017 == errorCode) {
            TipsUtil.getInstance().showToast(mContext, errorCode + exception);
            ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
        } else {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorCode + exception);
        }

    }

    private void visitorLogin() {
        // If there is no presenter, a press made without login does nothing.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, 0);
    }
}
