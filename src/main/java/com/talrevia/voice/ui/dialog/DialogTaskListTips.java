/*
 * Fixed-text DialogMain on the default layout.
 */
package com.talrevia.voice.ui.dialog;

import android.content.Context;

import com.talrevia.voice.R;

/**
 * 做任务页的活动规则弹窗，点"知道了"关闭
 */
public class DialogTaskListTips extends DialogMain {

    public DialogTaskListTips(Context context) {
        super(context);
        setTitle("活动规则");
        setMessage("1. 完成每日任务可获得点券和活跃度；\n"
                + "2. 活跃度达到要求后可领取对应的活跃度奖励，领取时可观看视频使奖励翻倍；\n"
                + "3. 点券可在兑换商城兑换会员等商品；\n"
                + "4. 每日任务和活跃度每天零点重置。");
        // A null listener leaves the yes view on its default click, which dismisses. The no view
        // is hidden, so besides the back key this button is the only way out.
        setYesOnclickListener("知道了", null);
        setShown(R.id.no, false);
    }
}
