/*
 * Shows the signed-in user's favourited voice packages in a pull-to-refresh, paged list, with
 * native ad rows spliced into the same list. onCreate registers a receiver for login and logout
 * broadcasts. onCreateView builds the widgets and then checks the stored session id, either
 * running a visitor login through the presenter or fetching a page of favourites. Each successful
 * page either replaces or extends dataList, updates the count text and may request an ad that
 * dealFlowAd inserts as an item of type 3. The page counters and the isRefresh/isLoadMore flags
 * are shared by the refresh listeners, the fetch callback and the broadcast receiver.
 */
package com.talrevia.voice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.CollectionAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.lisener.DeleteFavEvent;
import com.talrevia.voice.lisener.ListCollectionCallBack;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.MyCollectionActivity;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.umeng.analytics.MobclickAgent;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;
import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectionFragment extends BaseFragment implements UserContract.VisitorLoginView {
    private Context mContext;
    private View mView;

    private RecyclerView contentRecyclerView;
    private SmartRefreshLayout refresh_layout;
    private CollectionAdapter collectionAdapter;

    private ProgressBar progressBar;
    private Button loginBtn,reRequestBtn;
    private TextView textView;

    /**
     * Holds collection items and ad rows (item type 3) together; the adapter is always given this
     * list.
     */
    List<VoiceCollection.DataBean> dataList = new ArrayList<>();
    private BroadcastReceiverCollection broadcastReceiverCollection;

    private UserContract.Presenter mPresenter;

    /**
     * Pages are 1-based and both counters are overwritten from the server's page info on every
     * successful fetch.
     */
    private int mCurrentPage = 1;
    private int mMaxPage = 1;


    /**
     * Tell stopLoadView which indicator to finish; both stay false on the first load, so nothing
     * is finished then.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    /**
     * Index where the next ad row goes: it starts at 3, grows by 7 after each ad batch and is
     * reset to 3 on pull-to-refresh.
     */
    private int adPosIndex=3;
    /**
     * Number of ads asked for from loadAdAndShow.
     */
    private final int AD_COUNT =1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before registerBroadcast because registration, every later request and the
        // unregister in onDestroy all use this context.
        mContext=getContext();
        registerBroadcast();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run after inflation because every widget lookup goes through mView.
        mView=inflater.inflate(R.layout.fragment_collection, null);
        init();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the same context that registered the receiver in onCreate.
        if (broadcastReceiverCollection!=null)mContext.unregisterReceiver(broadcastReceiverCollection);
    }

    private void init(){
        // mPresenter is only assigned through setPresenter; if that has not happened before
        // isLogin runs, visitorLogin does nothing.
        new UserPresenter(this);
        initContentWidget();
        // Must follow initContentWidget, because isLogin changes loginBtn, textView and
        // reRequestBtn.
        isLogin();
    }

    /**
     * Fetches with whatever mCurrentPage currently holds, then broadcasts the login action, which
     * this fragment's own receiver also matches, so a page-1 fetch follows.
     */
    private void dealLoginSuccess() {
        //清除已加载的内容
        dataList.clear();
        getCollectionList();
        loginBtn.setVisibility(View.GONE);
        setLoginStatus();
    }


    private void initContentWidget(){
        progressBar = (ProgressBar)mView.findViewById(R.id.progress_bar);
        loginBtn=(Button)mView.findViewById(R.id.fragment_collection_login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转登录
               gotoLoginPage();
            }
        });

        reRequestBtn=(Button)mView.findViewById(R.id.fragment_collection_reRequestBtn);
        reRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the current page number and the current refresh flags.
                getCollectionList();
            }
        });

        textView=(TextView) mView.findViewById(R.id.fragment_collection_voicePackageSize_tv);
        initRecyclerView();
    }

    private void initRecyclerView() {
        refresh_layout = (SmartRefreshLayout) mView.findViewById(R.id.refresh_layout);
        contentRecyclerView = (RecyclerView) mView.findViewById(R.id.fragment_collection_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        setRefreshAndLoadMore();
        setRecyclerViewAdapter();
    }

    /**
     * An empty or missing session id starts a visitor login; otherwise the login button is hidden
     * and the list is fetched, or, with no network, a message and the retry button are shown.
     */
    private void isLogin(){
        String sessionId=SharedPreferencesUtil.getInstance().getSessionId(mContext);

        if(TextUtils.isEmpty(sessionId)){
            visitorLogin();
        }else{
            loginBtn.setVisibility(View.GONE);
            if(NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)){
                textView.setText("当前无网络，请稍后再试");
                reRequestBtn.setVisibility(View.VISIBLE);
            }else{
                getCollectionList();
            }
        }
    }

    private void ctrlProgressBar(Boolean isShow) {
        if (progressBar != null) {
            if (isShow) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One request serves the first load, refresh, load-more, retry and login; the outcome is
     * handled by the callback below.
     */
    private void getCollectionList() {
        ctrlProgressBar(true);
        VoicePackageEngine.getInstance(mContext).listFav(mCurrentPage , new ListCollectionCallBack() {
            @Override
            public void fail(String msg) {
                ctrlProgressBar(false);
                // Undoes the increment made in onLoadMore so the same page is asked for again,
                // e.g. a failed page 2 puts the counter back to 1.
                if (isLoadMore && mCurrentPage > 1) {
                    mCurrentPage--;
                }
                stopLoadView();
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, msg);
            }

            @Override
            public void success(VoiceCollection voiceCollection) {
                ctrlProgressBar(false);
                if (voiceCollection==null) return;

                VoiceCollection.PageInfoBean pageInfo = voiceCollection.getPageInfo();
                // Assumes the server always sends page info; the server's page numbers replace the
                // local ones.
                mMaxPage = pageInfo.getTotalPages();
                mCurrentPage = pageInfo.getCurrentPage();

                bindNormalData(voiceCollection);
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it, e.g. 10 items on page 1 then 10 more
     * on page 2 give 20 item rows; either way an ad request may follow.
     */
    private void bindNormalData(VoiceCollection voiceCollection) {
        List<VoiceCollection.DataBean> list = voiceCollection.getData();
        if (list != null) {
            // Resets the text to the zero-count message first; setFileCount below writes the real
            // count whenever data is present.
            setFileCount(null);
            if (list.size() == 0){
                setFileCount(null);
            } else {
                if (null != reRequestBtn) {
                    if (reRequestBtn.getVisibility() == View.VISIBLE) {
                        reRequestBtn.setVisibility(View.GONE);
                    }
                }
            }
        }
        VoiceCollection.PageInfoBean pageInfo = voiceCollection.getPageInfo();
        List<VoiceCollection.DataBean> data = voiceCollection.getData();
        // Chooses replace or append by the page the server reports, not by the local counter.
        if (1 == pageInfo.getCurrentPage()) { //第一页
            stopLoadView();
            if (data!=null) {
                // dataList now refers to the server's list object itself, so later appends and ad
                // insertions change that list.
                dataList = data;
                setFileCount(data);
                if (collectionAdapter != null) collectionAdapter.bindRecyclerViewData(dataList);
            }

        } else {    //加载更多：追加
            stopLoadView();
            if (data!=null) {
                dataList.addAll(data);
                setFileCount(dataList);
                if (collectionAdapter != null) {
                    collectionAdapter.bindRecyclerViewData(dataList);
                    collectionAdapter.notifyDataSetChanged();
                }
            }
        }

        //重新请求广告
        reloadAD();

    }

    /**
     * No ad is requested for an empty list; whether ads are shown at all is decided by ConfigInfo.
     */
    private void reloadAD() {
        if(null == dataList) return;
        if (dataList.size()>0) {
            isShowAd();
        }
    }

    private void isShowAd() {
        LogUtils.i("current isShowAd:"+ ConfigInfo.getInstance().getData().isShoaAd());
        if(ConfigInfo.getInstance().getData().isShoaAd())
            initPic();
    }

    private void setRvVisible(boolean visible) {}

    /**
     * The parameter shadows the field. The text is reset first, then only rows whose item type is
     * not 3 are counted, e.g. 8 favourites plus 1 ad row gives 8. A count of 0 leaves the reset
     * text.
     */
    private void setFileCount(List<VoiceCollection.DataBean> dataList) {
        if(textView!=null)
            textView.setText("你一共收藏了0语音包");
        if (dataList==null) return;
        // 广告行不计入收藏数
        int count = 0;
        for (VoiceCollection.DataBean bean : dataList) if (bean.getItemType() != 3) count++;
        //若用户收藏语音包不为空
        if (0 < count){
            if(textView!=null)
                textView.setText("你一共收藏了"+count+"语音包(长按可取消收藏)");
        }

    }

    /**
     * Any receiver registered for this action gets it, including the one in this fragment.
     */
    private void setLoginStatus() {
        Intent intent=new Intent("action.shfy.login");
        mContext.sendBroadcast(intent);
    }

    private void setRecyclerViewAdapter(){
        // The delete callback hands back the adapter's list after a removal so the count text can
        // be redrawn.
        collectionAdapter=new CollectionAdapter(mContext, new DeleteFavEventImp());
        if (null == contentRecyclerView)return;
        contentRecyclerView.setAdapter(collectionAdapter);
    }

    /**
     * Refresh always restarts from page 1. Load-more fetches only while the current page is below
     * the maximum, e.g. page 2 of 3 fetches page 3, while page 3 of 3 just finishes the footer and
     * shows a toast.
     */
    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAdPosition();
                mCurrentPage = 1;
                // Stays 0 until a response arrives, so a load-more before then takes the else
                // branch.
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                getCollectionList();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    getCollectionList();
                } else {

                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext,"已无更多.");
                }
            }
        });
    }

    private void resetAdPosition() {
        adPosIndex=3;
    }

    /**
     * Finishes only the indicator that started this request; both flags stay false on the first
     * load and after a login broadcast.
     */
    private void stopLoadView() {
        if (isRefresh) {
            refresh_layout.finishRefresh();
        }

        if (isLoadMore) {
            refresh_layout.finishLoadMore();

        }
    }

    /**
     * Three actions are registered; onReceive acts on the login and logout actions.
     */
    private void registerBroadcast(){
        //注册登录状态广播，在onDestroy中unregisterReceiver
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("action.shfy.login");
        intentFilter.addAction("action.shfy.logout");
        intentFilter.addAction("com.talrevia.reload");
        broadcastReceiverCollection=new BroadcastReceiverCollection();
        mContext.registerReceiver(broadcastReceiverCollection, intentFilter);
    }

    private class BroadcastReceiverCollection extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Login restarts from page 1 with an empty list; the refresh flags are left as they
            // were.
            if("action.shfy.login".equals(intent.getAction())){
                dataList.clear();
                mCurrentPage = 1;
                getCollectionList();
                if (loginBtn!=null)loginBtn.setVisibility(View.GONE);
            }else if("action.shfy.logout".equals(intent.getAction())){
                //清除数据
                if(textView!=null)
                    textView.setText("请先登录，否则无法查看收藏内容哟！");

                // Logout empties both the adapter and the shared list and shows the login button
                // again.
                if (loginBtn!=null)loginBtn.setVisibility(View.VISIBLE);
                if (collectionAdapter!=null)collectionAdapter.removeData();
                dataList.clear();
            }
        }
    }

    //初始化广告
    private void initAd(List<ADEntity.DataBean> list) {
        // The ad entries from the server go to the ad manager together with AD_COUNT; only a
        // non-empty list of express views reaches dealFlowAd.
        AdManagerHolder adManagerHolder = new AdManagerHolder();
        adManagerHolder.loadAdAndShow(list, new AdCallbacks() {
            @Override
            public void onAdNativeExpress(@NotNull List<BaseAdNativeExpressView> views) {
                super.onAdNativeExpress(views);
                if (views.size() == 0) return;
                dealFlowAd(views);
            }

            @Override
            public void onAdShow(int i) {
                super.onAdShow(i);
            }

            @Override
            public void onClick(int i) {
                super.onClick(i);
            }
        }, AD_COUNT);
    }

    /**
     * listSize is read once before the loop. With one view, adPosIndex 3 and 12 rows, the ad goes
     * in at index 3 and adPosIndex becomes 10; with 3 rows it is appended instead. A second view
     * in the same batch would add a further 7*1 before its insertion.
     */
    private void dealFlowAd(List<BaseAdNativeExpressView> views) {
        int adSize = views.size();
        int listSize = dataList.size();
        // No ad is inserted into an empty list.
        if (listSize<=0)return;
        for (int i = 0; i < adSize; i++) {
            BaseAdNativeExpressView view = views.get(i);
            VoiceCollection.DataBean dataBean = new VoiceCollection.DataBean();
            //设置列表item类型为广告
            dataBean.setItemType(3);
            dataBean.setFeedAd(view);
            //添加到集合中
            adPosIndex += 7*i;
            if (listSize>adPosIndex) {
                dataList.add(adPosIndex, dataBean);
            } else {
                dataList.add(dataBean);
            }
        }
        adPosIndex += 7;
        if (collectionAdapter != null) {
            collectionAdapter.bindRecyclerViewData(dataList);
            collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the ad service for the "fav" slot; the answer arrives in adEntityCallBack.
     */
    private void initPic() {
        NetUtil.getInstance().getNetworkStatus(mContext);
        //联网
        ADEngine.getInstance(mContext).getAd("fav",null,adEntityCallBack);

    }

    private AdEntityCallBack adEntityCallBack = new AdEntityCallBack() {
        @Override
        public void success(ADEntity adEntity,String sessionId) {
            // Assumes the data list is not null; an empty list ends here, and failure or no result
            // does nothing.
            List<ADEntity.DataBean> dataBeans = adEntity.getData();
            if (dataBeans.isEmpty())return;
            initAd(dataBeans);
        }

        @Override
        public void failure(String msg) {
        }

        @Override
        public void none() {
        }
    };

    /**
     * Handed to LoginActivity when the login page is opened. A failed login closes the host only
     * when it is a MyCollectionActivity; a success is handled like a visitor login.
     */
    LoginInfoCallback loginInfoCallback = new LoginInfoCallback() {
        @Override
        public void loginFailed(String failedMsg) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MyCollectionActivity){
                ((MyCollectionActivity) activity).close();
            }
        }

        @Override
        public void loginSucessed(UserEntity userEntity) {
            dealLoginSuccess();
        }
    };

    private void gotoLoginPage() {
        Intent intent=new Intent(mContext, LoginActivity.class);
        // The flag lets startActivity run from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        LoginActivity.setLoginInfoCallback(loginInfoCallback);
    }

    @Override
    public void visitorLoginSuccess(UserEntity data, int loadType) {
        dealLoginSuccess();
    }

    @Override
    public void visitorLoginFailure(int errorCode, String error, int loadType) {
        // The listed codes show the code and message in a toast and open the login page; every
        // other code goes to LoginInvalidDealUtil.
        switch (errorCode){
            case 2007:
            case 2008:
            case 2001:
            case 1019:
            case 1017:
                TipsUtil.getInstance().showToast(mContext, errorCode+error);
                gotoLoginPage();
                break;
            default:
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errorCode+error);
                break;
        }

    }

    @Override
    public void setErrorMessage(int errorCode, String error) {
        TipsUtil.getInstance().showToast(mContext, errorCode+error);
    }


    private void visitorLogin() {
        // With no presenter assigned, no login is attempted and the list stays empty.
        if (null == mPresenter) return;
        mPresenter.loginByUserToken(mContext, 0);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same page name for
        // analytics.
        MobclickAgent.onPageStart("CollectionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectionFragment");
    }


    /**
     * Recomputes the count from the list the adapter reports after a delete, leaving ad rows out.
     */
    private class DeleteFavEventImp implements DeleteFavEvent {

        @Override
        public void deleteFavSuccess(List<VoiceCollection.DataBean> mDataList) {
            setFileCount(mDataList);
        }
    }
}
