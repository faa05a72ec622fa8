/*
 * Shows paged voice-pack search results in a RecyclerView inside a SmartRefreshLayout. A receiver
 * registered in onCreate takes the first results from a "result.search.content" broadcast: the
 * keyword, the page count and the page-1 data. Pull-to-refresh and load-more fetch further pages
 * through VoiceSearchEngine.searchContent. Its callback updates mCurrentPage and mMaxPage and
 * merges the data in inflaterContentData. A click opens the detail activity, or a BottomDialog for
 * a locked item when the show preference is 1. A VIP click or an ad unlock sets vipLocked, and the
 * next onResume then refetches every page loaded so far.
 */
package com.talrevia.voice.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.talrevia.voice.adapter.SearchContentAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.VoiceSearchEngine;
import com.talrevia.voice.entity.SearchContent;
import com.talrevia.voice.lisener.AdUnlockCallback;
import com.talrevia.voice.lisener.ContentSearchCallBack;
import com.talrevia.voice.lisener.VipClickCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.dialog.BottomDialog;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchFragmentContent extends BaseFragment {

    private Context mContext;
    private TextView tvContent;
    private TextView contentSize;//共搜索到N个语音包

    /**
     * Displayed in tvContent only; searches use keyWord instead. It falls back to placeholder text
     * when the arguments have no "name".
     */
    private String name; //搜索输入框的内容
    private int mCurrentPage = 1;//当前页
    private int mMaxPage = 1;//最大页
    /**
     * 0 means no chained reload. Otherwise it is the last page that the success callback keeps
     * requesting up to.
     */
    private int mReloadUntilPage = 0;

    //下拉刷新
    private SmartRefreshLayout refresh_layout;
    /**
     * Tells stopLoadView which indicator to close. isLoadMore also tells the failure handler
     * whether to roll back the page.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    private List<SearchContent.DataBean> mContentDateList;

    private RecyclerView recyclerView;
    private SearchContentAdapter mContentAdapter;

    private BroadcastReceiverImp broadcastReceiverImp;
    /**
     * Set only by the broadcast, and every later search request uses it.
     */
    private String keyWord;

    private boolean vipLocked = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, before any view exists, so results can arrive before
        // onCreateView; the receiver stores them, and onCreateView displays them at the null check
        // below.
        registerBroadcast();
        Bundle arguments = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        name = arguments.getString("name");
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_content, container, false);
        mContext = getContext();

        initContentWidget(view);
        if (mContentDateList != null) {
            setFileCount(mContentDateList);
            mContentAdapter.setData(mContentDateList);
        }

        tvContent.setText(name);

        return view;
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("result.search.content");
        broadcastReceiverImp = new BroadcastReceiverImp();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(getContext(), broadcastReceiverImp, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiverImp != null) {
            getContext().unregisterReceiver(broadcastReceiverImp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchFragmentContent");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchFragmentContent");
        // After a VIP click or an ad unlock, every page loaded so far is requested again so lock
        // states refresh. For example, with mCurrentPage 3, pages 1, 2 and 3 are fetched in order,
        // each after the previous response. The page-1 response replaces the list and the others
        // append to it.
        if (vipLocked) {
            mContentDateList.clear();
            if (mContentAdapter != null) {
                mContentAdapter.clearAll();
            }

            if (mCurrentPage >= 1) {
                mReloadUntilPage = mCurrentPage;
                // Only page 1 is requested here; the success callback chains the later pages until
                // mReloadUntilPage is reached.
                searchVoiceContent(keyWord, 1);
            }

            // Cleared right away, so a later resume without another unlock doesn't reload again.
            vipLocked = false;
        }
    }

    /**
     * 打开详情页
     *
     * @param contentId
     */
    private void gotoContentDetailPage(int contentId) {
        Intent intent = new Intent(mContext, ContentDetailActivity.class);
        intent.putExtra("contentId", contentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    private void inflaterContentData(SearchContent searchContent) {
        SearchContent.PageInfoBean pageInfo = searchContent.getPageInfo();
        List<SearchContent.DataBean> data = searchContent.getData();
        //关闭下拉刷新和上拉加载显示
        stopLoadView();

        // When either part is missing, nothing is shown.
        if (pageInfo == null || data == null) {
            return;
        }

        // Page 1 replaces the list reference with the response's own list, and later pages are
        // appended into that list.
        if (1 == pageInfo.getCurrentPage()) {//第1页
            mContentDateList = data;
            setFileCount(mContentDateList);
            mContentAdapter.setData(mContentDateList);
        } else {
            // Appending assumes a first page was already stored; any page above 1 adds onto the
            // current list.
            mContentDateList.addAll(data);
            setFileCount(mContentDateList);
            mContentAdapter.setData(mContentDateList);
            mContentAdapter.notifyDataSetChanged();
        }
    }

    private void initContentWidget(View contentLayout) {
        tvContent = contentLayout.findViewById(R.id.txt_content);
        contentSize = contentLayout.findViewById(R.id.fragment_search_result_content_size);
        refresh_layout = contentLayout.findViewById(R.id.refresh_layout);
        recyclerView = contentLayout.findViewById(R.id.fragment_search_result_content_rv);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        mContentAdapter = new SearchContentAdapter(mContext);
        recyclerView.setAdapter(mContentAdapter);

        mContentAdapter.setRecyclerItemClickListener(recyclerItemClickListener);

        //设置下拉刷新和上拉加载
        setRefreshAndLoadMore();
    }

    SearchContentAdapter.OnRecyclerItemClickListener recyclerItemClickListener = new SearchContentAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<SearchContent.DataBean> list) {
            itemOnClickListener(position, list);
        }
    };

    private VipClickCallback vipClickCallback = new VipClickCallback() {
        @Override
        public void onVipClick() {
            vipLocked = true;
            LogUtils.e("tag onVipClick vipLocked :" + vipLocked);
        }
    };

    private void itemOnClickListener(int position, List<SearchContent.DataBean> list) {
        if (list == null) {
            return;
        }

        int id = list.get(position).getId();
        String tryFile = list.get(position).getTryFile();
        String image = list.get(position).getImage();
        int isLocked = list.get(position).getIsLocked();
        int unlockType = list.get(position).getUnlockType();

        // Without a network, neither the dialog nor the detail page opens.
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
            return;
        }

        // Both conditions are required. For example, with isLocked 1 but getIsShow 0, the detail
        // page opens directly.
        if (1 == SharedPreferencesUtil.getInstance().getIsShow(mContext) && 1 == isLocked) {
            BottomDialog bottomDialog = new BottomDialog(mContext, unlockType, id, tryFile, image, null, vipClickCallback);
            // The dialog is shown only when ActivityOpenUtil returns true for the dialog's
            // context.
            boolean isOpenAct = ActivityOpenUtil.getInstance().getActivity(bottomDialog.getContext());
            if (isOpenAct) {
                bottomDialog.show();
                bottomDialog.setAdUnlockCallback(new AdUnlockCallbackImp());
            }
        } else {
            gotoContentDetailPage(id);
        }

    }

    private class AdUnlockCallbackImp implements AdUnlockCallback {
        @Override
        public void success(int contentId) {//解锁广告成功
            // Set before leaving, so returning to this fragment triggers the reload in onResume.
            vipLocked = true;
            gotoContentDetailPage(contentId);
        }

        @Override
        public void failure() {

        }
    }


    private void searchVoiceContent(String keyWors, int page) {
        VoiceSearchEngine.getInstance(mContext).searchContent(page, keyWors, new ContentSearchCallBack() {
            @Override
            public void fail(String msg) {
                TipsUtil.getInstance().showToast(mContext, msg);
                // Any failure ends a chained reload, so the remaining pages are not requested.
                mReloadUntilPage = 0;
                stopLoadView();
                // Only a failed load-more of the page just requested is rolled back. For example,
                // from page 3 a load-more of 4 fails and mCurrentPage returns to 3, so the next
                // load-more asks for page 4 again.
                if (isLoadMore && mCurrentPage == page) {
                    mCurrentPage = page - 1;
                }
            }

            @Override
            public void success(SearchContent searchContent) {
                if (searchContent == null) {
                    // A null response changes no counters and no list.
                    return;
                }

                SearchContent.PageInfoBean pageInfo = searchContent.getPageInfo();
                if (pageInfo != null) {
                    // The server's page info overrides the local counters, including the page
                    // number set before the request.
                    mMaxPage = pageInfo.getTotalPages();//最大页数
                    mCurrentPage = pageInfo.getCurrentPage();//当前页数
                }
                inflaterContentData(searchContent);
                // The chain continues while the page reported by the response is below the target.
                // It resets the target to 0 once the target is reached or the response has no page
                // info.
                if (pageInfo != null && mCurrentPage < mReloadUntilPage) {
                    searchVoiceContent(keyWord, mCurrentPage + 1);
                } else {
                    mReloadUntilPage = 0;
                }
            }
        });

    }

    /**
     * Shows the count of items currently held, which grows as pages are appended, not the server's
     * total.
     */
    private void setFileCount(List<SearchContent.DataBean> list) {
        boolean empty = list.isEmpty();//当集合中没有元素的时候,返回 true
        if (!empty) {
            contentSize.setText("共搜索到" + list.size() + "个语音包");
        } else {
            contentSize.setText("共搜索到0个语音包");
        }
    }

    private void setRefreshAndLoadMore() {
        //自定义刷新头部
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        //自定义底部加载更多
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));

        //添加下拉监听
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //核心是：刷新第一页所有的数据
                mCurrentPage = 1;//当前第1页
                // Until the page-1 response sets mMaxPage, a load-more finds 1 < 0 false and
                // fetches nothing.
                mMaxPage = 0;//最大页为0页

                isRefresh = true;
                isLoadMore = false;
                searchVoiceContent(keyWord, mCurrentPage);
            }
        });

        //上拉加载
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with mCurrentPage 2 and mMaxPage 2, no request is made; the footer
                // closes and a toast says there is nothing more.
                if (mCurrentPage < mMaxPage) {//当前页小于总页数
                    // Incremented before the request; the failure handler undoes it if this page
                    // fails to load.
                    mCurrentPage = mCurrentPage + 1;
                    isRefresh = false;
                    isLoadMore = true;
                    searchVoiceContent(keyWord, mCurrentPage);
                } else {
                    refreshLayout.finishLoadMore();//关闭加载
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }
            }
        });
    }

    private void stopLoadView() {//手动关闭刷新和加载
        // Only the indicator for the current action is closed, since onRefresh and onLoadMore each
        // set one flag and clear the other.
        if (isRefresh == true) {
            refresh_layout.finishRefresh();//关闭刷新
        }
        if (isLoadMore == true) {
            refresh_layout.finishLoadMore();//关闭加载
        }
    }

    private class BroadcastReceiverImp extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("result.search.content".equals(intent.getAction())) {
                SearchContent searchContent = (SearchContent) intent.getSerializableExtra("search_result");
                if (searchContent == null) {
                    return;
                }

                // Only the keyword, the page count and the first data set are taken from the
                // broadcast. mCurrentPage is reset to 1.
                keyWord = searchContent.getKeyWord();
                LogUtils.e("接收到的keyWork=" + keyWord);

                // getPageInfo() is dereferenced without a check, so the broadcast result must
                // carry page info.
                mMaxPage = searchContent.getPageInfo().getTotalPages();
                mCurrentPage = 1;
                // Replaces the list reference, so later appends from load-more go into this list.
                mContentDateList = searchContent.getData();
                // The adapter is null until onCreateView runs, so the data is stored and
                // displayed there.
                if (mContentAdapter != null) {
                    setFileCount(mContentDateList);
                    mContentAdapter.setData(mContentDateList);
                }
            }

        }
    }


}
