/*
 * Shows a web page under a chat title bar. actionStart puts the url and title into the Intent.
 * initView sets up the title and a WebView with JavaScript and DOM storage on, and initData loads
 * the url. Back, from the title bar or the system, first steps through the page history and closes
 * the screen only when there is nothing left.
 */
package com.melretia.onlinelibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.view.TitleBarChatView;

/**
 * 在标题栏下打开一个网页（如微信客服）
 */
public class BrowserXingActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener {
    private WebView webView;

    /**
     * The extra keys url and title must match the reads in initView and initData.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserXingActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser_xing;
    }

    @Override
    protected void initView() {
        TitleBarChatView titleBarChatView = findViewById(R.id.title_bar);
        titleBarChatView.setTitle(getIntent().getStringExtra("title"));
        titleBarChatView.setTitleBarClickListener(this);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void leftClick() {
        // Routing through onBackPressed gives the title-bar arrow the same history-first behaviour
        // as the system back key.
        onBackPressed();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go when the screen
        // closes.
        webView.destroy();
        super.onDestroy();
    }
}
