/*
 * Click handler that forwards a button tap to the list activity's onBackPressed, so the button
 * acts like the system Back key.
 */
package app.launcher.wallpaperlisteners;

import android.view.View;

import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperBgActivity;

public class BackButtonListener implements View.OnClickListener {

    public final LauncherThemeWallpaperBgActivity activity;

    public BackButtonListener(LauncherThemeWallpaperBgActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
