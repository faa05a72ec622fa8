/*
 * Every instance applies the shared settings at construction, and the static setting and the
 * nested Client can also serve a plain WebView. The client is attached only when
 * setWebViewClient() is called. onKeyDown consumes back presses while the page history can go
 * back.
 */
package com.talrevia.voice.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * 应用内网页：自带设置和 WebViewClient，返回键先回退网页历史
 */
public class SHFYWebView extends WebView {

    public SHFYWebView(Context context) {
        super(context);
        setting(this);
    }

    public SHFYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setting(this);
    }

    /**
     * JavaScript and DOM storage are on, and wide viewport with overview mode scales pages to the
     * view's width.
     */
    public static void setting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * The no-argument overload installs Client with this view's context; without it, the WebView
     * keeps its default client behaviour.
     */
    public void setWebViewClient() {
        setWebViewClient(new Client(getContext()));
    }

    /**
     * @return true 已回退到上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                goBack();
                return true;
            }
            // With no history left, false leaves the back key unhandled, so it goes on to the
            // enclosing dialog or activity; other keys keep the WebView's own handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * http(s) 在本页打开；其它协议（如 alipays://、weixin://）交给对应的应用
     */
    public static class Client extends WebViewClient {

        private final Context mContext;

        public Client(Context context) {
            this.mContext = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Null, http and https stay in the WebView by returning false; every other scheme
            // leaves the page as an ACTION_VIEW intent.
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starting an activity from a context that is not an Activity requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no installed app handles the scheme, only a toast is shown.
                Toast.makeText(mContext, "该应用未安装", Toast.LENGTH_SHORT).show();
            }
            // True in both branches stops the WebView from trying to load the non-web URL itself.
            return true;
        }
    }
}
