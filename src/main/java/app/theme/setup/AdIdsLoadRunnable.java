/*
 * Copies the four ad unit IDs that AdIdsSaver stores in the private "adsid" preferences into the
 * static fields of AdIdsHolder, so that other code can read them without a Context.
 */
package app.theme.setup;

import android.content.Context;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;
import app.theme.setup.util.AdIdsHolder;

public class AdIdsLoadRunnable implements Runnable {

    public final LauncherThemeSplashActivity activity;

    public AdIdsLoadRunnable(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Each key falls back to an empty string if it was never saved or was removed by a null
        // value.
        AdIdsHolder.appIdNative = activity.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_native", "");
        AdIdsHolder.appIdBanner = activity.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_banner", "");
        AdIdsHolder.appIdFull = activity.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_full", "");
        AdIdsHolder.appIdOpenAds = activity.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_openads", "");
    }
}
