/*
 * Task report result: success carries a ReportResult, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.ReportResult;

/**
 * @desc 下发任务的通知接口
 */
public interface ReportCallBack {

    void success(ReportResult reportResult);

    void failure(String msg);
}
