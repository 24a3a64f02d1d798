// Stand-in for Google Mobile Ads' AdLoader: no network, a non-empty unit id yields a placeholder native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder config;

    AdLoader(Builder config) { this.config = config; }

    public void loadAd(AdRequest request) {
        String id = config.adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener = config.nativeListener;
        AdListener listener = config.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id != null && !id.isEmpty()) {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd());
                if (listener != null) listener.onAdLoaded();
            } else if (listener != null) {
                // Code 1 matches the SDK's invalid-request code; network (2) and no-fill (3)
                // failures never occur here.
                listener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
