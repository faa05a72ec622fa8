/*
 * Shows a user protocol page, loaded from a fixed web address, in a WebView. The page is laid out
 * to fit the screen and can be zoomed, and a confirm button closes the screen.
 */
package com.talrevia.voice.ui.statement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity{

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        // The close listener is attached before the WebView is set up; both steps run within
        // onCreate.
        findViewById(R.id.ok_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProtocolActivity.this.finish();
            }
        });
        initWebView();

    }

    private void initWebView() {
        // No WebViewClient is set, so a link tapped in the page opens in another app rather than
        // in this view.
        webView = (WebView) findViewById(R.id.protocol_content);
        WebSettings webSettings = webView.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置支持可视窗口适应屏幕的webview标签
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //加载URL
        if (webView != null) {
            // loadUrl returns at once; the page arrives after onCreate has finished.
            webView.loadUrl("http://www.agreements.example/html/eula_oppo.html");
        }
    }

    @Override
    public void testActivity() {

    }
}
