/*
 * Shows paged search results of voice files for one keyword. A broadcast with action
 * "result.search.file" delivers the first result page and the keyword. Pull-to-refresh and
 * load-more then call searchVoiceFile, whose success callback stores the server's page info and
 * hands the data to inflaterFileData, which fills the adapter's list. Tapping an item opens
 * ContentDetailActivity, or a BottomDialog for locked items. An ad unlock or VIP click there sets
 * vipLocked, and the next onResume reloads every page seen so far. The page counters are shared by
 * the receiver, the listeners and the network callbacks.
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
import com.talrevia.voice.adapter.SearchFileAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.VoiceSearchEngine;
import com.talrevia.voice.entity.SearchFile;
import com.talrevia.voice.lisener.AdUnlockCallback;
import com.talrevia.voice.lisener.FileSearchCallBack;
import com.talrevia.voice.lisener.VipClickCallback;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.ContentDetailActivity;
import com.talrevia.voice.ui.dialog.BottomDialog;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Fragment that lists voice-file search results, with pull-to-refresh, load-more and locked-item
 * handling.
 */
public class SearchFragmentFile extends BaseFragment {

    private TextView tvContent;
    private String name;
    private TextView fileSize;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh_layout;
    private SearchFileAdapter mFileAdapter;
    private List<SearchFile.DataBean> mFileDateList;
    private String keyWord;
    private Context mContext;
    /**
     * Last page number the server reported, or the page being requested during load-more; rolled
     * back if that load-more fails.
     */
    private int mCurrentPage = 1;
    /**
     * Last page of a chained reload after an unlock; 0 means no reload is in progress.
     */
    private int mReloadUntilPage = 0;
    /**
     * Server's total page count; load-more proceeds only while mCurrentPage is below it.
     */
    private int mMaxPage = 1;
    private boolean isRefresh; // 是否是刷新
    private boolean isLoadMore; // 是否是加载

    // 注册广播
    private BroadcastReceiverImp broadcastReceiverImp;

    /**
     * Forwards the adapter's click position and backing list to itemOnClickListener.
     */
    SearchFileAdapter.OnRecyclerItemClickListener recyclerItemClickListener = new SearchFileAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, List<SearchFile.DataBean> data) {
            itemOnClickListener(position, data);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so a result broadcast can arrive early;
        // the receiver guards against the widgets still being null.
        registerBroadcast();
        Bundle args = getArguments();
        name = args.getString("name");
        // Fallback text shown in tvContent when the "name" argument is absent.
        if (null == name) {
            name = "参数非法";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_file, container, false);
        mContext = getContext();
        initFileWidget(view);
        tvContent.setText(name);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != broadcastReceiverImp) {
            // Unregisters the receiver that registerBroadcast set up in onCreate.
            getContext().unregisterReceiver(broadcastReceiverImp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchFragmentFile");
    }

    @Override
    public void onResume() {
        // Re-requests page 1 only when a keyword is known and the list is still at page 1. It is
        // skipped when vipLocked is set, because the block below reloads instead.
        if (!TextUtils.isEmpty(keyWord) && 1 == mCurrentPage && !vipLocked) {
            searchVoiceFile(keyWord, mCurrentPage);
        }
        super.onResume();
        MobclickAgent.onPageStart("SearchFragmentFile");
        //如果try弹窗点击付费标志位为true页面从加锁变为了全部不存在锁了状态改变了就需要重新加载页面
        if (vipLocked) {
            // After an unlock, every page seen so far (1 through mCurrentPage) is fetched again, one
            // after another, so the items show their new lock state. In inflaterFileData, page 1
            // replaces the list and any other page appends to it.
            mFileDateList.clear();
            if (null != mFileAdapter) {
                mFileAdapter.clearAll();
            }
            if (mCurrentPage >= 1) {
                mReloadUntilPage = mCurrentPage;
                searchVoiceFile(keyWord, 1);
            }
            // The flag is cleared once the reload has started, so each unlock triggers only
            // one full reload.
            vipLocked = false;
        }
    }

    /**
     * Set by an ad unlock or a VIP click in BottomDialog and consumed in onResume.
     */
    private boolean vipLocked = false; // 是否锁住当前页

    /**
     * Depends on mContext, so it runs only after onCreateView has set it.
     */
    private void initFileWidget(View view) {
        tvContent = view.findViewById(R.id.txt_file);
        fileSize = view.findViewById(R.id.fragment_search_result_file_size);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.fragment_search_result_file_rv);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFileAdapter = new SearchFileAdapter(mContext);
        mFileAdapter.setRecyclerItemClickListener(recyclerItemClickListener);
        recyclerView.setAdapter(mFileAdapter);
        setRefreshAndLoadMore();
    }

    private class AdUnlockCallbackImp implements AdUnlockCallback {

        @Override
        public void success(int id) {
            // The flag is set before leaving the page, so returning here triggers the reload in
            // onResume.
            vipLocked = true;
            gotoContentDetailPage(id);
        }

        @Override
        public void failure() {
        }
    }

    private void itemOnClickListener(int position, List<SearchFile.DataBean> data) {
        if (null == data) {
            return;
        }
        int contentId = data.get(position).getContentId();
        String file = data.get(position).getFile();
        String image = data.get(position).getImage();
        int isLocked = data.get(position).getIsLocked();
        int unlockType = data.get(position).getUnlockType();
        // 没有网络提示没有网络，不让跳详情页
        if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
            TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
            return;
        }
        // The dialog appears only when getIsShow returns 1 and the item's isLocked is 1; otherwise
        // the detail page opens directly.
        if (SharedPreferencesUtil.getInstance().getIsShow(mContext) == 1 && isLocked == 1) {
            BottomDialog dialog = new BottomDialog(mContext, unlockType, contentId, file, image, null, vipClickCallback);
            dialog.show();
            dialog.setAdUnlockCallback(new AdUnlockCallbackImp());
        } else {
            gotoContentDetailPage(contentId);
        }
    }

    /**
     * 获取语音文件根据关键词
     *
     * @param pageNum 页数
     */
    private void searchVoiceFile(String word, int pageNum) {
        // Results arrive asynchronously, so all page state is updated inside the callbacks, not
        // after this call.
        VoiceSearchEngine.getInstance(mContext).searchFile(pageNum, word, new FileSearchCallBack() {
            @Override
            public void fail(String msg) {
                // Any failure ends a chained reload.
                mReloadUntilPage = 0;
                stopLoadView();
                // Example: load-more raised mCurrentPage from 3 to 4 and page 4 failed, so it
                // drops back to 3 and the next load-more asks for page 4 again.
                if (isLoadMore && mCurrentPage == pageNum) {
                    mCurrentPage = pageNum - 1;
                }
                TipsUtil.getInstance().showToast(mContext, msg);
            }

            @Override
            public void success(SearchFile searchFile) {
                // A null result leaves every counter and the list unchanged.
                if (searchFile == null) {
                    return;
                }
                // The server's own page numbers overwrite the local counters, which drives the
                // chained reload below.
                mMaxPage = searchFile.getPageInfo().getTotalPages();
                mCurrentPage = searchFile.getPageInfo().getCurrentPage();
                inflaterFileData(searchFile);
                // Example: mReloadUntilPage is 3, so a successful page 1 requests 2, page 2
                // requests 3, and page 3 resets the marker to 0.
                if (mCurrentPage < mReloadUntilPage) {
                    searchVoiceFile(word, mCurrentPage + 1);
                } else {
                    mReloadUntilPage = 0;
                }
            }
        });
    }

    /**
     * 语音文件数据填充
     *
     * @param data
     */
    private void inflaterFileData(SearchFile data) {
        SearchFile.PageInfoBean pageInfo = data.getPageInfo();
        List<SearchFile.DataBean> dataBeanList = data.getData();
        // A response missing page info or data changes nothing, and the loading indicator keeps
        // running.
        if (null == pageInfo || null == dataBeanList) {
            return;
        }
        stopLoadView();
        // Page 1 replaces the list with the response's own list object; later pages append to
        // whatever list is held, including one set by the broadcast.
        if (1 == pageInfo.getCurrentPage()) {
            mFileDateList = dataBeanList;
            setFileCount(dataBeanList);
            mFileAdapter.setData(mFileDateList);
        } else {
            mFileDateList.addAll(dataBeanList);
            setFileCount(mFileDateList);
            mFileAdapter.setData(mFileDateList);
            mFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置搜索出语音文件个数
     */
    private void setFileCount(List<SearchFile.DataBean> data) {
        // The count is the number of items loaded so far, not the server's total.
        if (!data.isEmpty()) {
            fileSize.setText("共搜索到" + data.size() + "个语音文件");
        } else {
            fileSize.setText("共搜索到0个语音文件");
        }
    }

    /**
     * 刷新和加载更多
     */
    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // mMaxPage is 0 until the page-1 response arrives, so a load-more before then is
                // refused.
                mCurrentPage = 1;
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                searchVoiceFile(keyWord, mCurrentPage);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mCurrentPage 2 and mMaxPage 2, no request is made and the footer
                // is closed with a toast.
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    searchVoiceFile(keyWord, mCurrentPage);
                } else {
                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }
            }
        });
    }

    /**
     * 停止刷新和加载更多
     */
    private void stopLoadView() {
        // Only the indicator of the most recent action is closed; both flags are set by the
        // refresh and load-more listeners.
        if (isRefresh)
            refresh_layout.finishRefresh();
        if (isLoadMore)
            refresh_layout.finishLoadMore();
    }

    /**
     * 跳详情
     */
    private void gotoContentDetailPage(int contentId) {
        Intent intent = new Intent(mContext, ContentDetailActivity.class);
        intent.putExtra("contentId", contentId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // The action must match the one the sender uses and the one checked in onReceive.
        intentFilter.addAction("result.search.file");
        broadcastReceiverImp = new BroadcastReceiverImp();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app.
        ContextCompat.registerReceiver(getContext(), broadcastReceiverImp, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private class BroadcastReceiverImp extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("result.search.file".equals(intent.getAction())) {
                SearchFile mSearchFile = (SearchFile) intent.getSerializableExtra("search_result");
                if (null == mSearchFile) {
                    return;
                }
                // A new search result resets the keyword, the page counter and the total, and
                // replaces the list outright.
                keyWord = mSearchFile.getKeyWord();
                mCurrentPage = 1;
                mMaxPage = mSearchFile.getPageInfo().getTotalPages();
                mFileDateList = mSearchFile.getData();
                // The widgets may not exist yet; in that case onResume later re-requests page 1
                // because keyWord is now set and mCurrentPage is 1.
                if (null != fileSize) {
                    setFileCount(mFileDateList);
                }
                if (null != mFileAdapter) {
                    mFileAdapter.setData(mFileDateList);
                }
            }
        }
    }

    /**
     * A VIP click only sets the flag, and the reload waits for the next onResume.
     */
    private VipClickCallback vipClickCallback = new VipClickCallback() {
        @Override
        public void onVipClick() {
            vipLocked = true;
        }
    };
}
