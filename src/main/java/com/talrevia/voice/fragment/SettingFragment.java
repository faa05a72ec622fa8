/*
 * Builds the personal settings screen: it inflates the layout, binds the header, VIP,
 * filing-number and menu views, and sends each menu tap to a login, feedback, report, statement,
 * guide, collection or VIP screen. The header text, avatar, VIP visibility and VIP expiry are read
 * again from preferences and the config singleton on every resume. A broadcast receiver registered
 * in onCreate refreshes the nickname and avatar when profile changes are announced. The feedback
 * entries need a session id; without one, a visitor login runs through the presenter, and its
 * success or failure callback picks the next screen from a numeric login type. Two fields carry
 * intent across a visit to another screen; each is set before leaving and is read and cleared in
 * onResume.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talrevia.voice.R;
import com.talrevia.voice.adapter.SettingAdAdapter;
import com.talrevia.voice.base.BaseFragment;
import com.talrevia.voice.engine.ADEngine;
import com.talrevia.voice.entity.ADEntity;
import com.talrevia.voice.entity.ConfigInfo;
import com.talrevia.voice.entity.UserEntity;
import com.talrevia.voice.entity.UserInfoUpdate;
import com.talrevia.voice.lisener.AdEntityCallBack;
import com.talrevia.voice.presenter.user.UserContract;
import com.talrevia.voice.presenter.user.UserPresenter;
import com.talrevia.voice.receiver.NetUtil;
import com.talrevia.voice.ui.LoginActivity;
import com.talrevia.voice.ui.ReportActivity;
import com.talrevia.voice.ui.SettingOtherActivity;
import com.talrevia.voice.ui.UserGuideActivity;
import com.talrevia.voice.ui.VIPActivity;
import com.talrevia.voice.ui.center.UserInfoActivity;
import com.talrevia.voice.ui.statement.UserProtocolActivity;
import com.talrevia.voice.ui.statement.UserStatementActivity;
import com.talrevia.voice.utils.ActivityOpenUtil;
import com.talrevia.voice.utils.BeanUtils;
import com.talrevia.voice.utils.DiscountWindowUtil;
import com.talrevia.voice.utils.GlideLoadCircleUtil;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.LoginInvalidDealUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;
import com.talrevia.voice.utils.TipsUtil;
import com.talrevia.voice.utils.TxtUtil;
import com.talrevia.voice.utils.VipIsValidUtil;
import com.umeng.analytics.MobclickAgent;
import com.melretia.onlinelibrary.chatmanager.ChatManager;
import com.melretia.onlinelibrary.chatmanager.Chatcontants;

/**
 * 个人设置页
 */
public class SettingFragment extends BaseFragment implements UserContract.VisitorLoginView {

    /**
     * Taken from getContext() in onCreate, so it is set before onCreateView and every later
     * callback uses it. The receiver is registered on and unregistered from this same context.
     */
    private Context mContext;
    private LinearLayout vipIsShowLayout;                       //vip是否显示布局
    private RelativeLayout userInfoRLayout;                     //用户信息替换布局
    private LinearLayout useDeclareLLayout;                     //使用说明布局
    private RelativeLayout userFeedBackLLayout;                 //反馈信息布局
    private RelativeLayout userFeedBackOnlineRLayout;           //在线反馈布局
    private AppCompatImageView iv_vip_info;                     //vip基础功能布局
    private LinearLayout userDelayLLayout;                      //收藏列表布局
    private LinearLayout userFloatWindowLLayout;                //悬浮窗设置布局
    private RelativeLayout userMoreSettingLLayout;              //其他设置布局
    private RelativeLayout userStatementLLayout;                //个人声明布局
    private RelativeLayout userAllowLLayout;                    //使用规则布局
    private LinearLayout userRandomRLayout;                     //随机推荐布局

    private ImageView avatar;
    private TextView nickName;
    private TextView vipDurationTxt;
    private TextView telNum;
    private RecyclerView recyclerView;
    private SettingAdAdapter adAdapter;
    private RelativeLayout rlReportRoot;

    /**
     * Set to 1 when the VIP image is tapped. onResume sees the 1, asks for the discount window and
     * resets the flag to 0, so the window is requested once per tap.
     */
    private int vip_discount_flag;
    /**
     * Set true when either feedback entry is tapped. onResume then refreshes the chat headers and
     * clears the flag, so that refresh runs only after a feedback visit.
     */
    private boolean isChatOnline = false;

    //备案号
    private TextView tvFilingName;
    private TextView tvFilingCode;
    private CardView cardFilingCode;

    /**
     * Must run on the inflated view, because every lookup below reads from it. setOnClick relies
     * on these fields having been assigned here.
     */
    private void init(View view) {

        // The presenter object is not kept here. mPresenter is assigned only through setPresenter,
        // and visitorLogin does nothing while it is still null.
        new UserPresenter(this);

        //设置聊天权限提醒
        Chatcontants.SD_PERMISSION_CONTENT = "您将使用上传或者发送图片/视频相关功能，我们可以会申请SD卡存储权必要权限，如果您拒绝，您无法使用相关功能，但不影响其他功能使用！";

        vipIsShowLayout = view.findViewById(R.id.fragment_vip_setting_vip_llayout);
        userInfoRLayout = view.findViewById(R.id.fragment_setting_user_setting_rl);
        useDeclareLLayout = view.findViewById(R.id.fragment_setting_use_guid_ll);
        userFeedBackLLayout = view.findViewById(R.id.fragment_setting_feedback_ll);
        userFeedBackOnlineRLayout = view.findViewById(R.id.fragment_setting_feedback_online_ll);
        iv_vip_info = view.findViewById(R.id.iv_vip_info);
        userDelayLLayout = view.findViewById(R.id.user_delay_ll);
        userFloatWindowLLayout = view.findViewById(R.id.user_floating_window_ll);
        userMoreSettingLLayout = view.findViewById(R.id.user_other_setting_ll);
        userStatementLLayout = view.findViewById(R.id.user_statement_ll);
        userAllowLLayout = view.findViewById(R.id.user_allow_ll);


        nickName = view.findViewById(R.id.fragment_setting_nick_name_tv);
        avatar = view.findViewById(R.id.fragment_setting_avatar_iv);
        vipDurationTxt = view.findViewById(R.id.fragment_setting_vip_duration_txt);
        telNum = view.findViewById(R.id.fragment_setting_tel_tv);
        userRandomRLayout = view.findViewById(R.id.fragment_setting_use_random_rl);
        recyclerView = view.findViewById(R.id.fragment_setting_recyclerview);

        cardFilingCode = view.findViewById(R.id.card_filing_code);
        tvFilingName = view.findViewById(R.id.tv_filing_name);
        tvFilingCode = view.findViewById(R.id.tv_filing_code);

        rlReportRoot = view.findViewById(R.id.rl_report_root);
        //备案号
        if(ConfigInfo.getInstance().getData().getOtherFilingName().isEmpty()){
            // An empty filing name hides the whole card. Otherwise both the filing name and the
            // filing code are shown, so the code never appears without the name.
            cardFilingCode.setVisibility(View.GONE);
        }else{
            cardFilingCode.setVisibility(View.VISIBLE);
            tvFilingName.setText(ConfigInfo.getInstance().getData().getOtherFilingName());
            tvFilingCode.setText(ConfigInfo.getInstance().getData().getOtherFilingCode());
        }
        // The picture on the VIP entry follows the config's TTS switch: true picks the TTS variant
        // and false the non-TTS one.
        iv_vip_info.setImageResource(ConfigInfo.getInstance().getData().getIsShowTTS()?R.drawable.icon_user_vip_info:R.drawable.icon_user_not_tts_vip_info);
    }

    //右侧随机推荐-----------------------------------
    private AdEntityCallBack adEntityCallBack = new AdEntityCallBack() {
        @Override
        public void success(ADEntity rsp, String msg) {
            // A null response leaves the recommendation area untouched. failure and none also do
            // nothing, so the area changes only when an ad entity arrives.
            if (rsp == null) {
                return;
            }

            //显示随机推荐
            isShowRadomLayout(rsp);
        }

        @Override
        public void failure(String msg) {
        }

        @Override
        public void none() {

        }
    };

    /**
     * 获取随机推荐广告
     */
    public void getRandomAD() {

        // A stored show flag of 0 skips the ad request entirely. initVip uses the same flag to
        // hide the VIP layout.
        int showVipFlag = SharedPreferencesUtil.getInstance().getIsShow(mContext);
        if (0 == showVipFlag) {
            return;
        }

        //网络类型
        NetUtil.getInstance().getNetworkStatus(mContext);

        // Requests ads for the "user" slot. The result arrives in adEntityCallBack, which shows
        // the area and fills the list.
        ADEngine.getInstance(mContext).getAd("user", null, adEntityCallBack);
    }

    /**
     * 更新在线客服的请求头
     */
    private void getMsgCount() {

        // Returns early when ActivityOpenUtil reports false for this context, so the chat headers
        // are pushed only when that check passes.
        if (!ActivityOpenUtil.getInstance().getActivity(mContext)) {
            return;
        }

        // Pushes the default HTTP headers into the chat manager. This runs from onCreateView, and
        // again in onResume after a feedback visit.
        ChatManager.getInstance().addHeadParam(HttpHeaderUtils.getHeadersByDefault(getActivity(), null));
    }

    /**
     * 初始化随机推荐的RecyclerView
     */
    private void initRecyclerView(ADEntity adEntity) {
        // A horizontal layout manager lays the recommended items out in one scrolling row. Each
        // successful response builds a new manager and adapter, replacing the earlier ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adAdapter = new SettingAdAdapter(mContext, adEntity.getData());
        recyclerView.setAdapter(adAdapter);
    }

    /**
     * 是否显示VIP相关设置布局
     */
    private void initVip(View view) {

        // A flag of 0 hides the VIP layout and any other value shows it. onResume later overrides
        // this with the config isShow value, where only 1 shows the layout.
        int showVipFlag = SharedPreferencesUtil.getInstance().getIsShow(mContext);
        if (showVipFlag == 0) {
            if (vipIsShowLayout != null) {
                vipIsShowLayout.setVisibility(View.GONE);
            }
        } else {
            if (vipIsShowLayout != null) {
                vipIsShowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示随机推荐相关布局
     */
    private void isShowRadomLayout(ADEntity adEntity) {
        // Makes the recommendation area visible, then builds a fresh adapter from the response
        // data.
        if (userRandomRLayout != null) {
            userRandomRLayout.setVisibility(View.VISIBLE);
        }
        initRecyclerView(adEntity);
    }

    /**
     * 点击事件处理
     */
    private View.OnClickListener onClickListenrImp = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The floating-window and more-settings entries fall through to the same
            // SettingOtherActivity launch. The two feedback entries and the report entry go
            // through isPermissionSD with 1, 2 and 3.
            switch (view.getId()) {
                // Guests are sent to login, with type 0; signed-in users open their profile.
                case R.id.fragment_setting_user_setting_rl:         //点击头像登录
                    if (ConfigInfo.getInstance().getData().getIsGuest()) {
                        gotoLoginPage(0);
                    } else {
                        ActivityOpenUtil.getInstance().gotoPage(mContext, UserInfoActivity.class);
                    }
                    break;

                case R.id.fragment_setting_use_guid_ll:             //跳转说明页
                    gotoFloatWindowGuidePage();
                    break;
                case R.id.fragment_setting_feedback_ll:             //意见反馈
                    isPermissionSD(2);
                    break;
                case R.id.fragment_setting_feedback_online_ll:      //在线反馈
                    isPermissionSD(1);
                    break;
                case R.id.user_delay_ll:                            //跳转收藏列表
                    ActivityOpenUtil.getInstance().gotoCollectionPage(mContext, 0);
                    break;
                case R.id.user_floating_window_ll:                  //悬浮窗设置
                case R.id.user_other_setting_ll:                    //更多设置
                    Intent intent = new Intent(mContext, SettingOtherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    break;
                case R.id.user_statement_ll:                        //个人声明
                    UserStatementActivity.actionStart(getActivity(), UserStatementActivity.FLAG_PRIVATE_STATEMENT);
                    break;
                case R.id.user_allow_ll:                            //授权声明
                    Intent intent1 = new Intent(mContext, UserProtocolActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    break;
                case R.id.iv_vip_info:                              //跳转VIP购买页
                    // The flag is set before leaving so that onResume, on return from the VIP
                    // page, requests the discount window.
                    setVipDiscountFlag(1);

                    gotoVipBuyPage();

                    break;
                case R.id.rl_report_root:  //跳转到举报页面
                    isPermissionSD(3);
                    break;
            }
        }
    };

    /**
     * 是否申请SD卡权限
     */
    private void isPermissionSD(int i) {
        // For 1 and 2, the session id decides the route. With a session id, feedback opens at
        // once; without one, a visitor login runs with type 8 or 2, and visitorLoginSuccess maps
        // that type back to the same page. For example, tapping online feedback with no session id
        // calls visitorLogin(8), and success then calls gotoFeedBackPage(1).
        switch (i) {
            case 1://在线反馈
                setIsChatOnline(true);
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    visitorLogin(8);
                } else {
                    gotoFeedBackPage(1);
                }
                break;
            case 2://意见反馈
                setIsChatOnline(true);
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getSessionId(mContext))) {
                    visitorLogin(2);
                } else {
                    gotoFeedBackPage(0);
                }
                break;
            case 3:
                //跳转到举报页面
                ActivityUtils.startActivity(ActivityUtils.getTopActivity(),ReportActivity.class);
                break;
        }
    }

    private void setIsChatOnline(boolean b) {
        isChatOnline = b;
    }

    /**
     * 去登录界面
     */
    private void gotoLoginPage(int loginType) {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The type travels to the login screen as the "type_flag" extra. Callers pass 0 from the
        // header, or 2 and 8 after a failed visitor login on the two feedback routes.
        intent.putExtra("type_flag", loginType);
        mContext.startActivity(intent);
    }

    /**
     * 去反馈界面
     * @param loginType 1:在线客服  其他:意见反馈
     */
    private void gotoFeedBackPage(int loginType) {
        // A value of 1 opens customer service; any other value, including 0, opens the feedback
        // form.
        if (1 == loginType) {
            ActivityOpenUtil.getInstance().gotoCustomerService(getActivity());
        } else {
            ActivityOpenUtil.getInstance().gotoFeedBackPage(getActivity());
        }
    }

    /**
     * 打开悬浮帮助页面
     */
    public void gotoFloatWindowGuidePage() {
        Intent intent = new Intent();
        intent.setClass(mContext, UserGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 去vip购买界面
     */
    private void gotoVipBuyPage() {
        Intent intent = new Intent();
        intent.setClass(mContext, VIPActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 游客模式进去
     */
    private void visitorLogin(int type) {
        // Without a presenter the tap shows nothing: no login runs and no page opens.
        if (mPresenter == null) {
            return;
        }
        //游客登录
        mPresenter.loginByUserToken(mContext, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured and the receiver registered here rather than in onCreateView.
        // The receiver therefore lives from creation until onDestroy unregisters it.
        mContext = getContext();
        IntentFilter filter = new IntentFilter("com.talrevia.uinfo.modify");
        filter.addAction("action.shfy.avatar");
        // Both actions in the filter are handled by the same receiver.
        mContext.registerReceiver(userInfoReceiver, filter);
    }

    // 个人资料页修改昵称、头像后更新头部
    private final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra may be missing or carry no data. In that case the nickname stays as it is,
            // but the avatar is still reloaded from preferences.
            UserInfoUpdate userInfo = (UserInfoUpdate) intent.getSerializableExtra("user_info");
            if (nickName != null && userInfo != null && userInfo.getData() != null) {
                nickName.setText(userInfo.getData().getNickName());
            }
            showAvatar();
        }
    };

    private void showAvatar() {
        // The avatar URL comes from preferences, not from the broadcast. An empty URL leaves the
        // current image in place.
        String url = SharedPreferencesUtil.getInstance().getUserAvatar(mContext);
        if (avatar != null && !TextUtils.isEmpty(url)) {
            GlideLoadCircleUtil.getInstance().glideLoad(mContext, url, avatar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // The ad request is issued before init, so it starts before the recommendation views are
        // looked up.
        getRandomAD();

        //vip信息更新
        VipIsValidUtil.getInstance(mContext).getVipInfo();
        init(view);
        initVip(view);
        // Listeners are attached only after init, because every field used in setOnClick is
        // assigned there.
        setOnClick();
        //更新客服请求头
        getMsgCount();

        return view;
    }

    private void setOnClick() {
        userInfoRLayout.setOnClickListener(onClickListenrImp);
        useDeclareLLayout.setOnClickListener(onClickListenrImp);
        userFeedBackLLayout.setOnClickListener(onClickListenrImp);
        userFeedBackOnlineRLayout.setOnClickListener(onClickListenrImp);
        userDelayLLayout.setOnClickListener(onClickListenrImp);
        userFloatWindowLLayout.setOnClickListener(onClickListenrImp);
        userMoreSettingLLayout.setOnClickListener(onClickListenrImp);
        userStatementLLayout.setOnClickListener(onClickListenrImp);
        userAllowLLayout.setOnClickListener(onClickListenrImp);
        iv_vip_info.setOnClickListener(onClickListenrImp);
        rlReportRoot.setOnClickListener(onClickListenrImp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same context.
        mContext.unregisterReceiver(userInfoReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume bracket the time the page is visible, for
        // analytics.
        MobclickAgent.onPageEnd("SettingFragment"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.a("onResume");
        MobclickAgent.onPageStart("SettingFragment"); //统计页面

        // Reads the flag set by the VIP tap. Resetting it to 0 stops later resumes from requesting
        // the window again.
        if (1 == vip_discount_flag) {
            //VIP优惠折扣弹框
            DiscountWindowUtil.getInstance(mContext).isShowDiscountWindow();
            setVipDiscountFlag(0);
        }

        //更新vip信息
        VipIsValidUtil.getInstance(mContext).getVipInfo();

        //从反馈页返回后更新
        if (isChatOnline) {
            getMsgCount();
            setIsChatOnline(false);
        }

        // Everything below is read fresh on each resume, so changes made on other screens show up
        // on return.
        ConfigInfo.DataBean configInfo = ConfigInfo.getInstance().getData();
        String userId = SharedPreferencesUtil.getInstance().getUserId();
        String userName = SharedPreferencesUtil.getInstance().getUserName(getActivity());
        int vipValid = SharedPreferencesUtil.getInstance().getVipValid(getContext());
        String vipDuration = SharedPreferencesUtil.getInstance().getVipDuration(getContext());

        if (1 == configInfo.getIsShow()) {      //按配置显示VIP相关布局
            vipIsShowLayout.setVisibility(View.VISIBLE);
        } else {
            vipIsShowLayout.setVisibility(View.GONE);
        }


        // Guests see "游客:" followed by the stored user id; everyone else sees the stored user
        // name.
        if (configInfo.getIsGuest()) {      //游客登录
            //用户名
            nickName.setText("游客:"+userId);

        } else {        // 非游客
            //用户名
            nickName.setText(userName);
        }
        showAvatar();

        //vip有效期显示
        if (1 == vipValid) {    //VIP用户显示有效期
            // A vipValid of 1 shows the expiry text. Otherwise, a config isShow of 1 shows the
            // not-a-member text and any other value clears the line, so non-VIP users see nothing
            // when VIP display is off.
            vipDurationTxt.setText("会员" + "有效期" + ":" + vipDuration);
        } else {
            if (configInfo.getIsShow() == 1) {
                vipDurationTxt.setText("未开通会员");
            } else {
                vipDurationTxt.setText("");
            }
        }
    }

    @Override
    public void setErrorMessage(int errCode, String errMsg) {

    }

    @Override
    public void visitorLoginSuccess(UserEntity value, int loginType) {
        // Maps the visitor login type back to its feedback page: 2 opens the form and 8 opens
        // customer service. Any other type does nothing.
        switch (loginType) {
            case 2://意见反馈
                gotoFeedBackPage(0);
                break;
            case 8://在线反馈
                gotoFeedBackPage(1);
                break;
        }
    }

    @Override
    public void visitorLoginFailure(int errCode, String errMsg, int loginType) {
        // For the five listed codes, a toast shows the code and message joined as text, and the
        // user is sent to login with the same type. For example, code 2001 with message "x" shows
        // "2001x", and type 8 opens login with type_flag 8. Any other code is joined the same way
        // and passed to LoginInvalidDealUtil.
        if (2007 == errCode || 2008 == errCode || 2001 == errCode
                || 1019 == errCode || 1017 == errCode) {

            TipsUtil.getInstance().showToast(mContext, errCode + errMsg);
            switch (loginType) {
                case 0:
                    gotoLoginPage(0);
                    break;
                case 2://意见反馈
                    gotoLoginPage(2);
                    break;
                case 8://在线反馈
                    gotoLoginPage(8);
                    break;
            }
        } else {        //其他提示
            //处理登录失效回调的一些逻辑
            LoginInvalidDealUtil.getInstance().dealLoginInvalidCallback(mContext, errCode+errMsg);
        }
    }

    private void setTelNumber(String telNumber) {
        // Formats the number with TxtUtil.telFormat before showing it.
        String newTelNum = TxtUtil.telFormat(telNumber);
        telNum.setText(newTelNum);
    }

    private UserContract.Presenter mPresenter;

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        // Passes the incoming presenter through BeanUtils.checkNotNull and keeps the result for
        // visitorLogin.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }


    /**
     * 设置vip优惠折扣标志
     */
    private void setVipDiscountFlag(int i) {
        // Only 0 and 1 are written: 1 from the VIP tap, and 0 after onResume reads it.
        vip_discount_flag = i;
    }


}
