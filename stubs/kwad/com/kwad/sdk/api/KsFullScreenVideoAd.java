// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import android.app.Activity;

import adplaceholder.PlaceholderAd;

/** A full-screen video: the placeholder plays for a while, then can be closed. */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlaceholderAd.showFullScreen(activity, () -> {
            if (listener != null) listener.onVideoPlayStart();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onVideoPlayEnd();
        }, () -> {
            if (listener != null) listener.onPageDismiss();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
