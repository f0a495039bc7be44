// Stand-in for the ad SDK (not rebuilt): a native ad, which this stand-in never delivers.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
