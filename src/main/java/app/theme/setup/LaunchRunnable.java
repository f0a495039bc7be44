/*
 * Opens the launcher activity from the splash screen and then finishes the splash activity. If the
 * app's Application is a LauncherThemeApplicationLoader, it waits for that loader to finish first.
 */
package app.theme.setup;

import android.app.Application;
import android.content.Intent;

import app.glitter.diamond.kitty.launcher.constants.LauncherThemeApplicationLoader;
import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;

public class LaunchRunnable implements Runnable {

    public final SplashClickListener clickListener;

    public LaunchRunnable(SplashClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Application loaderApp = clickListener.activity.getApplication();
        // With any other Application the launch happens at once. Otherwise LoaderReadyCallback
        // does the same start and finish when the loader reports completion.
        if (!(loaderApp instanceof LauncherThemeApplicationLoader)) {
            clickListener.activity.startActivity(new Intent(clickListener.activity, LauncherThemeLauncherActivity.class));
            clickListener.activity.finish();
            return;
        }

        ((LauncherThemeApplicationLoader) loaderApp).start(clickListener.activity, new LoaderReadyCallback(this));
    }
}
