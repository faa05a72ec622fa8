/*
 * Task report outcome as two no-argument hooks, one for success and one for failure.
 */
package com.talrevia.voice.lisener;

/**
 * @desc 上报任务
 */
public interface ReportResultCallback {

    void success();

    void failure();
}
