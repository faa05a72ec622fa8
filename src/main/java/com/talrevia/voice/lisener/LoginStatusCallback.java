/*
 * Login state check: success carries a boolean flag, while failure carries no argument.
 */
package com.talrevia.voice.lisener;

public interface LoginStatusCallback {
    //登录成功
    void success(boolean isLogin);

    //登录失败
    void failure();
}
