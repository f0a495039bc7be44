/*
 * Shows the app-open ad and then lets the caller go on. start loads the ad with the unit id from
 * AdIdsHolder, so those ids must already be loaded, and it calls the listener exactly once,
 * whether the ad loads or not.
 */
package app.glitter.diamond.kitty.launcher.constants;

import android.app.Activity;
import android.app.Application;

import app.theme.setup.util.AdIdsHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application; start shows the app-open ad before the launcher opens.
 */
public class LauncherThemeApplicationLoader extends Application {

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Loads the app-open ad and shows it over the activity; the listener runs once the ad is
     * shown or has failed to load.
     */
    public void start(final Activity activity, final OnCompleteListener listener) {
        AppOpenAd.load(this, AdIdsHolder.appIdOpenAds, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The listener runs straight after show is called, not after the ad is dismissed.
                ad.show(activity);
                listener.onComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onComplete();
            }
        });
    }
}
