/*
 * Lets the user preview a recorded clip through a chosen voice effect, then save it or play it
 * back after a delay while another app is in front. The source path, its duration and the starting
 * effect come from the launching Intent in onCreate. The effect grid and the play, save and send
 * buttons all act on the main thread. Audio work runs through Utils.fix on a cached thread pool,
 * where PlayerThread and SaveThread post numeric codes back to mHandler; the handler then resets
 * the button, animation and countdown or opens the save-name dialog. isPlaying, mType and
 * mPosition are shared by these paths, and FMOD is opened in initWidget and closed in onDestroy.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lxj.xpopup.XPopup;
import com.talrevia.voice.R;
import com.talrevia.voice.Utils;
import com.talrevia.voice.adapter.VoiceChangeTypeAdapter;
import com.talrevia.voice.constant.VoiceConstant;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.entity.VoiceChangeType;
import com.talrevia.voice.lisener.IFileNmaCallback;
import com.talrevia.voice.popup.ButtomSendView;
import com.talrevia.voice.popup.DelaySendView;
import com.talrevia.voice.ui.dialog.DialogMain;
import com.talrevia.voice.ui.dialog.DialogMainYellow;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.PackageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.VipIsValidUtil;
import com.talrevia.voice.utils.record.RecodUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;

public class VoiceTransferActivity extends AppCompatActivity {

    private Context mContext = null;
    private ExecutorService edThreadPool;
    private RecyclerView recyclerView;
    private VoiceChangeTypeAdapter adapter;
    private ImageView  playAnim, playAnimDefault;

    //原声文件路径
    private String mPathSource = "file:///android_asset/test_05.mp3";
    private String defaultName = "recodeVoice.wav";//录音默认名字
    private String afterName = "temp.wav";//变声后的文件保存名字
    /**
     * Passed as-is to the save dialog; nothing shown here assigns it, so it stays null.
     */
    private Long fileId = null;
    private Button backBtn;
    private TextView saveBtn, sendBtn;
    private ImageButton playBtn;
    private TextView playStatusTxt;
    private LinearLayout saveLoadinglLayout;

    /**
     * tuneLevel and speedRatio go unchanged into both Utils.fix calls, for preview and for save
     * alike.
     */
    int tuneLevel = 1;
    float speedRatio = 1.0f;
    int voiceEffectType = 1;//变声样式
    /**
     * mPosition is the grid index the adapter highlights; mType is the Utils.MODE_* value of that
     * item, passed to Utils.fix.
     */
    private int mPosition, mType;
    private List<String> listName = null; //文件名称 集合
    //列表数据
    private List<VoiceChangeType> voiceChangeTypeList = new ArrayList<>();
    private TextView countTimeTxT, playFileNameTextView;
    /**
     * Total length in milliseconds, read once in initData; it stays 0 when there is no source or
     * MediaPlayer fails, and the countdown then starts from "00:00".
     */
    long durationMs;
    /**
     * At most one countdown is kept here; cancelTimeCount stops it and nulls it before another is
     * created.
     */
    private TimeCount time;
    private PlayerThread playerThread;
    private SaveThread saveThread;
    private String playFilePath;//录音文件（用来保存复制）

    /**
     * Bound to the main looper so PlayerThread and SaveThread can post results from pool threads.
     * Codes: 101 asks for a recording, 103 ends a save, 104 reports a failed save, 666 ends
     * playback, 667 reports a playback error; both 666 and 667 clear isPlaying.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 101:
                    TipsUtil.getInstance().showToast(mContext, "请先录音");
                    break;
                case 102:
                    TipsUtil.getInstance().showToast(mContext, "完成录音");
                    break;
                case 103:
                    dismissProgress();
                    setSaveFileName();
                    break;
                case 104:
                    dismissProgress();
                    TipsUtil.getInstance().showToast(mContext, "保存失败！");
                    break;
                case 602:
                    //提示授权
                    TipsUtil.getInstance().showInfo(VoiceTransferActivity.this, "请注意", "权限被拒绝，授权放可使用，请重新授权？");
                    break;
                case 666:
                    stopAnim();
                    playBtn.setSelected(false);
                    playBtn.setEnabled(true);
                    setPlayStatus("播放录音", R.drawable.icon_play);
                    isPlaying = false;
                    cancelTimeCount();
                    break;
                case 667:
                    TipsUtil.getInstance().showToast(mContext, "播放出错！");
                    stopAnim();
                    stopPlay();
                    cancelTimeCount();
                    break;
            }
        }
    };

    private DialogMain vipDialog = null;

    /**
     * Picking an effect updates the highlight, the type and voiceEffectType, then previews at
     * once.
     */
    VoiceChangeTypeAdapter.OnRecyclerItemClickListener itemClickListener = new VoiceChangeTypeAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<VoiceChangeType> typelist) {

            // Taps are ignored while a preview is running, because isPlaying is only cleared when
            // 666 or 667 arrives.
            if (isPlaying) {
                return;
            }
            setClickPosition(position, false);
            mPosition = position;
            mType = typelist.get(position).getType();
            changeVoiceItemSelect(mType);
            startPlay();
        }
    };

    boolean isPlaying = false;//标记播放

    /**
     * One listener for back, play, save and send, told apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                showCancelTips("取消编辑", "您还没保存录音，确定要返回吗？");
            } else if (id == R.id.voice_change_playBtn) {
                // A second tap during a preview does nothing, so only one PlayerThread is started
                // per preview.
                if (!isPlaying) {
                    startPlay();
                }
            } else if (id == R.id.voice_change_saveBtn) {
                // An empty session id counts as logged out and sends the user to the login page
                // first.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    TipsUtil.getInstance().showToast(mContext, "请先登录！");
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
                } else {
                    int isShow = SharedPreferencesUtil.getInstance().getIsShow(mContext);
                    // Only when isShow is 1 does saving need a valid VIP; getVipInfo is called
                    // just before the check so that vipIsValid reads fresh data.
                    if (1 == isShow) {//有会员服务
                        VipIsValidUtil.getInstance(mContext).getVipInfo();
                        if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                            saveVoice();
                        } else {
                            vipTips();// 会员已过期
                        }
                    } else {
                        //不需要用会员
                        saveVoice();
                    }
                }
            } else if (id == R.id.voice_change_sendBtn) {
                //发送变声文件
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    TipsUtil.getInstance().showToast(mContext, "请先登录！");
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
                    return;
                } else {
                    int isShow = SharedPreferencesUtil.getInstance().getIsShow(mContext);
                    if (1 == isShow) {
                        VipIsValidUtil.getInstance(mContext).getVipInfo();
                        // Unlike save, an invalid VIP on send goes straight to the VIP page rather
                        // than showing the vipTips dialog.
                        if (!VipIsValidUtil.getInstance(mContext).vipIsValid()) {
                            ActivityOpenUtil.getInstance().gotoPage(VoiceTransferActivity.this, VIPActivity.class);
                            return;
                        }
                    }
                }
                // The bottom sheet reports the chosen target as a position, and dealAlter maps
                // that position to a package.
                new XPopup.Builder(VoiceTransferActivity.this).hasShadowBg(Boolean.TRUE)
                        .asCustom(new ButtomSendView(VoiceTransferActivity.this, new ButtomSendView.ConfirmListener() {
                            @Override
                            public void onItemClick(int position) {
                                dealAlter(position);
                            }
                        })).show();
            }
        }
    };

    /**
     * The chosen delay is applied only after the target is known: id 3 goes to the home screen,
     * ids 0 to 2 open a matching app, and any other id keeps the first package.
     */
    private void dealAlter(int id) {
        //需要延时发送
        new XPopup.Builder(VoiceTransferActivity.this)
                .hasShadowBg(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new DelaySendView(VoiceTransferActivity.this, new DelaySendView.ConfirmListener() {
                    @Override
                    public void onDelay(int delaySecond) {
                        String packageName = "com.tencent.mm";

                        if (id == 0) {
                            packageName = "com.tencent.mm";
                        } else if (id == 1) {
                            packageName = "com.tencent.mobileqq";
                        } else if (id == 2) {
                            packageName = "com.ss.android.ugc.aweme";
                        }
                        LogUtils.i("current id:" + id + " pkg:" + packageName);
                        // For id 3 no app is opened; the activity just moves to the home screen
                        // and the playback timer starts.
                        if (id == 3) {
                            //延时间播放
                            ActivityUtils.startHomeActivity();
                            // Removing first keeps at most one delayed playback pending, so
                            // picking twice does not play twice.
                            mHandler.removeCallbacks(delayedPlayTask);
                            // delaySecond is in seconds, so a choice of 5 posts the task 5000 ms
                            // later on the main looper.
                            mHandler.postDelayed(delayedPlayTask, delaySecond * 1000);
                            return;
                        } else {

                            // Playback is scheduled only if openApp reports success; otherwise the
                            // dialog closes with nothing pending.
                            if (PackageUtil.getInstance().openApp(mContext, packageName)) {
                                //延时间播放
                                mHandler.removeCallbacks(delayedPlayTask);
                                mHandler.postDelayed(delayedPlayTask, delaySecond * 1000);
                                return;
                            }
                        }
                    }
                })).show();
    }

    /**
     * Runs on the main looper after the delay and reuses startPlay, so the preview plays while the
     * user is in the other app.
     */
    Runnable delayedPlayTask = new Runnable() {
        @Override
        public void run() {
            //判断是否正在播放
            if (!isPlaying) {
                startPlay();
            } else
                ToastUtils.showShort("正在播放，请等待播放完毕！");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer);
        // Set before init because initVoiceLine, initRv and FMOD.init all use mContext.
        mContext = VoiceTransferActivity.this;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initWidget();
        initVoiceLine();
        initRv();
    }


    private void initData() {
        try {
            Intent intent = getIntent();
            // Missing extras come back as null and replace the asset default;
            // changeVoiceItemSelect and showSendTipsDig check for an empty path and post 101
            // instead.
            mPathSource = intent.getStringExtra("recorder_file_path");
            playFilePath = intent.getStringExtra("play_file_path");
            if (!TextUtils.isEmpty(intent.getStringExtra("play_file_default_name")))
                defaultName = intent.getStringExtra("play_file_default_name");
            // Measuring is skipped for an empty path, which leaves durationMs at 0.
            if (!TextUtils.isEmpty(mPathSource))
                durationMs = getAudieDuration(mPathSource);//总时长
        } catch (Exception ignored) {
        }
        // The effect list must be filled here, before initRv reads
        // voiceChangeTypeList.get(mPosition).
        inflateVoiceType();

        // A free use is counted only when membership is in use (isShow 1), the user is not marked
        // VIP-valid, and free uses remain above 0.
        if (1 == SharedPreferencesUtil.getInstance().getIsShow(this)
                && 1 != SharedPreferencesUtil.getInstance().getVipValid(this)
                && SharedPreferencesUtil.getInstance().getAppFreeCount() > 0) {
            //计数器
            VipEngine.getInstance(null).addUserFree();
        }
    }

    private void initVoiceLine() {
        playAnim = findViewById(R.id.voice_change_iv);

        playAnimDefault = findViewById(R.id.anim_default);
        // Static line image shown while idle; startAnim swaps it for the animated view.
        playAnimDefault.setImageDrawable(mContext.getDrawable(R.drawable.recode_voice_line));
    }

    private void initWidget() {
        countTimeTxT = findViewById(R.id.count_time_tv);
        countTimeTxT.setText(formatTime(durationMs));
        saveLoadinglLayout = findViewById(R.id.save_progress_ll);
        playFileNameTextView = findViewById(R.id.voice_change_filename);
        playBtn = findViewById(R.id.voice_change_playBtn);
        saveBtn = findViewById(R.id.voice_change_saveBtn);
        sendBtn = findViewById(R.id.voice_change_sendBtn);
        playStatusTxt = findViewById(R.id.play_status_tv);
        backBtn = findViewById(R.id.back);

        playBtn.setOnClickListener(clickListener);
        saveBtn.setOnClickListener(clickListener);
        sendBtn.setOnClickListener(clickListener);

        backBtn.setOnClickListener(clickListener);

        // A cached pool gives each preview or save its own worker, so a long Utils.fix call never
        // blocks the UI thread.
        edThreadPool = Executors.newCachedThreadPool();
        // 初始化加载库
        FMOD.init(mContext);
    }

    private void initRv() {
        recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        //设置recyclerview布局方式为网格布局
        recyclerView.setLayoutManager(gridLayoutManager);
        //创建适配器adapter
        adapter = new VoiceChangeTypeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Starts on the effect chosen earlier, defaulting to index 1; the index must be inside the
        // list from inflateVoiceType or get() throws.
        mPosition = getIntent().getIntExtra("play_style_position", 1);
        setClickPosition(mPosition, false);
        mType = voiceChangeTypeList.get(mPosition).getType();//特效类型
        changeVoiceItemSelect(mType);
        adapter.setRecyclerItemClickListener(itemClickListener);
        // Data is handed over only when the list is non-empty, after the click listener is set.
        if (voiceChangeTypeList.size() > 0) {
            adapter.setData(voiceChangeTypeList);
        }
    }

    /**
     * 保存变声后的文件
     */
    class SaveThread implements Runnable {
        @Override
        public void run() {
            LogUtils.e("保存线程 文件路径：" + mPathSource + "文件类型：" + mType);

            // Runs on a pool thread and reads mPathSource and mType as they are when it starts, so
            // a later item tap does not change a save already running.
            boolean processSucceeded = Utils.fix(mPathSource, mType, 1, setSavePath(), tuneLevel, speedRatio);

            new StringBuilder().append("保存完毕--->").append(processSucceeded);
            if (processSucceeded) {
                sendEmptyMsg(103);
            } else {
                sendEmptyMsg(104);
            }
        }
    }

    /**
     * 播放变声保存后的文件
     */
    class PlayerThread implements Runnable {
        @Override
        public void run() {
            LogUtils.e("播放 线程 文件路径：" + mPathSource + "文件类型：" + mType);

            boolean processSucceeded = Utils.fix(mPathSource, mType, 0, "", tuneLevel, speedRatio);
            new StringBuilder().append("播放完毕--->").append(processSucceeded);
            if (processSucceeded) {
                // 666 resets the UI and clears isPlaying; 667 does the same through stopPlay and
                // also shows an error toast.
                sendEmptyMsg(666);
            } else {
                sendEmptyMsg(667);
            }
        }
    }

    /**
     * 变声保存 文件名称
     */
    private void setSaveFileName() {
        if (mPathSource == null) {
            TipsUtil.getInstance().showToast(mContext, "请先录音");
            mHandler.sendEmptyMessage(101);
            return;
        } else {
            LogUtils.e("tag-- 变声后文件成功--弹窗设置保存名称！！~~~");
            String newFileName = RecodUtil.getInstance(mContext, null).fileNameTimes(voiceEffectType);
            TipsUtil.getInstance().showDialogSave(this, afterName, newFileName, playFilePath, fileId, FileCallBackImple);

        }
    }

    /**
     * Only saveSuccess acts: it opens the collection page and finishes this screen; play, delete
     * and rename are empty here.
     */
    private IFileNmaCallback FileCallBackImple = new IFileNmaCallback() {
        @Override
        public void filePlay(FileRecode recode) {

        }

        @Override
        public void fileDelete(FileRecode recode) {

        }

        @Override
        public void fileRename(FileRecode recode) {

        }

        @Override
        public void saveSuccess() {
            LogUtils.e("--tag 收到保存成功回调，应当关闭界面");
            //回传
            ActivityOpenUtil.getInstance().gotoCollectionPage(mContext, 1);
            finish();
        }
    };


    /**
     * 变声保存文件路径
     */
    private String setSavePath() {
        // Every save passes this same path, so each processed result lands on one temp.wav in the
        // app's Music folder, where the recordings are.
        String filePath = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), afterName).getPath();//保存路径
        LogUtils.e("--tag 变声文件储存路径：" + filePath);

        return filePath;
    }

    /**
     * 发送pathSource文件
     *
     * @param pkgName
     */
    private void showSendTipsDig(String pkgName) {
        if (TextUtils.isEmpty(mPathSource)) {
            mHandler.sendEmptyMessage(101);
            return;
        } else {
            Intent intent = new Intent(mContext, SendTipDigAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", pkgName);
            intent.putExtra("file", mPathSource);
            intent.putExtra("play_flag", 1);//数据来源播放
            mContext.startActivity(intent);
        }
    }

    /**
     * 变声文件
     *
     * @param type 特效类型
     */
    public void changeVoiceItemSelect(int type) {
        if (TextUtils.isEmpty(mPathSource)) {
            mHandler.sendEmptyMessage(101);
            return;
        }

        switch (type) {
            case Utils.MODE_NORMAL:
                voiceEffectType = 1;
                break;
            case Utils.MODE_FUNNY:
                voiceEffectType = 6;

                break;
            case Utils.MODE_DASHU:
                voiceEffectType = 3;

                break;
            case Utils.MODE_LUOLI:
                voiceEffectType = 2;

                break;
            case Utils.MODE_ROBOT:
                voiceEffectType = 4;

                break;
            case Utils.MODE_KONGLING:
                voiceEffectType = 7;

                break;

            case Utils.MODE_CHORUS:
                // Only the chorus case also writes mType, so changeVoiceItemSelect sets it even
                // when called with a type not picked from the grid.
                mType = Utils.MODE_CHORUS;
                voiceEffectType = 8;
                break;
            case Utils.MODE_JINGSONG:
                voiceEffectType = 5;
                break;
            default:
                break;
        }

    }

    /**
     * 开始播放变声后的文件
     */
    private void startPlay() {
        playerThread = new PlayerThread();
        edThreadPool.execute(playerThread);

        startAnim();
        playBtn.setSelected(true);
        playBtn.setEnabled(false);
        setPlayStatus("播放中", R.drawable.ic_stop);
        // The countdown runs from the clip's own length, so a 65000 ms clip shows 01:05 and ticks
        // down once per second.
        initTimeCount(durationMs);//进度时间的控制滴答
        isPlaying = true;
    }

    /**
     * Puts the play button back to idle without touching the animation or timer; the 667 path
     * calls stopAnim and cancelTimeCount separately.
     */
    private void stopPlay() {
        playBtn.setSelected(false);
        playBtn.setEnabled(true);
        setPlayStatus("播放录音", R.drawable.icon_play);
        isPlaying = false;
    }

    /**
     * Style 1 (normal voice) needs no processing, so the dialog saves the recording under
     * defaultName at once. Any other style first writes temp.wav on the pool, and the dialog opens
     * later from message 103.
     */
    private void saveVoice() {
        if (1 == voiceEffectType) {
            String newFileName = RecodUtil.getInstance(mContext, null).fileNameTimes(voiceEffectType);
            TipsUtil.getInstance().showDialogSave(this, defaultName, newFileName, playFilePath, fileId, FileCallBackImple);
        } else {
            showProgress();

            saveThread = new SaveThread();
            edThreadPool.execute(saveThread);
        }
    }


    /**
     * 显示动画
     */
    private void startAnim() {
        playAnimDefault.setVisibility(View.GONE);
        playAnim.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(R.drawable.recode_voice_line)
                .into(playAnim);
        // Highlights the grid item being previewed; stopAnim removes the highlight.
        setClickPosition(mPosition, true);
    }

    /**
     * 隐藏动画
     */
    private void stopAnim() {
        GifDrawable gifDrawable = null;
        try {
            // Any drawable that is not a GifDrawable throws ClassCastException, which is caught; a
            // null drawable also leaves gifDrawable null, and in both cases the views are still
            // swapped back.
            gifDrawable = (GifDrawable) playAnim.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gifDrawable != null) gifDrawable.stop();
        playAnimDefault.setVisibility(View.VISIBLE);
        playAnim.setVisibility(View.GONE);
        setClickPosition(mPosition, false);
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        if (saveLoadinglLayout != null) {
            // Changed only when in the opposite state, so repeated calls are harmless; the same
            // holds for dismissProgress.
            if (View.GONE == saveLoadinglLayout.getVisibility()) {
                saveLoadinglLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏进度条
     */
    private void dismissProgress() {
        if (saveLoadinglLayout != null) {
            if (View.VISIBLE == saveLoadinglLayout.getVisibility()) {
                saveLoadinglLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置点击item位置
     *
     * @param position
     * @param isSelect
     */
    private void setClickPosition(int position, boolean isSelect) {
        // Guards calls made before initRv creates the adapter, such as from changeVoiceItemSelect
        // during setup.
        if (adapter == null) {
            return;
        }
        adapter.setClickPosition(position, isSelect);
    }

    /**
     * 设置播放状态 标题
     *
     * @param status  状态
     * @param drawRes 图片资源
     */
    private void setPlayStatus(String status, int drawRes) {
        if (playStatusTxt != null) {
            playStatusTxt.setText(status);
        }
        // A drawRes of 0 changes only the label and keeps the current button background.
        if (drawRes == 0) {
            return;
        }
        playBtn.setBackgroundResource(drawRes);
    }

    /**
     * 发送message
     *
     * @param what
     */
    private void sendEmptyMsg(int what) {

        // onDestroy nulls mHandler, so results from pool threads that finish later are dropped
        // here.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }

    private void showCancelTips(String title, String message) {
        DialogMainYellow dialogMainYellow = new DialogMainYellow(VoiceTransferActivity.this);
        dialogMainYellow.setTitle(title);
        dialogMainYellow.setMessage(message);
        dialogMainYellow.setYesOnclickListener("确定", new DialogMainYellow.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogMainYellow.dismiss();
                finish();
            }
        });
        dialogMainYellow.setNoOnclickListener("取消", new DialogMainYellow.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogMainYellow.dismiss();
            }
        });
        // The dialog is shown only if getActivity accepts its context, as in vipTips.
        if (ActivityOpenUtil.getInstance().getActivity(dialogMainYellow.getContext())) {
            dialogMainYellow.show();
        }
    }

    /**
     * 获取会员弹框
     */
    private void vipTips() {
        vipDialog = new DialogMain(mContext);
        vipDialog.setTitle("VIP专属特权");
        vipDialog.setMessage("变声保存功能是VIP专属功能，请您先开通VIP，谢谢支持~");
        vipDialog.setYesOnclickListener("去购买", new DialogMain.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //跳转VIP页面
                ActivityOpenUtil.getInstance().gotoPage(mContext, VIPActivity.class);
                vipDialog.dismiss();
            }
        });
        vipDialog.setNoOnclickListener("放 弃", new DialogMain.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                vipDialog.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(vipDialog.getContext())) {
            vipDialog.show();
        }
    }

    /**
     * 获取音频时长
     */
    private long getAudieDuration(String audieUrl) {
        long duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            // Reading the length needs a synchronous prepare; any failure is swallowed and returns
            // 0, and release in finally frees the player on both paths.
            mp.setDataSource(audieUrl);
            mp.prepare();
            duration = mp.getDuration();
            LogUtils.e("--tag 获取音频文件时长：" + mp.getDuration());
        } catch (Exception e) {
        } finally {
            mp.release();
        }
        return duration;
    }

    /**
     * 时间格式化
     */
    public String formatTime(long time) {
        long minute = 0;
        long second = 0;
        second = time / 1000;

        //转换分钟
        minute = second / 60;
        second = second % 60;


        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":" + "0" + second;
            }
            return "0" + minute + ":" + second;
        } else {
            if (second < 10) {
                return minute + ":" + "0" + second;
            }
            return minute + ":" + second;
        }
    }

    /**
     * 进度时间初始化
     *
     * @param
     */
    private void initTimeCount(long durationTime) {
        // Ticks every 1000 ms; onTick shows the time still left, and onFinish restores the full
        // length.
        time = new TimeCount(durationTime, 1000);
        time.start();
    }

    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时间毫秒数
         * @param countDownInterval 间隔时间毫秒数
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕
            countTimeTxT.setText(formatTime(durationMs));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            countTimeTxT.setText(formatTime(millisUntilFinished));
        }
    }

    /**
     * 更新时间Count
     */
    private void updateTimeCount() {
        cancelTimeCount();
        this.time = new TimeCount(2 * 1000, 1000);
        time.start();
    }

    /**
     * 重置时间Count
     */
    private void resetTimeCount() {
        cancelTimeCount();
        this.time = new TimeCount(5 * 1000, 1000);
        time.start();
    }

    /**
     * 取消时间Count
     */
    private void cancelTimeCount() {
        // Cancelling also puts the full duration back on screen, so an interrupted preview does
        // not leave a partial time showing.
        if (time != null) {
            time.cancel();
            countTimeTxT.setText(formatTime(durationMs));//重置总时长
        }
        this.time = null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the FMOD session opened in initWidget.
        FMOD.close();
        if (listName != null) {
            listName = null;
        }
        if (mHandler != null) {
            // Drops a delayed playback still pending, so it cannot start after the screen is gone.
            mHandler.removeCallbacks(delayedPlayTask);
            mHandler = null;
        }
        // Runs after the handler is cleared, so the CountDownTimer cannot fire onTick on a
        // destroyed view.
        cancelTimeCount();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back does not reach super.onKeyDown here; leaving is left to the dialog's confirm
        // button, which calls finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {//物理键返回
            showCancelTips("取消编辑", "您还没保存录音，确定要返回吗？");

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }


    /**
     * Appends to the list, so it relies on being called only once during setup; each call adds the
     * full set of styles again.
     */
    private List<VoiceChangeType> inflateVoiceType() {
        voiceChangeTypeList.addAll(VoiceConstant.INSTANCE.audioStyleList());
        return voiceChangeTypeList;
    }
}
