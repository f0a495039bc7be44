/*
 * Dialog button handler that only closes the splash activity's dialog, unlike
 * DismissAndFetchClickListener, which also starts a fetch.
 */
package app.theme.setup;

import android.view.View;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;

public class DismissClickListener implements View.OnClickListener {

    public final LauncherThemeSplashActivity activity;

    public DismissClickListener(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
