/*
 * Builds the home tab: a banner carousel, a row of shortcut icons, a news button and a two-column
 * grid of popular voice items, all filled through engine callbacks. onCreate stores the host
 * activity as mContext and may request a "home" ad at once, before any view exists. onCreateView
 * inflates the layout, and init then looks up widgets, starts the hot-list and banner loads and
 * sets up the news button. Clicks on grid items and on banner pages built from voice data both go
 * to dealVoiceThumbClick, which opens an unlock dialog for locked items or the detail page
 * otherwise. onResume reloads both lists once the user is a valid VIP and the first grid item
 * still reports itself locked.
 */
package com.talrevia.voice.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.HotVoiceAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.lisener.AdClickCallback;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.AdUnlockCallback;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.lisener.VipClickCallback;
import com.talrevia.voice.oaidconfig.ImageHolderCreatorAD;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.MainActivity;
import com.talrevia.voice.ui.RecorderActivity;
import com.talrevia.voice.ui.SettingOtherActivity;
import com.talrevia.voice.ui.TextToSpeechActivity;
import com.talrevia.voice.ui.UserGuideActivity;
import com.talrevia.voice.ui.dialog.BottomDialog;
import com.talrevia.voice.ui.guide.FloatingWinGameGuideActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.ActivityUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.UMShareUtil;
import com.talrevia.voice.utils.VipIsValidUtil;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.AdContentData;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OneFragment extends BaseFragment {
    /**
     * Root of the inflated layout; every findViewById in initWidget, initAdapter and
     * isShowFloatBtn goes through it, so those methods need onCreateView to have assigned it
     * first.
     */
    private View mView = null;

    /**
     * Host activity captured in onCreate; used for intents, preferences, network checks and
     * engines, and dealH5 casts it to Activity.
     */
    private Context mContext;
    private ImageView sceneLib;
    private ImageView girlArea;
    private ImageView joke;
    private ImageView poem;
    private Banner banner;
    private TextView pageTitle;
    private LinearLayout homeShare;
    private LinearLayout loadLayout;
    private ImageView floataBtn;
    /**
     * Title and URL read from preferences by checkParams and passed to the news page when the news
     * button is tapped.
     */
    private String mAdTitle;
    private String mAdClickUrl;
    private HotVoiceAdapter mHotVoiceAdapter;
    private RecyclerView mRlList;
    /**
     * The list handed to banner.setPages; initBannerData clears and refills it, and
     * dealBannerClick indexes it by page position, so it must match the pages on screen.
     */
    private List<ADEntity.DataBean> bannerDataList = new ArrayList<>();
    private RelativeLayout mRl_tip_content;
    private TextView mTv_voice_more;
    /**
     * Set to true at the end of dealVoiceThumbClick, on every path that does not return early.
     */
    private boolean shareBtnIsShow = false;
    /**
     * Latest banner response from loadBannerData; type 0 pages were built from its data in the
     * same order, so a banner position indexes it directly.
     */
    private CategoryContent mBannerCategoryContent;
    private boolean vipLocked = false;
    /**
     * Passed to each BottomDialog; when the dialog reports a VIP click, this sets vipLocked.
     */
    private VipClickCallback vipClickCallback = new VipClickCallback() {
        @Override
        public void onVipClick() {
            vipLocked = true;
        }
    };
    private boolean adLocked = false;
    /**
     * Passed to each BottomDialog alongside vipClickCallback; an ad click reported by the dialog
     * sets adLocked.
     */
    private AdClickCallback adClickCallback = new AdClickCallback() {
        @Override
        public void onAdClick() {
            adLocked = true;
        }
    };
    private ImageView fragment_one_text_to_speech;
    private CardView cvTextToSpeech;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mContext is assigned before ctrlAdPic because the network check and the ad engine both
        // take it; no widget is touched here since the view is not yet inflated.
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        ctrlAdPic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call inflates a new tree and reruns init, so listeners, the hot list and the banner
        // are rebuilt every time the view is recreated.
        mView = inflater.inflate(R.layout.fragment_one_scroll_layout, container, false);
        init();

        return mView;
    }

    private void init() {
        // initView must run before ctrlBannerPic because the banner widget is found in initWidget;
        // isShowFloatBtn comes last and finds floataBtn itself before checkParams uses it.
        initView();
        ctrlBannerPic();
        isShowFloatBtn();
    }

    private void initView() {
        initWidget();
        initData();
        addListener();
    }

    private void initWidget() {
        homeShare = (LinearLayout) mView.findViewById(R.id.home_share_ll);
        pageTitle = (TextView) mView.findViewById(R.id.page_title);
        banner = (Banner) mView.findViewById(R.id.banner);
        sceneLib = (ImageView) mView.findViewById(R.id.fragment_one_user_guide);
        girlArea = (ImageView) mView.findViewById(R.id.fragment_one_collection);
        joke = (ImageView) mView.findViewById(R.id.fragment_one_open_floatwin);
        poem = (ImageView) mView.findViewById(R.id.fragment_one_voice_change);

        mTv_voice_more = (TextView) mView.findViewById(R.id.tv_voice_more);
        mRl_tip_content = (RelativeLayout) mView.findViewById(R.id.rl_tip_content);
        this.fragment_one_text_to_speech = (ImageView) mView.findViewById(R.id.fragment_one_text_to_speech);
        this.cvTextToSpeech = (CardView) mView.findViewById(R.id.cv_text_to_speech);
        // The text-to-speech card is shown only when a config exists and its flag is true; a null
        // config hides it.
        ConfigInfo.DataBean config = ConfigInfo.getInstance().getData();
        this.cvTextToSpeech.setVisibility(null != config && config.getIsShowTTS() ? View.VISIBLE : View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        mRlList = (RecyclerView) mView.findViewById(R.id.rl_list);


        // Two columns, so index 1 of the adapter list is the second cell of the first row, where
        // loadHotList places the shortcut tile.
        mRlList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mHotVoiceAdapter = new HotVoiceAdapter();
        mRlList.setAdapter(mHotVoiceAdapter);
        // The adapter's list is read at click time, so positions include the inserted tile and
        // match what is on screen.
        mHotVoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mHotVoiceAdapter.getData()) {
                dealVoiceThumbClick(position, mHotVoiceAdapter.getData());
            }
        });
        // Starts the hot-list request only after the adapter is attached, so the success callback
        // always has an adapter to fill.
        loadHotList();
    }

    private void addListener() {

        homeShare.setOnClickListener(new OnClickListenerImp());
        sceneLib.setOnClickListener(new OnClickListenerImp());
        girlArea.setOnClickListener(new OnClickListenerImp());
        joke.setOnClickListener(new OnClickListenerImp());
        poem.setOnClickListener(new OnClickListenerImp());
        mRl_tip_content.setOnClickListener(new OnClickListenerImp());
        mTv_voice_more.setOnClickListener(new OnClickListenerImp());
        fragment_one_text_to_speech.setOnClickListener(new OnClickListenerImp());
    }

    /**
     * One dispatcher for all home widgets, switching on the clicked view's id; it holds no state,
     * so giving each view its own instance behaves the same as sharing one.
     */
    private class OnClickListenerImp implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.home_share_ll:
                    UMShareUtil.getInstance(getActivity()).UMShare(mContext.getResources().getString(R.string.share_comment), null);
                    break;
                case R.id.fragment_one_user_guide:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, UserGuideActivity.class);
                    break;
                case R.id.fragment_one_collection:
                    ActivityOpenUtil.getInstance().gotoCollectionPage(mContext, 0);
                    break;
                case R.id.fragment_one_open_floatwin:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, SettingOtherActivity.class);
                    break;
                case R.id.fragment_one_voice_change:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, RecorderActivity.class);
                    break;
                // Reached through the listener isShowFloatBtn sets on the news button, using the
                // title and URL loaded by checkParams.
                case R.id.ad_news_ivbtn:
                    ActivityOpenUtil.getInstance().gotoAdNewsPage(mContext, mAdTitle, mAdClickUrl);
                    break;
                case R.id.rl_tip_content:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, FloatingWinGameGuideActivity.class);
                    break;
                case R.id.tv_voice_more:
                    // The host is cast to MainActivity to switch to the voice tab; a null activity
                    // is skipped, so a click after detach does nothing.
                    FragmentActivity activity = getActivity();
                    if (activity != null) ((MainActivity) activity).setTabVoice();
                    break;
                case R.id.fragment_one_text_to_speech:
                    TextToSpeechActivity.Companion.actionStart(getActivity());
                    break;
                default:
                    break;
            }
        }
    }

    private void checkParams() {
        // The switch is compared with 1, and the URL must also be non-empty: a switch of 1 with an
        // empty URL still hides the button. floataBtn must already be assigned.
        int isShow = SharedPreferencesUtil.getInstance().getIsShowNews(mContext);
        mAdClickUrl = SharedPreferencesUtil.getInstance().getNewsUrl(mContext);
        mAdTitle = SharedPreferencesUtil.getInstance().getNewsName(mContext);
        if (1 == isShow && !TextUtils.isEmpty(mAdClickUrl)) {                                                     //判断新闻开关值以及新闻地址
            floataBtn.setVisibility(View.VISIBLE);                                                                       //设置新闻按钮可见
        } else {
            floataBtn.setVisibility(View.GONE);                                                                      //设置新闻按钮不可见
        }
    }

    private void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share helper taken with the activity, matching the UMShare call made from
        // the share button.
        UMShareUtil.getInstance(getActivity()).releaseUMShare();
    }

    private void loadHotList() {
        // On success the adapter's whole list is replaced; on failure the grid keeps whatever it
        // showed before.
        VoicePackageEngine.getInstance(mContext).getTopVoiceContentList(new ListContentCallBack() {
            @Override
            public void success(CategoryContent categoryContent) {
                // The server list is changed in place by adding the tile, then handed to the
                // adapter.
                List<CategoryContent.DataBean> data = categoryContent.getData();
                CategoryContent.DataBean dataBean = new CategoryContent.DataBean();
                dataBean.setId(-2);
                dataBean.setCategoryId(R.drawable.icon_home_my_collect);
                // Inserts a shortcut tile at index 1, the second cell of the two-column grid. Its
                // id of -2 marks it for dealVoiceThumbClick, and it carries a drawable id in
                // categoryId. On an empty server list the tile goes at index 0 instead.
                data.add(Math.min(1, data.size()), dataBean);
                mHotVoiceAdapter.setNewInstance(data);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    private void loadBannerData() {
        // Turns each returned voice item into a banner page of type 0 carrying only its image,
        // keeping the response so a page position can be mapped back to its item.
        VoicePackageEngine.getInstance(mContext).getBannerVoiceList(new ListContentCallBack() {
            @Override
            public void success(CategoryContent categoryContent) {
                mBannerCategoryContent = categoryContent;
                List<ADEntity.DataBean> list = new ArrayList<>();
                for (CategoryContent.DataBean dataBean :
                        categoryContent.getData()) {
                    ADEntity.DataBean dataBean1 = new ADEntity.DataBean();
                    dataBean1.setAdImageUrl(dataBean.getImage());
                    dataBean1.setType(0);
                    list.add(dataBean1);
                }
                // An empty response yields an empty list, which initBannerData replaces with the
                // two local fallback pages; on failure the banner is left unchanged.
                initBannerData(list);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    private void isShowFloatBtn() {
        // The news button gets the shared dispatcher, whose ad_news_ivbtn case opens the news
        // page.
        floataBtn = (ImageView) mView.findViewById(R.id.ad_news_ivbtn);                                                      //获取并初始化新闻按钮
        floataBtn.setOnClickListener(new OnClickListenerImp());
        checkParams();                                                            //根据配置控制新闻按钮的显示
    }

    private void ctrlBannerPic() {
        // Three outcomes: a missing config or a false banner flag gives the local pages; a flag
        // set while offline also gives them at once; otherwise the server list is requested.
        ConfigInfo.DataBean data = ConfigInfo.getInstance().getData();
        if (null != data && data.getIsShowBanner()) {
            if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                initBannerData(null);
                return;
            }
            loadBannerData();
        } else {
            initBannerData(null);
        }
    }

    /**
     * Rebuilds bannerDataList and restarts the carousel with it.
     */
    private void initBannerData(List<ADEntity.DataBean> dataBeans) {
        // Null or empty input becomes two type 1 pages with the same local drawable, so the
        // carousel always has pages to turn.
        if (null == dataBeans || dataBeans.size() == 0) {
            bannerDataList.clear();
            ADEntity.DataBean dataBean = new ADEntity.DataBean();
            dataBean.setType(1);
            dataBean.setResId(R.drawable.banner_game_guide);

            ADEntity.DataBean dataBean1 = new ADEntity.DataBean();
            dataBean1.setType(1);
            dataBean1.setResId(R.drawable.banner_game_guide);
            bannerDataList.add(dataBean);
            bannerDataList.add(dataBean1);
        } else {
            bannerDataList.clear();
            bannerDataList.addAll(dataBeans);
        }

        // The list is updated even when the banner widget is absent, so dealBannerClick and later
        // calls still see current data.
        if (null == banner) return;
        // Both indicator colors are transparent, so the dots take no visible space; pages turn
        // every 4000 ms.
        IndicatorView indicatorView = new IndicatorView(getActivity())
                .setIndicatorColor(Color.TRANSPARENT)
                .setIndicatorSelectorColor(Color.TRANSPARENT)
                .setIndicatorRadius(2);
        banner.setAutoTurningTime(4000);
        banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View v, int position) {
                dealBannerClick(position);
            }
        });
        banner.setIndicator(indicatorView)
                .setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreatorAD())
                .setPages(bannerDataList);
        banner.setAutoPlay(true);
        banner.startTurning();
    }

    private void dealBannerClick(int position) {
        // Type 0 pages came from loadBannerData, one per voice item in order, so the position
        // indexes mBannerCategoryContent directly; type 1 opens the game guide; any other type
        // does nothing.
        switch (bannerDataList.get(position).getType()) {
            case 0:
                if (null == mBannerCategoryContent) return;
                dealVoiceThumbClick(position, mBannerCategoryContent.getData());
                break;
            case 1:
                ActivityOpenUtil.getInstance().gotoPage(mContext, FloatingWinGameGuideActivity.class);
                break;
        }
    }

    private void ctrlAdPic() {
        // The home ad is requested only when a config exists, its ad flag is true and a network is
        // present.
        ConfigInfo.DataBean data = ConfigInfo.getInstance().getData();
        if (null != data) {
            if (data.isShoaAd()) {
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                    return;
                }
                requestAd();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OneFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OneFragment");
        if (VipIsValidUtil.getInstance(mContext).vipIsValid()) {
            if (null != mHotVoiceAdapter && mHotVoiceAdapter.getData().size() > 1) {
                if (1 == mHotVoiceAdapter.getData().get(0).getIsLocked()) {
                    loadBannerData();
                    loadHotList();
                }
            }
        }
    }

    /**
     * Banner ads go through initBannerAd, which asks the ad engine for the "home_banner_166" space
     * with bannerAdCallback.
     */
    private void requestBannerData() {
        initBannerAd();
    }

    private void initBannerAd() {
        ADEngine.getInstance(mContext).getAd("home_banner_166", null, bannerAdCallback);
    }

    private void requestAd() {
        // Logged-in users have VIP info refreshed and skip the ad when VIP is valid; others always
        // request the "home" space.
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            VipIsValidUtil.getInstance(mContext).getVipInfo();
            if (VipIsValidUtil.getInstance(mContext).vipIsValid()) return;
        }

        ADEngine.getInstance(mContext).getAd("home", null, adCallback);                                                //获取广告
    }

    /**
     * A null entity or a null data list leaves the banner alone; an empty list, a failure or no ad
     * all show the local pages; otherwise the ad items become pages.
     */
    AdEntityCallBack bannerAdCallback = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity, String spaceKey) {
            if (null == adEntity) {
                return;
            }
            List<ADEntity.DataBean> data = adEntity.getData();
            if (null != data) {
                if (0 == data.size()) {
                    initBannerData(null);
                } else {
                    initBannerData(data);
                }
            }
        }

        @Override
        public void failure(String spaceKey) {
            initBannerData(null);
        }

        @Override
        public void none() {
            initBannerData(null);
        }
    };

    private void dealAd(ADEntity adEntity) {
        // Only the first entry's type is checked; it is read before loading so the show callback
        // can use it.
        List<ADEntity.DataBean> data = adEntity.getData();
        if (data.isEmpty()) return;
        String adType = data.get(0).getAdType();
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(data, new AdCallbacks() {
            @Override
            public void onAdShow(int from) {
                super.onAdShow(from);
                // A toast is shown only for video ads, at the moment the ad appears.
                if ("video".equals(adType)) {
                    TipsUtil.getInstance().showToast(mContext, "会员可免广告");
                }
            }

            @Override
            public void onClick(int from) {
                super.onClick(from);
            }

            @Override
            public void onClose() {
                super.onClose();
            }

            @Override
            public void onFail(int from, @NotNull String message, int code) {
                super.onFail(from, message, code);
            }
        });
    }

    /**
     * Requests the "float" space only when a network is present.
     */
    private void initFloatAd() {
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            return;
        }
        ADEngine.getInstance(mContext).getAd("float", null, floatCallback);
    }

    private AdEntityCallBack floatCallback = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity, String spaceKey) {
            if (null == adEntity) {
                return;
            }
            // Only the first entry's type decides handling; only "h5" entries are acted on.
            String adType = adEntity.getData().get(0).getAdType(); //获取adType
            if ("h5".equals(adType)) {
                dealH5(adEntity);
            }
        }

        @Override
        public void failure(String spaceKey) {

        }

        @Override
        public void none() {

        }
    };

    /**
     * Loads the first entry's icon as the news button background, skipping the load when the host
     * activity is destroyed, then replaces the listener set in isShowFloatBtn.
     */
    private void dealH5(ADEntity adEntity) {
        if (null == adEntity) {
            return;
        }
        if (null == floataBtn) {
            return;
        }
        AdContentData dataBean = adEntity.getData().get(0);
        if (null == dataBean) {
            return;
        }
        String adIcon = dataBean.getAdIconUrl();

        if (!ActivityUtil.getInstance().isDestroy((Activity) mContext)) {
            Glide.with(mContext).load(adIcon).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                    // Runs when Glide delivers the drawable, so the button changes look after
                    // dealH5 has returned.
                    floataBtn.setBackground(resource);
                }

            });
        }

        if (null != floataBtn) {
            floataBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * A non-null result is handed to dealAd; failure and no-ad leave the screen unchanged.
     */
    AdEntityCallBack adCallback = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity, String spaceKey) {
            if (null == adEntity) {
                return;
            }
            dealAd(adEntity);
        }

        @Override
        public void failure(String spaceKey) {

        }

        @Override
        public void none() {

        }
    };


    /**
     * 处理语音点击：锁定的内容弹出解锁对话框，否则进入详情页
     *
     * @param clickedPosition
     * @param dataBeans
     */
    private void dealVoiceThumbClick(int clickedPosition, List<CategoryContent.DataBean> dataBeans) {
        // Defaults stay in place if reading the item throws, for example on an index out of range,
        // and the checks below then run with contentId 0.
        int contentId = 0;
        String tryFile = "";
        String image = "";
        int isLocked = 0;
        int unlockType = 0;
        try {
            contentId = dataBeans.get(clickedPosition).getId();
            // The -2 shortcut tile from loadHotList opens the collection page and skips the
            // network and lock checks.
            if (contentId == -2) {
                ActivityOpenUtil.getInstance().gotoCollectionPage(mContext, 0);
                return;
            }
            tryFile = dataBeans.get(clickedPosition).getTryFile();
            image = dataBeans.get(clickedPosition).getImage();
            isLocked = dataBeans.get(clickedPosition).getIsLocked();
            unlockType = dataBeans.get(clickedPosition).getUnlockType();
        } catch (Exception e) {
        }
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
            return;
        }
        // Without a stored session id the click is ignored silently.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) return;
        // The dialog needs both the global show flag and the item's own lock set to 1; with a show
        // flag of 0 a locked item opens the detail page directly.
        if (1 == SharedPreferencesUtil.getInstance().getIsShow(mContext) && 1 == isLocked) {
            BottomDialog dialog = new BottomDialog(
                    mContext, unlockType, contentId, tryFile, image, adClickCallback, vipClickCallback);
            // The dialog is shown only when its context passes the activity check; the unlock
            // callback is attached after showing and opens the detail page on success.
            if (ActivityOpenUtil.getInstance().getActivity(dialog.getContext())) {
                dialog.show();
                dialog.setAdUnlockCallback(new AdUnlockCallbackImp());
            }
        } else {
            gotoContentDetailPage(contentId);
        }
        shareBtnIsShow = true;
    }

    /**
     * Opens the detail page for the id the dialog reports; a failed unlock does nothing.
     */
    private class AdUnlockCallbackImp implements AdUnlockCallback {
        @Override
        public void success(int contentId) {
            gotoContentDetailPage(contentId);
        }

        @Override
        public void failure() {

        }
    }

    private void gotoContentDetailPage(int contentId) {
        // The id travels under the "contentId" extra; FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work from a context that is not an activity.
        Intent intent = new Intent(mContext, ContentDetailActivity.class);
        intent.putExtra("contentId", contentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Hides the loading layout only when it exists and is visible.
     */
    private void hindLoadingLayout() {
        if (null != loadLayout) {
            if (loadLayout.getVisibility() == View.VISIBLE) {
                loadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refuses to navigate while offline, showing a toast instead.
     */
    private void gotoPage(Class page) {
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            TipsUtil.getInstance().showToast(mContext, "网络状态差，请稍后再试！");
            return;
        }
        ActivityOpenUtil.getInstance().gotoPage(mContext, page);
    }
}
