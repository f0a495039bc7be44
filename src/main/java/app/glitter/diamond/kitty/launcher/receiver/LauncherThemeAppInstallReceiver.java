/*
 * Forwards every broadcast it receives, with its context and intent unchanged, to
 * LauncherThemeLauncherActivity.handleAppInstall, doing no filtering or work of its own.
 */
package app.glitter.diamond.kitty.launcher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;

public class LauncherThemeAppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LauncherThemeLauncherActivity.handleAppInstall(context, intent);
    }
}
