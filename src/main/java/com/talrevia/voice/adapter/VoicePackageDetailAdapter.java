/*
 * Shows a content package's file list in a RecyclerView that mixes audio rows with feed-ad rows,
 * and drives an AudioPlayerManager from row taps. A row tap records selectPosition and sets
 * clickPosition to expand that row's share panel. For a locked row it opens the share-or-VIP page.
 * Otherwise it hands the file URL to playOnlineBackground, which uses tagUrl, isPause and
 * isCompleTag to choose between start, pause, resume and restart. Player callbacks set
 * isShowLoding and isShowAnimation and refresh the selected row, so binding shows a spinner, an
 * animation or the row number. On completion the play is counted against the file id saved when
 * playback was requested.
 */
package com.talrevia.voice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevia.voice.R;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.PlayCountCallback;
import com.talrevia.voice.mediaplayer.AudioPlayerManager;
import com.talrevia.voice.mediaplayer.PlayerCallback;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.SendTipDigAct;
import com.talrevia.voice.ui.ShareOrBuyVipDigAct;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.view.PowerImageView;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class VoicePackageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Set true by onPlaying and false by pause, stop, completion and error; binding applies it
     * only to the row equal to clickPosition.
     */
    private boolean isShowAnimation = false;
    /**
     * Set on the first playback and by onPreparing, and cleared by onPlaying and onError; while
     * true the clicked row shows the spinner.
     */
    private boolean isShowLoding = false;
    /**
     * View type for ordinary audio rows; any entry whose getItemType differs from TYPE_FLOW_AD
     * gets this type.
     */
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FLOW_AD= 3;
    // 是否是点击播放按钮，默认不显示
    public int clickPosition = -1;
    /**
     * True only after playOnlineBackground paused the current URL; resume and every initPlayer
     * call clear it.
     */
    private boolean isPause;
    /**
     * Set by onCompletion so that the next tap on the same URL restarts playback instead of
     * calling pause.
     */
    private boolean isCompleTag;
    /**
     * URL last passed to initPlayer; while null, no playback has started and the next request
     * initialises the player.
     */
    private String tagUrl;
    /**
     * Point at the views of the most recently bound item row; mFileName is recoloured during
     * binding.
     */
    private TextView mFileNo;
    private TextView mFileName;
    private Context mContext;
    private List<ContentDetail.DataBean.FileListBean> mFileList;
    /**
     * Written by both play taps and share taps; showSendTipsDig reads whichever row wrote them
     * last.
     */
    private String mFileUrl;
    private int mFileId;
    /**
     * Copied from mFileId only when a non-empty URL is actually played, so a later share tap that
     * rewrites mFileId does not change which file onCompletion counts.
     */
    private int mPlayFileId;
    private View header;
    /**
     * Null until the first initPlayer call; playOnlineBackground returns early if it is still null
     * once tagUrl is set.
     */
    private AudioPlayerManager audioPlayerManager;
    private PlayCountCallback mPlayCountCallback;
    /**
     * Its isFree value, together with the stored isShow flag, decides whether rows from position 3
     * on are locked.
     */
    private ContentDetail.DataBean.ContentBean mContentBean;
    // 选中播放的position
    private int selectPosition = -1;

    /**
     * Keeps the file list and content bean straight from dataBean; a null file list gives an empty
     * adapter through getItemCount.
     */
    public VoicePackageDetailAdapter(Context context, ContentDetail.DataBean dataBean,
                                     PlayCountCallback playCountCallback){
        this.mContext = context;
        this.mFileList = dataBean.getFileList();
        this.mContentBean = dataBean.getContent();
        this.mPlayCountCallback = playCountCallback;
    }
    @Override
    public int getItemCount() {
        return mFileList == null? 0 : mFileList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Whether a row is an ad is decided per list entry, so adapter positions count ad entries
        // as well as audio files.
        if (TYPE_FLOW_AD == mFileList.get(position).getItemType()) {
            return TYPE_FLOW_AD;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (TYPE_ITEM == getItemViewType(position)) {
            ItemViewHolder holder = (ItemViewHolder)viewHolder;
            // The shown number is the adapter position plus one, so an ad entry earlier in the
            // list is included in the count.
            holder.fileNo.setText(position + 1 + "");
            holder.fileName.setText(mFileList.get(position).getTitle());
            mFileNo = holder.fileNo;
            mFileName = holder.fileName;
            // Position is captured at bind time; the notifyDataSetChanged calls below rebind every
            // row, so listeners are rebuilt after each selection change.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击选中播放item布局位置
                    setSelectView(position);
                    //选择声音进行播放,并判断是否是VIP
                    if (mContentBean.getIsFree() == 0 && 1 == SharedPreferencesUtil.getInstance().getIsShow(mContext)) {
                        // In a locked package the tap still selects and expands the row, but rows
                        // from position 3 on open the VIP prompt and return before playback. For
                        // example, tapping the fourth row shows the prompt and plays nothing.
                        if (clickPosition == position) {
                            clickPosition = position;
                        } else {
                            clickPosition = position;
                        }
                        // Rebinding all rows collapses the previously expanded row and moves the
                        // highlight to the new one.
                        notifyDataSetChanged();
                        if (position >=3 ){
                            vipTips();
                            return;
                        }
                    } else {
                        // In a free package, or when the show flag is off, every tap reaches
                        // playControl.
                        if (clickPosition == position) {
                            clickPosition = position;
                        } else {
                            clickPosition = position;
                        }
                        notifyDataSetChanged();
                    }
                    // Tapping the row that is already playing goes through the same call, so
                    // playOnlineBackground turns it into pause or resume.
                    playControl(position);
                }
            });
            //整个布局的显示隐藏
            holder.ivShowOrHide.setBackground(holder.defaultBackground);
            // The same lock rule as in the tap handler: only positions 0 to 2 of a locked package
            // can expand, and later rows get the lock drawable.
            if (mContentBean.getIsFree() == 0 && 1 == SharedPreferencesUtil.getInstance().getIsShow(mContext)) {
                // Locked rows get the lock icon and a collapsed share panel.
                if (position >= 3) {
                    holder.ivShowOrHide.setBackgroundResource(R.drawable.lock_default);
                    holder.ll_hide.setVisibility(View.GONE);
                } else {
                    if (clickPosition == position) {
                        holder.ll_hide.setVisibility(View.VISIBLE);
                        holder.ivShowOrHide.setSelected(true);
                    } else {
                        holder.ll_hide.setVisibility(View.GONE);
                        holder.ivShowOrHide.setSelected(false);
                    }
                }
            } else {
                if (clickPosition == position) {
                    holder.ll_hide.setVisibility(View.VISIBLE);
                    holder.ivShowOrHide.setSelected(true);
                } else {
                    holder.ll_hide.setVisibility(View.GONE);
                    holder.ivShowOrHide.setSelected(false);
                }
            }
            //播放动画与序号的显示
            if (clickPosition == position && isShowAnimation) {
                // While playing, the animation takes the place of the row number on the clicked
                // row only.
                holder.playAnimation.setVisibility(View.VISIBLE);
                holder.fileNo.setVisibility(View.INVISIBLE);
                mFileName.setTextColor(mContext.getResources().getColor(R.color.text_playing));
            } else {
                holder.playAnimation.setVisibility(View.INVISIBLE);
                holder.fileNo.setVisibility(View.VISIBLE);
                mFileName.setTextColor(mContext.getResources().getColor(R.color.text_default));
            }
            // This check runs after the animation block, so while loading the spinner hides both
            // the animation and the number.
            if (clickPosition == position && isShowLoding) {
                showProgress(holder.progressBar);
                holder.playAnimation.setVisibility(View.INVISIBLE);
                holder.fileNo.setVisibility(View.INVISIBLE);
            } else {
                dismissProgress(holder.progressBar);
            }
            //整个>按钮点击事件封装
            holder.ivShowOrHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a row tap, this button toggles: a second tap on the expanded row sets
                    // clickPosition to -1 and collapses it. It never starts playback, though
                    // locked rows from position 3 on still open the VIP prompt.
                    if (mContentBean.getIsFree() == 0 && 1 == SharedPreferencesUtil.getInstance().getIsShow(mContext)) {
                        if (clickPosition == position) {
                            clickPosition = -1;
                        } else {
                            clickPosition = position;
                        }
                        notifyDataSetChanged();
                        if (position >=3 ){
                            vipTips();
                        }
                    } else {
                        if(clickPosition == position){
                            clickPosition = -1;
                        }else {
                            clickPosition = position;
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            //------------------------------------------------------------------------------------------詳情布局按钮分享操作：
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share taps overwrite mFileUrl and mFileId with this row's values before
                    // launching the dialog; mPlayFileId keeps the playing file.
                    mFileUrl = mFileList.get(position).getFile();
                    mFileId = mFileList.get(position).getId();
                    // One listener serves all three buttons, which are told apart by view id; each
                    // passes a different app package name to showSendTipsDig.
                    switch (v.getId()){
                        case R.id.send_to_Wechat:
                            //跳转微信相关联分享界面
                            showSendTipsDig("com.tencent.mm");
                            break;
                        case R.id.send_to_QQ:
                            //跳转Ｑｑ相关联分享页面
                            showSendTipsDig("com.tencent.mobileqq");
                            break;
                        case R.id.send_to_douying:
                            //跳转抖音相关分享页面
                            showSendTipsDig("com.ss.android.ugc.aweme");
                            break;
                    }
                }
            };
            holder.QQBtn.setOnClickListener(onClickListener);
            holder.wechatBtn.setOnClickListener(onClickListener);
            holder.douyinBtn.setOnClickListener(onClickListener);
        }else {
            // An ad row renders its entry's native express view into the container. An entry
            // without a feed ad leaves the container as inflated.
            BaseAdNativeExpressView nativeExpressView = mFileList.get(viewHolder.getAdapterPosition()).getFeedAd();
            FrameLayout container = ((FlowAdViewHolder) viewHolder).flowAdContainer;
            if (nativeExpressView == null) {
                return;
            }
            nativeExpressView.renderAD(container);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the two declared view types are built; any other type returns null.
        if (viewType == TYPE_ITEM) {
            View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_conetent_list_detail_item_mian, viewGroup, false);
            return new ItemViewHolder(item);
        }  else if(viewType == TYPE_FLOW_AD){
            return new FlowAdViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ad_flow,viewGroup,false));
        }
        return null;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values and listeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView fileName, fileNo;
        private ImageButton ivShowOrHide;
        private LinearLayout ll_hide;//隐藏的布局(分享按钮)
        private Button QQBtn, wechatBtn, douyinBtn;
        private PowerImageView playAnimation;//语音播放动画
        private ProgressBar progressBar;
        private View itemView;
        private Drawable defaultBackground;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView  = itemView;
            ivShowOrHide = (ImageButton) itemView.findViewById(R.id.activity_content_list_detail_btn_show_hind_layout);
            // The background is captured before any lock drawable is applied, so binding can
            // restore it on recycled rows.
            defaultBackground = ivShowOrHide.getBackground();
            fileName = (TextView) itemView.findViewById(R.id.activity_content_list_detail_tv_name);
            fileNo = (TextView) itemView.findViewById(R.id.activity_content_list_detail_tv_no);
            ll_hide = (LinearLayout) itemView.findViewById(R.id.layout_content_detail_listview_item_hind);
            QQBtn = (Button) itemView.findViewById(R.id.send_to_QQ);
            wechatBtn = (Button) itemView.findViewById(R.id.send_to_Wechat);
            douyinBtn = (Button) itemView.findViewById(R.id.send_to_douying);
            playAnimation = (PowerImageView) itemView.findViewById(R.id.animation_iv);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    class FlowAdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flowAdContainer;

        public FlowAdViewHolder(View itemView) {
            super(itemView);
            flowAdContainer = itemView.findViewById(R.id.ff_flow_ad_container);
        }
    }

    /**
     * 声音播放
     * @param position 第几条播放
     */
    private void playControl(int position) {
        // mPlayFileId is saved here so that onCompletion counts the play against this file. With an
        // empty URL nothing plays, but the row is already selected and expanded.
        mFileUrl = mFileList.get(position).getFile();
        mFileId = mFileList.get(position).getId();
        if (TextUtils.isEmpty(mFileUrl)) return;
        mPlayFileId = mFileId;
        playOnlineBackground(mFileUrl);
    }

    /**
     * 初始化播放器,并设置监听
     */
    private void initPlayer(String url){
        // Each call gives the player this URL, registers a new callback and starts playback right
        // away.
        audioPlayerManager = AudioPlayerManager.get(mContext);
        audioPlayerManager.setDataSource(url).setCallback(new PlayerCallback() {
            @Override
            public void onPlaying(Object source, AudioPlayerManager mediaPlayerManager) {
                LogUtils.e("tag---->onPlaying()");
                isShowLoding = false;
                isShowAnimation = true;
                // Only the row chosen through setSelectView is refreshed, so the flags are applied
                // to that row's binding.
                notifyItemChanged(selectPosition);
            }

            @Override
            public void onPreparing(Object source, AudioPlayerManager mediaPlayerManager) {
                LogUtils.e("tag---->onPreparing()");
                // Preparing only turns the spinner on; onPlaying turns it off and starts the
                // animation.
                isShowLoding = true;
                notifyItemChanged(selectPosition);
            }

            @Override
            public void onPause(Object source, AudioPlayerManager mediaPlayerManager) {
                LogUtils.e("tag---->onPause()");
                isShowAnimation = false;
                notifyItemChanged(selectPosition);
            }

            @Override
            public void onStop(Object source, AudioPlayerManager mediaPlayerManager) {
                LogUtils.e("urr---->onStop()");
                isShowAnimation = false;
                notifyItemChanged(selectPosition);
            }

            @Override
            public void onCompletion(Object source, AudioPlayerManager mediaPlayerManager) {
                // 在播放过程中播放完毕后，改变播放状态为false,并更改更新数据，改变播放后图标
                LogUtils.e("tag---->onCompletion()");
                // isCompleTag makes the next tap on this URL restart playback. The count below
                // uses mPlayFileId, the file id saved when playback was requested.
                isCompleTag = true;
                isShowAnimation = false;
                notifyItemChanged(selectPosition);
                //更新播放次数
                updatePlayCount(mPlayFileId);
            }

            @Override
            public void onError(String msg, Object source, AudioPlayerManager mediaPlayerManager) {
                LogUtils.e("urr---->onError()");
                // Errors clear both flags, so the row goes back to showing its number.
                isShowAnimation = false;
                isShowLoding = false;
                notifyItemChanged(selectPosition);
            }

            @Override
            public void onProgress(int progress, Object source, AudioPlayerManager mediaPlayerManager) {
            }

            @Override
            public void onSeeking(Object source, AudioPlayerManager mediaPlayerManager) {

            }

            @Override
            public void onBufferingUpdate(int percent, AudioPlayerManager mediaPlayerManager) {

            }

            @Override
            public void onGetMaxDuration(int max) {

            }

            @Override
            public void onRelease(Object source, AudioPlayerManager mediaPlayerManager) {

            }
        }).start();
        // The URL is stored after start so the next request can be compared with it.
        this.tagUrl = url;
        if (isPause) {
            isPause = false;
        }
        // Clearing isCompleTag here means that, after a restart, the next tap on the same URL
        // pauses.
        isCompleTag = false;
    }

    /**
     * Does nothing before the first playback, because no player has been obtained yet.
     */
    public void releaseAudio(){
        if(audioPlayerManager != null){
            audioPlayerManager.releaseEveryThing();
        }
    }

    /**
     * 通过tag保存当前播放的音频判断
     * 播放逻辑：
     *     首次播放：初始化播放器
     *     同一首且已暂停：恢复播放
     *     同一首且正在播放：暂停播放
     *     不同一首：播放下一首
     */
    private void playOnlineBackground(String url) {
        // Trace: a first tap on URL A initialises the player. A second tap on A while it plays
        // pauses it and sets isPause, and a third resumes it. A tap on URL B initialises B, and a
        // tap on A after it completes restarts A.
        if (tagUrl != null) { //判断不是初始状态
            if (audioPlayerManager == null) return;
            if (tagUrl.equals(url)) { //判断不是下一首
                if (isPause) { //判断是否暂停
                    audioPlayerManager.resume();
                    isPause = false;
                    LogUtils.e("\u6062\u590d\u64ad\u653e");
                } else {
                    LogUtils.e("\u6682\u505c\u64ad\u653e");
                    // After completion the track is not paused, so a tap on the same URL starts it
                    // again instead of pausing.
                    if (isCompleTag) {
                        initPlayer(url);
                        isCompleTag = false;
                    } else {
                        audioPlayerManager.pause();
                        isPause = true;
                    }
                }
            } else {
                LogUtils.e("\u4e0b\u4e00\u9996");
                initPlayer(url);
            }
        } else {
            LogUtils.e("\u521d\u59cb\u5316\u64ad\u653e");
            // Loading is shown up front only for the very first playback; later starts rely on
            // onPreparing to set it.
            isShowLoding = true;
            initPlayer(url);
        }
    }

    /**
     * 播放次数实现
     */
    private void updatePlayCount(int mFileId) {
        // The callback is optional; the engine report for the file id happens either way.
        if(mPlayCountCallback != null){
            mPlayCountCallback.setPlayCount();
        }
        VoicePackageEngine.getInstance(mContext).playFile(mFileId);
    }

    /**
     * selectPosition is the row the player callbacks refresh, so it must be set before playback
     * starts, as the row tap handler does.
     */
    public final void setSelectView(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    //提示用户是否购买VIP或者直接分享
    private void vipTips() {
        // 获取VIP配置
        getVipInfo();
        // The config request is asynchronous and the share-or-VIP page opens without waiting.
        // Flags saved by the request only affect later binds and taps.
        isShowShareLayout();
    }

    private void getVipInfo() {
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo data) {
                // Null data is ignored and failure does nothing, so the flags saved earlier stay
                // in effect.
                if (data != null) {
                    int isShow = data.getData().getIsShow();
                    int isShareVip = data.getData().getIsShareVip();
                    // 保存VIP配置
                    SharedPreferencesUtil.getInstance().setIsShow(mContext, isShow);
                    SharedPreferencesUtil.getInstance().setIsShareVip(mContext, isShareVip);
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    private void isShowShareLayout() {
        // 直接跳转分享或购买VIP页面
        gotoShareOrBuyVipPage();

    }

    //------------------------------------------------------------------------------------------点击响应事件
    //详情布局分享
    private void showSendTipsDig(String packageName) {
        // Does nothing when the tapped row has no file URL.
        if(TextUtils.isEmpty(mFileUrl)) return;
        Intent i = new Intent(mContext,SendTipDigAct.class);
        // NEW_TASK lets the activity start even when mContext is not an Activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //传递包名参数
        i.putExtra("packageName",packageName);
        //传递文件url参数
        i.putExtra("file",mFileUrl);
        //传递文件Id参数
        i.putExtra("fileId",mFileId);
        i.putExtra("play_flag", 2);
        mContext.startActivity(i);
    }

    private void gotoShareOrBuyVipPage() {
        Intent i = new Intent();
        i.setClass(mContext,ShareOrBuyVipDigAct.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    //判断登录和ＶＩＰ
    private void enter() {
        // An empty session id goes to the login page with type_flag 1; otherwise the VIP purchase
        // page opens.
        if (TextUtils.isEmpty((SharedPreferencesUtil.getInstance().getSessionId(mContext)))) {
            gotoLoginPage(1);
        } else {
            gotoVipBuyPage();
        }
    }

    private void gotoLoginPage(int tag_play) {
        Intent i = new Intent();
        i.setClass(mContext, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("type_flag",tag_play);
        mContext.startActivity(i);
    }

    private void gotoVipBuyPage() {
        Intent i = new Intent();
        i.setClass(mContext,VIPActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    //------------------------------------------------------------------------------------------加载进度显示
    private void dismissProgress(ProgressBar progressBar) {
        // Hides the bar only when it is visible; a null bar is ignored.
        if (null != progressBar && View.VISIBLE == progressBar.getVisibility()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showProgress(ProgressBar progressBar) {
        // Shows the bar only when it is GONE, so a bar left INVISIBLE by the layout stays hidden.
        if (null != progressBar && View.GONE == progressBar.getVisibility()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }




}
