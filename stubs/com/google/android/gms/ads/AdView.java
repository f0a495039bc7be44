// Stand-in for the ad SDK (not rebuilt): a banner view that stays empty, since every load
// reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Fails with no fill at once, whatever size or unit was set, unlike the SDK banner.
        if (listener != null) {
            listener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
