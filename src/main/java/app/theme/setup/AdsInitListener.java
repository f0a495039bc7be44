/*
 * Completion callback for Google Mobile Ads initialisation. It holds the splash activity but does
 * no work when initialisation ends, whatever status is reported.
 */
package app.theme.setup;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener {
    public final LauncherThemeSplashActivity activity;

    public AdsInitListener(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
