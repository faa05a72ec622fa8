/*
 * Builds a draggable overlay window through WindowManager, with a title bar and a content area
 * whose view is swapped. The constructor inflates the frame, adds it to the window manager and
 * shows a home list of three rows. Clicking a row swaps the content for a delay-time picker, the
 * local recording list read through GreenDao, or a paged favourites list fetched through
 * VoicePackageEngine, which in turn opens a detail page. Every swap goes through setContentView,
 * which also records in a static flag where the back button leads. Adapters report a play delay
 * through delayPlayCallback, which starts a one-second countdown that takes the title's place
 * until it ends.
 */
package com.talrevia.voice.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.FloatWindowCollctionAdapter;
import com.talrevia.voice.adapter.FloatWindowCollectionDetailAdapter;
import com.talrevia.voice.adapter.FloatWindowDelayTimeAdapter;
import com.talrevia.voice.adapter.FloatWindowRecorderListAdapter;
import com.talrevia.voice.db.greendao.GreenDaoUtil;
import com.talrevia.voice.engine.VoicePackageEngine;
import com.talrevia.voice.entity.ContentDetail;
import com.talrevia.voice.entity.FileRecode;
import com.talrevia.voice.entity.VoiceCollection;
import com.talrevia.voice.lisener.ContentDetailCallBack;
import com.talrevia.voice.lisener.DelayPlayCallback;
import com.talrevia.voice.lisener.DelayTimeCallback;
import com.talrevia.voice.lisener.ListCollectionCallBack;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatingWindow extends FrameLayout implements View.OnTouchListener,View.OnClickListener {
    private String TAG = FloatingWindow.class.getSimpleName();

    /**
     * Set true by setWindowVisibility(VISIBLE) and false on hide, removal and creatWindow.
     * moveToPosition reads it, so the window can be added yet still count as not shown.
     */
    public boolean isShow = false;
    private WindowManager mWindowManager;
    /**
     * 控制浮窗内部View的显示隐藏
     */
    private IVisibleCallBack mCallBack;
    /**
     * 浮窗View -- 最外层View
     */
    private View mWindowView;
    /**
     * 浮窗内容容器
     */
    private FrameLayout mFlContent;
    /**
     * 窗口View添加到这个参数中，交由WindowManger调用显示
     */

    private WindowManager.LayoutParams mWindowLayoutParams;

    /**
     * 触摸最外层View
     */
    private RelativeLayout mTitleLayout;
    /**
     * 浮窗标题
     */
    private TextView mTitleTxt;

    /**
     * 窗口大小改变监听
     */
    private SizeChangedListener mSizeChangedListener;

    /**
     * Rebound by initDefaultData every time the home page is rebuilt, so it always points at the
     * list inside the current home view.
     */
    private ListView defaultListView;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Button mHideControl;
    private Button backBtn;
    /**
     * Row order decides the click handling in homePageListOnClick: index 0 is the delay label, 1
     * the recordings label, 2 the collection label.
     */
    private List<String> defaultTitleArr = new ArrayList<>();
    private String myCollection = "我的收藏";
    private String myRecode = "我的录音";
    /**
     * Label for the first home row. It is read from SharedPreferencesUtil at start-up and again
     * after each pick in delayTimeCallback.
     */
    private String mDelayTime = "";
    /**
     * Delay mapped from the picked row by setPlayingDelayTime, then stored with
     * setDelayPlayingTime.
     */
    private int mPlayingDelayTime = 0;
    /**
     * After a first-page load this is the same list object the response returned; later pages are
     * appended to it in place.
     */
    private List<VoiceCollection.DataBean> dataBeanList = new ArrayList<>();
    private FloatWindowCollctionAdapter collectionAdapter;
    private RecyclerView voicePackageListView;
    /**
     * Paging cursor for listFav. It is overwritten from the server's page info on each success and
     * stepped back when a load-more request fails.
     */
    private int mCurrentPage = 1;
    private int mMaxPage = 1;
    private SmartRefreshLayout refresh_layout;
    /**
     * isRefresh and isLoadMore say which pull gesture started the running request, so stopLoadView
     * knows which indicator to finish. Both are cleared afterwards.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private int mContentId = -1;
    private View voicePackageListLayout;
    /**
     * Cache of the last fetched detail. It is only reused when lastContentId matches the requested
     * id.
     */
    private ContentDetail mVoiceDetail;
    private int lastContentId = 0;

    private FloatWindowCollectionDetailAdapter detailAdapter;
    private ListView voiceDetialListView;
    private View voiceDetailLayout;
    private List<FileRecode> recodeFileList = new ArrayList<>();
    private FloatWindowRecorderListAdapter adapterRecode;
    private View recodeListLayout;
    private ListView recodeListView;
    private TextView mDelayTiemeTex;
    /**
     * Title saved before a countdown hides it, so it can be put back when the countdown stops.
     */
    private String mTitleBeforeDelay = "";
    private float lastWindowWidth = 0.0F;
    private float lastWindowHeight = 0.0F;
    /**
     * 浮窗宽高
     */
    private static int DEFAULT_HEIGHT = 350;
    private static final int DEFAULT_Y = 100;
    public static final int FLOAT_WINDOW_BACK_FLAG_HOME = 1;
    public static final int FLOAT_WINDOW_BACK_FLAG_LAST_PAGE = 2;
    /**
     * Static back-button target written by setContentView: 1 rebuilds the home page, 2 reopens the
     * collection list, and any other value makes back do nothing.
     */
    private static int FLOAT_WINDOW_BACK_FLAG = -1;
    private ProgressBar progressBar;
    private ListView delayTimeListView;
    private FloatWindowDelayTimeAdapter delayTimeAdapter;
    private TimeCount timeCount;

    /**
     * Taken from this object's hashCode and set as the id of the inflated root view. It is
     * assigned before initView because setDefaultLayout uses it.
     */
    private final int WINDOW_VIEW_ID;
    private static int DEFAULT_WIDTH = 300;
    /**
     * The order of steps matters: the size statics and the view id are set before initView
     * inflates and adds the window, and initEvent comes last because it attaches listeners to
     * views that initView looks up.
     */
    public FloatingWindow(Context context, IVisibleCallBack callBack,int default_width,int default_height) {
        super(context);
        mContext = context;
        mCallBack = callBack;
        mLayoutInflater = LayoutInflater.from(context);
        WINDOW_VIEW_ID = this.hashCode();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        DEFAULT_WIDTH = default_width;
        DEFAULT_HEIGHT = default_height;
        initView();
        initEvent();

    }

    /**
     * Cancels and drops the running countdown, so initTimeCount can tell no timer exists and a
     * later tick cannot fire. Does nothing when no timer is running.
     */
    private void cancelTimeCount(){
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    private void dealBack(View view, int defaultFlag) {
    }

    /**
     * A delay of 0 stops any countdown and puts the title back. Any other value restarts the
     * countdown at that many seconds, for example 6 counts down from 6000 ms.
     */
    private void dealDelayTimeUI(int delayTime) {
        if (0 == delayTime) {
            cancelTimeCount();
            setDelayPlayTimeTips(0,0);
        }else {
            initTimeCount(delayTime);
        }
    }

    /**
     * An empty data list shows the no-collection tip in place of the list, on any page. Otherwise
     * the page is merged by inflaterVoiceListData.
     */
    private void dealVoiceListData(VoiceCollection data) {
        VoiceCollection.PageInfoBean pageInfo = data.getPageInfo();
        List<VoiceCollection.DataBean> dataBeans = data.getData();
        if (dataBeans.size() <= 0) {
            showCollectionEmptyView();
        } else {
            inflaterVoiceListData(pageInfo, dataBeans);
        }
    }

    /**
     * Reloads every record from the database on each visit. With none it shows a tip; otherwise
     * the adapter gets the stored delay and delayPlayCallback, so a play from this list can start
     * the title countdown. Back leads home in both cases.
     */
    private void getRecodeList() {
        recodeFileList = initDate();
        backBtn.setVisibility(View.VISIBLE);
        if (recodeFileList.size() == 0) {
            setTitle("温馨提示");
            setContentView(mLayoutInflater.inflate(R.layout.float_window_no_recode_tip, null),FLOAT_WINDOW_BACK_FLAG_HOME);
        } else {
            setTitle("录音列表");
            recodeListLayout = mLayoutInflater.inflate(R.layout.float_window_recode_list, null);
            recodeListView = recodeListLayout.findViewById(R.id.recode_listview);
            adapterRecode = new FloatWindowRecorderListAdapter(mContext, recodeFileList, SharedPreferencesUtil.getInstance().getDelayPlayingTime(mContext),delayPlayCallback);
            recodeListView.setAdapter(adapterRecode);
            setContentView(recodeListLayout, FLOAT_WINDOW_BACK_FLAG_HOME);
        }
    }

    /**
     * Any value other than GONE, INVISIBLE included, makes the window VISIBLE and marks it shown.
     */
    public void setWindowVisibility(int visibility) {
        if (GONE == visibility) {
            mWindowView.setVisibility(GONE);
            isShow = false;
        } else {
            mWindowView.setVisibility(VISIBLE);
            isShow = true;
        }

    }

    /**
     * Only removes the root view while it still has a parent, so calling this twice does not ask
     * the window manager to remove a view it no longer holds.
     */
    public void removeView$hind() {
        if (mWindowView.getParent() != null) {
            mWindowManager.removeView(mWindowView);
        }
        isShow = false;
    }

    /**
     * Overrides FrameLayout's method to take the whole overlay out of the window manager at once,
     * rather than clearing this layout's own children.
     */
    @Override
    public void removeAllViews() {
        mWindowManager.removeViewImmediate(mWindowView);
    }

    /**
     * 初始化View
     */
    private void initView() {

        // The null check means the layout is built and added only once per object.
        if (mWindowView == null) {
            mDelayTime = SharedPreferencesUtil.getInstance().getDelayTime(mContext);
            setDefaultLayout();
        }
    }

    private void initEvent() {
        mTitleLayout.setOnTouchListener(this);
        backBtn.setOnClickListener(this);
        mHideControl.setOnClickListener(this);
    }

    /**
     * Builds the window parameters. Gravity RIGHT|TOP makes x the distance from the right edge and
     * y the distance from the top, so the window starts flush right, DEFAULT_Y pixels down.
     */
    private void setDefaultLayout() {
        mWindowView = mLayoutInflater.inflate(R.layout.float_window_layout, null);
        mHideControl = mWindowView.findViewById(R.id.float_hide_btn);
        mTitleTxt = mWindowView.findViewById(R.id.tv_float_title);
        mDelayTiemeTex = mWindowView.findViewById(R.id.tv_float_delay_txt);
        mTitleLayout = mWindowView.findViewById(R.id.ll_float_title);
        mFlContent = mWindowView.findViewById(R.id.fl_float_content);
        backBtn = mWindowView.findViewById(R.id.back_btn);
        mWindowView.setId(WINDOW_VIEW_ID);
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.width = DEFAULT_WIDTH;
        mWindowLayoutParams.height = DEFAULT_HEIGHT;
        mWindowLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;

        // API 26 and up needs TYPE_APPLICATION_OVERLAY for overlay windows, API 23 to 25 uses
        // TYPE_PHONE, and older releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else {
            mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // RGBA_8888 gives the surface an alpha channel, so translucent backgrounds draw correctly.
        mWindowLayoutParams.format = PixelFormat.RGBA_8888;
        mWindowLayoutParams.y = DEFAULT_Y;
        // Not focusable, so key input keeps going to the app behind; split touch lets touches that
        // start in different windows be delivered separately.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        // The home list is filled before the window is added, so it is populated the first time it
        // is drawn.
        initDefaultData(mWindowView);
        creatWindow();
    }

    /**
     * Needs initCollectionListView to have run first, since both callbacks use progressBar and
     * refresh_layout, and a successful page is merged into collectionAdapter.
     */
    private void getVoicePackageList() {
        progressBar.setVisibility(View.VISIBLE);
        VoicePackageEngine.getInstance(mContext.getApplicationContext()).listFav(mCurrentPage, new ListCollectionCallBack() {
            @Override
            public void success(VoiceCollection data) {
                progressBar.setVisibility(GONE);
                // The page fields come from the server reply, so after a refresh has set mMaxPage
                // to 0, the real total is put back here.
                mMaxPage = data.getPageInfo().getTotalPages();
                mCurrentPage = data.getPageInfo().getCurrentPage();
                dealVoiceListData(data);
            }

            @Override
            public void fail(String msg) {
                progressBar.setVisibility(GONE);
                // Must run before stopLoadView, which clears isLoadMore. A failed load-more, say
                // page 3, puts the cursor back to 2 so the next pull asks for page 3 again.
                if (isLoadMore) {
                    mCurrentPage--;
                }
                stopLoadView();
                // A failure message containing that fixed marker swaps in the login tips view
                // instead of showing a toast.
                if (msg.contains("1010用户未登录")) {
                    inflateNoLoginTipsLayout();
                    return;
                }
                TipsUtil.getInstance().showToast(mContext, msg);
            }
        });
    }

    /**
     * A new detail view and adapter are built on every call, fed with the file list and the stored
     * delay. Back flag 2 makes back return to the collection list.
     */
    private void initVoiceDetailListData(ContentDetail data) {
        backBtn.setVisibility(View.VISIBLE);
        voiceDetailLayout = mLayoutInflater.inflate(R.layout.float_window_fav_list_detial_view, null);
        voiceDetialListView = voiceDetailLayout.findViewById(R.id.voice_package_detial_listview);
        detailAdapter = new FloatWindowCollectionDetailAdapter(mContext.getApplicationContext(), data.getData().getFileList(), SharedPreferencesUtil.getInstance().getDelayPlayingTime(mContext),delayPlayCallback);
        voiceDetialListView.setAdapter(detailAdapter);
        setContentView(voiceDetailLayout, FLOAT_WINDOW_BACK_FLAG_LAST_PAGE);

    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
        if (sizeChangedListener != null) {
            mSizeChangedListener = sizeChangedListener;
        }
    }

    public interface SizeChangedListener {
        public void onSizeChanged(int width, int height);
    }

    private void initDefaultData(View view) {
        defaultListView = view.findViewById(R.id.listview);
        if (!defaultTitleArr.isEmpty()) {
            defaultTitleArr.clear();
        }
        defaultTitleArr.add(mDelayTime);
        defaultTitleArr.add(myRecode);
        defaultTitleArr.add(myCollection);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext.getApplicationContext(), R.layout.float_window_default_content_item, defaultTitleArr);
        defaultListView.setAdapter(adapter);
        defaultListView.setOnItemClickListener(homePageListOnClick);
    }

    /**
     * Positions follow the order of defaultTitleArr. The network check only shows a toast: the
     * collection page opens anyway and the request reports its own failure.
     */
    private AdapterView.OnItemClickListener homePageListOnClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (0 == position) {
                backBtn.setVisibility(View.VISIBLE);
                inflateDelayLayout();
            } else if (1 == position) {
                inflateRecodeListLayout();
            } else {
                if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)){
                    TipsUtil.getInstance().showToast(mContext,"当前网络状态不佳~");
                }
                inflateVoicePackageLayout();
            }
        }
    };

    /**
     * Adds the root view straight away but leaves isShow false, so moveToPosition ignores calls
     * until setWindowVisibility makes the window visible.
     */
    public void creatWindow() {
        mWindowManager.addView(mWindowView, mWindowLayoutParams);
        isShow = false;
    }

    /**
     * 设置移动位置
     *
     * @param x
     * @param y
     */
    public void moveToPosition(int x, int y) {
        if (isShow) {
            mWindowLayoutParams.x = x;
            mWindowLayoutParams.y = y;
            mWindowManager.updateViewLayout(mWindowView, mWindowLayoutParams);
        }
    }

    private float lastX = 0;
    private float lastY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

                // Dragging is relative to the last raw screen position. Moving the finger from
                // rawX 500 to 480 gives offset 20, so x grows by 20 and the window moves 20 px
                // left. Moving from rawY 300 to 320 moves it 20 px down.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        // gravity is RIGHT|TOP, so x grows towards the left
                        float offsetX = lastX - currentX;
                        float offsetY = currentY - lastY;
                        // x and y are ints, so each fractional offset is truncated when it is
                        // added.
                        mWindowLayoutParams.x += offsetX;
                        mWindowLayoutParams.y += offsetY;
                        mWindowManager.updateViewLayout(mWindowView, mWindowLayoutParams);
                        lastX = currentX;
                        lastY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                }

        // Returning true consumes the whole gesture on the title bar, so MOVE events keep arriving
        // after DOWN.
        return true;
    }

    public void setTitle(String title) {
        mTitleTxt.setText(title);
    }

    public String getTitle() {
        return mTitleTxt.getText().toString();
    }

    /**
     * Applied at once through updateViewLayout, so the root view must already be attached to the
     * window manager.
     */
    public void setSize(int width, int height) {
        mWindowLayoutParams.width = width;
        mWindowLayoutParams.height = height;
        mWindowManager.updateViewLayout(mWindowView, mWindowLayoutParams);
    }

    public boolean isShowing() {
        return isShow;
    }

    /**
     * FloatContent 容器的背景 Drawable
     *
     * @param resid
     */
    public void setContentBackground(int resid) {
        mFlContent.setBackgroundResource(resid);
    }

    /**
     * FloatContent 容器的背景 Drawable
     */
    public void setContentBackground(Drawable bg) {
        mFlContent.setBackground(bg);
    }

    /**
     * FloatContent 容器的背景 色值
     */
    public void setContentBackgroundColor(int color) {
        mFlContent.setBackgroundColor(color);
    }

    /**
     * title 容器的背景 Drawable
     *
     * @param resid
     */
    public void setTitleBackground(int resid) {
        mTitleLayout.setBackgroundResource(resid);
    }

    /**
     * title 容器的背景 Drawable
     */
    public void setTitleBackground(Drawable bg) {
        mTitleLayout.setBackground(bg);
    }

    /**
     * title 容器的背景 色值
     */
    public void setTitleBackgroundColor(int color) {
        mTitleLayout.setBackgroundColor(color);
    }

    /**
     * 覆盖控制 View
     *
     * @param view 内部显示 View
     * @param backFlag 返回按钮的目标页
     */
    public void setContentView(View view, int backFlag) {
        // The back target is recorded on every swap, so the back button always follows the page
        // shown last. Passing -1 makes back do nothing.
        FLOAT_WINDOW_BACK_FLAG = backFlag;
        // Only one page is in the container at a time. The new view fills it completely.
        mFlContent.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFlContent.addView(view, layoutParams);
    }

    private void inflateRecodeListLayout() {
        getRecodeList();
    }

    private void showCollectionEmptyView() {
        setContentView(mLayoutInflater.inflate(R.layout.float_window_no_collection_tip, null), FLOAT_WINDOW_BACK_FLAG_HOME);
    }

    /**
     * The views and adapter are set up before the request is sent, because the response callback
     * writes into them.
     */
    private void showCollectionList() {
        initCollectionListView();
        getVoicePackageList();
    }

    /**
     * 结束刷新/加载状态
     */
    private void stopLoadView() {
        // Finishes only the indicator that is running, then clears both flags so the next callback
        // does not finish it again.
        if (isRefresh) {
            refresh_layout.finishRefresh();
        }
        if (isLoadMore) {
            refresh_layout.finishLoadMore();
        }
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * Listeners are attached again each time the collection page opens, each replacing the last. A
     * refresh restarts at page 1; load-more only sends a request while the current page is below
     * the total.
     */
    private void setRefreshAndLoadMore() {
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                // Zero stops load-more from paging until a successful reply puts back the real
                // total.
                mMaxPage = 0;
                isRefresh = true;
                isLoadMore = false;
                getVoicePackageList();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mCurrentPage < mMaxPage) {
                    mCurrentPage++;
                    isRefresh = false;
                    isLoadMore = true;
                    getVoicePackageList();
                } else {
                    refreshLayout.finishLoadMore();
                    TipsUtil.getInstance().showToast(mContext, "已无更多.");
                }
            }
        });
    }

    /**
     * An empty stored session id counts as logged out, and the login tips are shown without any
     * network call.
     */
    private void inflateVoicePackageLayout() {
        String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext.getApplicationContext());

        if (TextUtils.isEmpty(sessionId)) {
            inflateNoLoginTipsLayout();
        } else {
            showCollectionList();
        }
    }

    private void inflateNoLoginTipsLayout() {
        setContentView(mLayoutInflater.inflate(R.layout.float_window_login_tips_view, null), FLOAT_WINDOW_BACK_FLAG_HOME);
        setTitle("温馨提示");
    }

    private void gotoLoginPage(int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", position);
        mContext.startActivity(intent);
    }

    /**
     * Layout, list, refresh layout and progress bar are looked up once and then reused; the
     * adapter is rebuilt every time. The item-click listener is set after the adapter exists,
     * since setContentListItemOnClick skips a null adapter.
     */
    private void initCollectionListView() {
        setTitle("收藏列表");
        backBtn.setVisibility(View.VISIBLE);
        if (null == voicePackageListLayout) {
            voicePackageListLayout = mLayoutInflater.inflate(R.layout.float_window_fav_list_view, null);
        }
        if (null == voicePackageListView) {
            voicePackageListView = voicePackageListLayout.findViewById(R.id.voice_package_listview);
        }
        if (null == refresh_layout) {
            refresh_layout = voicePackageListLayout.findViewById(R.id.refresh_layout);
        }
        if (null == progressBar) {
            progressBar = voicePackageListLayout.findViewById(R.id.progress_bar);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        voicePackageListView.setLayoutManager(layoutManager);
        collectionAdapter = new FloatWindowCollctionAdapter(mContext);
        voicePackageListView.setAdapter(collectionAdapter);
        setContentView(voicePackageListLayout, FLOAT_WINDOW_BACK_FLAG_HOME);
        setContentListItemOnClick();
        setRefreshAndLoadMore();
    }

    /**
     * Replies without page info are ignored. Page 1 replaces the shown list with the reply's list.
     * Any later page appends to dataBeanList and redraws, so pages 1 and 2 with 10 items each show
     * 20 rows.
     */
    private void inflaterVoiceListData(VoiceCollection.PageInfoBean pageInfo, List<VoiceCollection.DataBean> dataBeans) {
        if (pageInfo == null) return;
        if (1 == pageInfo.getCurrentPage()) {
            stopLoadView();
            if (dataBeans == null) {
                return;
            }
            if (null == collectionAdapter) {
                return;
            }
            dataBeanList = dataBeans;
            collectionAdapter.setData(dataBeans);
        } else {
            stopLoadView();
            if (dataBeans == null) {
                return;
            }
            if (null == collectionAdapter) {
                return;
            }
            dataBeanList.addAll(dataBeans);
            collectionAdapter.setData(dataBeanList);
            collectionAdapter.notifyDataSetChanged();
        }

    }

    private void setContentListItemOnClick() {
        if (null != collectionAdapter) {
            collectionAdapter.setRecyclerItemClickListener(new FloatWindowCollctionAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position, List<VoiceCollection.DataBean> dataBeans) {
                    // An item whose content id is 0 opens nothing.
                    int contentId = dataBeans.get(position).getContent().getId();
                    if (0 != contentId) {
                        inflateVoicePackageDetailLayout(contentId);
                    }
                }
            });
        }
    }

    /**
     * The cached detail is reused only when contentId equals the id of the detail last loaded. Otherwise it
     * is fetched again.
     */
    private void inflateVoicePackageDetailLayout(int contentId) {
        if (null != mVoiceDetail && lastContentId == contentId) {
            initVoiceDetailListData(mVoiceDetail);
        } else {
            getVoiceDetailList(contentId);
        }
        // Set right after the request is sent, so while a fetch runs this title sits above the
        // previous content.
        setTitle("收藏详情");
    }

    private void getVoiceDetailList(int contentId) {
        VoicePackageEngine.getInstance(mContext.getApplicationContext()).viewContent(contentId, new ContentDetailCallBack() {
            @Override
            public void success(ContentDetail data) {
                // Recorded together with the detail it belongs to.
                lastContentId = contentId;
                mVoiceDetail = data;
                initVoiceDetailListData(data);
            }

            @Override
            public void fail(String msg) {
                TipsUtil.getInstance().showToast(mContext, msg);
            }
        });
    }

    private void returnDefaultPage() {
    }

    /**
     * Inflates a new home view and fills it through initDefaultData, so the first row shows the
     * current mDelayTime. The hidden back button and the -1 flag mean back does nothing on the
     * home page.
     */
    private void inflateDefaultLayout() {
        View defaultView = mLayoutInflater.inflate(R.layout.float_window_default_content_view, null);
        initDefaultData(defaultView);
        setContentView(defaultView, -1);
        backBtn.setVisibility(View.GONE);
        setTitle(myCollection);
    }

    /**
     * Returns every stored recording; an empty list makes getRecodeList show the no-recording tip.
     */
    private List<FileRecode> initDate() {
        return GreenDaoUtil.getInstance().queryAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                // Target 2 goes through inflateVoicePackageLayout, so the session is checked again
                // and the list reloads.
                if (FLOAT_WINDOW_BACK_FLAG_HOME == FLOAT_WINDOW_BACK_FLAG) {
                    inflateDefaultLayout();
                } else if (FLOAT_WINDOW_BACK_FLAG_LAST_PAGE == FLOAT_WINDOW_BACK_FLAG) {
                    inflateVoicePackageLayout();
                }

                break;
            case R.id.float_hide_btn:
                // Hiding also resets the content to the home page, so showing the window again
                // starts there, and then the owner is told through IVisibleCallBack.
                setWindowVisibility(GONE);
                inflateDefaultLayout();
                if (mCallBack != null) {
                    mCallBack.setGone();
                }
                break;


        }
    }

    /**
     * Stores the picked row and the label built from its text, reads the label back into
     * mDelayTime, and rebuilds the home page so its first row shows the new label. Only then is
     * the row mapped to a delay.
     */
    private DelayTimeCallback delayTimeCallback = new DelayTimeCallback() {
        @Override
        public void delayTime(int position, String timeString) {
            SharedPreferencesUtil.getInstance().setDelayPosition(mContext,position);

            SharedPreferencesUtil.getInstance().setDelayTime(mContext, "延时:" + timeString + ">");
            mDelayTime = SharedPreferencesUtil.getInstance().getDelayTime(mContext);
            inflateDefaultLayout();
            setPlayingDelayTime(position);
        }
    };

    /**
     * Rows 0 to 5 map to 0, 2, 4, 6, 8 and 10, for example row 3 gives 6. Any other row keeps the
     * previous value, which is stored again.
     */
    private void setPlayingDelayTime(int position) {
        switch (position){
            case 0:
                mPlayingDelayTime = 0 ;
                break;
            case 1:
                mPlayingDelayTime = 2 ;
                break;
            case 2:
                mPlayingDelayTime = 4 ;
                break;
            case 3:
                mPlayingDelayTime = 6 ;
                break;
            case 4:
                mPlayingDelayTime = 8 ;
                break;
            case 5:
                mPlayingDelayTime = 10 ;
                break;
        }
        SharedPreferencesUtil.getInstance().setDelayPlayingTime(mContext,mPlayingDelayTime);
    }



    /**
     * The value is taken as seconds: 6 gives a 6000 ms countdown that ticks every 1000 ms. A
     * running countdown is cancelled first, so only one exists at a time.
     */
    private void initTimeCount(int position) {
        if (null == timeCount) {
            timeCount = new TimeCount(position * 1000, 1000);
        } else {
            cancelTimeCount();
            timeCount = new TimeCount(position * 1000, 1000);
        }
        timeCount.start();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so 4500 ms left shows as 4.
            setDelayPlayTimeTips(1,l);

        }

        @Override
        public void onFinish() {
            // The title is put back before the timer reference is cleared, so a later delay starts
            // a new countdown.
            setDelayPlayTimeTips(0,0L);
            cancelTimeCount();
        }
    }

    /**
     * playing == 1 replaces the title with the countdown text. Any other value hides the countdown
     * and restores the title that was shown before the countdown.
     */
    private void setDelayPlayTimeTips(int playing, long time) {

        if ((null == mDelayTiemeTex | null == mTitleTxt)) {
            return;
        }
        // The title is saved only while it is still visible, so later ticks, which find it hidden,
        // do not overwrite it with the blank text set here.
        if (1 == playing) {
            if (mTitleTxt.getVisibility() == View.VISIBLE) {
                mTitleBeforeDelay = getTitle();
            }
            setTitle("");
            mTitleTxt.setVisibility(View.GONE);
            mDelayTiemeTex.setVisibility(VISIBLE);
            mDelayTiemeTex.setText((time/1000) + "");
        } else {
            // The saved title is put back only if a countdown had hidden it, so a stop with no
            // countdown running keeps the current title.
            if (mTitleTxt.getVisibility() != View.VISIBLE) {
                setTitle(mTitleBeforeDelay);
            }
            mDelayTiemeTex.setVisibility(View.GONE);
            mTitleTxt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The picker opens with the row saved earlier already selected. A pick goes to
     * delayTimeCallback, which leaves this page by rebuilding the home page.
     */
    private void inflateDelayLayout() {
        View delayView = mLayoutInflater.inflate(R.layout.float_window_delay_time, null);
        delayTimeAdapter = new FloatWindowDelayTimeAdapter(mContext.getApplicationContext());
        delayTimeAdapter.setSelectedPosition(SharedPreferencesUtil.getInstance().getDelayPosition(mContext));
        delayTimeAdapter.setDelayTimeCallback(delayTimeCallback);
        delayTimeListView = delayView.findViewById(R.id.delay_time_listview);
        delayTimeListView.setAdapter(delayTimeAdapter);
        setContentView(delayView, FLOAT_WINDOW_BACK_FLAG_HOME);
        setTitle("延迟时间");

    }

    /**
     * The recording and detail adapters receive this callback. Whatever value they pass goes to
     * dealDelayTimeUI, where 0 stops the countdown and any other value starts one of that many
     * seconds.
     */
    private DelayPlayCallback delayPlayCallback = new DelayPlayCallback() {
        @Override
        public void delayPlay(int index) {
            dealDelayTimeUI(index);
        }
    };

}
