/*
 * Shows a discounted VIP offer passed in through the launching Intent, lets the user choose a
 * payment way from a grid and places the order. onCreate binds the views, reads the offer and
 * fills the price texts and grid, which set mTypeId and mWayId. Pressing buy needs a stored
 * session id; the order callback then opens the payment page or a WeChat mini program, stores
 * mOrderNo and raises isQuery. When the activity resumes after paying, doQuery checks the order
 * status once and shows a result toast. On success it fetches the config and broadcasts it.
 */
package com.talrevia.voice.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talrevia.voice.R;
import com.talrevia.voice.adapter.DiscountPayWayGridAdapter;
import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.OrderStatus;
import com.talrevia.voice.entity.VipDiscount;
import com.talrevia.voice.entity.VipOrderInfo;
import com.talrevia.voice.entity.wx.WXInfo;
import com.talrevia.voice.entity.wx.WxAPPInfo;
import com.talrevia.voice.lisener.ConfigInfoCallBack;
import com.talrevia.voice.lisener.QueryOrderCallBack;
import com.talrevia.voice.lisener.VipOrderCallBack;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.PackageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.view.MyGridView;
import com.talrevia.voice.view.WebViewManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class VipDiscountDigAct extends Activity {

    private Context mContext;
    private VipDiscount mVipDiscount;
    private DiscountPayWayGridAdapter discountPayWayGridAdapter;

    private List<VipDiscount.DataBean.PayWaysBean> mPayWaysBeans;
    private MyGridView payGridView;
    private TextView initPriceTxT;
    private TextView discountPriceTxt;
    private TextView descriptionTxt;

    private Button cancel;
    private Button confirm;

    private int mTypeId;
    private int mWayId;
    private String mOrderNo;
    private boolean isQuery;

    /**
     * Handles both dialog buttons by view id: buy either sends the user to login or places an
     * order with the current type and payment-way ids; close just finishes the activity.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.discount_buy_btn:
                    // An empty or missing session id counts as logged out, so no order request is
                    // sent until the user logs in.
                    String sessionId = SharedPreferencesUtil.getInstance().getSessionId(mContext);
                    if (TextUtils.isEmpty(sessionId)) {
                        TipsUtil.getInstance().showToast(mContext, "请先登录");
                        gotoLoginPage(1);
                    } else {
                        VipEngine.getInstance(mContext).vipOrder(mTypeId, mWayId, vipOrderCallBack);
                    }
                    break;
                case R.id.discount_close_btn:
                    finish();
                    break;
            }
        }
    };

    /**
     * Receives the order result; each successful path stores the order number and sets isQuery so
     * that the next onResume checks the payment status.
     */
    VipOrderCallBack vipOrderCallBack = new VipOrderCallBack() {

        @Override
        public void successH5(VipOrderInfo vipOrderInfo, int paytype) {
            if (vipOrderInfo == null) {
                return;
            }
            String url = vipOrderInfo.getData().getPayUrl();
            // The order number is stored before the URL is inspected, so it is kept even if
            // launching the payment page fails.
            mOrderNo = vipOrderInfo.getData().getOrderNo();
            // Alipay pay URLs always open in the in-app web view; the install check only decides
            // whether a toast is shown first.
            if (url.contains("//mclient.alipay.com")) {
                boolean is_install = PackageUtil.getInstance().isInstall(mContext, "com.eg.android.AlipayGphone");
                if (!is_install) {
                    TipsUtil.getInstance().showToast(mContext, "该应用未安装");
                }
                new WebViewManager(mContext, true).showWebView(url, null);
            } else if (url.contains("heepay.jsp?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TipsUtil.getInstance().showToast(mContext, "该应用未安装");
                }
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TipsUtil.getInstance().showToast(mContext, "该应用未安装");
                }
            }
            // Set on every non-null H5 result, even when no activity could be started, so the
            // status check still runs on resume.
            isQuery = true;
        }

        @Override
        public void successMini(WXInfo wxInfo, int paytype) {
            if (wxInfo == null) {
                return;
            }
            WXInfo.DataBean.PayParamBean payParam = wxInfo.getData().getPayParam();
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, payParam.getOpenAppId());
            boolean wx_is_install = api.isWXAppInstalled();
            // The order number and isQuery are set only when WeChat is installed; otherwise
            // nothing is launched and no status check follows.
            if (wx_is_install) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = payParam.getReqUserName(); // 微信小程序原始ID
                mOrderNo = wxInfo.getData().getOrderNo();
                // The mini program page receives the order as a query string, e.g. path
                // "pay/index" becomes "pay/index?orderNo=...&money=...&body=...", with values
                // taken from the pay parameters and not encoded.
                req.path = payParam.getReqPath()+
                        "?orderNo=" +payParam.getOrderNo()+
                        "&money=" +payParam.getMoney()+
                        "&body=" +payParam.getBody();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                isQuery = true;
            } else {
                TipsUtil.getInstance().showToast(mContext, "该应用未安装");
            }

        }

        @Override
        public void successAPP(WxAPPInfo wxAPPInfo, int paytype) {
        }

        @Override
        public void failure(String strMsg) {
            // The error message goes to the shared login-invalid handler, which decides how to
            // react to an expired login.
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,strMsg);
        }
    };

    private void init() {
        // Views must be bound before setDiscountInfo runs, because it writes into the price texts
        // and the grid.
        initWidget$setOnClick();
        initVipDiscountInfo();
        setDiscountInfo();
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.dialog_discount_tips);
        mContext = this;
        init();
    }

    private void setDiscountInfo() {
        // With no offer in the Intent, the texts keep their layout defaults and mTypeId and mWayId
        // stay 0.
        if (mVipDiscount == null) {
            return;
        }
        VipDiscount.DataBean.VipTypeBean vip = mVipDiscount.getData().getVipType();
        if (vip != null) {
            setPriceShow(vip);
        }

        List<VipDiscount.DataBean.PayWaysBean> list = mVipDiscount.getData().getPayWays();
        if (list != null) {
            setPayTypeGridViewValues(list);
        }
    }

    private void initVipDiscountInfo() {
        try {
            // Any failure reading the extra is swallowed, leaving mVipDiscount null.
            mVipDiscount = (VipDiscount) this.getIntent().getSerializableExtra("vip_discount_info");
        } catch (Exception e) {
        }
    }

    /**
     * 设置vip优惠信息显示
     */
    private void setPriceShow(VipDiscount.DataBean.VipTypeBean vip) {
        if (vip == null) return;

        // The type id shown here is the one sent with the order when buy is pressed.
        mTypeId = vip.getId();
        int valid = vip.getDuration();
        // Stored prices are divided by 100 before display.
        String initPrice = String.valueOf(vip.getInitialPrice() / 100);
        String discountPrice = String.valueOf(vip.getDiscountPrice() / 100);

        // The original price is drawn struck through, next to the discounted price.
        initPriceTxT.setPaintFlags(initPriceTxT.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        initPriceTxT.setText(new StringBuilder().append("原价").append(initPrice).append("元").toString());
        discountPriceTxt.setText(new StringBuilder().append("￥").append(discountPrice).toString());
        descriptionTxt.setText(new StringBuilder().append("立享").append(valid).append("天会员").toString());
    }

    /**
     * Expects a non-empty list, because element 0 becomes the default selection.
     */
    private void setPayTypeGridViewValues(List<VipDiscount.DataBean.PayWaysBean> cubos) {
        mPayWaysBeans = cubos;
        discountPayWayGridAdapter = new DiscountPayWayGridAdapter(mContext, cubos);
        payGridView.setAdapter(discountPayWayGridAdapter);
        payGridView.setSelection(0);
        discountPayWayGridAdapter.setClickPosition(0);
        // The first way's id is used only if no way was chosen before, so an id already set is
        // kept.
        if (mWayId == 0) {
            mWayId = mPayWaysBeans.get(0).getId();
        }
    }

    private void initWidget$setOnClick() {
        cancel = (Button) findViewById(R.id.discount_close_btn);
        confirm = (Button) findViewById(R.id.discount_buy_btn);
        cancel.setOnClickListener(buttonClickListener);
        confirm.setOnClickListener(buttonClickListener);

        payGridView = (MyGridView) this.findViewById(R.id.discount_grid);
        initPriceTxT = (TextView) this.findViewById(R.id.discount_init_price_txt);
        discountPriceTxt = (TextView) this.findViewById(R.id.discount_price_txt);
        descriptionTxt = (TextView) this.findViewById(R.id.discount_description_txt);

        payGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping a grid cell replaces the chosen payment way and moves the adapter's
                // highlight to that position.
                mWayId = mPayWaysBeans.get(position).getId();
                discountPayWayGridAdapter.setClickPosition(position);
            }
        });

    }

    /**
     * Sends the fetched config to broadcast receivers registered for the given action, under the
     * extra key "vip_info".
     */
    private void setVipInfo(String action, ConfigInfo configInfo) {
        Intent in = new Intent(action);
        in.putExtra("vip_info", configInfo);
        mContext.sendBroadcast(in);
    }

    private void gotoLoginPage(int type_flag) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added to the login Intent; type_flag tells LoginActivity where
        // the request came from.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type_flag", type_flag);
        mContext.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance that belongs to this context when the activity is
        // destroyed.
        UMShareAPI.get(mContext).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the key is still passed on to the default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment app or page resumes this activity, which is when the order
        // status is checked.
        doQuery();
    }

    private void doQuery() {
        // Without an order number nothing is checked, and isQuery is left unchanged.
        if (mOrderNo == null) {
            return;
        }
        if (isQuery) {
            VipEngine.getInstance(mContext).queryOrder(mOrderNo, new QueryOrderCallBack() {
                @Override
                public void success(OrderStatus orderStatus) {
                    // Status 1 counts as paid; every other value shows the failure toast.
                    if (1 == orderStatus.getData().getOrderStatus()) {
                        showToast(1);
                        getVipInfo();
                    } else {
                        showToast(0);
                    }
                }

                @Override
                public void failure(String handBack) {
                    TipsUtil.getInstance().showToast(mContext, handBack);
                }
            });
        }
        // Cleared after each call, so an order is queried at most once per payment attempt, not on
        // every resume.
        isQuery = false;
    }

    private void getVipInfo() {
        // After a successful payment the config is fetched again and broadcast so that other
        // screens receive the updated VIP state.
        VipEngine.getInstance(mContext).getConfig(new ConfigInfoCallBack() {
            @Override
            public void success(ConfigInfo configInfo) {
                setVipInfo("action.shfy.vip", configInfo);
            }

            @Override
            public void failure(String handBack) {
                LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext,handBack);
            }
        });
    }

    private Toast toast = null;
    View toastView = null;

    /**
     * Reuses a single Toast object and swaps in the success layout for 1 or the failure layout for
     * any other value.
     */
    public void showToast(int num) {
        if (toast == null) {
            toast = new Toast(this);
        }
        if (1 == num) {
            toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_buy_success, null);
        } else {
            toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_buy_failure, null);
        }
        toast.setView(toastView);
        // Centred on screen, shifted by -2 pixels on each axis.
        toast.setGravity(Gravity.CENTER, -2, -2);
        toast.show();
    }

    public void testActivity(){}
}
