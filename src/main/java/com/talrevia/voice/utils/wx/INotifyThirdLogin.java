/*
 * Callback through which a successful WeChat authorization code reaches the page waiting for the
 * login result.
 */
package com.talrevia.voice.utils.wx;

/**
 * 微信登录授权结果通知
 */
public interface INotifyThirdLogin {

    void loginByWxCode(String wxCode);
}
