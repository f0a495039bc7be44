// Stand-in for the ad SDK (not rebuilt): events of a banner or native ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
