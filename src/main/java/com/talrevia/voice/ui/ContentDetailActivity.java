/*
 * Shows the detail screen for one voice package, whose numeric id arrives as the "contentId"
 * intent extra. Start-up builds the views, blurs a fixed header background, then asks
 * VoicePackageEngine for the package. A successful reply fills the header texts and counters,
 * installs a VoicePackageDetailAdapter over the package data, and keeps the ContentDetail for
 * sharing and for ad insertion. When the global config enables ads and a network is present, a
 * banner ad and a batch of feed ads are requested; feed ads are spliced into the package's file
 * list as extra rows. Like and favourite taps toggle state on the server and redraw from the
 * returned flag, and leaving the screen stops playback.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.VoicePackageDetailAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.entity.FavIs;
import com.talrevia.voice.entity.LikeIs;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.ContentDetailCallBack;
import com.talrevia.voice.lisener.FavCallBack;
import com.talrevia.voice.lisener.LikeCallBack;
import com.talrevia.voice.lisener.PlayCountCallback;
import com.talrevia.voice.lisener.ReloadEvent;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.utils.FastBlurUtil;
import com.talrevia.voice.utils.GlideLoadCircleUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.UMShareUtil;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContentDetailActivity extends BaseActivity implements ReloadEvent {
    private ProgressBar progressBar;
    /**
     * The last loaded package, set only after the adapter is installed; null until then, which
     * makes dealFlowAd drop feed ads and makes sharing send null title and image.
     */
    private ContentDetail mContentDetail;
    /**
     * Local like counter, seeded from the server in setView and moved by one on each like toggle
     * so the label updates without a reload.
     */
    private int mLikeCount = 0;
    private int mFavCount = 0;
    /**
     * Play counter shown in playCountTxt; seeded in setView and bumped by the adapter through
     * playCountCallback.
     */
    private int mPlayCount = 0;
    /**
     * Id of the package on screen; also the id sent by like, favourite and reload requests.
     */
    private int mContentId;
    //-----UI,
    private TextView voicePackageName, voicePackageCreator, voicePackageIntro, voicePackageUploadTime,
            likeCountTxt, favCountTxt, playCountTxt;
    private ImageView isLikePic, isFavPic, sharePic, topbgImage, voicePackagePic;
    private LinearLayout back;
    private FrameLayout adBannerContainer;


    private VoicePackageDetailAdapter voicePackageDetailAdapter;
    private RecyclerView contentDetailRecyclerView;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        mContext = this;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter is created only once data arrives, so it may still be null if the screen
        // stops before the first reply.
        if (voicePackageDetailAdapter != null) {
            voicePackageDetailAdapter.releaseAudio();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper. Glide loads for this screen are tied to the activity and end
        // with it.
        UMShareUtil.getInstance(mContext).releaseUMShare();
    }

    private void init() {
        try {
            // A missing extra yields 0, which is then requested like any other id.
            mContentId = getIntent().getIntExtra("contentId", 0);
        } catch (Exception ex) {
        }

        // initView must run first because setTopBG and the data callbacks write into the views it
        // looks up.
        initView();
        setTopBG();
        initData(mContentId);
    }


    private void initView() {
        progressBar = findViewById(R.id.activity_detail_progressBar);
        //---voice data
        voicePackageName = findViewById(R.id.activity_content_detail_voice_name_tv);
        voicePackageCreator = findViewById(R.id.activity_content_detail_voice_creator_tv);
        voicePackageIntro = findViewById(R.id.activity_content_detail_voice_intro_tv);
        voicePackageUploadTime = findViewById(R.id.activity_content_detail_upload_time_tv);
        playCountTxt = findViewById(R.id.activity_content_detail_play_count_tv);
        likeCountTxt = findViewById(R.id.activity_content_detail_like_count_tv);
        favCountTxt = findViewById(R.id.activity_content_detail_fav_count_tv);
        //---voice data
        isLikePic = findViewById(R.id.activity_content_detail_like_count_image);
        isFavPic = findViewById(R.id.activity_content_detail_fav_count_image);
        sharePic = findViewById(R.id.activity_content_detail_share_image);
        back = findViewById(R.id.ivBack);


        topbgImage = findViewById(R.id.info_bg);
        voicePackagePic = findViewById(R.id.activity_content_detail_image);

        adBannerContainer = findViewById(R.id.ad_banner_container);

        contentDetailRecyclerView = findViewById(R.id.content_detail_recyclerView);
        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(mContext);
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentDetailRecyclerView.setLayoutManager(recommendLinearLayoutManager);

        Toolbar toolbar = findViewById(R.id.toolbar);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Starts the content request and the optional ad requests together; both are asynchronous, so
     * the content and ad replies can arrive in either order.
     */
    private void initData(int contentId) {
        viewContent(contentId);
        isShowAd();
        ImmersionBar.with(this).init();
    }

    private void initAd() {
        // With no network no ad is requested at all, so neither ad callback will run.
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            return;
        }
        // Two independent requests: "detail" feeds the banner container, "detail_feed" supplies
        // the native feed ads placed in the list.
        ADEngine.getInstance(mContext).getAd("detail", null, adBannerAdEntityCallback);
        ADEngine.getInstance(mContext).getAd("detail_feed", null, flowCallBack);
    }

    private void isShowAd() {
        ConfigInfo configInfo = ConfigInfo.getInstance();
        ConfigInfo.DataBean dataBean = configInfo.getData();
        // Ads are requested only when the shared config flag is set; the config data is expected
        // to be loaded already, since getData() is used without a null check.
        if (dataBean.isShoaAd()) {
            initAd();
        }
    }

    /**
     * Stores the loaded package so that sharing and feed-ad insertion can read it later.
     */
    private void setShareParams(ContentDetail mContentDetail) {
        this.mContentDetail = mContentDetail;
    }

    //---vpdetail part
    public void setTopBG() {
        Resources res = getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.bg_____);
        // The header background is a fixed drawable blurred once at start-up, not the package's
        // own image.
        Bitmap result = FastBlurUtil.getBlurBackgroundDrawer(bmp);
        topbgImage.setImageBitmap(result);
    }

    /**
     * Renders the "detail" ad into adBannerContainer; an empty data list means no ad, and failure
     * or none leave the container as it is.
     */
    private AdEntityCallBack adBannerAdEntityCallback = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity, String msg) {
            List<ADEntity.DataBean> dataBeans = adEntity.getData();
            if (dataBeans.isEmpty()) {
                return;
            }
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(dataBeans, adBannerContainer, new AdCallbacks() {
                @Override
                public void onAdShow(int adId) {
                    super.onAdShow(adId);
                }

                @Override
                public void onClick(int adId) {
                    super.onClick(adId);
                }
            });
        }

        @Override
        public void failure(String msg) {
        }

        @Override
        public void none() {
        }
    };

    private int AD_POSITION_FLOW_ONE = 2;
    private int AD_POSITION_FLOW_TOW = 11;
    /**
     * Passed to loadAdAndShow as the number of feed ads to load.
     */
    int flowAdCount = 3;
    //---flow
    private AdEntityCallBack flowCallBack = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity, String msg) {

            List<ADEntity.DataBean> dataBeans = adEntity.getData();
            if (dataBeans.isEmpty()) {
                return;
            }
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(dataBeans, new AdCallbacks() {
                @Override
                public void onAdNativeExpress(@NotNull List<BaseAdNativeExpressView> mTTFeedViews) {
                    super.onAdNativeExpress(mTTFeedViews);
                    if (mTTFeedViews.size() == 0) {
                        return;
                    }
                    dealFlowAd(mTTFeedViews);
                }

                @Override
                public void onAdShow(int adId) {
                    super.onAdShow(adId);
                }

                @Override
                public void onClick(int adId) {
                    super.onClick(adId);
                }
            }, flowAdCount);
        }

        @Override
        public void none() {
        }

        @Override
        public void failure(String msg) {
        }
    };

    //---deal with ad data-feed ads
    private int adPosIndex = 3;

    /**
     * Wraps each native ad view in a FileListBean of type TYPE_FLOW_AD and inserts it into the
     * package's own file list, then asks the adapter to redraw. The index grows by i*7 on each
     * pass, so with adPosIndex at 3 and three ads the slots are 3, 10 and 24; a slot not below the
     * original list size puts the ad at the end instead.
     */
    private void dealFlowAd(List<BaseAdNativeExpressView> infoAds) {
        // Feed ads that arrive before the package data are dropped, since there is no list to
        // insert them into.
        if (mContentDetail == null) return;

        BaseAdNativeExpressView bean;
        int adSize = infoAds.size();
        ContentDetail.DataBean.FileListBean fileListBean;

        List<ContentDetail.DataBean.FileListBean> fileList = mContentDetail.getData().getFileList();
        // dataSize is read once before any insertion, so the bound check below compares against
        // the original item count, not the growing list.
        int dataSize = fileList.size();
        if (dataSize <= 0) return;

        for (int i = 0; i < adSize; i++) {
            bean = infoAds.get(i);
            fileListBean = new ContentDetail.DataBean.FileListBean();
            fileListBean.setItemType(VoicePackageDetailAdapter.TYPE_FLOW_AD);
            fileListBean.setFeedAd(bean);
            adPosIndex = adPosIndex + i * 7;
            // Example: with 12 files the slots 3 and 10 are inserted in place, while slot 24 is
            // past 12 and that ad is appended.
            if (dataSize > adPosIndex) {
                fileList.add(adPosIndex, fileListBean);
            } else {
                fileList.add(fileListBean);
            }

            // Writes the same list back into the data bean and the bean back into mContentDetail
            // after each insertion.
            ContentDetail.DataBean dataBean = mContentDetail.getData();
            dataBean.setFileList(fileList);
            mContentDetail.setData(dataBean);
        }
        // Moves the start index on by 7 after the batch, so with the slots above the next batch
        // would begin at 31.
        adPosIndex = adPosIndex + 7;
        if (voicePackageDetailAdapter != null) {
            voicePackageDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the adapter when a track is played; only the on-screen count changes, no request
     * is made here.
     */
    PlayCountCallback playCountCallback = new PlayCountCallback() {
        @Override
        public void setPlayCount() {
            mPlayCount++;
            playCountTxt.setText(mPlayCount + "");
        }
    };

    /**
     * 获取音频数据
     */
    private void viewContent(int contentId) {
        // Loads the package asynchronously; a null reply is ignored and leaves the progress bar
        // showing, while a failure shows the error message as a toast.
        VoicePackageEngine.getInstance(mContext).viewContent(contentId, new ContentDetailCallBack() {
            @Override
            public void success(ContentDetail contentDetail) {
                if (contentDetail == null) {
                    return;
                }
                dealVoiceData(contentDetail);
            }

            @Override
            public void fail(String errorMsg) {
                TipsUtil.getInstance().showToast(mContext, errorMsg);
            }
        });
    }

    /**
     * Also used on reload, so it stops audio in any previous adapter before replacing it with one
     * built from the new data.
     */
    private void dealVoiceData(ContentDetail contentDetail) {
        progressBar.setVisibility(View.GONE);
        setView(contentDetail);

        if (voicePackageDetailAdapter != null) {
            voicePackageDetailAdapter.releaseAudio();
        }
        // The adapter receives the data bean and playCountCallback, so its play events feed
        // mPlayCount.
        voicePackageDetailAdapter = new VoicePackageDetailAdapter(mContext, contentDetail.getData(), playCountCallback);
        contentDetailRecyclerView.setAdapter(voicePackageDetailAdapter);
        // Each call adds one more scroll listener to the same RecyclerView; the listener only
        // calls the base methods.
        contentDetailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Stored last, so mContentDetail is still null for the rest of this method.
        setShareParams(contentDetail);
    }

    /**
     * convert data to view
     */
    private void setView(ContentDetail contentDetail) {
        // Binds the package fields to the header views and sets the click handlers; the uploader,
        // title and other nested beans are expected to be present.
        ContentDetail.DataBean dataBean = contentDetail.getData();
        ContentDetail.DataBean.ContentBean contentBean = dataBean.getContent();

        voicePackageCreator.setText(contentBean.getUploadedUser().getNickName());
        voicePackageName.setText(contentBean.getTitle());
        voicePackageIntro.setText(contentBean.getIntro());
        voicePackageUploadTime.setText(contentBean.getUploadedAt());

        GlideLoadCircleUtil.getInstance().glideLoad(this, contentBean.getImage(), voicePackagePic);

        int playCount = contentBean.getPlayCount();
        mLikeCount = contentBean.getLikeCount();
        mPlayCount = playCount;
        playCountTxt.setText(playCount + "");
        // Like and favourite states are integer flags where 1 means set and any other value means
        // not set.
        int isLiked = dataBean.getIsLiked();
        int isFaved = dataBean.getIsFaved();
        setIsLike(isLiked, mLikeCount);
        setIsFav(isFaved);

        // Handlers are set again on every load; each new listener replaces the previous one on
        // that view.
        isLikePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitIsLike();
            }
        });

        isFavPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitIsFav();
            }
        });

        sharePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShare();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //-点赞
    private void commitIsLike() {
        // Toggles the like on the server for mContentId; the new state comes back in the reply
        // rather than being guessed locally.
        VoicePackageEngine.getInstance(mContext).likeContent(mContentId, new LikeCallBack() {
            @Override
            public void success(LikeIs likeIs) {
                if (null == likeIs) {
                    return;
                }
                // Adjusts the local count by the returned state: with 5 likes, a reply of 1 gives
                // 6 and any other value gives 4.
                int islike = likeIs.getData().getIsLiked();
                if (1 == islike) {
                    mLikeCount++;
                } else {
                    mLikeCount--;
                }
                setIsLike(likeIs.getData().getIsLiked(), mLikeCount);
            }

            @Override
            public void fail(String errorMsg) {
                // Failures go to the login-invalid handler, which receives the error message.
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,errorMsg);
            }
        });
    }

    private void setIsLike(int islike, int likeCount) {
        likeCountTxt.setText(likeCount + "");
        if (1 == islike) {
            isLikePic.setImageResource(R.drawable.like_down);
        } else {
            isLikePic.setImageResource(R.drawable.icon_like_default);
        }
    }

    private void commitIsFav() {
        // Same toggle pattern as likes, but the favourite label shows only a state text, so
        // mFavCount changes without being displayed.
        VoicePackageEngine.getInstance(mContext).favContent(mContentId, new FavCallBack() {
            @Override
            public void success(FavIs favIs) {
                if (null == favIs) {
                    return;
                }
                // A reply of 1 shows the "收藏成功" toast, anything else shows "取消收藏", before the icon
                // and label are redrawn.
                int isfav = favIs.getData().getIsFaved();
                if (1 == isfav) {
                    TipsUtil.getInstance().showToast(mContext, "收藏成功");
                    mFavCount++;
                } else {
                    TipsUtil.getInstance().showToast(mContext, "取消收藏");
                    mFavCount--;
                }
                setIsFav(favIs.getData().getIsFaved());
            }

            @Override
            public void fail(String errorMsg) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,errorMsg);
            }
        });
    }

    /**
     * Any flag other than 1 shows the default label and icon.
     */
    private void setIsFav(int islike) {
        if (1 == islike) {
            favCountTxt.setText("已收藏");
            isFavPic.setImageResource(R.drawable.fav_down);
        } else {
            favCountTxt.setText("收藏");
            isFavPic.setImageResource(R.drawable.icon_fav_default);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen here, and the key event is still passed to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void reloadData() {
        viewContent(mContentId);
    }

    //--share
    private void UMShare() {
        // Before the package has loaded, both values stay null and are passed to the share helper
        // as they are.
        String name = null;
        String img_url = null;
        if (mContentDetail != null) {
            ContentDetail.DataBean.ContentBean contentBean = mContentDetail.getData().getContent();
            name = contentBean.getTitle();
            img_url = contentBean.getImage();
        }

        // The share text embeds the package title between two fixed phrases, and the package image
        // URL goes with it.
        UMShareUtil.getInstance(mContext).UMShare("我正在使用 " + name +
                "\n的语音包,可好玩了~", img_url);
    }
}
