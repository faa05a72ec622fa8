// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import adplaceholder.PlaceholderAd;

/** A banner: loadAD() puts the placeholder in this view, exposed when attached, clicked when tapped. */
public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (listener == null) return;
            listener.onADReceive();
            removeAllViews();
            addView(PlaceholderAd.view(getContext(), () -> {
                if (listener != null) listener.onADExposure();
            }, () -> {
                if (listener != null) listener.onADClicked();
            }));
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
