/*
 * Dialog button handler that closes the splash activity's dialog and then starts a fresh
 * FetchTask.
 */
package app.theme.setup;

import android.view.View;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;

public class DismissAndFetchClickListener implements View.OnClickListener {

    public final LauncherThemeSplashActivity activity;

    public DismissAndFetchClickListener(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        // FetchTask is an inner class of the activity, so each click creates it through that
        // activity instance.
        activity.new FetchTask().execute();
    }
}
