/*
 * Runs a task center: a paged, pull-to-refresh task list plus a four-tier reward bar driven by the
 * user's activity count. Tapping a row copies its type, params, id, title and point value into
 * fields, then dispatches by type to a link, share, ad video, VIP, check-in or download flow.
 * Share and download tasks are timed across leaving the screen: onStop stamps startTime and
 * onResume compares the time away with mTaskTime; link tasks get their verdict through
 * countTimeCallback instead. Every completed flow ends in reportFinish, whose success shows a
 * result dialog and reloads both the reward data and the task list. Login, logout and VIP
 * broadcasts only set a flag that the next onResume turns into a list reload.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.TaskListAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.db.greendao.ADViewCountUtil;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ADViewCount;
import com.talrevia.voice.entity.AwardInfo;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.entity.TaskList;
import com.talrevia.voice.lisener.AdParamsCallBack;
import com.talrevia.voice.lisener.AwardCallBack;
import com.talrevia.voice.lisener.AwardTakenCallBack;
import com.talrevia.voice.lisener.CountTimeCallback;
import com.talrevia.voice.lisener.LoginStatusCallback;
import com.talrevia.voice.lisener.ReportCallBack;
import com.talrevia.voice.lisener.TaskListCallback;
import com.talrevia.voice.ui.dialog.DialogTakeAward;
import com.talrevia.voice.ui.dialog.DialogTaskListTips;
import com.talrevia.voice.ui.dialog.DialogTaskVip;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.AdControlerUtils;
import com.talrevia.voice.utils.AppInstallUtils;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.OpenWebPageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TimeUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;
import com.talrevia.voice.utils.UMShareUtil;
import com.talrevia.voice.utils.VipIsValidUtil;
import com.talrevia.voice.view.SpringProgressView;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Most flows are asynchronous, so the fields below carry the tapped task between the click, the
 * ad, login or web page it opens, and the callback or lifecycle method that finally reports it.
 */
public class TaskListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back, loadLayout;
    private SpringProgressView progressView;
    private TextView pageNameTxt;
    private ImageView progressPic1, progressPic2, progressPic3, progressPic4;
    private TextView progressTxt1, progressTxt2, progressTxt3, progressTxt4, livenessTxt;
    private TextView progressStatusTxt1, progressStatusTxt2, progressStatusTxt3, progressStatusTxt4;

    private Button pageRightBtn, vipCenter, exchangeCenter;
    /**
     * Activity count parsed from the last reward response, used as the progress bar's current
     * value.
     */
    private int awardProgress = 0;

    private UnifiedInterstitialAD iad;
    private TTAdNative mTTAdNative;
    /**
     * isNeedRefrash is set by the broadcast receiver and cleared in onResume; isCountTime marks a
     * share or download task whose time away is still being measured.
     */
    private boolean isNeedRefrash, isCountTime, videoCached;

    private TTRewardVideoAd mttRewardVideoAd;
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded;

    private SmartRefreshLayout refresh_layout;
    private RecyclerView recyclerView;
    /**
     * After each load this is the same list object as normalList, not a copy, so changes to
     * normalList show through it.
     */
    private List<TaskList.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * Link tasks kept by linkTaskIsFinish; linkItemPosition indexes into it. Only a page-1 load
     * clears it.
     */
    private List<TaskList.DataBean> linkList = new ArrayList<>();
    /**
     * Scratch list used inside linkTaskIsFinish and emptied at the end of every call.
     */
    private List<TaskList.DataBean> tempLinkList = new ArrayList<>();
    /**
     * Rows handed to the adapter: non-link tasks in server order, then one link task as the last
     * entry when any link exists.
     */
    private List<TaskList.DataBean> normalList = new ArrayList<>();

    private DialogTaskListTips taskListTipsDig;
    /**
     * Index in linkList of the link task currently shown. failureTime advances it with
     * wrap-around; okTime and out-of-range checks reset it to 0.
     */
    private int linkItemPosition = 0;

    private Activity mContext;
    private int mAwardId;
    /**
     * mCurrentPage and mMaxPage are overwritten from each successful list response; mActiveNum is
     * the point value shown in the success dialog.
     */
    private int mTaskId, mCurrentPage = 1, mMaxPage = 1, mActiveNum;
    /**
     * mPlayCount is the remaining video plays, seeded from the first stored ADViewCount row and
     * reduced by one for each closed award video on an "ad" task.
     */
    private int mPlayCount = 0, TOTAL_COUNT_NEED_PLAY, mVideoTaskPosition;
    /**
     * Wall-clock milliseconds: startTime is taken in onStop, endTime in onResume, and mTaskTime is
     * the required time away.
     */
    private long startTime, endTime, mTaskTime;
    private String mTaskType, mTaskParams; //任务类型，任务参数
    private String mTaskName; //任务名称
    private String mTaskParams2;
    private boolean isRefresh, isLoadMore, isLinkFinish;
    private TaskListAdapter taskListAdapter;
    private TaskListPageReceiver taskListPageReceiver;
    /**
     * Id of the stored play-count row; it stays null when the table is empty, and then
     * updatePlayCountTxt does not persist the count.
     */
    private Long viewCountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver registered here is unregistered in onDestroy, so it lives exactly as long
        // as the activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        mContext = this;
        registerReceiver();
        init();
    }

    private void addClickListener() {
        vipCenter.setOnClickListener(this);
        exchangeCenter.setOnClickListener(this);
    }

    /**
     * hasTwoBtn is true when the claim came from tapping a gift, which offers a double-up video.
     * The video's close path calls requestTakeAward with false, so the second dialog shows a
     * single confirm button and cannot chain another doubling. Either dismiss path re-requests the
     * reward list.
     */
    private void awardTakenResult(String takenCoins, String userCoins, boolean hasTwoBtn) {
        DialogTakeAward dialog = new DialogTakeAward(mContext);
        dialog.setTitle(TxtUtil.setTaskSuccessColor("恭喜您获得", takenCoins, "点券！"));
        dialog.setMessage(TxtUtil.setTaskSuccessColor("目前余额为", userCoins, "点券！"));
        dialog.setCloseView(hasTwoBtn);

        dialog.setNoOnclickListener(hasTwoBtn ? "放弃机会" : "好的", new DialogTakeAward.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //刷新奖励列表
                requestAwardList();
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(getString(R.string.take_award_watch_double_video),
                new DialogTakeAward.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        //看视频翻倍
                        ctrlAd("task_double", "short_video");
                        dialog.dismiss();
                    }
                });

        // The dialog is shown only if the utility reports its context as still usable.
        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }
    }

    private void checkInLogin(boolean isInCheckInTime) {
        // Login request code 7; the callback keeps isInCheckInTime so LoginInfoCallbackImp can
        // choose between reporting and the video path once login succeeds.
        ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 7);//每日签到
        LoginActivity.setLoginStatusCallback(new LoginInfoCallbackImp(), isInCheckInTime);
    }

    private void checkinTask(String startTime, String endTime) {
        // The ad tag for check-in is fixed to "video_task" whatever the row's own param was, and
        // it stays in mTaskParams for later ctrlAd calls.
        mTaskParams = "video_task";
        boolean isBetween = TimeUtil.getInstance().isBetween(startTime, endTime);
        // Inside the window the check-in is reported directly. Outside it, the user watches an
        // award video, and its close handler reports the task because the type is not "ad".
        if (isBetween) {
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                reportFinish(mTaskId);
            } else {
                checkInLogin(true);
            }
        } else {
            if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                TipsUtil.getInstance().showToast(mContext, "看视频可提前签到/补签哦~");
                ctrlAd(mTaskParams, "award_video");
            } else {
                checkInLogin(false);
            }
        }
    }

    private void ctrlAd(String tag, String adType) {
        // The loading overlay stays up until noAd, an ad failure, or the next successful task-list
        // response hides it.
        ctrlProgress(true);
        AdControlerUtils.getInstance(mContext).ctrlAd(tag, adType, new ADParamsImp());
    }

    private void ctrlProgress(boolean isShow) {
        if (loadLayout != null) {
            if (isShow) {
                loadLayout.setVisibility(View.VISIBLE);
            } else {
                loadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * "award_video" on an "ad" task only lowers the remaining count. For example, mPlayCount 2
     * becomes 1 and nothing is reported until it reaches 0. For any other task type, one video
     * completes the task. "short_video" is the double-up video and claims the stored award again
     * with a single-button dialog. Other ad types do nothing.
     */
    private void dealAdCloseByAdType(String adType) {
        switch (adType) {
            case "award_video":
                TipsUtil.getInstance().showVideoToast(mContext);

                if ("ad".equals(mTaskType)) {
                    mPlayCount -= 1;
                    updatePlayCountTxt(mPlayCount);
                } else {
                    reportFinish(mTaskId);
                }
                break;
            case "short_video":
                requestTakeAward(mAwardId, false);
                break;
        }
    }

    /**
     * Only the first four entries are shown, in order; extra entries are ignored, and with fewer
     * than four the remaining slots keep their previous content. Only the fourth slot receives
     * progressView, so the bar's maximum is the last tier's activeNum.
     */
    private void dealAwardParams(List<AwardInfo.DataBean.AwardListBean> awardLists, int size) {
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                updateItem(awardLists.get(i), progressTxt1, null, progressPic1, progressStatusTxt1);
                // This replaces the activity listener set in initAwardProgress; before the first
                // reward response arrives, gift taps do nothing.
                progressPic1.setOnClickListener(new AwardClickListener());
            } else if (1 == i) {
                updateItem(awardLists.get(i), progressTxt2, null, progressPic2, progressStatusTxt2);
                progressPic2.setOnClickListener(new AwardClickListener());
            } else if (2 == i) {
                updateItem(awardLists.get(i), progressTxt3, null, progressPic3, progressStatusTxt3);
                progressPic3.setOnClickListener(new AwardClickListener());
            } else if (3 == i) {
                updateItem(awardLists.get(i), progressTxt4, progressView, progressPic4, progressStatusTxt4);
                progressPic4.setOnClickListener(new AwardClickListener());
            }
        }
    }

    private void dealItemClick(int position, TaskList.DataBean dataBean) {
        // mTaskType must be set by the row click beforehand, since a switch on a null String
        // throws NullPointerException.
        switch (mTaskType) {
            case "link": //点击跳转链接
                // taskTime is in seconds: 30 becomes 30000 ms here, while linkTask receives the
                // raw 30.
                mTaskTime = dataBean.getTaskTime() * 1000;
                linkTask(dataBean.getTaskParam(), dataBean.getTaskTime());
                break;
            case "share": //分享任务
                // A share counts only after at least 5 seconds away, measured between onStop and
                // onResume.
                mTaskTime = 5 * 1000;
                shareTask();
                break;
            case "ad": //广告视频任务
                // The position is kept so updatePlayCountTxt can refresh just this row.
                TOTAL_COUNT_NEED_PLAY = dataBean.getTaskCount();
                mVideoTaskPosition = position;
                videoWatchTask();
                break;
            case "vip": //vip任务
                dealVipOpenStatus();
                break;
            case "checkin": //每日签到任务
                checkinTask(dataBean.getStartTime(), dataBean.getEndTime());
                break;
            case "app": //点击下载
                mTaskTime = dataBean.getTaskTime() * 1000;
                downloadTask();
                break;
            default:
                break;
        }
    }

    private void dealVipOpenStatus() {
        // When not logged in, login opens with request code 10011; a result code of 10011 in
        // onActivityResult runs this check again.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            VipIsValidUtil vipIsValidUtil = VipIsValidUtil.getInstance(mContext);
            vipIsValidUtil.getVipInfo();
            // A non-VIP user gets a failure dialog whose button opens VIPActivity with code 10010;
            // a result code of 10010 then reports the task.
            if (vipIsValidUtil.vipIsValid()) {
                reportFinish(mTaskId);
            } else {//未开通,开通VIP
                SpannableString failedMsg = new SpannableString(
                        getString(R.string.task_result_vip_failure));
                taskFailure(failedMsg, getString(R.string.task_result_create_vip));
            }
        } else {
            TipsUtil.getInstance().showToast(mContext, "请先登录！");
            startPageForResult(LoginActivity.class, 10011);
        }
    }

    private void downloadTask() {
        // Timing starts only after both guards pass; if either returns early, onResume skips the
        // time check.
        if (!LoginJudge.getInstance().isLogin(mContext)) return;
        if (TextUtils.isEmpty(mTaskParams)) return;
        // A param containing ".apk" is downloaded directly; anything else opens in the in-app web
        // page.
        if (mTaskParams.contains(".apk")) {
            OpenWebPageUtil.getInstance(mContext).downloadApk(mTaskParams, true);
        } else {
            ActivityOpenUtil.getInstance().gotoWebViewPage(mContext, mTaskParams);
        }
        isCountTime = true;
    }

    private void downloadTaskInstall() {
        // The stored value is a comma pair "directory,filename"; for example "dl/apps,x.apk" opens
        // dl/apps/x.apk with the install helper.
        String fileStr = SharedPreferencesUtil.getInstance().getInstallFile(mContext);
        if (TextUtils.isEmpty(fileStr)) {
            TipsUtil.getInstance().showToast(mContext, "下载未成功，请重新操作！");
            return;
        }
        String[] filePath = fileStr.split(",");
        String path = filePath[0];
        String filename = filePath[1];
        File file = new File(path, filename);
        AppInstallUtils.getInstance().openFile(mContext, file);
    }

    private void getTTRewardVideo() {
        if (rewardVideoAD != null) rewardVideoAD.loadAD();
    }

    private void inflaterRv(TaskList taskList) {
        // A response without page info changes nothing, not even the refresh or load-more
        // indicator.
        TaskList.PageInfoBean pageInfo = taskList.getPageInfo();
        List<TaskList.DataBean> data = taskList.getData();
        int size = data.size();

        if (pageInfo != null) {
            // Page 1 clears both lists first, so a refresh replaces the rows; later pages add to
            // normalList, so rows accumulate across pages.
            if (1 == pageInfo.getCurrentPage()) {
                stopLoadView();

                if (linkList.size() > 0) linkList.clear();
                if (normalList.size() > 0) normalList.clear();

                linkTaskIsFinish(data, size);

                if (taskListAdapter == null) return;
                mDataBeanList = normalList;
                taskListAdapter.setData(mDataBeanList);
            } else {
                stopLoadView();

                linkTaskIsFinish(data, size);

                if (taskListAdapter == null) return;
                mDataBeanList = normalList;
                taskListAdapter.setData(mDataBeanList);
                taskListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void init() {
        // Views are bound before any request is sent, because both response callbacks write
        // straight into them.
        initWidget();
        addClickListener();

        // The stored play count is read before the list loads, so the video row can show it.
        initPlayAdCount();
        requestTaskList();
        requestAwardList();
    }

    private void initAd(String adType, List<ADEntity.DataBean> list) {
        // A new holder is created for every ad; only onClose and onFail do work here, and the
        // other callbacks just defer to the base class.
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(list, new AdCallbacks() {

            @Override
            public void onAdShow(int channel) {
                super.onAdShow(channel);
            }

            @Override
            public void onClose() {
                super.onClose();
                // adType is captured from the ctrlAd call, which lets one close handler serve
                // award, check-in and double-up videos.
                dealAdCloseByAdType(adType);
            }

            @Override
            public void onFail(int channel, @NotNull String message, int type) {
                super.onFail(channel, message, type);
                TipsUtil.getInstance().showToast(mContext, "暂无广告");
                ctrlProgress(false);
            }

            @Override
            public void onClick(int channel) {
                super.onClick(channel);
            }
        });
    }

    private void initAwardProgress() {
        livenessTxt = (TextView) findViewById(R.id.liveness_tv);
        progressView = (SpringProgressView) findViewById(R.id.spring_progress);
        progressPic1 = (ImageView) findViewById(R.id.progress_iv1);
        progressPic2 = (ImageView) findViewById(R.id.progress_iv2);
        progressPic3 = (ImageView) findViewById(R.id.progress_iv3);
        progressPic4 = (ImageView) findViewById(R.id.progress_iv4);
        progressTxt1 = (TextView) findViewById(R.id.progress_tv01);
        progressTxt2 = (TextView) findViewById(R.id.progress_tv02);
        progressTxt3 = (TextView) findViewById(R.id.progress_tv03);
        progressTxt4 = (TextView) findViewById(R.id.progress_tv04);
        progressStatusTxt1 = (TextView) findViewById(R.id.progress_status_tv1);
        progressStatusTxt2 = (TextView) findViewById(R.id.progress_status_tv2);
        progressStatusTxt3 = (TextView) findViewById(R.id.progress_status_tv3);
        progressStatusTxt4 = (TextView) findViewById(R.id.progress_status_tv4);
        // onClick has no case for these ids, so gift taps are ignored until dealAwardParams
        // installs AwardClickListener.
        progressPic1.setOnClickListener(this);
        progressPic2.setOnClickListener(this);
        progressPic3.setOnClickListener(this);
        progressPic4.setOnClickListener(this);
    }

    private void initHeadLayout() {
        back = findViewById(R.id.back_layout);
        back.setOnClickListener(this);
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) pageNameTxt.setText("做任务领点券");
        pageRightBtn = findViewById(R.id.top_right_btn);
        pageRightBtn.setTextColor(getResources().getColor(R.color.task_award_txt));
        pageRightBtn.setText("活动规则");
        pageRightBtn.setOnClickListener(this);
    }

    private void initPlayAdCount() {
        // Only the first row is used; its id is kept so later writes update the same row.
        List<ADViewCount> viewCounts = ADViewCountUtil.getInstance().queryAll();
        if (viewCounts != null && viewCounts.size() > 0) {
            mPlayCount = viewCounts.get(0).getCount();
            viewCountId = viewCounts.get(0).getId();
        }
    }

    private void initRv() {
        refresh_layout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));
        taskListAdapter = new TaskListAdapter(mContext);
        recyclerView.setAdapter(taskListAdapter);

        // The adapter must exist before these run, because the click hookup is skipped when it is
        // null.
        setContentListItemOnClick();
        setRefreshAndLoadMore();
    }

    private void initWidget() {
        vipCenter = findViewById(R.id.goto_vip_center);
        exchangeCenter = findViewById(R.id.goto_exchange_store);
        loadLayout = findViewById(R.id.progress_layout);

        // These must run after the fields above are bound, since addClickListener in init uses
        // them.
        initHeadLayout();
        initAwardProgress();
        initRv();
    }

    private void linkTask(String title, int timer) {
        if (!LoginJudge.getInstance().isLogin(mContext)) return;
        // The countdown runs in AdLinkActivity, which reports back through the static callback set
        // here as okTime or failureTime.
        ActivityOpenUtil.getInstance().gotoWebView(mContext, title, timer);
        AdLinkActivity.setCountTimeCallback(countTimeCallback);
    }

    /**
     * Splits one page of tasks. Non-link tasks go to normalList in their original order. Of the
     * link tasks, only the first with status 1 is kept in linkList. If none has status 1, all link
     * tasks are kept. If any link task exists, exactly one, the one at linkItemPosition, is then
     * appended as the last entry of normalList.
     */
    private void linkTaskIsFinish(List<TaskList.DataBean> dataBeanList, int size) {
        // For example, a page of [share, linkA status 0, linkB status 1, linkC status 1] with
        // linkItemPosition 0 gives linkList [linkB] and normalList [share, linkB]; if all three
        // links had status 0, linkList would be [linkA, linkB, linkC] and linkA would be shown.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if ("link".equals(dataBeanList.get(i).getTaskType())) {
                    tempLinkList.add(dataBeanList.get(i));
                } else {
                    normalList.add(dataBeanList.get(i));
                }
            }

            if (tempLinkList.size() > 0) {
                for (int i = 0; i < tempLinkList.size(); i++) {
                    if (1 == tempLinkList.get(i).getTaskStatus()) {
                        linkList.add(tempLinkList.get(i));
                        break;
                    }
                }
            }

            // linkList is not cleared here, so on pages after the first it can still hold links
            // from earlier pages.
            if (linkList.size() > 0) {
                // An index left over from a longer list wraps to 0; for example, position 2 with a
                // one-item list becomes 0.
                if (linkItemPosition >= linkList.size()) linkItemPosition = 0;
                normalList.add(linkList.get(linkItemPosition));
            } else if (tempLinkList.size() > 0) {
                linkList.addAll(tempLinkList);
                if (linkItemPosition >= linkList.size()) linkItemPosition = 0;
                normalList.add(linkList.get(linkItemPosition));
            }
            tempLinkList.clear();
        }
    }

    private void reLinkTask() {
        // failureTime has already advanced linkItemPosition, so a retry opens the next link task,
        // not the one that just failed.
        linkTask(linkList.get(linkItemPosition).getTaskParam(), linkList.get(linkItemPosition).getTaskTime());
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.shfy.login");
        filter.addAction("action.shfy.logout");
        filter.addAction("action.shfy.vip");
        // The receiver is created once and reused if this is called again.
        if (taskListPageReceiver == null) taskListPageReceiver = new TaskListPageReceiver();
        mContext.registerReceiver(taskListPageReceiver, filter);
    }

    private void reportFinish(int taskId) {
        // Success leads to the result dialog and a full reload; failure only shows the server
        // message and leaves the loading overlay as it is.
        TaskEngine.getInstance(mContext).finishTask(taskId, new ReportCallBack() {
            @Override
            public void success(ReportResult reportResult) {
                taskSuccess();
            }

            @Override
            public void failure(String msg) {
                TipsUtil.getInstance().showToast(mContext, msg);
            }
        });
    }

    private void requestAwardList() {
        // All reward requests share the awardCallBack field, so every refresh path updates the
        // same four slots and bar.
        TaskEngine.getInstance(mContext).listAward(awardCallBack);
    }

    private void requestTakeAward(int awardId, boolean isTwoBtn) {
        TaskEngine.getInstance(mContext).takeAward(awardId, new AwardTakenCallBack() {
            @Override
            public void success(AwardTakenInfo awardTakenInfo) {
                // A null result is ignored; a null getData() would throw, since it is dereferenced
                // without a check.
                if (awardTakenInfo == null) return;

                int takenCoins = awardTakenInfo.getData().getTakeCoinNum();
                int userCoins = awardTakenInfo.getData().getUserCoinNum();
                String takenCoinStr = String.valueOf(takenCoins);
                String userCoinStr = String.valueOf(userCoins);
                awardTakenResult(takenCoinStr, userCoinStr, isTwoBtn);
            }

            @Override
            public void failure(String message) {
                // Failure messages go to the login-invalid helper rather than a plain toast.
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
            }
        });
    }

    private void requestTaskList() {
        // The page sent is whatever mCurrentPage holds; the refresh and load-more listeners set it
        // before calling.
        TaskEngine.getInstance(mContext).getTaskList(mCurrentPage, new TaskListImp());
    }

    private void setAwardPic(int resID, ImageView img) {
        // Glide is not started when the helper reports the activity as unusable.
        if (!ActivityOpenUtil.getInstance().getActivity(mContext)) return;
        Glide.with(mContext).load(resID).into(img);
    }

    private void setContentListItemOnClick() {
        if (taskListAdapter != null) {
            taskListAdapter.setRecyclerItemClickListener(new TaskListAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<TaskList.DataBean> dataBeanList) {
                    TaskList.DataBean dataBean = dataBeanList.get(position);
                    if (dataBean == null) return;

                    // The row's values are copied to fields because ad close, onResume, login and
                    // the countdown callbacks read these fields later instead of the row.
                    mTaskType = dataBean.getTaskType();
                    mTaskParams = dataBean.getTaskParam();
                    mActiveNum = dataBean.getActiveNum();
                    mTaskId = dataBean.getId();
                    mTaskName = dataBean.getTitle();

                    LogUtils.e("task----mTaskType=" + mTaskType + "|mTaskParams=" + mTaskParams);
                    dealItemClick(position, dataBean);
                }
            });
        }
    }

    private void setLinkFinish(Boolean linkFinish) {
        isLinkFinish = linkFinish;
    }

    private void setRefreshAndLoadMore() {
        // Pull-down always restarts at page 1; load-more asks for the next page only while
        // mCurrentPage < mMaxPage. For example, at page 2 of 3 it requests page 3; at page 3 of 3
        // it stops and shows a toast.
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                requestTaskList();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage += 1;
                    isRefresh = false;
                    isLoadMore = true;
                    requestTaskList();
                } else {
                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }
            }
        });
    }

    private void shareTask() {
        // onStop and onResume time this against the 5000 ms set in dealItemClick.
        if (!LoginJudge.getInstance().isLogin(mContext)) return;
        UMShareUtil.getInstance(mContext).UMShare(mContext.getResources().getString(R.string.share_comment), null);
        isCountTime = true;
    }

    private void showTaskTipsDig() {
        // The tips dialog is built once and reused on later taps.
        if (taskListTipsDig == null) taskListTipsDig = new DialogTaskListTips(mContext);
        if (ActivityOpenUtil.getInstance().getActivity(taskListTipsDig.getContext())) {
            taskListTipsDig.show();
        }
    }

    private void showVipTaskResultDig(int resId, String checkedTxt, SpannableString msgTxt, String buttonStr) {
        DialogTaskVip dialog = new DialogTaskVip(mContext);
        dialog.setImage(resId);
        dialog.setTitle(checkedTxt);
        dialog.setMessage(msgTxt);

        // The button label decides both the close view and the action, so labels from string
        // resources double as action codes.
        if (getString(R.string.task_result_re_link).equals(buttonStr)) {
            dialog.setCloseView(1);
        }
        dialog.setYesOnclickListener(buttonStr, new DialogTaskVip.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // create_vip opens VIPActivity; re_share shares again. Any other label goes by
                // task type: a link retry with re_link, or installing the downloaded file for
                // "app", which also uses the re_link label on timeout. The success label
                // task_result_ok only dismisses.
                if (getString(R.string.task_result_create_vip).equals(buttonStr)) {
                    startPageForResult(VIPActivity.class, 10010);
                } else if (getString(R.string.task_result_re_share).equals(buttonStr)) {
                    shareTask();
                } else {
                    switch (mTaskType) {
                        case "link": //点击跳转链接
                            if (getString(R.string.task_result_re_link).equals(buttonStr)) {
                                reLinkTask();
                            } else {
                                dialog.dismiss();
                            }
                            break;
                        case "app":
                            downloadTaskInstall();
                            break;
                    }
                }

                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("", new DialogTaskVip.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });

        if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
            dialog.show();
        }
    }

    private void startPageForResult(Class<?> clazz, int requestCode) {
        // Every page opened this way receives type_flag 6.
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("type_flag", 6);
        startActivityForResult(intent, requestCode);
    }

    private void stopLoadView() {
        // Only the gesture that started the request is finished; both flags keep their values
        // until the next gesture.
        if (isRefresh) refresh_layout.finishRefresh();
        if (isLoadMore) refresh_layout.finishLoadMore();
    }

    private void taskFailure(SpannableString msgStr, String buttonStr) {
        showVipTaskResultDig(R.drawable.task_vip_failure,
                getString(R.string.task_result_title_unfinish), msgStr, buttonStr);
    }

    private void taskSuccess() {
        // Uses the title and point value of the last tapped row; for example mActiveNum 10 gives
        // "+10" in the highlighted message.
        String activeHeadTxt = "完成" + mTaskName;
        String activeNumStr = "+" + mActiveNum;
        SpannableString activeTaskTxt = TxtUtil.setTaskSuccessColor(activeHeadTxt,
                activeNumStr, "活跃度！");
        showVipTaskResultDig(R.drawable.task_vip_success,
                getString(R.string.task_result_title_finish), activeTaskTxt,
                getString(R.string.task_result_ok));
        // Reward progress and task statuses may both change after a report, so both are reloaded.
        requestAwardList();
        requestTaskList();
    }

    private void unRegisterReceiver() {
        if (taskListPageReceiver != null) mContext.unregisterReceiver(taskListPageReceiver);
    }

    private void updateItem(AwardInfo.DataBean.AwardListBean awardItemBean, TextView awardTxt,
                            SpringProgressView progressView, ImageView awardPic, TextView progressStatusTxt) {
        // The bean is stored as the text view's tag so AwardClickListener can find the award id
        // from the tapped image.
        awardTxt.setTag(awardItemBean);
        awardTxt.setText(String.valueOf(awardItemBean.getActiveNum()));
        int status = awardItemBean.getStatus();

        // Called with a non-null bar only for the fourth tier.
        if (progressView != null) progressView.setMaxCount(awardItemBean.getActiveNum());

        // Statuses 0 and 2 load different gift images, status 1 swaps the image for the status
        // text, and any other value leaves the slot unchanged.
        switch (status) {
            case 0:
                setAwardPic(R.drawable.award_gift, awardPic);
                break;
            case 1:
                awardPic.setVisibility(View.INVISIBLE);
                progressStatusTxt.setVisibility(View.VISIBLE);

                break;
            case 2:
                setAwardPic(R.drawable.ic_gift, awardPic);
                break;
        }
    }

    private void updatePlayCountTxt(int surplusTime) {
        // Writes the remaining count to the stored row, then refreshes only the video row with
        // payload 1.
        if (viewCountId != null) ADViewCountUtil.getInstance().insert(viewCountId, surplusTime);
        if (taskListAdapter != null)
            taskListAdapter.notifyItemChanged(mVideoTaskPosition, 1);

        // Reaching exactly 0 reports the task; for example, 1 remaining becomes 0 after a close
        // and triggers reportFinish.
        if (0 == surplusTime) {
            reportFinish(mTaskId);
        }
    }

    private void videoWatchTask() {
        if (!LoginJudge.getInstance().isLogin(mContext)) return;

        // The video starts only while the remaining count is at most the task's required count;
        // for example 5 against 5 still plays.
        if (mPlayCount <= TOTAL_COUNT_NEED_PLAY) {
            ctrlAd(mTaskParams, "award_video");
        }
    }

    CountTimeCallback countTimeCallback = new CountTimeCallback() {
        @Override
        public void okTime() {
            // The report uses the id of the link currently shown, which may differ from the row
            // tapped earlier; if the index is out of range, mTaskId is kept.
            if (linkList.size() > linkItemPosition) {
                mTaskId = linkList.get(linkItemPosition).getId();
            }
            reportFinish(mTaskId);
            linkItemPosition = 0;
        }

        @Override
        public void failureTime() {
            //切换到下一个链接任务
            if (linkItemPosition == (linkList.size() - 1)) {
                linkItemPosition = 0;
            } else {
                linkItemPosition += 1;
            }
            // This relies on linkTaskIsFinish placing the link row last in normalList; it replaces
            // that row with the next link.
            normalList.set(normalList.size() - 1, linkList.get(linkItemPosition));
            mDataBeanList = normalList;

            if (taskListAdapter != null) {
                taskListAdapter.setData(mDataBeanList);
                taskListAdapter.notifyDataSetChanged();
            }

            SpannableString failedMsg = new SpannableString(
                    getString(R.string.task_result_link_failure));
            String buttonStr = getString(R.string.task_result_re_link);
            taskFailure(failedMsg, buttonStr);
        }
    };

    private AwardCallBack awardCallBack = new AwardCallBack() {
            @Override
            public void success(AwardInfo awardInfo) {
                // A response without data leaves the slots and bar as they were.
                if (awardInfo == null || awardInfo.getData() == null) return;

                AwardInfo.DataBean dataBean = awardInfo.getData();
                List<AwardInfo.DataBean.AwardListBean> awardLists = awardInfo.getData().getAwardList();
                int size = awardLists.size();
                if (size > 0) {
                    dealAwardParams(awardLists, size);
                }

                String tempNum = dataBean.getActiveNum();
                if (livenessTxt != null) {
                    // An empty count shows and uses 0; otherwise "35" is both displayed and parsed
                    // to 35 for the bar.
                    if (TextUtils.isEmpty(tempNum)) {
                        livenessTxt.setText("当前活跃度：0");
                        awardProgress = 0;
                    } else {
                        livenessTxt.setText("当前活跃度：" + tempNum);
                        awardProgress = Integer.parseInt(tempNum);
                    }
                }
                // The bar is updated even when livenessTxt is null, using the previous
                // awardProgress.
                if (progressView != null) progressView.setCurrentCount(awardProgress);
            }

            @Override
            public void failure(String msg) {

            }
        };

    /**
     * Connects the ad-config lookup started in ctrlAd to initAd, carrying the ad type so the close
     * handler can tell the flows apart.
     */
    private class ADParamsImp implements AdParamsCallBack {
        @Override
        public void adParams(String adType, List<ADEntity.DataBean> ad) {
            initAd(adType, ad);
        }

        @Override
        public void noAd() {
            TipsUtil.getInstance().showToast(mContext, "暂无广告");
            ctrlProgress(false);
        }
    }

    private class AwardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Walks image to FrameLayout to LinearLayout and reads child 1, the text view tagged
            // in updateItem; changing that layout nesting breaks these casts.
            FrameLayout frameLayout = (FrameLayout) v.getParent();
            LinearLayout linearLayout = (LinearLayout) frameLayout.getParent();
            TextView firstChild = (TextView) linearLayout.getChildAt(1);
            AwardInfo.DataBean.AwardListBean awardItemBean = (AwardInfo.DataBean.AwardListBean) firstChild.getTag();
            mAwardId = awardItemBean.getId();
            requestTakeAward(mAwardId, true);
        }
    }

    private class LoginInfoCallbackImp implements LoginStatusCallback {
        @Override
        public void success(boolean isInCheckInTime) {
            // Mirrors checkinTask after a successful login: report inside the window, otherwise
            // offer the video.
            if (isInCheckInTime) {
                reportFinish(mTaskId);
            } else {
                TipsUtil.getInstance().showToast(mContext, "看视频可提前签到/补签哦~");
                ctrlAd(mTaskParams, "award_video");
            }
        }

        @Override
        public void failure() {

        }
    }

    private class TaskListImp implements TaskListCallback {
        @Override
        public void success(TaskList taskList) {
            if (taskList != null) {
                // The server's page numbers override local ones, so the load-more bound follows
                // the latest response.
                mMaxPage = taskList.getPageInfo().getTotalPages();
                mCurrentPage = taskList.getPageInfo().getCurrentPage();
                inflaterRv(taskList);
                ctrlProgress(false);
            }
        }

        @Override
        public void failure(String msg) {
            ctrlProgress(false);
            stopLoadView();
            // A failed load-more rolls the page back; for example, a failed request for page 3
            // returns mCurrentPage to 2, so the next pull-up retries page 3.
            if (isLoadMore && mCurrentPage > 1) mCurrentPage--;
        }
    }

    private class TaskListPageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // All three actions set the same flag; the reload waits for onResume, so it happens
            // only when the page is visible.
            if (intent == null) return;
            if ("action.shfy.login".equals(intent.getAction())) {
                isNeedRefrash = true;
            } else if ("action.shfy.logout".equals(intent.getAction())) {
                isNeedRefrash = true;
            } else if ("action.shfy.vip".equals(intent.getAction())) {
                isNeedRefrash = true;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a share or download flow stamps the time; other pauses leave startTime unchanged.
        if (isCountTime) startTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending reload runs first, independent of any timed task.
        if (isNeedRefrash) {
            requestTaskList();
            isNeedRefrash = false;
        }

        if (!isCountTime) return;
        if (TextUtils.isEmpty(mTaskType)) return;

        switch (mTaskType) {
            case "link":
                break;
            case "share":
                endTime = System.currentTimeMillis();
                // For example, a 5000 ms share target with 3000 ms away shows the share failure
                // dialog instead of reporting.
                if ((endTime - startTime) >= mTaskTime) {
                    reportFinish(mTaskId);
                } else {
                    SpannableString failedMsg = new SpannableString(getString(R.string.task_result_share_failure));
                    String buttonStr = getString(R.string.task_result_re_share);
                    taskFailure(failedMsg, buttonStr);
                }
                // Cleared for share and app only, so each of those is judged once per attempt.
                isCountTime = false;
                break;
            case "ad":
                break;
            case "vip":
                break;
            case "checkin":
                break;
            case "app": //点击下载
                endTime = System.currentTimeMillis();
                // For example, taskTime 120 gives a 120000 ms target; 90000 ms away fails and
                // offers the install action.
                if ((endTime - startTime) >= mTaskTime) {
                    reportFinish(mTaskId);
                } else {
                    SpannableString failedMsg = TxtUtil.setTaskSuccessColor(
                            getString(R.string.task_result_download_failure),
                            "2分钟", "后返回方可完成任务");
                    String buttonStr = getString(R.string.task_result_re_link);
                    taskFailure(failedMsg, buttonStr);
                }
                isCountTime = false;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, then releases the share helper's resources.
        unRegisterReceiver();
        UMShareUtil.getInstance(mContext).releaseUMShare();
    }

    @Override
    public void onClick(View v) {
        // Taps on the gift images also reach this method but match no case.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.top_right_btn:
                showTaskTipsDig();
                break;
            case R.id.goto_vip_center:
                if (LoginJudge.getInstance().isLoginStatus(mContext)) {
                    ActivityOpenUtil.getInstance().gotoPage(mContext, VIPActivity.class);
                } else {
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 1);
                }
                break;
            case R.id.goto_exchange_store:
                ActivityOpenUtil.getInstance().gotoPage(mContext, ExchangeShopActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, so VIPActivity and LoginActivity must
        // return 10010 or 10011 as results for these paths to run.
        if (10010 == resultCode) {
            reportFinish(mTaskId);
        } else if (10011 == resultCode) {
            dealVipOpenStatus();
        }
    }
}
