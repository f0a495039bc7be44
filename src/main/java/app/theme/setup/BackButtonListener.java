/*
 * Click handler that makes a tapped view act like the system Back key on the clock theme screen,
 * by calling the activity's onBackPressed.
 */
package app.theme.setup;

import android.view.View;

import app.glitter.diamond.kitty.launcher.LauncherThemeClockThemeActivity;

public class BackButtonListener implements View.OnClickListener {

    public final LauncherThemeClockThemeActivity activity;

    public BackButtonListener(LauncherThemeClockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
