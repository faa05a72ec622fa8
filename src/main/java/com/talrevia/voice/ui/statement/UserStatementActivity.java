/*
 * Shows a privacy statement page in a WebView with a close button. actionStart passes an int flag
 * under the key statement_flag. onCreate finds the title view, then initDate reads the flag, sets
 * the page address and the title. initWebView then configures the view and loads that address, so
 * initDate has to run first.
 */
package com.talrevia.voice.ui.statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;

public class UserStatementActivity extends BaseActivity {

    /**
     * Public static and not final, so it starts at Java's default of 0.
     */
    public static int FLAG_PRIVATE_STATEMENT;
    private int mFlag;
    private WebView webView;
    private TextView pageTitleTxT;
    String privacyUrl;
    /**
     * The flag goes into the Intent under statement_flag, which is the key initDate reads back.
     */
    public static void actionStart(Activity activity, int flag) {
        Intent intent = new Intent(activity, UserStatementActivity.class);
        intent.putExtra("statement_flag", flag);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_statement);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStatementActivity.this.finish();
            }
        });
        // Must be assigned before initDate, which sets the title text on it.
        pageTitleTxT = (TextView) findViewById(R.id.tv_title);
        // initWebView loads privacyUrl, which only initDate assigns, so this order must be kept.
        initDate();
        initWebView();
    }

    private void initDate() {
        // Any exception in these steps is caught and ignored. The address is assigned before the
        // title lookup, so a failure in the title step still leaves the URL set.
        try {
            // Falls back to 0 when the screen is started without the extra.
            mFlag = getIntent().getIntExtra("statement_flag", 0);
            privacyUrl = "http://www.agreements.example/html/privacy.html";
            pageTitleTxT.setText(getString(R.string.user_statement_title));

        } catch (Exception e) {

        }

    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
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
            // No WebViewClient is set, so links tapped in the page are handed to another app.
            webView.loadUrl(privacyUrl);
        }
    }

    @Override
    public void testActivity() {

    }
}
