/*
 * Each showWebView call builds a new SHFYWebView with its Client, makes it the only content of a
 * fresh full-screen dialog, and starts loading before showing it. The manager keeps no reference
 * to either, so every call opens another dialog.
 */
package com.talrevia.voice.view;

import android.app.Dialog;
import android.content.Context;

import java.util.Map;

/**
 * 在全屏弹窗里打开网页（如支付宝 H5 支付页），跳转到支付应用由 SHFYWebView 处理
 */
public class WebViewManager {

    private final Context mContext;
    private final boolean cancelable;

    /**
     * @param cancelable 返回键是否可关闭网页
     */
    public WebViewManager(Context context, boolean cancelable) {
        this.mContext = context;
        this.cancelable = cancelable;
    }

    /**
     * @param headers 额外的请求头，可为 null
     */
    public void showWebView(String url, Map<String, String> headers) {
        SHFYWebView webView = new SHFYWebView(mContext);
        webView.setWebViewClient();
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(webView);
        // Once the page history is used up, the back key reaches the dialog and cancels it only
        // when cancelable is true.
        dialog.setCancelable(cancelable);
        // Null headers use the one-argument loadUrl.
        if (headers == null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
        dialog.show();
    }
}
