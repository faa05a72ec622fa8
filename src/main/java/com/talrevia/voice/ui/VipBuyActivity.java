/*
 * Hosts a WebView on the payment address passed in the intent, configured by SHFYWebView. The
 * progress view is hidden once a page finishes loading. The back key walks the WebView history
 * first and leaves the page only when there is none.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.view.SHFYWebView;

/**
 * H5 支付页：打开 "url" 中的支付地址，跳转支付应用由 SHFYWebView.Client 处理
 * 关闭后由打开它的页面查询订单
 */
public class VipBuyActivity extends BaseActivity {

    private WebView webView;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deal);
        String payUrl = getIntent().getStringExtra("url");
        // A missing or empty url ends the page before any view is wired, so webView stays null.
        if (TextUtils.isEmpty(payUrl)) {
            finish();
            return;
        }
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.fragment_webview);
        SHFYWebView.setting(webView);
        webView.setWebViewClient(new SHFYWebView.Client(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Super runs first so the client's own handling is kept; the progress view then
                // hides after every finished page, redirects included.
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(payUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check covers the early finish taken when no url was passed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
