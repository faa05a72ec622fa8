// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adplaceholder.PlaceholderAd;

/** A splash ad, shown as a fragment: started when its view is attached, ended when its countdown is over. */
public class KsSplashScreenAd {

    KsSplashScreenAd() {
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    public static class SplashFragment extends Fragment {
        private SplashScreenAdInteractionListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return PlaceholderAd.view(inflater.getContext(), () -> {
                if (listener == null) return;
                listener.onAdShowStart();
                PlaceholderAd.postDelayed(() -> {
                    if (listener != null) listener.onAdShowEnd();
                }, PlaceholderAd.PLAY_MILLIS);
            }, () -> {
                if (listener != null) listener.onAdClicked();
            });
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            listener = null;
        }
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
