/*
 * Shows a news or ad page in a WebView and switches between a title bar and a back bar depending
 * on where the user is in its history. onCreate reads the URL and title from the launching Intent,
 * then builds the widgets and loads the page with default HTTP headers. The shared webClient
 * decides after each page load which bar to show, keeps http(s) links inside the WebView and hands
 * any other scheme to the system. The hardware back key and the home button step back through
 * WebView history before the activity closes.
 */
package com.talrevia.voice.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.OpenWebPageUtil;
import com.talrevia.voice.utils.SharedPreferencesUtil;

import java.util.Map;

public class AdNewsActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * Both come from Intent extras in initData and stay null if the extras are absent.
     */
    private String loadUrl;
    private String name;
    private Context mContext;
    private LinearLayout backBarLL;

    private TextView pageTitleTxt;
    private Button btnHome;

    // 进度框
    private LinearLayout loadingLayout;

    /**
     * Shown on the first page, while backBarLL is shown on later pages; onHomePage and onOtherPage
     * only ever make one of the pair visible.
     */
    private RelativeLayout titleBarRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_news_webview);
        mContext = this;
        // Runs after setContentView because init looks up views in that layout.
        init();
    }

    /**
     * 关闭进度框
     */
    private void dismissProgress() {
        // Does nothing while loadingLayout is null, and also when the layout is already hidden.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void init() {
        // Must run before initWidget, because setPageTitle reads name and initWebView reads
        // loadUrl.
        initData();
        initWidget();
    }

    private void initData() {
        // Any exception is swallowed, leaving loadUrl and name null.
        try {
            Intent mIntent = getIntent();
            loadUrl = mIntent.getStringExtra("newsUrl");
            name = mIntent.getStringExtra("newsName");
        } catch (Exception e) {
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webView = findViewById(R.id.fragment_webview);
        webSetting(webView);

        // WebView sends these headers only with this first request, not with later navigations
        // inside the page.
        Map<String, String> map = HttpHeaderUtils.getHeadersByDefault(mContext, null);
        webView.loadUrl(loadUrl, map);
    }

    private void initWidget() {
        btnHome = findViewById(R.id.buttonHome);
        btnHome.setOnClickListener(this);


        titleBarRL = findViewById(R.id.title_bar_rl);
        backBarLL = findViewById(R.id.back_bar_ll);
        // Closes the activity at once, unlike the back key, which walks WebView history first.
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setPageTitle();
        initWebView();
    }


    /**
     * 根据当前页是否并不是首页显示返回箭头
     */
    private void isShowBar() {
        // Uses WebView history alone: any earlier entry means the back bar is shown.
        if (webView.canGoBack()) {
            onOtherPage();
        } else {
            onHomePage();
        }
    }

    /**
     * 当前页面为首页
     */
    private void onHomePage() {
        titleBarRL.setVisibility(View.VISIBLE);
        backBarLL.setVisibility(View.GONE);
    }

    /**
     * 当前页面不为首页
     */
    private void onOtherPage() {
        titleBarRL.setVisibility(View.GONE);
        backBarLL.setVisibility(View.VISIBLE);
    }

    /**
     * 设置页面标题
     */
    private void setPageTitle() {
        pageTitleTxt = findViewById(R.id.fragment_more_title_iv);
        // When name is null or empty, the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(name))
            pageTitleTxt.setText(name);
    }

    /**
     * 显示进度框
     */
    private void showProgress() {
        // Acts only when loadingLayout exists and is currently GONE; an INVISIBLE layout is left
        // as it is.
        if (loadingLayout != null && View.GONE == loadingLayout.getVisibility()) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void webSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置是否可以访问文件
        settings.setAllowFileAccess(true);
        // 缩放至屏幕的大小
        settings.setLayoutAlgorithm(
                android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //是否使用缓存
        settings.setAppCacheEnabled(false);

        //开启DatabaseStorage API
        settings.setDatabaseEnabled(true);
        //开启DOM storage API
        settings.setDomStorageEnabled(true);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        // The setter is only called on newer SDKs, so pages can start media without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // 应用可以有缓存
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //不使用缓存，总是加载网络数据
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        //混合加载模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, https pages may also load http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        // webClient is a field initializer, so it is already set before onCreate reaches this
        // call.
        webView.setWebViewClient(webClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Every download the page starts goes to downloadApk, whatever its MIME type or
                // size.
                OpenWebPageUtil.getInstance(mContext).downloadApk(url, true);
            }
        });
        // Third-party cookies are only set on API 21 and later, where this method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许第三方 Cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A finished URL that equals the saved news URL always counts as home, even with
            // history behind it; any other URL, or an empty saved value, falls back to the history
            // check in isShowBar.
            String homePage = SharedPreferencesUtil.getInstance().getNewsUrl(mContext);
            if (!TextUtils.isEmpty(homePage) && homePage.equals(url)) {
                onHomePage();
            } else {
                isShowBar();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the page from loading whenever the certificate check fails.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView deal with the null URL itself.
            if (url == null) return false;
            try {
                    // The base class returns false, so the WebView loads http and https links
                    // itself.
                    if (url.startsWith("http://")||url.startsWith("https://")){
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                // Any other scheme, for example "tel:123", is sent to the system as ACTION_VIEW;
                // if no app handles it, the exception is caught and true still stops the WebView
                // from trying to load it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;

            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in WebView history; on the first page it closes the activity and
        // still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回上一页面
                return true;
            } else {
                finish();
            }
        }
        // Other keys are not consumed, and super.onKeyDown is not called for them.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonHome:
                // Both branches refresh the bars, so a tap on the first page only re-syncs them
                // with canGoBack.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回上一页面
                    isShowBar();
                } else {
                    isShowBar();
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity and resumes it in onResume.
        webView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Re-syncs the bars with the current history when the activity comes back to the front.
        isShowBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's native resources after the activity's own teardown.
        webView.destroy();
    }

    /**
     * Returns false for a null context, null data, or a URI no installed activity can open;
     * otherwise it starts the view with FLAG_ACTIVITY_NEW_TASK and returns true.
     */
    public boolean startActivity(Context context, Uri data) {
        if (context == null) {
            return false;
        }
        if (data == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids the exception startActivity throws when nothing resolves.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }


    public static class SingletonDemo05 {

        public static void main(String[] args) {
            Singleton s01 = Singleton.getInstance();
            Singleton s02 = Singleton.getInstance();
            Singleton s03 = Singleton.getInstance();
            s01.print();
            s02.print();
            s03.print();
        }
    }

    // 饿汉式单例
    static class Singleton {
        /**
         * Created once when the class is initialized, so getInstance hands back the same object
         * every time without any locking.
         */
        private static Singleton instance = new Singleton();

        private Singleton() {

        }

        public static Singleton getInstance() {

            return instance;
        }

        public void print() {
            System.out.println("Hello World!!!");
        }
    }
}
