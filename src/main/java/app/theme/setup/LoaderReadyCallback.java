/*
 * Completion callback that LaunchRunnable passes to the application loader. When loading ends, it
 * opens the launcher activity and finishes the splash activity, which it reaches through the
 * runnable's click listener.
 */
package app.theme.setup;

import android.content.Intent;

import app.glitter.diamond.kitty.launcher.constants.LauncherThemeApplicationLoader;
import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;

public class LoaderReadyCallback implements LauncherThemeApplicationLoader.OnCompleteListener {

    public final LaunchRunnable parent;

    public LoaderReadyCallback(LaunchRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.clickListener.activity.startActivity(new Intent(parent.clickListener.activity, LauncherThemeLauncherActivity.class));
        parent.clickListener.activity.finish();
    }
}
