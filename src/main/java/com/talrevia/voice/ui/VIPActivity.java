/*
 * Runs the membership purchase screen: it loads plans and payment methods, places an order for the
 * chosen pair and tracks its payment. When the user is logged in, each onResume requests prices,
 * and priceCallback fills the plan list and payment grid with a default selection. The commit
 * button sends mTypeId and mWayId to VipEngine, and orderCallback hands payment to a web page, a
 * WeChat mini program or the WeChat app. Web and mini-program payments set isQuery so the next
 * onResume queries the order; app payment reports back through INotifyMessageImp, and onDestroy
 * passes isPaid and mOrderNo to the discount window logic.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.PayWayGridAdapter;
import com.talrevia.voice.adapter.VipTypeAdapter;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.OrderStatus;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.VipPriceInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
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
import com.talrevia.voice.utils.VipIsValidUtil;
import com.talrevia.voice.utils.wx.INotifyMessage;
import com.talrevia.voice.utils.wx.NotifyMessageManager;
import com.talrevia.voice.view.MyGridView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class VIPActivity extends BaseActivity implements UserContract.VisitorLoginView {

    /**
     * Set to this activity in onCreate; most engine, tip and dialog calls below use it as their
     * context.
     */
    private Activity mContext;
    private ImageView iv_head_bg;
    private RecyclerView vipTypeRecyclerView;
    private VipTypeAdapter vipTypeAdapter;
    private MyGridView payTypeGridView;
    private PayWayGridAdapter payWayGridAdapter;
    private Button commitBtn;
    private ImageView backBtn;
    private FrameLayout frameLayout;
    private TextView tvVipAgreement;


    /**
     * Ids of the chosen plan and payment method. 0 means nothing is chosen yet, and the commit
     * button refuses to place an order until both are non-zero.
     */
    private int mTypeId;
    private int mWayId;
    private String mVipTypeName;
    /**
     * Order number of the latest order, set by the successful order callbacks; it stays null until
     * then, which makes isNeedQuery skip the status check.
     */
    private String mOrderNo;
    /**
     * Set when the user is sent off to pay by web page or mini program, and cleared by isNeedQuery
     * once an order number exists, so a single status query runs on the next resume.
     */
    private boolean isQuery;
    /**
     * Latest known payment outcome, written by order queries and by the app-payment notification,
     * and read only when the screen is destroyed.
     */
    private boolean isPaid;
    /**
     * Only the first logged-out resume attempts a visitor login; later logged-out resumes close
     * the screen.
     */
    private boolean isFirst = true;
    private boolean isCancel = false;//用户取消登录

    List<VipPriceInfo.DataBean.PayWaysBean> payWayList;

    List<VipPriceInfo.DataBean.VipTypesBean> vipTypeList;
    private UserContract.Presenter mPresenter;
    private int showType = 0;


    /**
     * Launches this screen with the display mode stored under the extra key that onCreate reads
     * back.
     */
    public static void actionStart(Activity context,int showType) {
        Intent intent = new Intent(context, VIPActivity.class);
        intent.putExtra("show_type_witch",showType);
        context.startActivity(intent);
    }


    private View.OnClickListener onBtnClickListenrer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_vip_commit_btn:
                    // When the configuration requires login before payment and the current user is
                    // a guest, the login page opens instead and no order is placed.
                    if(ConfigInfo.getInstance().getData().isLoginBeforPayment()&& ConfigInfo.getInstance().getData().getIsGuest()){
                        //需要强制登录
                        Intent intent = new Intent(VIPActivity.this, LoginActivity.class);
                        ActivityUtils.startActivity(intent);
                        return;
                    }
                    // Both a plan and a payment method must be selected and a network must be
                    // present. Only then is the loading dialog shown and the order sent, with the
                    // result arriving in orderCallback.
                    if (mTypeId != 0 && mWayId != 0) {
                        if(NetUtil.NETWORK_NONE == NetUtil.getInstance().getNetworkStatus(mContext)){
                            TipsUtil.getInstance().showToast(mContext,"当前无网络，请稍后再试");
                            return;
                        }
                        showSubmitDialog("加载中...");
                        VipEngine.getInstance(mContext).vipOrder(mTypeId, mWayId, orderCallback);
                    } else {
                        TipsUtil.getInstance().showToast(mContext, "请选择时长或支付方式");
                        return;
                    }
                    break;
                case R.id.iv_back:
                    dealFinish();
                    break;
                case R.id.tv_vip_agreement:
                case R.id.user_protocol_ll:
                    ActivityOpenUtil.getInstance().gotoPage(mContext,PaymentAgreementActivity.class);
                    break;
            }
        }
    };


    private DialogBuyResult dialogWin = null;

    /**
     * If MainActivity is already in the back stack this screen just closes; otherwise MainActivity
     * is opened first, so it is shown after this screen finishes.
     */
    private void dealFinish() {
        if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
            finish();
        }else{
            ActivityOpenUtil.getInstance().gotoPage(this,MainActivity.class);
            finish();
        }
    }

    /**
     * onQueryResult
     *
     * @param result    查询结果
     * @param queryMode 0：非手动刷新，1: 手动刷新
     */
    private void dealQueryResult(boolean result, int queryMode) {
        // Results that arrive after the activity is destroyed are dropped, so no window is shown
        // on a destroyed context.
        if (ActivityUtil.getInstance().isDestroy(mContext)){
            return;
        }

        if (result) {
            TipsUtil.getInstance().showSuccessWindow(mContext, mVipTypeName,paymentResultCallback);
            getVipInfo();
        } else {
            // On failure, an automatic query shows the failure dialog with its manual refresh
            // button, while a manual refresh shows the re-query prompt instead.
            if (0 == queryMode) {
                showFailureWindow();
            }else if (1 == queryMode) {
                TipsUtil.getInstance().reQueryWindow(mContext);
            }
        }
    }


    /**
     * Hides the loading overlay if it exists and is visible; it is called after prices load and on
     * pause.
     */
    private void dismissProgress() {
        if (frameLayout != null) {
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 查询状态
     *
     * @param queryMode 0：非手动刷新，1: 手动刷新
     */
    private void doQuery(final int queryMode) {
        // Only an order status of 1 counts as paid; any other status is handled as a failure for
        // the given query mode. A failed query only shows the error text and leaves isPaid
        // unchanged.
        VipEngine.getInstance(mContext).queryOrder(mOrderNo, new QueryOrderCallBack() {
            @Override
            public void failure(String result) {
                TipsUtil.getInstance().showToast(mContext, result);
            }

            @Override
            public void success(OrderStatus result) {
                if (1 == (result.getData().getOrderStatus())) {
                    dealQueryResult(true, queryMode);
                    isPaid = true;
                } else {
                    dealQueryResult(false, queryMode);
                    isPaid = false;
                }
            }
        });
    }

    /**
     * Passes the final paid flag and the order number, which is null if no order was placed, to
     * the discount window logic.
     */
    private void isDisplayDiscountWindow() {
        DiscountCtrlWindowUtil.getInstance(mContext).ctrlDiscountWindow(isPaid, mOrderNo);
    }

    private void getVipInfo() {
        VipIsValidUtil.getInstance(this).getVipInfo();
    }


    VipPriceCallBack priceCallback = new VipPriceCallBack() {

        @Override
        public void failure(String result) {
            // Price-load errors go to the shared login-invalid handler, which receives the raw
            // message.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, result);
        }

        @Override
        public void success(VipPriceInfo result) {
            // Plans and payment methods arrive together, and both views are rebuilt from scratch
            // on every load, which happens on each logged-in resume and after a successful login.
            List<VipPriceInfo.DataBean.VipTypesBean> vipTypes = result.getData().getVipTypes();
            setPriceShow(vipTypes, 1);

            setVipTypeRecyclerViewValues(vipTypes);

            List<VipPriceInfo.DataBean.PayWaysBean> payWays = result.getData().getPayWays();

            setPayTypeGridViewValues(payWays);
            dismissProgress();
        }
    };

    private void setPriceShow(List<VipPriceInfo.DataBean.VipTypesBean> list, int type){

    }

    private void getVipBuyInfo() {
        VipEngine.getInstance(mContext).getVipPrice(priceCallback);
    }


    /**
     * One success callback exists per payment channel, and each successful path that gets past its
     * null checks records mOrderNo so the payment can later be queried.
     */
    VipOrderCallBack orderCallback = new VipOrderCallBack() {
        @Override
        public void failure(String result) {
            // Closes the loading dialog before routing the error to the login-invalid handler.
            dismissSubmitDialog();
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, result);
        }

        @Override
        public void successH5(VipOrderInfo result, int payType) {
            if (result == null) return;

            String payUrl = result.getData().getPayUrl();
            mOrderNo = result.getData().getOrderNo();
            LogUtils.e("orderId=" + mOrderNo);
            // Opens the web payment page with the pay URL; isQuery makes the next onResume query
            // the order status.
            Intent intent = new Intent();
            intent.putExtra("url", payUrl);
            intent.setClass(mContext, VipBuyActivity.class);
            startActivity(intent);
            dismissSubmitDialog();
            isQuery = true;
        }

        @Override
        public void successMini(WXInfo result, int payType) {
            dismissSubmitDialog();
            if (result == null) return;

            WXInfo.DataBean.PayParamBean payParam = result.getData().getPayParam();
            // The WeChat API is created with the app id carried in the pay parameters. If WeChat
            // is not installed, only a toast is shown and isQuery stays as it was.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, payParam.getOpenAppId());
            if (api.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = payParam.getReqUserName();
                mOrderNo = result.getData().getOrderNo();
                // The mini program receives the order number, amount and description as query
                // parameters, for example reqPath?orderNo=N&money=M&body=B.
                req.path = payParam.getReqPath() + "?" + "orderNo=" + payParam.getOrderNo() + "&money=" + payParam.getMoney() + "&body=" + payParam.getBody();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //可选打开 开发版，体验版和正式版

                api.sendReq(req);
                isQuery = true;
            } else {
                TipsUtil.getInstance().showToast(mContext, "该应用未安装");
            }
        }

        @Override
        public void successAPP(WxAPPInfo result, int payType) {
            dismissSubmitDialog();
            if (result == null) return;
            WxAPPInfo.DataBean.PayParamBean payParam = result.getData().getPayParam();
            if (payParam == null) return;
            mOrderNo = result.getData().getOrderNo();

            // The app id is saved to shared preferences before the WeChat check, so it is stored
            // even when WeChat is not installed.
            String appId = payParam.getAppId();
            SharedPreferencesUtil.getInstance().setWxAppId(mContext, appId);
            String partnerid = payParam.getPartnerId();
            String prepayid = payParam.getPrepayId();
            String noncestr = payParam.getNoncestr();
            String timestamp = payParam.getTimestamp();
            String sign = payParam.getSign();

            IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
            if (!api.isWXAppInstalled()) {
                TipsUtil.getInstance().showToast(mContext, "该应用未安装");
                return;
            }
            // Registers the app id, then sends a standard WeChat pay request whose fields are
            // copied from the pay parameters; packageValue is the fixed Sign=WXPay value that the
            // WeChat pay API expects.
            api.registerApp(appId);
            System.err.println("微信appId为--------------1111" + appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            api.sendReq(request);

            // App payment does not set isQuery; instead its outcome comes back through
            // NotifyMessageManager to this new INotifyMessageImp.
            NotifyMessageManager.getInstace().setNotifyMessage(new INotifyMessageImp());
        }
    };

    /**
     * Maps payment result codes. 0 runs the automatic-failure path without touching isPaid; 1
     * marks the order paid, shows the success window and refreshes membership info; 2 or any other
     * code does nothing.
     */
    private class INotifyMessageImp implements INotifyMessage {

        @Override
        public void sendMessage(int resultType) {
            switch (resultType) {
                case 0:
                    dealQueryResult(false, 0);
                    break;
                case 1:
                    isPaid = true;
                    TipsUtil.getInstance().showSuccessWindow(mContext, mVipTypeName,paymentResultCallback);
                    getVipInfo();
                    break;
                case 2:
                    break;
            }
        }
    }


    /**
     * The dialog is created once and reused, with its title, message and buttons reset each time.
     * Manual refresh runs doQuery(1), so a second failure shows the re-query prompt rather than
     * this dialog.
     */
    private void showFailureWindow() {
        if (dialogWin == null) {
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
                doQuery(1);
                dialogWin.dismiss();
            }
        });
        // Shown only when ActivityOpenUtil.getActivity returns true for the dialog's context.
        if (ActivityOpenUtil.getInstance().getActivity(dialogWin.getContext()))dialogWin.show();
    }


    /**
     * Keeps the previous choice across reloads: the loop picks the last item whose id equals
     * mTypeId, or index 0 if none matches. For ids [3, 5, 7], mTypeId 5 selects index 1, while
     * mTypeId 0 or 9 selects index 0 and mTypeId becomes 3. Index 0 is read without a check, so
     * the list is expected to be non-empty.
     */
    private void setVipTypeRecyclerViewValues(List<VipPriceInfo.DataBean.VipTypesBean> list) {
        vipTypeList = list;
        vipTypeAdapter = new VipTypeAdapter(mContext, list);
        vipTypeRecyclerView.setAdapter(vipTypeAdapter);

        int position = 0;
        for (int i = 0; i < vipTypeList.size(); i++) {
            if (vipTypeList.get(i).getId() == mTypeId) {
                position = i;
            }
        }
        vipTypeAdapter.setClickPosition(position);
        mTypeId = vipTypeList.get(position).getId();
        mVipTypeName = vipTypeList.get(position).getName();
        setVipTypeRecyclerViewClickListener();
    }

    /**
     * A tap updates the chosen plan id, its name for the success window and the highlighted row.
     */
    private void setVipTypeRecyclerViewClickListener() {
        vipTypeAdapter.setOnVipTypeItemClickListener(new VipTypeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int postion, List<VipPriceInfo.DataBean.VipTypesBean> list) {
                mTypeId = list.get(postion).getId();
                mVipTypeName = list.get(postion).getName();
                vipTypeAdapter.setClickPosition(postion);
            }
        });
    }

    /**
     * Uses the same selection rule as the plan list: the last item matching mWayId, or index 0,
     * which then becomes mWayId. setSelection also scrolls the grid to that item.
     */
    private void setPayTypeGridViewValues(List<VipPriceInfo.DataBean.PayWaysBean> list) {
        payWayList = list;
        payWayGridAdapter = new PayWayGridAdapter(mContext, list);
        payTypeGridView.setAdapter(payWayGridAdapter);
        int position = 0;
        for (int i = 0; i < payWayList.size(); i++) {
            if (payWayList.get(i).getId() == mWayId) {
                position = i;
            }
        }
        payTypeGridView.setSelection(position);
        payWayGridAdapter.setClickPosition(position);
        mWayId = payWayList.get(position).getId();
    }

    private void init() {
        // The presenter is not kept here; mPresenter is filled only when setPresenter is called,
        // and visitorLogin does nothing while it is null.
        new UserPresenter(this);
        iv_head_bg = (ImageView) findViewById(R.id.iv_head_bg);
        vipTypeRecyclerView = (RecyclerView) findViewById(R.id.activity_vip_recyclerview);
        vipTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payTypeGridView = (MyGridView) findViewById(R.id.activity_vip_pay_type_grid);
        commitBtn = (Button) findViewById(R.id.activity_vip_commit_btn);
        backBtn = (ImageView) findViewById(R.id.iv_back);
        tvVipAgreement = (TextView) findViewById(R.id.tv_vip_agreement);
        // The agreement link is made visible only when the configuration asks for it; otherwise it
        // keeps the visibility set in the layout.
        if(ConfigInfo.getInstance().getData().getIsShowMemberAgreement()){
            tvVipAgreement.setVisibility(View.VISIBLE);
        }
        frameLayout = (FrameLayout) findViewById(R.id.framlayout);

    }

    private void setOnClick() {
        commitBtn.setOnClickListener(onBtnClickListenrer);
        backBtn.setOnClickListener(onBtnClickListenrer);
        tvVipAgreement.setOnClickListener(onBtnClickListenrer);

        // Reads payWayList, so a tap relies on prices having been loaded, which is also when the
        // grid receives its items.
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWayId = payWayList.get(position).getId();
                payWayGridAdapter.setClickPosition(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mContext = this;
        // Defaults to -1 when the extra is absent, which leaves the default layout unchanged in
        // setTypeShow.
        showType = getIntent().getIntExtra("show_type_witch", -1);

        init();
        setOnClick();
        setTypeShow();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDisplayDiscountWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading overlay is hidden whenever the screen leaves the foreground.
        dismissProgress();
    }

    @Override
    public void onBackPressed() {
        dealFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is checked before the pending order query, and a logged-in resume reloads prices
        // every time.
        isLoginStatus();
        isNeedQuery();
    }

    /**
     * 是否需要查询
     */
    private void isNeedQuery() {
        // Without an order number, nothing is queried and isQuery is left as it was; otherwise
        // isQuery is cleared after at most one query.
        if (mOrderNo == null) {
            return;
        }
        if (isQuery) {
            doQuery(0);
        }
        isQuery = false;
    }

    /**
     * Being logged out on any resume after the first closes the screen. On the first resume,
     * isCancel only triggers finish; the visitor login attempt and the clearing of isFirst still
     * follow.
     */
    private void isLoginStatus() {
        if( !LoginJudge.getInstance().isLoginStatus(mContext) ){
            if(!isFirst){
                finish();
            }else{
                if(isCancel){
                    finish();
                }
                visitorLogin();
                isFirst = false;
            }
        }else{
            getVipBuyInfo();
        }
    }



    /**
     * 用户登录
     */
    private void visitorLogin() {
        if (null == mPresenter) {
            return;
        }
        mPresenter.loginByUserToken(mContext, 0);
    }




    @Override
    public void setErrorMessage(int code, String msg) {

    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void visitorLoginFailure(int resultCode, String msg, int loginType) {
        // These five result codes show the code and message and send the user to the full login
        // page; all other codes go to the shared login-invalid handler.
        if (2007 == resultCode || 2008 == resultCode || 2001 == resultCode
                || 1019 == resultCode || 1017 == resultCode) {
            TipsUtil.getInstance().showToast(mContext, resultCode+msg);
            gotoLoginPage();
        } else {
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, resultCode + msg);
        }
    }

    /**
     * 跳转登录界面
     */
    private void gotoLoginPage() {
        Intent i = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(i);
        // The callback is registered statically on LoginActivity right after it is started. A
        // failed login sets isCancel and closes this screen, and a successful one reloads prices.
        LoginActivity.setLoginInfoCallback(new LoginInfoCallbackImp());
    }

    private class LoginInfoCallbackImp implements LoginInfoCallback{
        @Override
        public void loginFailed(String msg) {
            isCancel = true;
            finish();
        }

        @Override
        public void loginSucessed(UserEntity userEntity) {
            getVipBuyInfo();
        }
    }

    /**
     * A successful visitor login loads prices just as a logged-in resume would.
     */
    @Override
    public void visitorLoginSuccess(UserEntity result, int loginType) {
        getVipBuyInfo();
    }

    /**
     * Closing the success window sets result code 10010, opens phone binding when no mobile number
     * is stored, then closes this screen.
     */
    private PaymentResultCallback paymentResultCallback =new PaymentResultCallback() {
        @Override
        public void closePage() {
            setResultCalback(10010);
            if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserMobile(mContext))){
                BindPhoneActivity.actionStart(mContext,1);
            }
            finish();
        }
    };

    private void setTypeShow(){
        // Mode 0 swaps the header image and button text, and hides the back button for 5000 ms
        // before showing it again through the main looper.
        if(showType==0){
            iv_head_bg.setImageResource(R.mipmap.head_icon_second);
            commitBtn.setText("下一步");
            backBtn.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    backBtn.setVisibility(View.VISIBLE);
                }
            },5000);
        }
    }

    private void setResultCalback(int isToMain){
        setResult(isToMain);
    }

}
