package com.talrevia.voice.utils.wx;

/**
 * 微信支付结果通知
 */
public interface INotifyMessage {

    /**
     * @param resultType 0 支付失败，1 支付成功，2 取消
     */
    void sendMessage(int resultType);
}
