// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import adplaceholder.PlaceholderAd;

/** One template ad: render() puts the placeholder in it, exposed when attached, clicked when tapped. */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        if (listener == null) return;
        if (getChildCount() == 0) {
            addView(PlaceholderAd.view(getContext(), () -> {
                if (listener != null) listener.onADExposure(this);
            }, () -> {
                if (listener != null) listener.onADClicked(this);
            }));
        }
        listener.onRenderSuccess(this);
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
