// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import adplaceholder.PlaceholderAd;

/** A splash ad: fetched, then shown in the container once loaded (a show before that shows nothing), dismissed when its countdown is over. */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        PlaceholderAd.post(() -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        if (!loaded) return;
        container.removeAllViews();
        container.addView(PlaceholderAd.view(context, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(PlaceholderAd.PLAY_MILLIS);
            PlaceholderAd.postDelayed(listener::onADDismissed, PlaceholderAd.PLAY_MILLIS);
        }, listener::onADClicked));
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
