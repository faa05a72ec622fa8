/*
 * Wraps the server's check-in, task, activity-award and coin-exchange calls behind one shared
 * instance. Each public method builds either query text or a parameter map and hands it to
 * ApiRequest.get or ApiRequest.post together with the static Context. On success the response
 * string is parsed with fastjson into the matching entity and handed to the caller's callback; on
 * failure the message is passed through unchanged. The three calls that grant or spend coins go
 * through postAward, so each of them reports an AwardTakenInfo. Every request passes mContext,
 * which stays null until some getInstance call receives a non-null Context.
 */
package com.talrevia.voice.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrevia.voice.entity.AwardInfo;
import com.talrevia.voice.entity.AwardTakenInfo;
import com.talrevia.voice.entity.CheckIn;
import com.talrevia.voice.entity.GoodList;
import com.talrevia.voice.entity.ReportResult;
import com.talrevia.voice.entity.TaskList;
import com.talrevia.voice.lisener.AwardCallBack;
import com.talrevia.voice.lisener.AwardTakenCallBack;
import com.talrevia.voice.lisener.CheckInCallBack;
import com.talrevia.voice.lisener.GoodListCallback;
import com.talrevia.voice.lisener.ReportCallBack;
import com.talrevia.voice.lisener.TaskListCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：签到、任务、活跃度奖励和金币兑换
 */
public class TaskEngine {
    /**
     * Static, so the one instance always uses the Context from the most recent non-null
     * getInstance argument.
     */
    private static Context mContext = null;
    private static TaskEngine instance = null;

    private TaskEngine() {
    }

    /**
     * 只实例化一次，context 为 null 时沿用之前的
     */
    public static TaskEngine getInstance(Context context) {
        // A null argument keeps the earlier Context, so code without a Context can still reach the
        // instance.
        if (context != null) {
            mContext = context;
        }
        // Created on the first call and returned unchanged by every later call.
        if (instance == null) {
            instance = new TaskEngine();
        }
        return instance;
    }

    /**
     * 本周签到列表（周一到周日）
     */
    public void listCheckin(final CheckInCallBack callBack) {
        // Passing null as the third argument sends the GET with no query text.
        ApiRequest.get(mContext, "http://api.example/api/task/listCheckin", null, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                // The whole response, including code and message, becomes the CheckIn object, not
                // just its data list.
                callBack.success(JSON.parseObject(response, CheckIn.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 签到、补签或翻倍（同一天再次提交）
     */
    public void finishCheckIn(int checkinId, AwardTakenCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Only the day's id is sent, so a plain check-in, a make-up check-in and a doubling look
        // the same from the client side.
        paramsMap.put("id", checkinId);
        // postAward parses the reply as AwardTakenInfo, so the coins just granted and the new
        // balance come back in its data.
        postAward("http://api.example/api/task/finishCheckIn", paramsMap, callBack);
    }

    /**
     * 任务列表
     */
    public void getTaskList(int page, final TaskListCallback callBack) {
        // Query text is built by concatenation: page 2 gives "page=2".
        ApiRequest.get(mContext, "http://api.example/api/task/getTaskList", "page=" + page, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, TaskList.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 完成任务上报
     */
    public void finishTask(int taskId, final ReportCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("taskId", taskId);
        // Parsed into ReportResult rather than AwardTakenInfo, which is why this call does not use
        // postAward.
        ApiRequest.post(mContext, "http://api.example/api/task/finishTask", paramsMap, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, ReportResult.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 活跃度奖励列表
     */
    public void listAward(final AwardCallBack callBack) {
        ApiRequest.get(mContext, "http://api.example/api/task/listAward", null, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, AwardInfo.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 领取活跃度奖励（看视频后再次领取为翻倍）
     */
    public void takeAward(int awardId, AwardTakenCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Only awardId is sent, so a first claim and a later doubled claim produce identical
        // requests.
        paramsMap.put("awardId", awardId);
        postAward("http://api.example/api/task/takeAward", paramsMap, callBack);
    }

    /**
     * 兑换商品列表
     */
    public void listGoods(int page, final GoodListCallback callBack) {
        // Same paging form as getTaskList: page 1 gives "page=1".
        ApiRequest.get(mContext, "http://api.example/api/task/listGoods", "page=" + page, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, GoodList.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }

    /**
     * 金币兑换商品
     */
    public void exchangeCoin(int goodId, AwardTakenCallBack callBack) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Only the goods id is sent; the coin cost is not part of the request.
        paramsMap.put("goodId", goodId);
        postAward("http://api.example/api/task/exchangeCoin", paramsMap, callBack);
    }

    /**
     * Shared by finishCheckIn, takeAward and exchangeCoin: it posts the given map and parses any
     * successful reply into AwardTakenInfo, whose data carries takeCoinNum and userCoinNum.
     */
    private void postAward(String url, Map<String, Object> paramsMap, final AwardTakenCallBack callBack) {
        ApiRequest.post(mContext, url, paramsMap, new ApiRequest.Result() {
            @Override
            public void success(String response) {
                callBack.success(JSON.parseObject(response, AwardTakenInfo.class));
            }

            @Override
            public void failure(String msg) {
                callBack.failure(msg);
            }
        });
    }
}
