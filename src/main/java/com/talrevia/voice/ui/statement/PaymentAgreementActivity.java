/*
 * Shows a payment agreement page, loaded from a fixed web address, in a WebView with zoom controls
 * enabled. A confirm button closes the screen.
 */
package com.talrevia.voice.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

public class PaymentAgreementActivity extends BaseActivity{

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_agreement);
        init();
    }

    private void init() {
        // The page load starts asynchronously here, so the content may still be arriving when the
        // confirm button is wired.
        initWebView();
        findViewById(R.id.ok_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentAgreementActivity.this.finish();
            }
        });
    }

    private void initWebView() {
        // No WebViewClient is set, so links tapped inside the page are handed to another app
        // instead of opening in this view.
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //加载资源
        webView.loadUrl("http://www.agreements.example/html/payment.html");
    }

    @Override
    public void testActivity() {

    }
}
