// Stand-in for Google Mobile Ads' InterstitialAd: no network, a non-empty unit id loads; show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.*;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {}

    private static void post(Runnable report) { new Handler(Looper.getMainLooper()).post(report); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean fill = adUnitId != null && !adUnitId.isEmpty();
        post(() -> {
            if (fill) loadCallback.onAdLoaded(new InterstitialAd());
            else loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: empty ad unit id"));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    // The callback is read when each report runs, so one set right after show() still hears both.
    public void show(Activity activity) {
        // Nothing appears or waits for the user; a repeated show reports again rather than failing
        // as in the SDK.
        post(() -> { if (callback != null) callback.onAdShowedFullScreenContent(); });
        post(() -> { if (callback != null) callback.onAdDismissedFullScreenContent(); });
    }
}
