// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADLeftApplication();

    void onADClosed();

    void onADExposure();

    void onADClicked();
}
