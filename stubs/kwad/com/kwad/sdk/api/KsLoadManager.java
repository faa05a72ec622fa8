// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adplaceholder.PlaceholderAd;

/** Loads answer on the main looper, each with placeholder ads. */
public class KsLoadManager {

    KsLoadManager() {
    }

    /**
     * Every load here ignores the position id and never calls onError, so it always succeeds,
     * unlike the Kuaishou SDK, which reports a failed or unfilled request through onError.
     */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        PlaceholderAd.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            List<KsFullScreenVideoAd> ads = ads(scene, KsFullScreenVideoAd::new);
            listener.onRequestResult(ads.size());
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
            listener.onRequestResult(ads.size());
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        PlaceholderAd.post(() -> {
            listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
        });
    }

    /** As many placeholder ads as the scene asks, one at least. */
    private static <T> List<T> ads(KsScene scene, Supplier<T> placeholder) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) ads.add(placeholder.get());
        return ads;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }
}
