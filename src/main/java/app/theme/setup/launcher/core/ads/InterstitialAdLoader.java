/*
 * Requests an interstitial and shows it as soon as it loads, over the context if that is an
 * activity. With a non-activity context the ad is loaded but never shown.
 */
package app.theme.setup.launcher.core.ads;

import android.app.Activity;
import android.content.Context;

import app.theme.setup.util.AdIdsHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the interstitial ad and shows it over the activity that asked for it; a failed load
 * leaves the screen as it is.
 */
public class InterstitialAdLoader {

    public void load(final Context context) {
        // Nothing is kept between calls, so every call makes a new request.
        InterstitialAd.load(context, AdIdsHolder.appIdFull, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (context instanceof Activity) {
                    ad.show((Activity) context);
                }
            }
        });
    }
}
