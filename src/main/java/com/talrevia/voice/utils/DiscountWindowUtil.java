/*
 * Opens the VIP discount dialog activity after fetching the current discount offer from VipEngine.
 * isShowDiscountWindow acts only when the show flag set by DiscountCtrlWindowUtil is true, while
 * showDiscountWindow skips that check. Both then store the current time as the discount timestamp
 * and clear the flag, which starts the twelve-hour wait that DiscountCtrlWindowUtil checks. The
 * static context is replaced on each getInstance call and is used for the request, the preference
 * writes and starting the activity.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;

import com.talrevia.voice.engine.VipEngine;
import com.talrevia.voice.entity.VipDiscount;
import com.talrevia.voice.lisener.VipDiscountCallBack;
import com.talrevia.voice.ui.VipDiscountDigAct;

/**
 * 控制打开优惠券
 *
 */

public class DiscountWindowUtil {
    private static DiscountWindowUtil instance;
    private static Context mContext;
    private DiscountWindowUtil() {
        super();
    }
    public static DiscountWindowUtil getInstance(Context context) {
        mContext = context;
        if(instance == null){
            instance = new DiscountWindowUtil();
        }
        return instance;
    }
    private void getVipDiscount(){
        VipEngine.getInstance(mContext).getDiscountPrice(new VipDiscountCallBack() {
            @Override
            public void success(VipDiscount vipDiscount) {
                // The dialog opens only when the response, its data and its VIP type are all
                // non-null. A failure is ignored, so no window appears and nothing is retried.
                if(vipDiscount!=null){
                    VipDiscount.DataBean vipDiscountData = vipDiscount.getData();
                    if(vipDiscountData!=null && vipDiscountData.getVipType()!=null){
                        gotoDiscountPage(vipDiscount);
                    }
                }
            }
            @Override
            public void failure(String msg) {
            }
        });
    }

    private void gotoDiscountPage(VipDiscount vipDiscount) {
        Intent discountIntent = new Intent();
        discountIntent.setClass(mContext, VipDiscountDigAct.class);
        discountIntent.putExtra("vip_discount_info", vipDiscount);
        // NEW_TASK is needed because the stored context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        discountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(discountIntent);
    }

    public void isShowDiscountWindow() {
        boolean isShowDiscountWin = SharedPreferencesUtil.getInstance().getIsShowDiscountWin(mContext);
        if(isShowDiscountWin){
            getVipDiscount();
            // The timestamp and flag are written right after the request starts, without waiting
            // for its result. They are updated even when the fetch fails or returns no discount.
            SharedPreferencesUtil.getInstance().setDiscountTimes(mContext, System.currentTimeMillis());
            SharedPreferencesUtil.getInstance().setIsShowDiscountWin(mContext, false);
        }
    }
    public void showDiscountWindow(){
        getVipDiscount();
        SharedPreferencesUtil.getInstance().setDiscountTimes(mContext, System.currentTimeMillis());
        SharedPreferencesUtil.getInstance().setIsShowDiscountWin(mContext, false);
    }

    public void testSt(){
        System.out.println("这俩字符串值不相等");
        System.out.println("截取后的字符为：" + "123");
        System.out.println("截取后字符为：" + "3挨点博客456");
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
    }
}
