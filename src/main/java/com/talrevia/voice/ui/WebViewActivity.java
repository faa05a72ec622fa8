/*
 * Opens the URL passed under the "visitUrl" extra in an SHFYWebView and closes at once if none is
 * given. The back key first goes to the web view; the activity finishes only when the web view
 * does not consume it. An inner Menu class prints a numbered text menu to standard output.
 */
package com.talrevia.voice.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.view.SHFYWebView;

public class WebViewActivity extends BaseActivity {

    private SHFYWebView webView;
    private String loadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        initData();
        initWebView();
    }

    private void initData() {
        try {
            // A failure reading the extra is ignored, leaving loadUrl null so that initWebView
            // finishes the activity.
            loadUrl = getIntent().getStringExtra("visitUrl");
        } catch (Exception e) {

        }
    }

    private void initWebView() {
        webView = (SHFYWebView) findViewById(R.id.ecWebView);
        // Null and empty URLs are both rejected before anything is loaded.
        if (TextUtils.isEmpty(loadUrl)) {
            finish();
            return;
        }
        webView.loadUrl(loadUrl);
        webView.setWebViewClient();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The web view gets the back key first; finish is called only when it reports the key
            // unhandled.
            if (webView.onKeyDown(keyCode, event)) {
                return true;
            } else {
                finish();
            }
        }
        // Keys other than back are reported as unhandled and are not passed to the default
        // handler.
        return false;
    }

    public class Menu{

        public Menu() {
            while (true){
                show();
            }
        }

        /**
         * Prints the menu header followed by four data options numbered 1 to 4 and option 0 for
         * exit.
         */
        public void show(){
            System.out.println("===== Xxx系统 =====");
            System.out.println("    [1]、增加数据");
            System.out.println("    [2]、删除数据");
            System.out.println("    [3]、修改数据");
            System.out.println("    [4]、查看数据");
            System.out.println("    [0]、系统退出\n");
        }
    }
}
