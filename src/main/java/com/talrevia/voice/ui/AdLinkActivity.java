/*
 * Shows an ad link from the taskUrl extra in a WebView and counts down taskTime seconds (60 by
 * default) on screen. When the countdown ends it reports success to the static CountTimeCallback;
 * if the activity is destroyed first it reports failure, and isFinish makes the two outcomes
 * exclusive. The title bar or the back bar is shown depending on whether the WebView has history
 * to go back to, refreshed after each page load, on resume and on the home button.
 */
package com.talrevia.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevia.voice.R;
import com.talrevia.voice.base.BaseActivity;
import com.talrevia.voice.lisener.CountTimeCallback;
import com.talrevia.voice.utils.HttpHeaderUtils;
import com.talrevia.voice.utils.OpenWebPageUtil;
import com.talrevia.voice.utils.TipsUtil;

import java.util.Map;

/**
 * Description: 在应用内浏览广告链接网页并计时
 */

public class AdLinkActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * Set only by the timer's onFinish; onDestroy reports failure while it is still false.
     */
    private boolean isFinish;
    private Button btnHome;
    private LinearLayout backBarLL;
    private RelativeLayout titleBarRL;
    private String loadUrl;
    /**
     * Seconds, not milliseconds; replaced by the taskTime extra when present.
     */
    private int needBrowseTime = 60;
    private ProgressBar loadingLayout ;
    private TextView pageCountTxt;
    /**
     * Static, so it is shared by every instance and must be set through setCountTimeCallback
     * before launch; it stays set after the activity ends.
     */
    private static CountTimeCallback mCountTimeCallback;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_link_webview);
        mContext = this;

       init();
    }
    private void init(){
        // Data must load first because initWidget ends in initWebView, which reads loadUrl and
        // needBrowseTime.
        initData();
        initWidget();
    }
    private void initData(){

        // On any failure here loadUrl stays null and the 60-second default is kept.
        try{
            Intent intent = getIntent();
            loadUrl = intent.getStringExtra("taskUrl");
            needBrowseTime = intent.getIntExtra("taskTime",needBrowseTime);
        }catch (Exception e){

        }
    }
    private void initWidget(){
        pageCountTxt = findViewById(R.id.count_time_tv);
        loadingLayout = findViewById(R.id.progress_bar);
        btnHome = findViewById(R.id.buttonHome);
        btnHome.setOnClickListener(this);
        titleBarRL = findViewById(R.id.title_bar_rl);
        backBarLL = findViewById(R.id.back_bar_ll);
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initWebView();
    }

    private void initWebView() {

        webView = findViewById(R.id.fragment_webview);
        webSetting(webView);
        // Only http or https URLs are loaded; a null or other scheme leaves the page blank, yet
        // the timer below still starts.
        String scheme = loadUrl == null ? null : Uri.parse(loadUrl).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(mContext,null);
            webView.loadUrl(loadUrl,headers);
        }
        TipsUtil.getInstance().showToast(mContext,"60秒后返回可完成任务");
        // Seconds become milliseconds with a one-second tick, e.g. taskTime 30 gives 30000 ms and
        // 30 ticks.
        startTimer(needBrowseTime * 1000);
    }

    private void webSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setAllowFileAccess(false); //不允许访问本地文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false); //是否使用缓存
        webSettings.setDatabaseEnabled(true); //开启数据库存储
        webSettings.setDomStorageEnabled(true); //开启本地DOM存储
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);  //使WebView可以播放视频
        }
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Every load goes to the network rather than to the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        webView.getSettings().setAllowContentAccess(true);
        // webClient is an instance field initializer, so it is already built before onCreate
        // reaches this call.
        webView.setWebViewClient(webClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Any download the page starts is handed to OpenWebPageUtil instead of the
                // WebView.
                OpenWebPageUtil.getInstance(mContext).downloadApk(url,true);
            }
        });
        if (Build.VERSION.SDK_INT >= 21)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView handle the load itself.
            if(url == null) return false;

            try{
                // Non-web schemes go to the system as ACTION_VIEW and return true so the WebView
                // does not try to load them; if no app handles the scheme, the catch also returns
                // true and the page stays.
                if (!url.startsWith("http://") && !url.startsWith("https://") ){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }catch (Exception e){
                e.printStackTrace();
                return true;
            }

        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished load hides the progress bar and picks title bar or back bar from the
            // new history.
            dismissProgress();
            isShowBar();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load, so the page does not display.
            handler.cancel();  //证书无效时不继续加载
        }

    };

    /**
     * History to go back to shows the back bar; otherwise the title bar.
     */
    private void isShowBar(){
        if(webView.canGoBack()){
            onOtherPage();
        }else {
            onHomePage();
        }
    }

    private void onHomePage(){
       titleBarRL.setVisibility(View.VISIBLE);
       backBarLL.setVisibility(View.GONE);
    }

    private void onOtherPage(){
        titleBarRL.setVisibility(View.GONE);
        backBarLL.setVisibility(View.VISIBLE);
    }

    private void setCallback(boolean isOK){
        // With no callback registered, both outcomes are dropped silently.
        if(mCountTimeCallback == null)return;
        if (isOK){
            mCountTimeCallback.okTime();
        }else {
            mCountTimeCallback.failureTime();
        }
    }

    public static void setCountTimeCallback(CountTimeCallback callback){
        mCountTimeCallback = callback;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and finishes only when none is left; false is
        // returned for every other key and after finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }else {
                finish();
            }
        }
        return false;
    }

    private void showProgress(){
        if(null != loadingLayout && View.GONE == loadingLayout.getVisibility()){
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress(){
        if(null != loadingLayout && View.VISIBLE == loadingLayout.getVisibility()){
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.buttonHome:
                // Steps back one page when history exists; both branches refresh the bars.
                if(webView.canGoBack()){
                    webView.goBack();
                    isShowBar();
                }else {
                    isShowBar();
                }
                break;
            default:
                break;
        }
    }

    private  TimeCount timer;

    private void startTimer(long timer) {
        // The second argument is the 1000 ms tick interval; a new start replaces the previous
        // timer reference.
        this.timer = new TimeCount(timer, 1000);
        this.timer.start();
    }

    /**
     * Inner countdown whose ticks update the on-screen seconds and whose end marks the task
     * complete.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long l, long l1) {
            super(l, l1);
        }

        @Override
        public void onFinish() {
            // Set before the callback so the later onDestroy does not also report failure.
            isFinish = true;

            pageCountTxt.setText("0");
            setCallback(true);
        }

        @Override
        public void onTick(long l) {
            if(pageCountTxt != null)
                pageCountTxt.setText(l/1000+"");

        }
    }

    private void stopTimer() {
        // Cancelling prevents onFinish from firing after the activity is gone.
        if (timer != null){
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // The timer is stopped before isFinish is read, so a finish cannot land between the check
        // and the failure report.
        stopTimer();
        if(!isFinish){
            setCallback(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are passed to the WebView so page activity follows the activity's
        // lifecycle.
        webView.onResume();
        isShowBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
    /**
     * Two-argument overload, separate from Activity.startActivity(Intent); returns false for a
     * null argument or when no activity matches. NEW_TASK lets a non-activity context launch it.
     */
    public boolean startActivity(Context context, Uri url) {
        if(context == null) return  false;
        if(url == null) return  false;
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 验证是否该Intent有匹配的Activity:包含查询flag MATCH_DEFAULT_ONLY, 检查使用startActivity()可以解析的Activities
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
