// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import adplaceholder.PlaceholderAd;

/** An interstitial (show) or a full-screen video (showFullScreenAD) over the activity. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    /**
     * Loading always succeeds here, one main-looper turn later, and onNoAD, onRenderSuccess and
     * onRenderFail are never called, whereas the SDK reports a failed load through onNoAD.
     */
    public void loadAD() {
        PlaceholderAd.post(listener::onADReceive);
    }

    public void loadFullScreenAD() {
        PlaceholderAd.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show() {
        dialog = PlaceholderAd.showFullScreen(activity, this::opened, listener::onADClicked, null, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        dialog = PlaceholderAd.showFullScreen(activity, () -> {
            opened();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, listener::onADClicked, () -> {
            if (mediaListener != null) mediaListener.onVideoComplete();
        }, listener::onADClosed);
    }

    private void opened() {
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
