// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adplaceholder.PlaceholderAd;

/** A feed ad: its view is the placeholder, shown when attached, clicked when tapped. */
public class KsFeedAd {
    private AdInteractionListener listener;
    private View feedView;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = PlaceholderAd.view(context != null ? context : KsAdSDK.appContext, () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClicked();
            });
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
