/*
 * Holds at most one payment listener and one login listener, and forwards each result to whichever
 * listener is currently set. A result that arrives while its slot is empty is dropped, and setting
 * a new listener replaces the old one.
 */
package com.talrevia.voice.utils.wx;

/**
 * 保存当前页面的监听，微信回调页（wxapi）把支付结果或登录 code 交给它
 */
public class NotifyMessageManager {

    private static NotifyMessageManager instance;
    private INotifyMessage notifyMessage;
    private INotifyThirdLogin notifyThirdLogin;

    private NotifyMessageManager() {
    }

    public static NotifyMessageManager getInstace() {
        if (instance == null) {
            instance = new NotifyMessageManager();
        }
        return instance;
    }

    /**
     * Both setters share one name, and the argument's static type picks the slot; clearing one
     * needs a typed null such as (INotifyMessage) null, because a bare null is ambiguous.
     */
    public void setNotifyMessage(INotifyMessage notifyMessage) {
        this.notifyMessage = notifyMessage;
    }

    public void setNotifyMessage(INotifyThirdLogin notifyThirdLogin) {
        this.notifyThirdLogin = notifyThirdLogin;
    }

    /**
     * 支付结果
     */
    public void sendMessage(int resultType) {
        if (notifyMessage != null) {
            notifyMessage.sendMessage(resultType);
        }
    }

    /**
     * 微信登录 code
     */
    public void loginByWxCode(String wxCode) {
        if (notifyThirdLogin != null) {
            notifyThirdLogin.loginByWxCode(wxCode);
        }
    }
}
