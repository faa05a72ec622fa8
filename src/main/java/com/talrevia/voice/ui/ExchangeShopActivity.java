/*
 * Shows a two-column grid of exchangeable goods with pull-to-refresh and paging, plus the user's
 * coupon balance, and lets a logged-in user trade coupons for an item. onResume drives both loads:
 * lisGoods fetches the current page through TaskEngine and dealGoods replaces or appends the grid
 * data, while isLogin either fetches the balance through VipEngine or shows a login prompt.
 * Tapping an item opens a confirm dialog, confirming calls requestExchange, and exchangeResult
 * shows the outcome and reloads the balance on success. mCurrentPage, mMaxPage, isRefresh and
 * isLoadMore are shared between the refresh listeners and the list callbacks, so they must be set
 * before lisGoods runs.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.ExchangeShopAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.TaskEngine;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.GoodList;
import com.talrevia.voice.lisener.AwardTakenCallBack;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.GoodListCallback;
import com.talrevia.voice.ui.dialog.DialogExchangeConfirm;
import com.talrevia.voice.ui.dialog.DialogExchangeResult;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.MathUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;
import com.talrevia.voice.utils.VipIsValidUtil;

import java.util.List;

public class ExchangeShopActivity extends BaseActivity implements View.OnClickListener {
    private Activity mContext;
    private RecyclerView recyclerView;
    private ExchangeShopAdapter adapter;
    /**
     * Items of all loaded pages; replaced when page 1 arrives, appended to for later pages, and
     * handed to the adapter after each append.
     */
    private List<GoodList.DataBean> goodList;
    private LinearLayout loadLayout;
    /**
     * isRefresh and isLoadMore record which gesture started the pending request, so stopLoadView
     * finishes only that indicator; the listeners always set them as a pair.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private SmartRefreshLayout refresh_layout;
    /**
     * Name of the last tapped item; the exchange success callback reads this field, so the result
     * dialog shows the most recently tapped item's name.
     */
    private String goods;
    /**
     * 1-based page to request next; mMaxPage is the page count from the last response, and
     * load-more only advances while mCurrentPage is below it.
     */
    private int mCurrentPage = 1;
    private int mMaxPage = 1;
    private TextView awardTxt;
    private Button gotoTaskPageBtn;
    private LinearLayout back;
    private TextView pageNameTxt;
    private Button pageRightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_shop);
        mContext = this;
        init();
    }

    /**
     * Runs on every return to the screen, so the list for the current mCurrentPage and the balance
     * are fetched again, e.g. after coming back from the login or task page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lisGoods();
        isLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Uses isLoginStatus to decide whether a balance request is made; without a login the label
     * shows a prompt and stays enabled, so a tap on it opens the login page.
     */
    private void isLogin() {
        if (LoginJudge.getInstance().isLoginStatus(mContext)) {
            getConfig();
        } else {
            setAwardTxt("可用点券：请先登录", false);
        }
    }

    /**
     * The flag is applied inverted: enable=false leaves the label enabled and clickable for login,
     * enable=true disables it once a real balance is shown. The null check covers calls made
     * before initWidget.
     */
    private void setAwardTxt(String text, boolean enable) {
        if (null != awardTxt) {
            awardTxt.setText(text);
            if (!enable) {
                awardTxt.setEnabled(true);
            } else {
                awardTxt.setEnabled(false);
            }
        }
    }

    /**
     * Stores the VIP expiry and validity through VipIsValidUtil, then renders the coupon balance;
     * a failure only shows a toast and leaves the label as it was.
     */
    private void getConfig() {
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void failure(String message) {
                TipsUtil.getInstance().showToast(mContext, message);
            }

            @Override
            public void success(ConfigInfo configInfo) {
                if (null == configInfo) {
                    return;
                }
                ConfigInfo.DataBean data = configInfo.getData();
                int userCoinNum = data.getCoinNum();
                String vipTime = data.getVipTime();
                int isValid = data.getIsValid();
                VipIsValidUtil.getInstance(mContext).saveVipInfo(vipTime, isValid);
                //超过一万时以万为单位显示
                if (10000 < userCoinNum) {
                    double num = MathUtil.getInstance().div(userCoinNum);
                    setAwardTxt("可用点券：" + num + "w", true);
                } else {
                    setAwardTxt("可用点券：" + userCoinNum, true);
                }
            }
        });
    }


    private void init() {
        initWidget();
        addClickListener();
    }

    /**
     * Builds the grid and its adapter before the item click and refresh listeners are attached,
     * since both use adapter and refresh_layout.
     */
    private void initRv() {
        refresh_layout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        adapter = new ExchangeShopAdapter(mContext);
        recyclerView.setAdapter(adapter);

        //设置内容
        setContentListItemOnClick();
        setRefreshAndLoadMore();
    }

    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1; mMaxPage is cleared so load-more is refused until
                // the page-1 response sets the real total.
                mCurrentPage = 1;
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                lisGoods();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and page 1 shown, two pulls request pages 2 and 3; a
                // third finds 3 < 3 false, stops the footer and toasts that there is no more.
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    lisGoods();
                } else {
                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }

            }
        });
    }

    /**
     * Called from both the success and failure paths of lisGoods, so the header or footer stops
     * spinning once a response arrives.
     */
    private void stopLoadView() {
        if (isRefresh) {
            refresh_layout.finishRefresh();
        }
        if (isLoadMore) {
            refresh_layout.finishLoadMore();
        }
    }

    private void setContentListItemOnClick() {
        if (null != adapter) {
            adapter.setOnItemClickListener(new ExchangeShopAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<GoodList.DataBean> list) {
                    // Reads from the list the adapter passes in, not from goodList; a null entry
                    // or a user that LoginJudge.isLogin rejects ends the tap with no feedback.
                    GoodList.DataBean bean = list.get(position);
                    if (null == bean) {
                        return;
                    }
                    //先判断是否登录了
                    boolean isLogin = LoginJudge.getInstance().isLogin(mContext);
                    if (!isLogin) {
                        return;
                    }
                    int goodId = bean.getId();
                    goods = bean.getName();
                    // The coin price becomes a string because the confirm dialog shows it as its
                    // title.
                    String couponNum = String.valueOf(bean.getCoinNum());

                    dealExchangeGoods(goodId, couponNum, goods);
                }
            });
        }
    }

    /**
     * Only the yes button sends the request and it dismisses the dialog afterwards; the dialog is
     * shown only when ActivityOpenUtil.getActivity accepts its context.
     */
    private void dealExchangeGoods(int goodId, String couponNum, String goods) {
        DialogExchangeConfirm dig = new DialogExchangeConfirm(mContext);
        dig.setMessage(goods);
        dig.setTitle(couponNum);
        dig.setCloseView(1);
        dig.setNoOnclickListener(new DialogExchangeConfirm.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dig.dismiss();
            }
        });

        dig.setYesOnclickListener("立即兑换", new DialogExchangeConfirm.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //依照选中的商品发起兑换请求
                requestExchange(goodId);
                //隐藏对话框
                dig.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(dig.getContext())) {
            dig.show();
        }
    }

    /**
     * On failure the server message goes to the result dialog; on success the dialog is built from
     * the goods field, and a null response shows nothing.
     */
    private void requestExchange(int goodId) {
        TaskEngine.getInstance(mContext).exchangeCoin(goodId, new AwardTakenCallBack() {
            @Override
            public void failure(String message) {
                //显示失败情况
                exchangeResult(false, message);
            }

            @Override
            public void success(AwardTakenInfo info) {
                if (null == info) {
                    return;
                }
                int takeCoinNum = info.getData().getTakeCoinNum();
                int userCoinNum = info.getData().getUserCoinNum();
                String remainNum = String.valueOf(takeCoinNum);
                String allNum = String.valueOf(userCoinNum);
                //处理成功情况
                exchangeResult(true, goods);
            }
        });
    }

    /**
     * 显示兑换结果
     */
    private void exchangeResult(boolean result, String couponNum) {
        // The second parameter carries the item name on success and the failure message otherwise;
        // success also re-runs getConfig so the balance label reflects the spent coupons.
        DialogExchangeResult dig = new DialogExchangeResult(mContext);
        if (result) {
            getConfig();
            dig.setLayoutBG(R.drawable.exchange_success);
            dig.setBtnBG(R.drawable.shape_share_failure_btn_red);
            dig.setTitle("兑换成功");
            SpannableString msg = TxtUtil.setTaskSuccessColor("当前账号增加", couponNum, "，请返回查看");
            dig.setMessage(msg);
        } else {
            dig.setLayoutBG(R.drawable.exchange_failure);
            dig.setBtnBG(R.drawable.shape_category_bg_selected_yellow);
            dig.setTitle("兑换失败");
            SpannableString msg = new SpannableString("很遗憾：" + couponNum + "~");
            dig.setMessage(msg);
        }

        dig.setYesOnclickListener("知道了", new DialogExchangeResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dig.dismiss();
            }
        });
        if (ActivityOpenUtil.getInstance().getActivity(dig.getContext())) {
            dig.show();
        }
    }

    /**
     * Requests page mCurrentPage; the callbacks arrive later, so the page and gesture fields must
     * already be set. A null response returns early, leaving the progress layout and indicators as
     * they were.
     */
    private void lisGoods() {
        TaskEngine.getInstance(mContext).listGoods(mCurrentPage, new GoodListCallback() {
            @Override
            public void failure(String message) {
                ctrlProgress(false);
                stopLoadView();
                // Rolls back a failed load-more so the next pull asks for the same page again,
                // e.g. a failed page 2 sets mCurrentPage back to 1.
                if (isLoadMore && mCurrentPage > 1) mCurrentPage--;
                //交给登录失效处理
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
            }

            @Override
            public void success(GoodList goodList) {
                if (null == goodList) {
                    return;
                }
                ctrlProgress(false);
                dealGoods(goodList);
            }
        });
    }

    /**
     * Branches on the page number the server reports, not on mCurrentPage: page 1 replaces
     * goodList and the adapter data, any other page appends to goodList and pushes the whole list
     * with notifyDataSetChanged. A missing pageInfo leaves list and indicators untouched.
     */
    private void dealGoods(GoodList list) {
        GoodList.PageInfoBean pageInfo = list.getPageInfo();
        List<GoodList.DataBean> lis = list.getData();
        if (null != pageInfo) {
            mMaxPage = pageInfo.getTotalPages();
            int curPage = pageInfo.getCurrentPage();
            if (1 == curPage) {
                stopLoadView();
                goodList = lis;
                if (null == adapter) {
                    return;
                }
                adapter.setData(lis);
            } else {
                stopLoadView();
                if (null == adapter) {
                    return;
                }
                goodList.addAll(lis);
                adapter.setData(goodList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the balance label, task button and progress layout, then the title bar and the
     * grid; initRv runs here because the listeners set later use refresh_layout and adapter.
     */
    private void initWidget() {
        awardTxt = findViewById(R.id.award_status_tv);
        awardTxt.setOnClickListener(this);
        gotoTaskPageBtn = findViewById(R.id.goto_task_page_btn);
        gotoTaskPageBtn.setOnClickListener(this);
        loadLayout = findViewById(R.id.progress_layout);

        //标题部分
        initHeadLayout();
        //适配器
        initRv();
    }

    private void addClickListener() {

    }

    /**
     * The back area finishes the activity through onClick; the title text is set only when the
     * view exists.
     */
    private void initHeadLayout() {
        back = (LinearLayout) findViewById(R.id.back_layout);
        back.setOnClickListener(this);
        pageNameTxt = (TextView) findViewById(R.id.page_name_tv);
        if (null != pageNameTxt) {
            pageNameTxt.setText("兑换商城");
        }
    }

    /**
     * 控制加载布局的显示
     */
    private void ctrlProgress(boolean show) {
        if (null != loadLayout) {
            if (show) {
                loadLayout.setVisibility(View.VISIBLE);
            } else {
                loadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the three views registered with this listener: the balance label opens the login
     * page, the task button opens TaskListActivity, and the back area finishes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.award_status_tv:
                ActivityOpenUtil.getInstance().gotoLoginPage(mContext, 0);
                break;
            case R.id.goto_task_page_btn:
                ActivityOpenUtil.getInstance().gotoPage(mContext, TaskListActivity.class);
                break;
            case R.id.back_layout:
                this.finish();
                break;
            default:
                break;
        }
    }

}
