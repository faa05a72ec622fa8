/*
 * Declares a single no-argument hook for reacting to a click on the VIP module.
 */
package com.talrevia.voice.lisener;

/**
 * 点击vip模块的回调
 */
public interface VipClickCallback {

    void onVipClick();
}
