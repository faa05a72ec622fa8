/*
 * Reads and writes the app's saved settings and user data as typed key/value pairs in one private
 * SharedPreferences file named by TAG, with one getter and setter per key. Every method opens that
 * file afresh and no value is kept in a field, so a setter's value is visible to the matching
 * getter at once, whether the setter used apply() or commit(). Most methods reach the file through
 * the Context they are given. A few use MyApplication.instance instead, which must already be set
 * when they run. A getter on a missing key returns the default written beside it.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrevia.voice.MyApplication;

/**
 * 使用SharedPreferences保存相关数据
 */
public class SharedPreferencesUtil {

    /**
     * Shared instance created lazily by getInstance; it holds no data itself, because every value
     * lives in the preferences file.
     */
    private static SharedPreferencesUtil mSharedPreferences;
    /**
     * Name of the single preferences file every method opens; changing it points all getters at a
     * new, empty file, so every key falls back to its default.
     */
    public static final String TAG = "shfy_sharedpreference";

    /**
     * Public, so callers may also build instances directly; since instances hold no fields, any
     * instance reads and writes the same file as the one from getInstance.
     */
    public SharedPreferencesUtil() {

    }

    /**
     * Synchronized so two threads calling at once cannot both see null and create separate
     * instances; the first call creates the object and later calls return it.
     */
    public synchronized static SharedPreferencesUtil getInstance(){
        if (null == mSharedPreferences){
            mSharedPreferences = new SharedPreferencesUtil();
        }
        return mSharedPreferences;
    }

    //获取是否显示广告下载确认
    public boolean getIsShowAdDownloadConfirm(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to true, so the confirmation counts as on until setIsShowAdDownloadConfirm
        // stores false.
        return sharedPreferences.getBoolean("isShowAdDownloadConfirm", true);
    }

    //设置是否显示广告下载确认
    public void setIsShowAdDownloadConfirm(Context context,boolean isShowAdDownloadConfirm) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isShowAdDownloadConfirm", isShowAdDownloadConfirm);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getter already sees the new value.
        editor.apply();
    }

    //存储获取保存的安装包名
    public String getInstallFile(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no install file name was stored.
        return sharedPreferences.getString("install_file","");
    }

    public void setInstallFile(Context context,String packageName){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Storing null removes the key, after which getInstallFile returns the empty default
        // again.
        editor.putString("install_file",packageName);
        editor.apply();
    }


    public int getIsPayFloat(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key isPayFloat reads as 0 until a value is stored.
        return sharedPreferences.getInt("isPayFloat",0);
    }

    public void setIsPayFloat(Context context,int isLogin){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("isPayFloat",isLogin);
        // commit() writes synchronously on the calling thread and returns a success flag that is
        // ignored here, unlike the apply() used by several other setters.
        editor.commit();
    }

    public boolean getFloatingWindowIsOpen(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Defaults to false, so the floating window counts as closed until set.
        return sharedPreferences.getBoolean("floating_window",false);
    }

    public void setFloatingWindowIsOpen(Context context,boolean is){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("floating_window",is);
        editor.commit();
    }


    //存储获取UA
    public String getUseragent(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Returns "" when no user agent was stored, so callers cannot tell an unset value from a
        // stored empty one.
        return sharedPreferences.getString("USER_AGENT","");
    }

    public void setUseragent(Context context,String useragent){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USER_AGENT",useragent);
        editor.commit();
    }

    //存储获取是否首次登录
    public int getIsFirstLogin(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key isFirst reads as 0 on a fresh install or after the preferences are cleared.
        return sharedPreferences.getInt("isFirst",0);
    }

    public void setIsFirstLogin(Context context,int isLogin){
        SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("isFirst",isLogin);
        editor.commit();
    }

    // 获取延时设置文本
    public String getDelayTime(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Unlike most string getters here, the default is a non-empty display label, so callers
        // get showable text before any delay was chosen.
        return sharedPreferences.getString("delayTime","延时:不开启>");
    }

    // 设置延时设置文本
    public void setDelayTime(Context context, String time) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("delayTime",time);
        editor.commit();
    }

    // 获取延时选项位置
    public int getDelayPosition(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Reads as 0 until setDelayPosition stores a position.
        return sharedPreferences.getInt("delayPosition",0);
    }

    // 设置延时选项位置
    public void setDelayPosition(Context context,int delayPosition) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("delayPosition",delayPosition);
        editor.commit();
    }

    // 获取上次保存的快速定时值
    public int getDelayPlayingTime(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Reads as 0 until setDelayPlayingTime stores a value.
        return sharedPreferences.getInt("delayPlayingTime",0);
    }

    // 设置快速定时值
    public void setDelayPlayingTime(Context context, int delayPlayingDelay) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("delayPlayingTime",delayPlayingDelay);
        editor.commit();
    }


    public void setAdAreaSetting(Context context,boolean flag){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("ad_area",flag);
        // Uses apply(), as do the other two ad settings below.
        editor.apply();
    }

    public boolean getAdAreaSetting(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // The three ad settings ad_area, ad_personal and ad_feedback all default to true, so each
        // reads as enabled until a setter stores false.
        return sharedPreferences.getBoolean("ad_area",true);
    }

    public void setAdPersonalSetting(Context context,boolean flag){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("ad_personal",flag);
        editor.apply();
    }

    public boolean getAdPersonalSetting(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("ad_personal",true);
    }

    public void setAdFeedbackSetting(Context context,boolean flag){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("ad_feedback",flag);
        editor.apply();
    }

    public boolean getAdFeedbackSetting(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("ad_feedback",true);
    }

    //存储获取微信公众号信息
    public String getWechat(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key wechat; returns "" when nothing was stored.
        return sharedPreferences.getString("wechat","");
    }

    public void setWechat(Context context,String userName){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("wechat",userName);
        editor.commit();
    }

    //存储获取电话信息
    public String getTel(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Reads key tel_no, the same key setTel writes; "" when unset.
        return sharedPreferences.getString("tel_no","");
    }

    public void setTel(Context context,String userName){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("tel_no",userName);
        editor.commit();
    }

    //获取存储的配置信息
    public String getConfig(){
        // Unlike most string getters here, this returns null when no config
        // was saved, and callers must check for it.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("app_config",null);
    }

    //设置配置
    public void setConfig(String config){
        // Uses MyApplication.instance instead of a Context parameter, so it works where no Context
        // is at hand but needs the application instance set first.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Passing null removes app_config, which makes getConfig return null again.
        editor.putString("app_config",config);
        editor.apply();
    }

    //存储会话ID
    public void putSessionId(Context context,String sessionId){
        // The context argument is ignored; the file is opened through MyApplication.instance,
        // which yields the same file because preferences are looked up by name for the whole app.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("sessionId",sessionId);
        editor.apply();
    }

    //获取会话ID
    public String getSessionId(Context context){
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Also ignores its context argument; returns "" when no session id was stored.
        return sharedPreferences.getString("sessionId","");
    }

    //获取用户唯一标识
    public String getAndroidId(){
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Needs no Context; returns "" when no id was stored.
        return sharedPreferences.getString("ANDROID_ID","");
    }

    //设置用户唯一标识
    public void setAndroidId(String androidId){
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("ANDROID_ID",androidId);
        editor.commit();
    }

    //设置会员是否有效及到期时间
    public void putVipValid(Context context,int flag){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("vipIsValid",flag);
        // Key vipIsValid, read back by getVipValid.
        editor.apply();
    }
    public void putVipDuration(Context context,String duration){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("vipTime",duration);
        editor.apply();
    }
    public int getVipValid(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Defaults to -1 rather than 0, so a never-stored flag can be told apart from a stored 0.
        return sharedPreferences.getInt("vipIsValid",-1);
    }
    public String getVipDuration(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Returned as stored; TimeUtil.compareVipIsValid and isForeverVip parse such a string as
        // yyyyMMdd after removing dashes, and throw NumberFormatException on anything else that is
        // not empty.
        return sharedPreferences.getString("vipTime","");
    }

    //存储用户头像连接
    public void putUserAvatar(Context context,String url){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("avatar",url);
        editor.apply();
    }

    //显示用户头像
    public String getUserAvatar(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key avatar; "" when no avatar link was stored.
        return sharedPreferences.getString("avatar","");
    }

    //显示用户简介
    public String getUserIntro(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key intro, written by putUserIntro; "" when unset.
        return sharedPreferences.getString("intro","");
    }

    //存储用户简介
    public void putUserIntro(Context context,String intro){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("intro",intro);
        editor.apply();
    }

    //显示用户昵称
    public String getUserName(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key nickName, written by putUserName; "" when unset.
        return sharedPreferences.getString("nickName","");
    }

    //存储用户昵称
    public void putUserName(Context context,String intro){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("nickName",intro);
        editor.apply();
    }

    //显示用户电话
    public String getUserMobile(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Reads key mobile, the same key putUserMobil writes.
        return sharedPreferences.getString("mobile","");
    }

    //存储用户电话
    public void putUserMobil(Context context,String intro){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("mobile",intro);
        editor.apply();
    }

    //获取用户ID
    public String getUserId(){
        // Reads through MyApplication.instance, so it needs no Context; "" when no user id is
        // stored.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getString("id","");
    }

    //存储用户ID
    public void putUserId(Context context,String id){
        // The context parameter is unused; only MyApplication.instance is consulted.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("id",id);
        editor.apply();
    }

    //存储新闻页面链接
    public void setNewsUrl(Context context,String newUrl){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("newUrl",newUrl);
        // Key newUrl, read back by getNewsUrl.
        editor.commit();
    }
    //获取新闻页面链接
    public String getNewsUrl(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("newUrl","");
    }

    public String getOaid(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key oaid; "" until setOaid stores a value.
        return sharedPreferences.getString("oaid", "");
    }

    public void setOaid(Context context,String oaid){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("oaid",oaid);
        editor.apply();
    }

    //微信appid
    public void setWxAppId(Context context,String appId){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("wxappId",appId);
        editor.commit();
    }

    public String getWxAppId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,Context.MODE_PRIVATE);
        // Key wxappId; "" until setWxAppId stores a value.
        return sharedPreferences.getString("wxappId","");
    }

    //获取新闻名称
    public String getNewsName(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key news_name, written by setNewsName.
        return sharedPreferences.getString("news_name","");
    }

    //存储新闻名称
    public void setNewsName(Context context,String newUrl){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("news_name",newUrl);
        editor.commit();
    }

    //设置是否被推广
    public void setIsShareVip(Context context,int isTuiVip){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("isShareVip",isTuiVip);
        editor.commit();
    }

    public int getIsShareVip(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Defaults to 1 rather than 0, so a missing isShareVip value reads the same as a stored 1.
        return sharedPreferences.getInt("isShareVip",1);
    }

    //设置推广点击链接信息
    public void setClickUrl(Context context,String newUrl){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("clickUrl",newUrl);
        editor.commit();
    }
    //获取推广点击链接信息
    public String getClickUrl(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        // Key clickUrl; "" when unset.
        return sharedPreferences.getString("clickUrl","");
    }


    //设置折扣次数
    public void setDiscountTimes(Context context,long newUrl){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Stored with putLong, so getDiscountTimes must read it with getLong; reading a key with a
        // type other than the one it was written with throws ClassCastException.
        editor.putLong("TIMES",newUrl);
        editor.commit();
    }
    //获取折扣次数
    public long getDiscountTimes(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong("TIMES", 0);
    }

    public void setIsRequestPermissionLastTime(Context context, long time) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Holds a millisecond timestamp; TimeUtil.compareIsNeedShow compares it with
        // System.currentTimeMillis() and rewrites it once a day has passed.
        editor.putLong("permission", time);
        editor.apply();
    }

    public long getIsRequestPermissionLastTime(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to 0, so with nothing stored compareIsNeedShow sees a gap far above one day and
        // returns true.
        return sharedPreferences.getLong("permission", 0);
    }

    public void setIsShow(Context context,int isShow) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("isShow", isShow);
        editor.commit();
    }

    public void setIsShowNews(Context context,int isShowNews) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Key isShowNews is separate from isShow, so each flag is stored and read on its own.
        editor.putInt("isShowNews", isShowNews);
        editor.commit();
    }

    public int getIsShow(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Both isShow and isShowNews read as 0 until set.
        return sharedPreferences.getInt("isShow", 0);
    }

    public int getIsShowNews(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getInt("isShowNews", 0);
    }

    public boolean getIsShowDiscountWin(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to false until setIsShowDiscountWin stores true.
        return sharedPreferences.getBoolean("isShowDiscountWin", false);
    }

    public void setIsShowDiscountWin(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("isShowDiscountWin", isFirst);
        editor.commit();
    }

    public void setIsFirstInstall(Context context, int isShowFirst) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Key isFirstInstall, read back by getIsFirstInstall below.
        editor.putInt("isFirstInstall", isShowFirst);
        editor.commit();
    }

    public void setRandomShow(Context context, int isRandom) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("randomShow", isRandom);
        editor.commit();
    }

    public int getRandomShow(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Key randomShow; 0 until set.
        return sharedPreferences.getInt("randomShow", 0);
    }

    public void setRandomTitle(Context context, String randomTitle) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("randomTitle", randomTitle);
        editor.commit();
    }

    public String getRandomTitle(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Key randomTitle; "" until set.
        return sharedPreferences.getString("randomTitle", "");
    }


    public int getIsFirstInstall(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads as 0 until setIsFirstInstall stores a value.
        return sharedPreferences.getInt("isFirstInstall", 0);
    }


    public void setIsChecked(Context context,boolean isFirst){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putBoolean("isChecked", isFirst);
        editor.commit();
    }

    public boolean getIsChecked(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Defaults to false until setIsChecked stores true.
        return sharedPreferences.getBoolean("isChecked", false);
    }

    //是否是广告解锁
    public void setIsAdUnlock(Context context, int isAdUnlock){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("isAdUnlock", isAdUnlock);
        editor.commit();
    }

    public int getIsAdUnlock(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Key isAdUnlock; 0 until set.
        return sharedPreferences.getInt("isAdUnlock",0);
    }

    //免费次数
    public void setAppFreeCount(int count){
        // Goes through MyApplication.instance like getAppFreeCount, so neither needs a Context.
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("freeCount", count);
        editor.apply();
    }

    public int getAppFreeCount(){
        SharedPreferences sharedPreferences=MyApplication.instance.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Reads as 0 when no count was stored.
        return sharedPreferences.getInt("freeCount", 0);
    }

    //存储IMSI和IMEI的数据
    public void setIMSI(Context context,String imsi){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("imsi", imsi);
        editor.apply();
    }

    public String getIMSI(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Like getIMEI below and getConfig, returns null rather than "" when nothing was stored,
        // so callers must check for null.
        return sharedPreferences.getString("imsi", null);
    }

    public void setIMEI(Context context,String imei){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("imei", imei);
        // Key imei, read back by getIMEI.
        editor.apply();
    }

    public String getIMEI(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sharedPreferences.getString("imei", null);
    }

}
