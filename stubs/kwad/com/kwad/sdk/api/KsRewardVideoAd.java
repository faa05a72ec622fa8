// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import android.app.Activity;

import adplaceholder.PlaceholderAd;

/** A rewarded video: once the placeholder has played out, the video ends and the reward is verified. */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        PlaceholderAd.showFullScreen(activity, () -> {
            if (listener != null) listener.onVideoPlayStart();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener == null) return;
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }, () -> {
            if (listener != null) listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
