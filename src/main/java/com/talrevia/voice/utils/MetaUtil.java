/*
 * Reads the install channel from the APK through WalleChannelReader, falling back to Other when
 * none is found.
 */
package com.talrevia.voice.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class MetaUtil {


    private static MetaUtil instance = null;

    private MetaUtil() {
    }

    public static MetaUtil getInstance() {
        if (null == instance) {
            instance = new MetaUtil();
        }
        return instance;
    }

    /**
     * 获取渠道号，未读取到时返回"Other"
     */
    public String getAppMetaData(Context context, String mKey) {

        String channel = WalleChannelReader.getChannel(context);
        // A null or empty channel becomes Other, so the method never returns null or empty.
        if (null == channel || channel.isEmpty()) {
            channel = "Other";
        }

        return channel;
    }

    public void testString() {

        String data = "zhangsan  35   nan";
        String data2 = "boo:and:foo";
        //切割字符串
        data2.split(":");
        data2.split("o");
        //使用==进行比较
        if (data == data2) {
            System.out.println("这俩字符串值相等");
        } else {
            System.out.println("这俩字符串值不相等");
        }

        //去掉字符串前后的空格 如果中间有空格的话不进行去除
        System.out.println("去掉左右空格后:" + data2.trim());

        //替换该字符串中所有的空格
        System.out.println("去掉左右空格后:" + data2.replace(" ", ""));

    }
}
