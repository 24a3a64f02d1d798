// Stand-in for Google Mobile Ads' NativeAd: placeholder texts and no icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public String getHeadline() { return "Sponsored"; }

    public String getBody() { return "An ad from the stand-in"; }

    public String getCallToAction() { return "Open"; }

    public Image getIcon() { return null; }

    /**
     * Frees nothing, unlike the SDK's destroy.
     */
    public void destroy() {}

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
