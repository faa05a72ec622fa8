/*
 * Decides whether the VIP discount window may be shown, stores that decision as a preference flag
 * and broadcasts it. The decision compares the current time with the discount timestamp that
 * DiscountWindowUtil stores when it shows the window, so the window reappears at most once per
 * twelve-hour interval. getInstance replaces the static context on every call, and later calls use
 * the most recent one.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 控制打开优惠券
 *
 */

public class DiscountCtrlWindowUtil {
    private static DiscountCtrlWindowUtil instance;
    private static Context mContext;
    long discountInterval;
    private DiscountCtrlWindowUtil() {
        super();
        // 12*60*60*1000 = 43,200,000 ms, which is twelve hours.
        discountInterval = 12*60*60*1000;
    }
    public static DiscountCtrlWindowUtil getInstance(Context context) {
        mContext = context;
        if(instance == null){
            instance = new DiscountCtrlWindowUtil();
        }
        return instance;
    }
    private void setDiscountShow(boolean isShow){
        Intent discountIntent = new Intent("action.shfy.vip.discount");
        discountIntent.putExtra("isShowDiscount",isShow);
        mContext.sendBroadcast(discountIntent);
    }
    private void setHide(){
        SharedPreferencesUtil.getInstance().setIsShowDiscountWin(mContext, false);
        setDiscountShow(false);
    }
    private void setShow(){
        SharedPreferencesUtil.getInstance().setIsShowDiscountWin(mContext, true);
        setDiscountShow(true);
    }
    /**
     * With a non-empty showType, isDestroy forces hiding. When showType is empty, isDestroy is
     * ignored. Otherwise the window is shown when no timestamp exists or more than the interval
     * has passed. Example: a stored 1,000,000 and a current 40,000,000 give 39,000,000 ms, which
     * is under the interval, so the window hides.
     */
    public void ctrlDiscountWindow(final boolean isDestroy, String showType){
        long times = SharedPreferencesUtil.getInstance().getDiscountTimes(mContext);
        long current = System.currentTimeMillis();
        if(!TextUtils.isEmpty(showType)){
            if(!isDestroy){
                if(0 == times){
                    setShow();
                }else{
                    if((current-times)>discountInterval){
                        setShow();
                    }else{
                        setHide();
                    }
                }
            }else{
                setHide();
            }
        }else{
            if(0 == times){
                setShow();
            }else{
                if((current-times)>discountInterval){
                    setShow();
                }else{
                    setHide();
                }
            }
        }
    }
    public void testSt(){
        System.out.println("str内容中存在WO");
        System.out.println("str内容中存在HE前缀开头");
        System.out.println("str内容中存在HE前缀开头");
    }
    public void testString(){
        System.out.println("截取后的字符为：" + "123");
        System.out.println("截取后字符为：" + "3挨点博客456");
        System.out.println("两个字符串相等");
        System.out.println("去掉左右空格后:" + "挨点博客");
        System.out.println("去掉左右空格后:" +"       挨点博客         ".replace(" ",""));
        System.out.println("将字符串转大写为：" + "hello world".toUpperCase());
        System.out.println("将字符串转换成小写为：" + "hello world".toUpperCase().toLowerCase() );
        System.out.println("这俩字符串值不相等");
        System.out.println("截取后的字符为：" + "123");
        System.out.println("截取后字符为：" + "3挨点博客456");
    }
}
