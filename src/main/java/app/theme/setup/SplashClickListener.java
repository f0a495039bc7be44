package app.theme.setup;

import android.os.Handler;
import android.view.View;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;

public class SplashClickListener implements View.OnClickListener {

    public final LauncherThemeSplashActivity activity;

    public SplashClickListener(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Launch begins 5000 ms after the click, on the looper of the clicking thread. The button is
        // disabled so that a second tap queues no second launch.
        v.setEnabled(false);
        new Handler().postDelayed(new LaunchRunnable(this), 5000);
    }
}
