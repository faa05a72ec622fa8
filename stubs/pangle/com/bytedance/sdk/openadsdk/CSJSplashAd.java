// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: a plain placeholder ad, not a rebuild.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adplaceholder.PlaceholderAd;

/** A splash ad: shown when its view is attached, closed when its countdown is over. */
public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = PlaceholderAd.view(context, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            PlaceholderAd.postDelayed(() -> {
                if (listener != null) listener.onSplashAdClose(this, 1);
            }, PlaceholderAd.PLAY_MILLIS);
        }, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
