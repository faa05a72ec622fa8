/*
 * Runs the membership purchase screen. On each resume it checks login and, if needed, logs in as a
 * visitor through the presenter. It then loads prices from VipEngine into a three-column grid of
 * membership types and a grid of payment ways, and the commit button turns the two chosen ids into
 * an order. The order callback either sends a WeChat app payment, opens an H5 payment page or
 * launches a WeChat mini program, and records mOrderNo in each of those paths. H5 and mini-program
 * orders set isQuery, so the next onResume queries the order once, while app payments report back
 * through INotifyMessageImp. On destroy, the final isPaid and mOrderNo go to the discount window
 * utility.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.PayWayGridAdapter;
import com.talrevia.voice.adapter.VipTypeAdapter2;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.OrderStatus;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.LoginInfoCallback;
import com.talrevia.voice.lisener.PaymentResultCallback;
import com.talrevia.voice.lisener.QueryOrderCallBack;
import com.talrevia.voice.lisener.VipOrderCallBack;
import com.talrevia.voice.lisener.VipPriceCallBack;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.center.BindPhoneActivity;
import com.talrevia.voice.ui.dialog.DialogBuyResult;
import com.talrevia.voice.ui.statement.PaymentAgreementActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.ActivityUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.DiscountCtrlWindowUtil;
import com.talrevia.voice.utils.LogUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.LoginJudge;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.wx.INotifyMessage;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.talrevia.voice.view.MyGridView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 说明： 开通会员,付费入口
 */

public class VIPSplashActivity extends BaseActivity implements UserContract.VisitorLoginView {

    /**
     * Set to this activity in onCreate before init runs, and used as the Context for every utility
     * and engine call.
     */
    private Activity mContext;

    private LinearLayout paymentAgreeLL;
    private RecyclerView vipTypeRecyclerView;
    private MyGridView payTypeGridView;
    private Button commitBtn;
    private ImageView backBtn;
    private CheckBox checkBox;
    private TextView contact;
    private ImageView iv_head_bg;
    private LinearLayout ll_pay_know;
    /**
     * Stays null until setPresenter is called; visitorLogin silently does nothing while it is
     * null.
     */
    private UserContract.Presenter mPresenter;

    /**
     * Both lists are replaced on every price load and are indexed by the click positions from
     * their adapters.
     */
    List<VipPriceInfo.DataBean.VipTypesBean> vipTypeList;
    List<VipPriceInfo.DataBean.PayWaysBean> payWayList;
    /**
     * 0 selects the splash styling in setTypeShow; onCreate leaves it at -1 when the extra is
     * missing, which changes nothing.
     */
    private int showType = 0;
    /**
     * Set only after an H5 or mini-program order is sent, and cleared by isNeedQuery on the next
     * resume that has an order number.
     */
    private boolean isQuery;
    /**
     * Holds the latest order query result and is read only once, on destroy.
     */
    private boolean isPaid;
    private FrameLayout frameLayout;
    private PayWayGridAdapter payWayGridAdapter;
    /**
     * After the first visitor login attempt this is false, so any later resume while still logged
     * out closes the screen.
     */
    private boolean isFirst = true;
    /**
     * Set only when the login page reports failure.
     */
    private boolean isCancel = false;

    /**
     * 选中的vip购买类型id
     */
    private int mTypeId;
    /**
     * 选中的支付类型id
     */
    private int mWayId;
    /**
     * Null until an order response is handled, which keeps isNeedQuery from querying and is passed
     * as-is to the discount window.
     */
    private String mOrderNo;
    /**
     * 记录选中的会员名字
     */
    private String mVipTypeName;

    private VipTypeAdapter2 vipTypeAdapter;

    /**
     * The type is stored under the same extra key that onCreate reads back; passing 0 gives the
     * splash styling.
     */
    public static void actionStart(Activity context, int type) {
        Intent intent = new Intent(context, VIPSplashActivity.class);
        intent.putExtra("show_type_witch", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_splash);
        mContext = this;
        // The layout must already be set, because init and setTypeShow look up views from it.
        showType = getIntent().getIntExtra("show_type_witch", -1);
        init();
        setOnClick();
        setTypeShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return from WeChat, the payment page or the login
        // page, so the prices may be reloaded several times.
        isLoginStatus();
        isNeedQuery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading overlay so it is not left showing when the user comes back.
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The discount window is decided from the final payment flag and order number; with no
        // order placed, mOrderNo is still null here.
        isDisplayDiscountWindow();
    }

    private void isDisplayDiscountWindow() {
        DiscountCtrlWindowUtil.getInstance(mContext)
                .ctrlDiscountWindow(isPaid, mOrderNo);
    }

    /**
     * Example: successH5 sets mOrderNo and isQuery, the user returns from VipBuyActivity, and
     * onResume calls this, so doQuery(0) runs once and the flag is cleared. With no order number
     * it returns before clearing isQuery.
     */
    private void isNeedQuery() {
        if (mOrderNo == null) {
            return;
        }
        if (isQuery) {
            doQuery(0);
        }
        isQuery = false;
    }

    private void isLoginStatus() {
        // Three cases: logged out on the first resume starts a visitor login, logged out on a
        // later resume finishes, and logged in fetches the prices again.
        if (!LoginJudge.getInstance().isLoginStatus(mContext)) {
            //未登录
            if (!isFirst) {
                //非第一次进入，且未登录
                finish();
            } else {
                // When isCancel is true, finish is only requested; the visitor login below still
                // runs in this same pass.
                if (isCancel) {
                    finish();
                }
                visitorLogin();
                isFirst = false;
            }
        } else {
            //已登录
            getVipBuyInfo();
        }
    }

    private void init() {
        // No reference is kept here; mPresenter is assigned only through setPresenter.
        new UserPresenter(this);
        ll_pay_know = findViewById(R.id.ll_pay_know);
        iv_head_bg = findViewById(R.id.iv_head_bg);
        checkBox = findViewById(R.id.user_protocol_checkbox);
        paymentAgreeLL = findViewById(R.id.user_protocol_ll);
        vipTypeRecyclerView = findViewById(R.id.activity_vip_recyclerview);
        // Three membership types per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        vipTypeRecyclerView.setLayoutManager(gridLayoutManager);
        payTypeGridView = findViewById(R.id.activity_vip_pay_type_grid);
        commitBtn = findViewById(R.id.activity_vip_commit_btn);
        backBtn = findViewById(R.id.iv_back);
        frameLayout = findViewById(R.id.framlayout);
        contact = findViewById(R.id.activity_vip_contact_text);
        setContactData();
    }

    private void setContactData() {
        // setFlags replaces all existing paint flags with underline alone.
        contact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening customer service also closes this screen.
                ActivityOpenUtil.getInstance().gotoCustomerService(mContext);
                finish();
            }
        });
    }

    private void setTypeShow() {

        // Only showType 0 changes the layout; any other value keeps the defaults from the XML.
        if (showType == 0) {
            iv_head_bg.setImageResource(R.mipmap.head_icon_second);
            // Hiding the notice row also switches off the agreement check in the commit handler,
            // because that check runs only while the row is VISIBLE.
            if (!ConfigInfo.getInstance().getData().getIsShowSplashVipAgreement()) {
                //对部分用户不显示购买须知
                ll_pay_know.setVisibility(View.INVISIBLE);
            }
            commitBtn.setText("下一步");
            //3s后显示关闭按钮
            backBtn.setVisibility(View.GONE);
            // The runnable is posted to the main looper for 3000 ms and is not removed on destroy,
            // so it may run after the screen has closed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (backBtn != null) {
                        backBtn.setVisibility(View.VISIBLE);
                    }
                }
            }, 3000L);
        }
    }

    private void setOnClick() {
        paymentAgreeLL.setOnClickListener(onBtnClickListenrer);
        // The agreement box starts checked, so the agreement check passes unless the user unticks
        // it.
        checkBox.setChecked(true);
        commitBtn.setOnClickListener(onBtnClickListenrer);
        backBtn.setOnClickListener(onBtnClickListenrer);
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // payWayList is set in setPayTypeGridViewValues, and the grid has no items to
                // click before that runs.
                mWayId = payWayList.get(position).getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }
    /**
     * 按钮点击事件
     */
    private View.OnClickListener onBtnClickListenrer = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The agreement row, commit button and back icon all share this listener and are told
            // apart by view id.
            switch (id) {
                //会员服务协议点击事件
                case R.id.user_protocol_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext, PaymentAgreementActivity.class);
                    break;
                case R.id.activity_vip_commit_btn:
                    // When the config requires login before payment and neither WeChat nor a phone
                    // is bound, the user is sent to bind WeChat instead of placing an order.
                    if (ConfigInfo.getInstance().getData().isLoginBeforPayment() &&
                            !ConfigInfo.getInstance().getData().isBindWx() &&
                            !ConfigInfo.getInstance().getData().isBindPhone()) {
                        BindWXActivity.actionStart(VIPSplashActivity.this);
                        return;
                    }
                    // Zero means nothing is selected; a price load sets the first entry as the
                    // default, so this check mainly fires before prices arrive.
                    if (mTypeId == 0 || mWayId == 0) {
                        TipsUtil.getInstance().showToast(mContext, "请选择时长或支付方式");
                        return;
                    }
                    // The agreement is enforced only while the notice row is shown; setTypeShow
                    // may make the row INVISIBLE, which skips this check.
                    if (ll_pay_know.getVisibility() == View.VISIBLE && !checkBox.isChecked()) {
                        TipsUtil.getInstance().showInfo(VIPSplashActivity.this, "提示", "购买会员请同意[会员服务协议]");
                        return;
                    }
                    if (NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)) {
                        TipsUtil.getInstance().showToast(mContext, "当前无网络，请稍后再试");
                        return;
                    }
                    //提交购买接口
                    showSubmitDialog("加载中...");
                    // The answer comes back through vipOrderCallback, and each of its branches
                    // dismisses the submit dialog at some point.
                    VipEngine.getInstance(mContext).vipOrder(mTypeId,mWayId ,vipOrderCallback );
                    break;
                case R.id.iv_back:
                    dealFinish();
                    break;
            }
        }
    };

    private void dealFinish() {
        // When MainActivity is not in the stack, it is opened first so that closing this screen
        // does not leave the app.
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            finish();
        } else {
            ActivityOpenUtil.getInstance().gotoPage(this, MainActivity.class);
            finish();
        }
    }

    /**
     * 给RecycleView初始化条目数据并设置条目点击事件
     *
     */
    private void setVipTypeRecyclerViewValues(List<VipPriceInfo.DataBean.VipTypesBean> data) {
        // Each load builds a new adapter and highlights position 0, but it keeps an existing
        // mTypeId. Example: on the first load with ids [5, 7], mTypeId becomes 5 and mVipTypeName
        // becomes the first name.
        vipTypeList = data;
        //设置数据
        vipTypeAdapter = new VipTypeAdapter2(mContext,data);
        //设置适配器
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);
        vipTypeAdapter.setClickPosition(0);
        if (mTypeId == 0) {
            // Needs a non-empty list; an empty one throws IndexOutOfBoundsException here.
            mTypeId = vipTypeList.get(0).getId();
            mVipTypeName = vipTypeList.get(0).getName();
        }
        setVipTypeRecyclerViewClickListener();
    }
    //点击条目事件
    private void setVipTypeRecyclerViewClickListener(){
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter2.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int positon, List<VipPriceInfo.DataBean.VipTypesBean> vipTypes) {
                // The adapter passes its own list together with the tapped position, and both the
                // id and the name are read from it.
                mTypeId = vipTypes.get(positon).getId();
                mVipTypeName = vipTypes.get(positon).getName();
                vipTypeAdapter.setClickPosition(positon);
            }
        });

    }

    /**
     * 给支付类型GridView初始化数据
     *
     */
    private void setPayTypeGridViewValues(List<VipPriceInfo.DataBean.PayWaysBean> data) {
        payWayList = data;

        payWayGridAdapter = new PayWayGridAdapter(mContext, payWayList);
        payTypeGridView.setAdapter(payWayGridAdapter);
        // Scrolls to the first payment way, and setClickPosition highlights it.
        payTypeGridView.setSelection(0);
        payWayGridAdapter.setClickPosition(0);
        // As with the type grid, an existing choice survives reloads, and only a zero id takes the
        // first entry.
        if (mWayId == 0) {
            mWayId = payWayList.get(0).getId();
        }
    }

    // -------------------------支付部分----------------------------------------------------

    VipPriceCallBack vipPriceCallback = new VipPriceCallBack() {

        @Override
        public void success(VipPriceInfo abean) {
            // setPriceShow has an empty body, so only the two grid setters and the overlay hiding
            // have any effect.
            List<VipPriceInfo.DataBean.VipTypesBean> data = abean.getData().getVipTypes();
            setPriceShow(data, 1);
            setVipTypeRecyclerViewValues(data);

            List<VipPriceInfo.DataBean.PayWaysBean> payTypeList = abean.getData().getPayWays();
            setPayTypeGridViewValues(payTypeList);
            dismissProgress();
        }

        @Override
        public void failure(String message) {
            // On failure the message goes to LoginInvalidDealUtil, and the overlay is not hidden
            // here.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
        }

    };
    /**
     * 生成订单结果，判断跳转到什么支付页面
     */
    VipOrderCallBack vipOrderCallback = new VipOrderCallBack() {
        @Override
        public void successAPP(WxAPPInfo result, int payTypeId) {
            // The dialog is dismissed first so that the early returns below also clear it.
            dismissSubmitDialog();

            if (result == null) {
                return;
            }
            WxAPPInfo.DataBean.PayParamBean payParamBean = result.getData().getPayParam();
            if (payParamBean == null) {
                return;
            }
            // The order number is stored before the WeChat install check, but this path never sets
            // isQuery, so no onResume query follows.
            mOrderNo = result.getData().getOrderNo();
            String appId = payParamBean.getAppId();
            // The appId from the order is saved via SharedPreferencesUtil before the payment
            // request is built.
            SharedPreferencesUtil.getInstance().setWxAppId(mContext,appId);
            String partnerId = payParamBean.getPartnerId();
            String prepayId = payParamBean.getPrepayId();
            String nonceStr = payParamBean.getNoncestr();
            String timeStamp = payParamBean.getTimestamp();
            String sign = payParamBean.getSign();
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
            if (!api.isWXAppInstalled()) {
                TipsUtil.getInstance().showToast(mContext, "该应用未安装");
                return;
            }
            api.registerApp(appId);
            System.err.println("微信appId为--------------1111" + appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            // WeChat app pay expects the fixed package value "Sign=WXPay".
            request.packageValue = "Sign=WXPay";
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            api.sendReq(request);
            // The result of this payment arrives through NotifyMessageManager; INotifyMessageImp
            // then shows the outcome instead of the onResume query.
            INotifyMessage iNotifyMessage = new INotifyMessageImp();
            NotifyMessageManager.getInstace().setNotifyMessage(iNotifyMessage);

        }


        @Override
        public void successH5(VipOrderInfo result, int payTypeId) {
            if (result == null) {
                return;
            }
            // The payment URL is handed to VipBuyActivity, and isQuery makes the return to this
            // screen trigger doQuery(0).
            String url = result.getData().getPayUrl();
            String orderId = result.getData().getOrderNo();
            mOrderNo = orderId;
            LogUtils.e("orderId=" + orderId);
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.setClass(mContext, VipBuyActivity.class);
            startActivity(intent);
            dismissSubmitDialog();
            isQuery = true;

        }

        @Override
        public void successMini(WXInfo abean, int payTypeId) {
            dismissSubmitDialog();
            if (abean == null) {
                return;
            }
            WXInfo.DataBean.PayParamBean payParamBean = abean.getData().getPayParam();
            // The SDK is created with the open app id from the payment params, not from shared
            // preferences.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, payParamBean.getOpenAppId());
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = payParamBean.getReqUserName();
                mOrderNo = abean.getData().getOrderNo();
                // Query values are appended without encoding. Example: path "pages/pay", order
                // "A1", money "9.9" and body "vip" give "pages/pay?orderNo=A1&money=9.9&body=vip".
                req.path = payParamBean.getReqPath() +
                        "?orderNo=" + payParamBean.getOrderNo() + "&money=" + payParamBean.getMoney() + "&body=" + payParamBean.getBody();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                // isQuery is set only when the mini program was actually launched.
                isQuery = true;

            } else {
                TipsUtil.getInstance().showToast(mContext, "该应用未安装");

            }

        }

        @Override
        public void failure(String message) {
            dismissSubmitDialog();
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
        }
    };
    /**
     * 查询订单状态
     *
     * @param queryAPile 0、为第一次查询，1、为手动刷新重新查询
     */
    private void doQuery(final int queryAPile) {
        // Only status 1 counts as paid, and any other value is treated as unpaid; isPaid is set
        // right after the result dialog is chosen.
        VipEngine.getInstance(mContext).queryOrder(mOrderNo, new QueryOrderCallBack() {
            @Override
            public void success(OrderStatus statusEntity) {
                if (1 == statusEntity.getData().getOrderStatus()) {
                    dealQueryResult(true, queryAPile);
                    isPaid = true;
                } else {
                    dealQueryResult(false, queryAPile);
                    isPaid = false;

                }

            }

            @Override
            public void failure(String message) {
                // A failed query only shows a toast, and isPaid keeps its previous value.
                TipsUtil.getInstance().showToast(mContext, message);
            }
        });
    }

    private class INotifyMessageImp implements INotifyMessage {


        @Override
        public void sendMessage(int requestType) {
            /**
             * 支付结果判断
             */
            switch (requestType) {
                // 0 shows the same failure dialog as a first query. 1 mirrors the paid branch of
                // dealQueryResult, but without its destroy check and without setting isPaid.
                case 0:
                    dealQueryResult(false, 0);
                    break;
                case 1:
                    TipsUtil.getInstance().showSuccessWindow(mContext, mVipTypeName, paymentResultCallback);

                    getVipInfo();

                    break;
                default:
                    break;

            }
        }
    }

    private void setVipInfo(String filter, ConfigInfo info) {
        // ConfigInfo is added as an extra under "vip_info" and sent as a broadcast on the given
        // action.
        Intent intent = new Intent(filter);
        intent.putExtra("vip_info", info);
        mContext.sendBroadcast(intent);
    }

    private void getVipInfo() {
        // Refreshes the config after payment, and only a successful fetch is broadcast on
        // "action.shfy.vip".
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo configInfo) {
                setVipInfo("action.shfy.vip", configInfo);
            }

            @Override
            public void failure(String message) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, message);
            }
        });
    }

    private PaymentResultCallback paymentResultCallback = new PaymentResultCallback() {
        @Override
        public void closePage() {
            // Sets result code 10010 for the caller. If no mobile number is stored, it opens phone
            // binding with type 1, and then this screen finishes.
            setResultCalback(10010);
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))) {
                BindPhoneActivity.actionStart(mContext, 1);
            }
            finish();
        }
    };

    private DialogBuyResult dialogWin = null;

    /*进行查询，判断是什么状态*/
    private void dealQueryResult(boolean result, int queryAPile) {
        // Query and payment callbacks can arrive after the activity is destroyed, so no window is
        // shown then.
        if (ActivityUtil.getInstance().isDestroy(mContext)) {
            return;
        }
        if (result) {
            TipsUtil.getInstance().showSuccessWindow(mContext, mVipTypeName, paymentResultCallback);
            getVipInfo();
        } else {
            //判断是第一次查询还是手动刷新
            if (queryAPile == 0) {
                showFailureWindow();
            } else if (1 == queryAPile) {
                TipsUtil.getInstance().reQueryWindow(mContext);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key behaves like the close icon, and finishing happens
        // only inside dealFinish.
        dealFinish();
    }

    /**
     * 支付失败提示再次查询弹窗
     */
    private void showFailureWindow() {
        // A single dialog is reused across failures, and its title, message and listeners are set
        // again each time.
        if (null == dialogWin) {
            dialogWin = new DialogBuyResult(mContext);
        }
        dialogWin.setCloseView(1);
        dialogWin.setTitle("支付失败");
        dialogWin.setMessage(new SpannableString("如果您已付费成功，请手动刷新"));
        dialogWin.setNoOnclickListener(new DialogBuyResult.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogWin.dismiss();
            }
        });
        dialogWin.setYesOnclickListener("手动刷新", new DialogBuyResult.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Querying with mode 1 means that a further unpaid result shows reQueryWindow
                // rather than reopening this dialog.
                doQuery(1);
                dialogWin.dismiss();
            }
        });
        // The dialog is shown only when getActivity returns true for the dialog's context.
        if (ActivityOpenUtil.getInstance().getActivity(dialogWin.getContext())) {
            dialogWin.show();
        }
    }

    private void setPriceShow(List<VipPriceInfo.DataBean.VipTypesBean> vipTypes, int priceMode) {
    }

    private void visitorLogin() {
        if (mPresenter == null) {
            return;
        }
        // Type 0 is passed, and the result returns through visitorLoginSuccess or
        // visitorLoginFailure.
        mPresenter.loginByUserToken(mContext, 0);
    }

    @Override
    public void visitorLoginSuccess(UserEntity entity, int type) {
        getVipBuyInfo();
    }

    private void gotoLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        // The callback is registered through a static setter just after the page is started, and
        // LoginInfoCallbackImp receives the outcome.
        LoginActivity.setLoginInfoCallback(new LoginInfoCallbackImp());
    }

    @Override
    public void visitorLoginFailure(int errCode, String content, int type) {
        // Codes 2007, 2008, 2001, 1019 and 1017 show a toast and open the login page, and every
        // other code goes to LoginInvalidDealUtil. Example: code 2007 with content "x" shows
        // "2007x" and opens LoginActivity.
        if (2007 != errCode && 2008 != errCode && 2001 != errCode &&
                1019 != errCode && 1017 != errCode) {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errCode + content);
        } else {
            TipsUtil.getInstance().showToast(mContext, errCode + content);
            gotoLoginPage();
        }
    }

    @Override
    public void setErrorMessage(int errCode, String errorMessage) {

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // The presenter passes through BeanUtils.checkNotNull before it is stored.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * A successful login loads the prices, while a failed one sets isCancel and closes this
     * screen.
     */
    private class LoginInfoCallbackImp implements LoginInfoCallback {
        @Override
        public void loginSucessed(UserEntity userEntity) {
            getVipBuyInfo();
        }

        @Override
        public void loginFailed(String Error) {
            isCancel = true;
            finish();
        }
    }

    private void getVipBuyInfo() {
        VipEngine.getInstance(mContext).getVipPrice(vipPriceCallback);
    }

    private void setResultCalback(int code) {
        setResult(code);
    }

    private void dismissProgress() {
        // The overlay is hidden only if it is currently visible, so repeated calls have no effect.
        if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
        }
    }

}
