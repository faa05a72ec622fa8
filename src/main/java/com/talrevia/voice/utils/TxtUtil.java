/*
 * Static helpers that style and format text: fake-bold text, phone numbers masked to a fixed
 * pattern, message counts capped at "99+", clipboard copy with a toast, and SpannableStrings whose
 * coloured or clickable range is computed from fixed prefix lengths.
 */
package com.talrevia.voice.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @dec 文本工具类
 */
public class TxtUtil {

    public static void setTextStyle(TextView textView) {
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
    }

    public static void setTelNumber(String tel, TextView textView) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        textView.setText(telFormat(tel));
    }

    /**
     * Empty input and input shorter than 11 characters both give an empty string rather than a
     * partial mask.
     */
    public static String telFormat(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return "";
        }
        if (tel.length() < 11) {
            return "";
        }

        // Keeps characters 0-2 and 8-10 and masks the five in between: "13812345678" becomes
        // "138*****678"; anything past the eleventh character is dropped.
        return tel.substring(0, 3) + "*****" + tel.substring(8, 11);
    }

    public static void init(Context context, String text) {
        // Copies text to the system clipboard under the label "text" and confirms it with a short
        // toast.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
    }

    public static String msgCount(int num) {
        // 100 becomes "99+", while 99 and any lower value, negatives included, are returned as
        // their decimal text.
        if (num > 99) {
            return "99+";
        }
        return "" + num;
    }

    public static SpannableString setForegroundColor(String type) {
        String str = "恭喜您，本次成功开通" + type + "会员！";
        SpannableString spannableString = new SpannableString(str);
        // The fixed prefix before type is 10 characters long, so the red span covers exactly the
        // type name, from index 10 to 10 + its length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                10, 10 + type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 任务成功广播展示
     * 参数1：获奖者手机号
     * 参数2：获得金额
     * 参数3：任务二级标题
     */
    public static SpannableString setTaskSuccessColor(String phone, String price, String type) {
        String str = phone + price + type;
        SpannableString spannableString = new SpannableString(str);
        // The red span covers only price, which starts right after phone in the joined text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                phone.length(), phone.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 联系客服点击跳转
     */
    public static SpannableString copyWechat(Activity context) {
        String txt = "查询无付费成功记录，有疑问请" + "联系客服";
        SpannableString spannableString = new SpannableString(txt);
        // The 14-character prefix is followed by the 4-character customer-service phrase, so the
        // span from 14 to 18 covers exactly those words; tapping them calls gotoCustomerService.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityOpenUtil.getInstance().gotoCustomerService(context);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(-9398);
            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


}
