/*
 * Logout outcome: a no-argument success hook, or fail with a message string.
 */
package com.talrevia.voice.lisener;

/**
 * @desc 退出登录
 */
public interface LogoutCallBack {


    void success();

    void fail(String s);
}
