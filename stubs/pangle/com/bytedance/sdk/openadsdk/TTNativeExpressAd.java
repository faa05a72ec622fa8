// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves: a plain placeholder ad, not a rebuild.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adplaceholder.PlaceholderAd;

/** A template ad: render() makes the placeholder view, shown when it is attached, clicked when tapped. */
public class TTNativeExpressAd {
    private final Context context;
    private View expressAdView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder opens nothing and downloads nothing. */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** The placeholder offers no dislike reasons. */
    public DislikeInfo getDislikeInfo() {
        return null;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** One placeholder, nothing to rotate. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void render() {
        if (expressAdView == null) {
            expressAdView = PlaceholderAd.view(context, () -> {
                if (listener != null) listener.onAdShow(expressAdView, getInteractionType());
            }, this::click);
        }
        if (listener != null) {
            listener.onRenderSuccess(expressAdView, expressAdView.getWidth(), expressAdView.getHeight());
        }
    }

    private void click() {
        if (listener != null) listener.onAdClicked(expressAdView, getInteractionType());
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /** Shows the rendered ad as an interstitial over the activity. */
    public void showInteractionExpressAd(Activity activity) {
        PlaceholderAd.showFullScreen(activity, () -> {
            if (listener != null) listener.onAdShow(expressAdView, getInteractionType());
        }, this::click, null, () -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
