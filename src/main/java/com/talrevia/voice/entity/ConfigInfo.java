/*
 * Holds the app-wide config reply, including the current user's VIP and coin state, as one static
 * instance. getInstance loads it lazily: the first call reads the saved JSON from
 * SharedPreferencesUtil and parses it with Gson. If nothing is saved or parsing fails, it falls
 * back to an empty object, so callers never get null, although getData can be null. setInstance
 * replaces the instance and saves it again as Gson JSON, so the next cold start reads the latest
 * reply. Most int flags in DataBean are read through boolean getters that are true only for
 * exactly 1.
 */
package com.talrevia.voice.entity;

import com.google.gson.Gson;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import java.io.Serializable;

/**
 * 应用配置和当前用户的会员、金币状态。全局一份，由 VipEngine.getConfig 刷新并保存
 */
public class ConfigInfo implements Serializable {
    /**
     * Null until the first getInstance or setInstance call.
     */
    private static ConfigInfo instance = null;

    private int code;
    private String message;
    private DataBean data;

    /**
     * 取全局配置，先读保存的配置，从不返回null；未加载过时 getData() 为null
     */
    public static ConfigInfo getInstance() {
        // Only a call that finds the instance null touches storage; later calls return the cached
        // object.
        if (instance == null) {
            try {
                String config = SharedPreferencesUtil.getInstance().getConfig();
                // A blank saved string makes Gson return null, which the check below catches.
                if (config != null) {
                    instance = new Gson().fromJson(config, ConfigInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (instance == null) {
                // The empty fallback has code 0, a null message and null data.
                instance = new ConfigInfo();
            }
        }
        return instance;
    }

    /**
     * 刷新全局配置并保存
     */
    public static void setInstance(ConfigInfo configInfo) {
        // No null check: passing null saves the text "null", which a later getInstance parses back
        // to null and replaces with an empty object.
        instance = configInfo;
        // VipEngine parses replies with fastjson through setters, but this save and the reload in
        // getInstance use Gson, which reads and writes fields directly. So field names, not setter
        // names, decide what survives a restart.
        SharedPreferencesUtil.getInstance().setConfig(new Gson().toJson(configInfo));
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 开关为 0/1
     */
    public static class DataBean implements Serializable {
        private int isLogin; //1=已登录
        private int isGuest; //1=游客
        private int isShow; //1=开启会员功能
        private int isShowAd; //1=显示广告
        private int isAdConfirm; //1=下载类广告先确认
        private String toutiaoAppId;
        private String gdtAppId;
        /**
         * A String flag, unlike most others, so it is compared as the text "1". The initializer
         * keeps "0" when the key is missing.
         */
        private String isShowCheckin = "0"; //"1"=显示签到
        private int isShowNews;
        private String newsUrl;
        private String newsName;
        private String serviceWechat; //客服微信
        private String serviceMobile; //客服电话
        private int isVip;
        private int isShowPage12; //引导页
        private int isShowPage3;
        private int isShowPage4;
        private int isShowSplashVipAgreement;
        private int isShowMemberAgreement;
        private int isLoginBeforPayment; //支付前先登录
        private int isBindWx;
        private int isBindPhone;
        private int isShowTTS; //文字转语音
        private int isShowBanner;
        /**
         * Initialized to "", so the getter returns an empty string rather than null when the key
         * is missing.
         */
        private String otherFilingName = ""; //备案信息
        private String otherFilingCode = "";
        private int coinNum; //金币
        private String vipTime; //会员到期 yyyy-MM-dd
        private int isValid; //1=会员有效
        private int vipIsValid;
        private int isShareVip; //1=可分享领会员
        private String isAdUnlock = "0"; //"1"=可看广告解锁
        private int isShowFreeLogin;
        private String freeCountHintStr;

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        /**
         * Returns a boolean while the setter takes an int; any value other than 1, for example 2,
         * reads as false.
         */
        public boolean getIsGuest() {
            return isGuest == 1;
        }

        public void setIsGuest(int isGuest) {
            this.isGuest = isGuest;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        /**
         * True only for 1; 0 and every other number read as false.
         */
        public boolean isShoaAd() {
            return isShowAd == 1;
        }

        public void setIsShowAd(int isShowAd) {
            this.isShowAd = isShowAd;
        }

        public boolean getIsAdConfirm() {
            return isAdConfirm == 1;
        }

        public void setIsAdConfirm(int isAdConfirm) {
            this.isAdConfirm = isAdConfirm;
        }

        public String getToutiaoAppId() {
            return toutiaoAppId;
        }

        public void setToutiaoAppId(String toutiaoAppId) {
            this.toutiaoAppId = toutiaoAppId;
        }

        public String getGdtAppId() {
            return gdtAppId;
        }

        public void setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
        }

        public String getIsShowCheckin() {
            return isShowCheckin;
        }

        public void setIsShowCheckin(String isShowCheckin) {
            this.isShowCheckin = isShowCheckin;
        }

        public int getIsShowNews() {
            return isShowNews;
        }

        public void setIsShowNews(int isShowNews) {
            this.isShowNews = isShowNews;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getNewsName() {
            return newsName;
        }

        public void setNewsName(String newsName) {
            this.newsName = newsName;
        }

        public String getServiceWechat() {
            return serviceWechat;
        }

        public void setServiceWechat(String serviceWechat) {
            this.serviceWechat = serviceWechat;
        }

        //客服微信（联系客服页使用）
        public String getServiceweixin() {
            // Returns the same field as getServiceWechat.
            return serviceWechat;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        /**
         * Only 1 counts as VIP; the separate isValid and vipIsValid fields are not consulted here.
         */
        public boolean isVip() {
            return isVip == 1;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public boolean isShowPage12() {
            return isShowPage12 == 1;
        }

        public void setIsShowPage12(int isShowPage12) {
            this.isShowPage12 = isShowPage12;
        }

        public boolean isShowPage3() {
            return isShowPage3 == 1;
        }

        public void setIsShowPage3(int isShowPage3) {
            this.isShowPage3 = isShowPage3;
        }

        public boolean isShowPage4() {
            return isShowPage4 == 1;
        }

        public void setIsShowPage4(int isShowPage4) {
            this.isShowPage4 = isShowPage4;
        }

        public boolean getIsShowSplashVipAgreement() {
            return isShowSplashVipAgreement == 1;
        }

        public void setIsShowSplashVipAgreement(int isShowSplashVipAgreement) {
            this.isShowSplashVipAgreement = isShowSplashVipAgreement;
        }

        public boolean getIsShowMemberAgreement() {
            return isShowMemberAgreement == 1;
        }

        public void setIsShowMemberAgreement(int isShowMemberAgreement) {
            this.isShowMemberAgreement = isShowMemberAgreement;
        }

        public boolean isLoginBeforPayment() {
            return isLoginBeforPayment == 1;
        }

        public void setIsLoginBeforPayment(int isLoginBeforPayment) {
            this.isLoginBeforPayment = isLoginBeforPayment;
        }

        public boolean isBindWx() {
            return isBindWx == 1;
        }

        public void setIsBindWx(int isBindWx) {
            this.isBindWx = isBindWx;
        }

        public boolean isBindPhone() {
            return isBindPhone == 1;
        }

        public void setIsBindPhone(int isBindPhone) {
            this.isBindPhone = isBindPhone;
        }

        public boolean getIsShowTTS() {
            return isShowTTS == 1;
        }

        public void setIsShowTTS(int isShowTTS) {
            this.isShowTTS = isShowTTS;
        }

        public boolean getIsShowBanner() {
            return isShowBanner == 1;
        }

        public void setIsShowBanner(int isShowBanner) {
            this.isShowBanner = isShowBanner;
        }

        public String getOtherFilingName() {
            return otherFilingName;
        }

        public void setOtherFilingName(String otherFilingName) {
            this.otherFilingName = otherFilingName;
        }

        public String getOtherFilingCode() {
            return otherFilingCode;
        }

        public void setOtherFilingCode(String otherFilingCode) {
            this.otherFilingCode = otherFilingCode;
        }

        /**
         * Holds the value from the last config reply that was installed, or from the saved copy.
         */
        public int getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(int coinNum) {
            this.coinNum = coinNum;
        }

        public String getVipTime() {
            // Returned as the raw string from the reply; nothing here parses or checks the date.
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public int getIsValid() {
            // Returned as a raw int, unlike the boolean flag getters, so callers compare with 1
            // themselves.
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getVipIsValid() {
            // Also a raw int; it is read independently of isValid and isVip.
            return vipIsValid;
        }

        public void setVipIsValid(int vipIsValid) {
            this.vipIsValid = vipIsValid;
        }

        public int getIsShareVip() {
            return isShareVip;
        }

        public void setIsShareVip(int isShareVip) {
            this.isShareVip = isShareVip;
        }

        public String getIsAdUnlock() {
            // A String flag like isShowCheckin, defaulting to "0" when the key is missing.
            return isAdUnlock;
        }

        public void setIsAdUnlock(String isAdUnlock) {
            this.isAdUnlock = isAdUnlock;
        }

        public boolean getIsShowFreeLogin() {
            return isShowFreeLogin == 1;
        }

        public void setIsShowFreeLogin(int isShowFreeLogin) {
            this.isShowFreeLogin = isShowFreeLogin;
        }

        public String getFreeCountHintStr() {
            // Returned as the server sent it, null when the key is missing.
            return freeCountHintStr;
        }

        public void setFreeCountHintStr(String freeCountHintStr) {
            this.freeCountHintStr = freeCountHintStr;
        }
    }
}
