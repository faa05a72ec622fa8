/*
 * Maps server error messages to user feedback. A not-logged-in message (the 1010 marker) raises a
 * toast and opens LoginActivity; a 4003 message shows a fixed toast; anything else is shown as it
 * came. testString prints the results of a few String lookups.
 */
package com.talrevia.voice.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrevia.voice.ui.LoginActivity;

public class LoginInvalidDealUtil {

    private static LoginInvalidDealUtil instance = null;

    private LoginInvalidDealUtil() {
    }

    public static LoginInvalidDealUtil getInstance() {
        if (null == instance) {
            instance = new LoginInvalidDealUtil();
        }
        return instance;
    }

    //处理无效登录的回调信息
    public void dealLoginInvalidCallback(Context context, String msg) {
        // Null or empty messages are ignored, with no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The checks run in order, so a message that contains both markers takes the login path.
        if (msg.contains("1010用户未登录")) {
            TipsUtil.getInstance().showToast(context, "您未登录，请登录后再操作！");
            Intent intent = new Intent(context, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start LoginActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (msg.contains("4003")) {
            TipsUtil.getInstance().showToast(context, "你已经参加该过活动了！");
        } else {
            TipsUtil.getInstance().showToast(context, msg);
        }
    }

    public void testString() {
        int test = 9;
        // LogUtils.e does nothing here, because its debug gate returns false.
        LogUtils.e("test=" + test);
        //返回指定索引的字符
        String colList = "张三疯";
        // Index 2 is the third character.
        char getChar = colList.charAt(2);
        System.out.println("指定字符为：" + getChar);

        //切割字符串,转换成字符数组
        char[] c = colList.toCharArray();
        //遍历输出该字符串
        for (int i = 0; i < c.length; i++) {
            System.out.println("转为数组输出:" + c[i]);
        }

        //从指定位置开始查找"为"的匹配位置
        String str = "只为挨你近一点";
        // The search starts at index 2, past the only 为, which is at index 1, so indexId is -1; 你
        // is at index 3 and the last 点 is at index 6.
        int indexId = str.indexOf("为", 2);
        System.out.println("你的位置为:" + str.indexOf("你"));
        System.out.println("为的位置为:" + indexId);
        System.out.println("点最后出现的位置为:" + str.lastIndexOf("点"));

        //查找该字符串出现的位置
        str = "只为挨你近一点";
        indexId = str.indexOf("为", 2);
        System.out.println("你的位置为:" + str.indexOf("你"));
        System.out.println("为的位置为:" + indexId);
        System.out.println("点最后出现的位置为:" + str.lastIndexOf("点"));


    }

}
