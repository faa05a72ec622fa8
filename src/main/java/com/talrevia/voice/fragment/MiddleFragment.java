/*
 * Builds a voice-package browsing screen with a banner, a horizontal top-category list, a row of
 * child tabs and a paged three-column content grid that supports pull-to-refresh and load-more.
 * onCreate stores the context and registers a broadcast receiver, and onCreateView inflates and
 * binds the layout and then runs init, which fetches the VIP config, wires the widgets, loads
 * categories and content (or reuses cached lists) and fills the banner. Category clicks, tab
 * clicks and the refresh gestures all request content through getCategoryContentFirst and share
 * mCategoryId, mCurrentPage and mMaxPage with it. Broadcasts and dialog clicks only set the
 * adLocked and vipLocked flags, and onResume reloads the list when it finds them set. Item taps
 * pass through a network check, a visitor-login check and a lock check before opening a detail
 * page or an unlock dialog.
 */
package com.talrevia.voice.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.CategoryAdapter;
import com.talrevia.voice.adapter.CategoryContentListAdapter;
import com.talrevia.voice.adapter.MiddleChildTabAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.CategoryContent;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.SubMenu;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.VoiceCategoryLevel;
import com.talrevia.voice.lisener.AdClickCallback;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.AdUnlockCallback;
import com.talrevia.voice.lisener.CategoryIdCallback;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.ListCategoryLevelCallBack;
import com.talrevia.voice.lisener.ListContentCallBack;
import com.talrevia.voice.lisener.ReloadEvent;
import com.talrevia.voice.lisener.VipClickCallback;
import com.talrevia.voice.oaidconfig.ImageHolderCreatorAD;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.SearchActivity;
import com.talrevia.voice.ui.ShareTaskTipDigAct;
import com.talrevia.voice.ui.TaskListActivity;
import com.talrevia.voice.ui.VoicePackageGuidActivity;
import com.talrevia.voice.ui.dialog.BottomDialog;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.AdClickUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.DiscountWindowUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.PackageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Top-category clicks come back through categoryId because setCategoryAdapter hands this fragment
 * to CategoryAdapter. As a VisitorLoginView it takes its presenter through setPresenter and
 * handles visitor-login results, where the flag says which entry point started the login.
 */
public class MiddleFragment extends BaseFragment implements CategoryIdCallback, ReloadEvent, UserContract.VisitorLoginView {

    /**
     * Assigned from getContext in onCreate and used by every request, toast and intent, so none of
     * them can run before onCreate.
     */
    private Context mContext;
    /**
     * Inflated in onCreateView. isShowShareBtn looks the share button up from it later, when the
     * VIP config arrives.
     */
    View rootView = null;
    private LinearLayout searchRLayout;
    private MiddleChildTabAdapter mChildTabAdapter;
    private RecyclerView mRlChildList;
    private ImageView adEntrance;//激励广告 或 做任务领VIP 入口
    private Banner banner;//广告栏
    private RecyclerView recyclerView;//类别列表
    private RecyclerView contentRecyclerView;//内容列表
    private SmartRefreshLayout refresh_layout;//下拉刷新，加载更多
    private GridLayoutManager mLayoutManager;
    private ImageView shareIvBtn;//分享按钮
    @BindView(R.id.home_share_ll)
    LinearLayout homeShare;//底部分享按钮
    /**
     * Set to true when a content item reaches the end of its click handling or when the share
     * button is clicked. onResume reads it once, hides the share button if the stored isShareVip
     * value is now 0, then clears it.
     */
    private boolean shareBtnIsShow = false;//分享按钮是否显示
    @BindView(R.id.progress_layout)
    LinearLayout progressBarLayout;
    @BindView(R.id.reRequestBtn)
    Button reRequest;
    private ImageView floataBtn;
    /**
     * Set by the login, logout and ad-video broadcasts, by an ad click in the unlock dialog, and
     * by dealVipValid. onResume rebuilds the content list to the current page depth and then
     * clears it.
     */
    private boolean adLocked = false;//观看广告之前锁定
    /**
     * Set by the vip broadcast and by a VIP click in the unlock dialog. onResume reloads page 1 of
     * the current category and then clears it.
     */
    private boolean vipLocked = false;//开通vip之前锁定
    private CategoryContentListAdapter contentListAdapter;
    private CategoryAdapter categoryAdapter;
    private int lastVisibleItem = 0;
    /**
     * Record which gesture started the current request so that stopLoadView finishes only the
     * matching animation. Only the refresh and load-more listeners set them, so they keep the last
     * gesture's values between gestures.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Holds the 1-based page last shown. onLoadMore increments it before its request, and every
     * successful response overwrites it with the page number the server reports.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the latest response. Load-more asks for another page only while
     * mCurrentPage is below this value.
     */
    private int mMaxPage = 1;
    /**
     * Index into mVoiceCategoryList of the selected top category. initSubMenuData reads the child
     * categories of that entry.
     */
    private int mLastPosition = 0;//类别选择的位置
    /**
     * Starts at -1. initSubMenuData (first child id), categoryId and requestSubContent set it.
     * getCategoryContentFirst compares against it before chaining further pages.
     */
    private int mCategoryId = -1;

    /**
     * Cached on the fragment instance, so when init runs again on the same instance, initData
     * rebuilds the lists from these caches.
     */
    private List<VoiceCategoryLevel.DataBean> mVoiceCategoryList;
    private List<CategoryContent.DataBean> mCategoryContentList;
    /**
     * A new empty LinkedList is made each time initWidget runs. The click and selection helpers
     * iterate it and use each TextView's view id as a category id.
     */
    private List<TextView> tvs = null;
    /**
     * Backs the banner pages. dealBannerClick indexes it by page position, so it must stay the
     * same list that was passed to setPages.
     */
    private List<ADEntity.DataBean> bannerDataList = new ArrayList<>();

    private HomePageReceiver homePageReceiver;//接收登录、登出、广告视频、vip的广播事件
    private UserContract.Presenter mPresenter; //游客登录

    /**
     * banner,类别，内容数据初始化
     */
    private void init() {
        // mPresenter is assigned only through setPresenter, and visitorLogin does nothing while it
        // is null.
        new UserPresenter(this);
        getVipInfo();
        // Must run before initData and ctrlBannerPic: those fill the RecyclerViews and the banner
        // found here, and setCategoryAdapter, initContentRecyclerView and initBannerData skip
        // attaching when their view is null.
        initWidget(rootView);
        initData();
        ctrlBannerPic();
        isShowAdTaskEntrance();
    }

    /**
     * 控制banner::请求获取广告栏数据
     */
    private void ctrlBannerPic() {
        // When ads are turned off, or there is no network, the banner shows the two local guide
        // placeholders instead of requesting server ads.
        boolean isShowAd = ConfigInfo.getInstance().getData().isShoaAd();
        if (isShowAd) {
            int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
            if (NetUtil.NETWORK_NONE == networkStatus) {
                initBannerData(null);
                return;
            }
            requestBannerData();
        } else {
            initBannerData(null);
        }
    }

    /**
     * 类别和内容数据初始化，已有缓存数据时直接使用
     */
    private void initData() {
        // Cached categories take the flag 0 path: initSubMenuData calls requestSubContent, which
        // resets to page 1 and requests content for the first child category again.
        if (mVoiceCategoryList != null && mVoiceCategoryList.size() > 0) {
            setCategoryAdapter(mVoiceCategoryList);
            initSubMenuData(mVoiceCategoryList, 0);
        } else {
            initCategoryData();
        }
        // Cached content is shown at once and the progress overlay is hidden. A content request
        // may already have been sent by the category block above.
        if (mCategoryContentList != null && mCategoryContentList.size() > 0) {
            initContentRecyclerView(mCategoryContentList);
            if (progressBarLayout != null && progressBarLayout.getVisibility() == View.VISIBLE) {
                progressBarLayout.setVisibility(View.GONE);
            }
        } else {
            // On first creation mCategoryId is still -1 here, so this request runs alongside the
            // category fetch.
            initCategoryContentData(mCategoryId);
        }
    }

    /**
     * 请求banner广告数据
     */
    private void requestBannerData() {
        // Fetches the "voice_banner" ad slot. A failure or a "none" result falls back to the
        // placeholders.
        ADEngine.getInstance(mContext).getAd("voice_banner", null, new AdEntityCallBack() {
            @Override
            public void failure(String msg) {
                initBannerData(null);
            }

            @Override
            public void none() {
                initBannerData(null);
            }

            @Override
            public void success(ADEntity adEntity, String msg) {
                // A null entity or a null data list leaves the banner unchanged. Only an empty
                // list falls back to the placeholders.
                if (adEntity == null) return;
                List<ADEntity.DataBean> data = adEntity.getData();
                if (data != null) {
                    if (data.size() == 0) {
                        initBannerData(null);
                    } else {
                        initBannerData(data);
                    }
                }
            }
        });
    }

    /**
     * 解析，分类
     *
     * @param list
     * @param flag 1：首次请求分类后调用，0：使用已有的分类数据
     */
    private void initSubMenuData(List<VoiceCategoryLevel.DataBean> list, int flag) {
        // Reads the children of the top category at mLastPosition, so the list needs more than
        // mLastPosition entries. If there are no children, the method returns before mCategoryId
        // and the tabs change, and the previous tabs and content stay.
        List<VoiceCategoryLevel.DataBean.ChildCategoriesBean> subMenuList = list.get(mLastPosition).getChildCategories();
        List<SubMenu> subMenus = new ArrayList<>();
        if (subMenuList.isEmpty()) return;
        int firstCategoryId = subMenuList.get(0).getId();//默认取第一个
        for (int i = 0; i < subMenuList.size(); i++) {
            SubMenu subMenu = new SubMenu();
            subMenu.setId(subMenuList.get(i).getId());
            subMenu.setName(subMenuList.get(i).getName());
            // Only the first child starts selected. For example, children with ids 12 and 15
            // produce tab 12 selected and tab 15 unselected, and content for 12 is requested.
            if (i == 0) {
                subMenu.setSelect(true);
            }
            subMenus.add(subMenu);
        }
        mCategoryId = firstCategoryId;
        setFlowLayoutData(subMenus);
        // Flag 1 keeps mCurrentPage as it is. Flag 0 goes through requestSubContent, which forces
        // page 1.
        if (1 == flag) {
            initCategoryContentData(firstCategoryId);//第一次查询，如果没有选择第二次的子类别，就将第一次的获取数据
        } else {
            requestSubContent(firstCategoryId);//不是第一次查询，选择了类别，跳转到requestSubContent，做加载工作
        }
    }

    /**
     * 请求子类别的内容，从第一页开始
     *
     * @param categoryId 子item 类的id
     */
    private void requestSubContent(int categoryId) {
        // mCategoryId is set before the request so that the chaining check in
        // getCategoryContentFirst compares against this category.
        mCategoryId = categoryId;
        mCurrentPage = 1;
        initCategoryContentData(categoryId);
    }

    /**
     * 为每个子类设置点击监听事件
     */
    private void setFlowLayoutEvent() {
        // Each TextView's view id is its category id. A click marks that view selected and reloads
        // the content from page 1.
        int size = tvs.size();
        for (int i = 0; i < size; i++) {
            TextView textView = tvs.get(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.getText().toString();
                    int categoryId = textView.getId();
                    setFlowLayoutSelectPosition(categoryId);
                    requestSubContent(categoryId);
                }
            });
        }
    }

    /**
     * 设置弹性布局 点击后 位置状态
     *
     * @param categoryId selected Id
     */
    private void setFlowLayoutSelectPosition(int categoryId) {
        // Selection is matched by view id, so each TextView's id must equal its category id.
        if (tvs == null || tvs.size() <= 0) return;
        int tvSize = tvs.size();
        if (tvSize > 0) {
            for (int i = 0; i < tvSize; i++) {
                if (categoryId == tvs.get(i).getId()) {
                    tvs.get(i).setSelected(true);
                    tvs.get(i).setTextColor(getResources().getColor(R.color.voice_package_btn_txt_selected));
                } else {
                    tvs.get(i).setSelected(false);
                    tvs.get(0).setTextColor(getResources().getColor(R.color.voice_package_btn_txt_default));
                }
            }
        }
    }

    /**
     * 初始化banner
     *
     * @param list 广告素材
     */
    private void initBannerData(List<ADEntity.DataBean> list) {
        // Null or empty input shows two local placeholder pages of type 1 that use the same
        // drawable. Otherwise the server list is copied. The list is filled before the banner null
        // check so click handling stays consistent with the data.
        if (list == null || list.size() == 0) {
            bannerDataList.clear();
            ADEntity.DataBean data = new ADEntity.DataBean();
            data.setType(1);
            data.setResId(R.drawable.banner_voice_guide);
            ADEntity.DataBean data2 = new ADEntity.DataBean();
            data2.setType(1);
            data2.setResId(R.drawable.banner_voice_guide);
            bannerDataList.add(data);
            bannerDataList.add(data2);
        } else {
            bannerDataList.clear();
            bannerDataList.addAll(list);
        }
        if (banner == null) return;
        // Both indicator colours are transparent, so no page dots are visible.
        IndicatorView indicatorView = new IndicatorView(getActivity())
                .setIndicatorColor(Color.TRANSPARENT)
                .setIndicatorSelectorColor(Color.TRANSPARENT)
                .setIndicatorRadius(2);
        banner.setIndicator(indicatorView)
                .setIndicator(indicatorView)
                .setHolderCreator(new ImageHolderCreatorAD())
                .setPages(bannerDataList);
        banner.setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View itemView, int position) {
                dealBannerClick(position);
            }
        });
    }

    /**
     * 处理banner的点击事件
     *
     * @param position 点击的item位置
     */
    private void dealBannerClick(int position) {
        // Type 0 pages are server ads and are passed to AdClickUtil with their URL, description
        // and webview flag. Type 1 pages are local placeholders and open the guide page. Any other
        // type is ignored.
        ADEntity.DataBean dataBean = bannerDataList.get(position);
        int type = dataBean.getType();
        switch (type) {
            case 0://显示banner 图片
                String adClickUrl = dataBean.getAdClickUrl();
                String adDescription = dataBean.getAdDescription();
                int webview = dataBean.isWebview();
                AdClickUtil.getInstance(mContext)
                        .dealAdClick(adDescription, adClickUrl, webview, null);
                break;
            case 1://显示本地图片，点击事件：跳转到会员指引页
                ActivityOpenUtil.getInstance().gotoPage(mContext, VoicePackageGuidActivity.class);
                break;
        }
    }

    /**
     * 初始化顶部类别数据
     */
    private void initCategoryData() {
        getCategory();
    }

    /**
     * 获取分类数据,首次请求
     */
    private void getCategory() {
        // On success the category list becomes the adapter data, and initSubMenuData with flag 1
        // loads content for the first child category at the current page. A null response is
        // ignored.
        VoicePackageEngine.getInstance(getContext())
                .listCategoryLevel(new ListCategoryLevelCallBack() {
                    @Override
                    public void failed(String msg) {
                        TipsUtil.getInstance().showToast(mContext, msg);
                    }

                    @Override
                    public void success(VoiceCategoryLevel voiceCategoryLevel) {
                        if (voiceCategoryLevel == null) return;
                        setCategoryAdapter(voiceCategoryLevel.getData());
                        initSubMenuData(voiceCategoryLevel.getData(), 1);
                    }
                });
    }

    /**
     * 初始化内容数据
     */
    private void initCategoryContentData(int categoryId) {
        // Flag 0 means the response replaces the list.
        getCategoryContentFirst(categoryId, mCurrentPage, 0);
    }

    /**
     * 处理会员过期的问题
     *
     * @param configInfo 从配置文件获取的信息
     */
    private void dealVipValid(ConfigInfo configInfo) {
        // Only a logged-in user whose vipIsValid is not 1 sets adLocked, which makes the next
        // onResume reload the content. A user who is not logged in leaves the flags untouched.
        int vipIsValid = configInfo.getData().getVipIsValid();
        int isLogin = configInfo.getData().getIsLogin();//查看是否已经登陆
        if (1 == isLogin) {
            if (1 == vipIsValid) {
                return;
            } else {
                //vip无效， 锁定 adLocked
                adLocked = true;
            }
        }
    }

    /**
     * 获取语音包内容
     *
     * @param flag 0：替换列表数据，其他：追加到列表
     */
    private void getCategoryContentFirst(int categoryId, int page, int flag) {
        // Passing page as lastPage means no further pages are chained.
        getCategoryContentFirst(categoryId, page, flag, page);
    }

    /**
     * 同上，返回后再依次追加第 page+1 页到第 lastPage 页（分类未变时）
     */
    private void getCategoryContentFirst(int categoryId, int page, int flag, int lastPage) {
        // Requests one page for categoryId; the page number is the last argument to listContent.
        VoicePackageEngine.getInstance(mContext).listContent(categoryId, new ListContentCallBack() {
            @Override
            public void fail(String msg) {
                TipsUtil.getInstance().showToast(mContext, msg);
                // With flag 0 a failure only shows a toast, and the progress overlay stays
                // visible. For refresh or load-more, a load-more failure rolls mCurrentPage back:
                // for example, 3 becomes 2, so the next load-more asks for page 3 again. Then the
                // animation is stopped.
                if (flag != 0) {
                    if (isLoadMore) mCurrentPage = page - 1;
                    stopLoadView();
                }
            }

            @Override
            public void success(CategoryContent categoryContent) {
                if (categoryContent != null) {
                    // Paging state always comes from the server's pageInfo, not from the page that
                    // was asked for.
                    mMaxPage = categoryContent.getPageInfo().getTotalPages();
                    mCurrentPage = categoryContent.getPageInfo().getCurrentPage();
                    // Flag 0 replaces the adapter through setCategoryContent. Any other flag
                    // appends through setLoadMoreData.
                    if (flag == 0) {
                        setCategoryContent(categoryContent.getData());
                    } else {
                        setLoadMoreData(categoryContent);
                    }
                }
                // Chains to the next page in append mode only while the category has not changed.
                // If the user switches category partway through, the remaining pages are dropped.
                if (page < lastPage && categoryId == mCategoryId) {
                    getCategoryContentFirst(categoryId, page + 1, 1, lastPage);
                }
                // progressBarLayout is bound by ButterKnife in onCreateView. Every success hides
                // it, even when the content is null.
                if (null == progressBarLayout) {
                    return;
                }
                progressBarLayout.setVisibility(View.GONE);
            }
        }, page);
    }

    /**
     * 加载更多，下拉刷新 成功返回结果处理
     *
     * @param categoryContent
     */
    private void setLoadMoreData(CategoryContent categoryContent) {
        // The animation is stopped first so it ends even when there is no data.
        stopLoadView();
        if (categoryContent == null) {
            TipsUtil.getInstance().showToast(mContext, "暂无数据");
            return;
        }
        List<CategoryContent.DataBean> dataBeanList = categoryContent.getData();
        mMaxPage = categoryContent.getPageInfo().getTotalPages();
        // Appends to the existing adapter. After a refresh this refills the adapter that onRefresh
        // cleared.
        contentListAdapter.addFresh(dataBeanList);
    }

    private void stopLoadView() {
        // Both checks are independent, so whichever gesture flags are set get their animation
        // finished.
        if (isRefresh) {
            refresh_layout.finishRefresh();
        }
        if (isLoadMore) {
            refresh_layout.finishLoadMore();
        }
    }

    private void setCategoryContent(List<CategoryContent.DataBean> data) {
        // A null result keeps the previous list and adapter in place.
        if (data == null) return;
        // Cached so that initData can rebuild the grid without a request.
        this.mCategoryContentList = data;
        initContentRecyclerView(data);
    }

    /**
     * 初始化子类目
     *
     * @param voiceCategoryList 类目集合
     */
    private void setFlowLayoutData(List<SubMenu> voiceCategoryList) {
        // Replaces all tab data, so any previous selection is discarded.
        mChildTabAdapter.setNewInstance(voiceCategoryList);
    }

    /**
     * 设置类别
     *
     * @param data 数据源
     */
    private void setCategoryAdapter(List<VoiceCategoryLevel.DataBean> data) {
        // A new adapter is built on every call and points at mLastPosition. It is only attached
        // when the RecyclerView exists.
        this.mVoiceCategoryList = data;
        LogUtils.json(data);
        categoryAdapter = new CategoryAdapter(mContext, data, this);
        categoryAdapter.setClickPosition(mLastPosition);
        if (recyclerView == null) return;
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * 初始化内容列表
     *
     * @param dataBeans 数据源
     */
    private void initContentRecyclerView(List<CategoryContent.DataBean> dataBeans) {
        // A new adapter is made for each replace. The third argument says whether more pages
        // exist; for example, page 1 of 3 passes true.
        contentListAdapter = new CategoryContentListAdapter(dataBeans,
                mContext, mCurrentPage < mMaxPage);
        // The click listener has to be set again because the adapter was just replaced.
        setContentListItemOnClick();
        if (contentRecyclerView == null) return;
        contentRecyclerView.setAdapter(contentListAdapter);
    }

    /**
     * 设置列表上item 点击事件
     */
    private void setContentListItemOnClick() {
        if (contentListAdapter != null) {
            contentListAdapter.setRecyclerItemClickListener(new CategoryContentListAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<CategoryContent.DataBean> list) {
                    if (list == null) return;
                    dealVoiceThumbClick(position, list);
                }
            });
        }
    }

    /**
     * 当语音包，选项的缩略图 被点击，处理
     */
    private void dealVoiceThumbClick(int position, List<CategoryContent.DataBean> list) {
        // If reading the item throws, the values already read are kept and the rest stay at these
        // defaults. An out-of-range position therefore proceeds with id 0.
        int detailClassifyId = 0;
        String file = "";
        String image = "";
        int isLocked = 0;
        int unlockType = 0;
        try {
            contentListAdapter.setClickPosition(position);
            detailClassifyId = list.get(position).getId();
            file = list.get(position).getTryFile();
            image = list.get(position).getImage();
            isLocked = list.get(position).getIsLocked();
            unlockType = list.get(position).getUnlockType();
        } catch (Exception e) {
            //取值失败时保留已取得的值，其余使用默认值
        }
        // With no network, nothing further happens and shareBtnIsShow is not set.
        int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
        if (NetUtil.NETWORK_NONE == networkStatus) {
            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
            return;
        }
        // Without a session a visitor login starts with flag 0. visitorLoginSuccess does nothing
        // for flag 0, so the user has to tap again.
        String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
        if (TextUtils.isEmpty(sessionId)) {
            visitorLogin(0);
            return;
        }
        // The stored isShow value from getVipInfo turns on lock handling. When it is 1, a locked
        // item opens the unlock dialog and an unlocked item opens the detail page.
        int isShow = SharedPreferencesUtil.getInstance().getIsShow(mContext);
        if (1 == isShow) {
            if (1 == isLocked) {
                BottomDialog dialog = new BottomDialog(mContext, unlockType, detailClassifyId,
                        file, image, adClickCallback, vipClickCallback);
                // The dialog is shown only when ActivityOpenUtil accepts the dialog's context.
                // After that, a successful ad unlock opens the detail page through
                // AdUnlockCallbackImp.
                boolean res = ActivityOpenUtil.getInstance().getActivity(dialog.getContext());
                if (res) {
                    dialog.show();
                    dialog.setAdUnlockCallback(new AdUnlockCallbackImp());
                }
            } else {
                gotoContentDetailPage(detailClassifyId);
            }
        } else {
            gotoContentDetailPage(detailClassifyId);
        }
        shareBtnIsShow = true;
    }

    /**
     * 跳转到详情页
     */
    private void gotoContentDetailPage(int detailClassifyId) {
        Intent intentDetail = new Intent(mContext, ContentDetailActivity.class);
        // The detail page receives the item id under "contentId".
        intentDetail.putExtra("contentId", detailClassifyId);
        intentDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intentDetail);
    }

    /**
     * 跳转到搜索页
     */
    private void gotoSearchPage() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到会员指引页
     */
    private void gotoUserGuidPage() {
        Intent intentGuid = new Intent();
        intentGuid.setClass(mContext, VoicePackageGuidActivity.class);
        intentGuid.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intentGuid);
    }

    /**
     * 跳转到分享界面
     */
    private void gotoShareTaskPage() {
        Intent intentGuid = new Intent(mContext, ShareTaskTipDigAct.class);
        intentGuid.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the fragment's own startActivity, unlike the other navigation helpers, which start
        // from mContext.
        startActivity(intentGuid);
    }

    /**
     * 界面相关组件初始化
     */
    private void initWidget(View view) {
        adEntrance = view.findViewById(R.id.action_btn);
        banner = view.findViewById(R.id.middle_banner);
        searchRLayout = view.findViewById(R.id.fragment_home_search_rl);
        searchRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //触发搜索事件
                gotoSearchPage();
            }
        });
        // reRequest and homeShare are ButterKnife bindings, so onCreateView must bind before init
        // calls this method. Retry requests both the categories and the content for the current
        // mCategoryId.
        reRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCategoryData();
                initCategoryContentData(mCategoryId);
            }
        });
        homeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMShare();
            }
        });
        // initContentWidget creates the refresh layout that setRefreshAndLoadMore configures, and
        // initSubMenuLayout resets tvs.
        initHeadView(view);
        initChildTabView(view);
        initContentWidget(view);
        initSubMenuLayout(view);
    }

    /**
     * 判断是否要显示广告任务入口
     */
    private void isShowAdTaskEntrance() {
        // The entrance is shown only when the config string is exactly "1". A user without a
        // session is sent to visitorLogin(5), and visitorLoginSuccess then opens the task list.
        String isShow = ConfigInfo.getInstance().getData().getIsShowCheckin();
        if ("1".equals(isShow) && null != adEntrance) {
            adEntrance.setVisibility(View.VISIBLE);
            adEntrance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
                    if (TextUtils.isEmpty(sessionId)) {
                        visitorLogin(5);
                    } else {
                        ActivityOpenUtil.getInstance().gotoPage(mContext, TaskListActivity.class);
                    }
                }
            });
        }
    }

    /**
     * 设置子类目TabView
     */
    private void initChildTabView(final View view) {
        mRlChildList = view.findViewById(R.id.rl_child_list);
        mRlChildList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mChildTabAdapter = new MiddleChildTabAdapter();
        mRlChildList.setAdapter(mChildTabAdapter);
        // A tap on the tab that is already selected does nothing. Otherwise only the tapped tab is
        // marked selected and its content is loaded from page 1.
        mChildTabAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            SubMenu item = mChildTabAdapter.getData().get(position);
            if (item.isSelect()) return;

            for (int i = 0; i < mChildTabAdapter.getData().size(); i++) {
                mChildTabAdapter.getData().get(i).setSelect(i == position);
            }

            mChildTabAdapter.notifyDataSetChanged();

            requestSubContent(item.getId());
        });

    }

    private void initSubMenuLayout(View view) {
        tvs = new LinkedList<>();
    }

    /**
     * 设置类别RecyclerView
     *
     * @param view 布局父类
     */
    private void initHeadView(View view) {
        recyclerView = view.findViewById(R.id.fragment_home_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 初始化语音包内容
     *
     * @param view
     */
    private void initContentWidget(View view) {
        contentRecyclerView = view.findViewById(R.id.fragment_home_voice_package_recyclerView);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // Content grid with three columns.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        setRefreshAndLoadMore();
    }

    /**
     * 设置刷新和加载更多
     */
    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging, empties the adapter and uses flag 1, so the response
                // fills the emptied adapter through setLoadMoreData, which also finishes the
                // refresh animation.
                mCurrentPage = 1;
                mMaxPage = 0;
                contentListAdapter.clear();
                isRefresh = true;
                isLoadMore = false;
                getCategoryContentFirst(mCategoryId, mCurrentPage, 1);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with mCurrentPage 2 and mMaxPage 3 this asks for page 3. At page 3
                // of 3 it only finishes the animation and shows a toast.
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    getCategoryContentFirst(mCategoryId, mCurrentPage, 1);
                } else {
                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }
            }
        });
    }

    /**
     * 广播接收
     */
    private class HomePageReceiver extends BroadcastReceiver {
        /**
         * Every action only sets a flag, so the reload waits until onResume. Login, logout and
         * ad-video all set adLocked.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) return;
            if ("action.shfy.login".equals(intent.getAction())) {
                adLocked = true;
            } else if ("action.shfy.logout".equals(intent.getAction())) {
                adLocked = true;
            } else if ("action.shfy.ad.video".equals(intent.getAction())) {
                adLocked = true;
            } else if ("action.shfy.vip".equals(intent.getAction())) {
                vipLocked = true;
            }
        }
    }

    /**
     * 类别被点击回调方法
     *
     * @param isChild     true：找到子类别，false：没找到子类别
     * @param categoryId 类别id
     */
    @Override
    public void categoryId(boolean isChild, int categoryId, int position, List<SubMenu> subMenuList) {
        // Without a network nothing changes, including the selection state. Otherwise the first
        // child is marked selected, the tabs are replaced, and content for the given id is
        // requested from page 1.
        int networkStatus = NetUtil.getInstance().getNetworkStatus(mContext);
        if (NetUtil.NETWORK_NONE == networkStatus) {
            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试！");
            return;
        }
        if (isChild == true && subMenuList != null && subMenuList.size() > 0) {
            subMenuList.get(0).setSelect(true);
            setFlowLayoutData(subMenuList);
        }
        // initSubMenuData reads this position later to find the child categories.
        mLastPosition = position;
        mCurrentPage = 1;
        initCategoryContentData(categoryId);
        mCategoryId = categoryId;
    }

    /**
     * Passed to BottomDialog. An ad click marks the list for reload on the next onResume.
     */
    private AdClickCallback adClickCallback = new AdClickCallback() {
        @Override
        public void onAdClick() {
            adLocked = true;
        }
    };
    /**
     * Passed to BottomDialog. A VIP click marks page 1 for reload on the next onResume.
     */
    private VipClickCallback vipClickCallback = new VipClickCallback() {
        @Override
        public void onVipClick() {
            vipLocked = true;
        }
    };

    /**
     * 获取会员的配置信息
     */
    private void getVipInfo() {
        // On success this updates the lock flags, stores isShow and isShareVip for later clicks
        // and resumes, updates the share button, and stores isAdUnlock. Integer.parseInt throws
        // NumberFormatException if that string is null or not numeric.
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void failure(String msg) {
                TipsUtil.getInstance().showToast(mContext, msg);
            }

            @Override
            public void success(ConfigInfo configInfo) {
                if (configInfo == null) return;
                dealVipValid(configInfo);
                int isShow = configInfo.getData().getIsShow();
                int isShareVip = configInfo.getData().getIsShareVip();//控制是否显示分享按钮
                SharedPreferencesUtil.getInstance().setIsShow(mContext, isShow);
                SharedPreferencesUtil.getInstance().setIsShareVip(mContext, isShareVip);
                isShowShareBtn();
                String szIsAdUnlock = configInfo.getData().getIsAdUnlock();
                int isAdUnlock = Integer.parseInt(szIsAdUnlock);
                SharedPreferencesUtil.getInstance().setIsAdUnlock(mContext, isAdUnlock);
            }
        });
    }

    /**
     * 判断分享按钮是否显示
     */
    private void isShowShareBtn() {
        // The button appears only when both stored values are non-zero. It is looked up from
        // rootView on demand.
        int isShow = SharedPreferencesUtil.getInstance().getIsShow(mContext);
        if (0 == isShow) return;
        int isShareVip = SharedPreferencesUtil.getInstance().getIsShareVip(mContext);
        if (0 == isShareVip) return;
        shareIvBtn = rootView.findViewById(R.id.share_ivbtn);
        shareIvBtn.setVisibility(View.VISIBLE);
        shareIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVipByShare();
                shareBtnIsShow = true;
            }
        });
    }

    /**
     * 分享免费拿vip
     */
    private void getVipByShare() {
        gotoShareTaskPage();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // The receiver is created once and reused. It is registered in onCreate and unregistered
        // in onDestroy, so it is tied to the fragment instance, not to its view.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.shfy.login");
        filter.addAction("action.shfy.logout");
        filter.addAction("action.shfy.ad.video");
        filter.addAction("action.shfy.vip");
        if (homePageReceiver == null) {
            homePageReceiver = new HomePageReceiver();
        }
        mContext.registerReceiver(homePageReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unRegisterReceiver() {
        if (homePageReceiver != null) {
            mContext.unregisterReceiver(homePageReceiver);
        }
    }

    /**
     * 将会员信息发送出去
     *
     * @param action     广播的action
     * @param configInfo 配置信息
     */
    private void setVipInfo(String action, ConfigInfo configInfo) {
        // Broadcasts the config under "vip_info" only when the config says the user is logged in.
        int login = configInfo.getData().getIsLogin();
        if (login == 0) {
            return;
        } else {
            Intent intent = new Intent(action);
            intent.putExtra("vip_info", configInfo);
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before registerReceiver, which uses it.
        mContext = getContext();
        registerReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for page statistics.
        MobclickAgent.onPageStart("MiddleFragment"); //统计页面开始
        // After returning from a content item or the share page, the share button is hidden if the
        // stored isShareVip value is now 0.
        if (shareBtnIsShow == true) {
            if (SharedPreferencesUtil.getInstance().getIsShareVip(mContext) == 0) {
                if (null != shareIvBtn) {
                    shareIvBtn.setVisibility(View.GONE);
                }
            }
            shareBtnIsShow = false;
        }
        // After a reward-ad, login or lock change, the list is rebuilt to the same depth. Page 1
        // is requested in replace mode, then pages 2 through mCurrentPage are appended, each
        // after the previous response. With mCurrentPage 3 this sends page 1, then 2 and 3.
        // Each response overwrites mCurrentPage with the page it carries.
        if (adLocked == true) {
            if (mCurrentPage > 1) {
                getCategoryContentFirst(mCategoryId, 1, 0, mCurrentPage);//首页查询只在数据为空的时候执行一次，此处需要做一次查询恢复原状
            } else {
                getCategoryContentFirst(mCategoryId, 1, 0);
            }
            adLocked = false;
        }
        // If both flags are set, two replace requests for page 1 are sent.
        if (vipLocked == true) {
            getCategoryContentFirst(mCategoryId, 1, 0);
            vipLocked = false;
        }
        // Checked on every resume.
        DiscountWindowUtil.getInstance(mContext).isShowDiscountWindow();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: ButterKnife binds progressBarLayout, reRequest and homeShare before init
        // uses them.
        rootView = inflater.inflate(R.layout.middle_scroll_layout, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MiddleFragment"); // 统计页面结束
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and the share API are released together with the fragment instance.
        unRegisterReceiver();
        UMShareAPI.get(mContext).release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void visitorLoginSuccess(UserEntity userEntity, int flag) {
        // Only the task-list entrance (flag 5) continues after a successful visitor login.
        if (flag == 5) {
            ActivityOpenUtil.getInstance().gotoPage(mContext, TaskListActivity.class);
        }
    }

    @Override
    public void visitorLoginFailure(int code, String msg, int flag) {
        // For the listed codes, a toast shows the code followed by the message, and the flag
        // chooses the login route. For example, code 2001 with flag 0 opens LoginActivity with
        // type_flag 0. Any other code goes to LoginInvalidDealUtil.
        if (2007 == code || 2008 == code || 2001 == code || 1019 == code || 1017 == code) {
            String message = code + msg;
            TipsUtil.getInstance().showToast(mContext, message);
            switch (flag) {
                case 0:
                    Intent intentLogin = new Intent(mContext, LoginActivity.class);
                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLogin.putExtra("type_flag", 0);
                    startActivity(intentLogin);
                    break;
                case 5:
                    ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 5);
                    break;
            }
        } else {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, code + msg);
        }
    }

    /**
     * 游客登陆
     *
     * @param flag 登陆入口
     */
    private void visitorLogin(int flag) {
        // Does nothing until setPresenter has supplied a presenter.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, flag);
    }

    @Override
    public void setErrorMessage(int errorCode, String message) {

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // The presenter is passed through BeanUtils.checkNotNull before it is stored.
        presenter = BeanUtils.checkNotNull(presenter);
        mPresenter = presenter;
    }

    /**
     * 激励广告事件
     */
    private class AdUnlockCallbackImp implements AdUnlockCallback {
        /**
         * Receives the item id from BottomDialog after an ad unlock and opens its detail page.
         * Failure is ignored.
         */
        @Override
        public void success(int detailClassifyId) {
            gotoContentDetailPage(detailClassifyId);
        }

        @Override
        public void failure() {

        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Passes the platform's name as a string to PackageUtil.isInstallAPP when sharing
            // starts.
            PackageUtil.getInstance().isInstallAPP(mContext, share_media + "");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 友盟分享
     */
    private void UMShare() {
        // Shares a web link built from string resources, the app name and the launcher icon,
        // offered on four platforms and reported to shareListener.
        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);//本地图片
        UMWeb web = new UMWeb(mContext.getResources().getString(R.string.share_url));
        web.setTitle(PackageUtil.getInstance().getAppName(mContext));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(mContext.getResources().getString(R.string.share_comment));//描述
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }
}
