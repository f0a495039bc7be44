/*
 * Sets up the first screen in a fixed order: it starts the ad SDK, hands over the setup slides and
 * their finishing listener, builds the no-network dialog, and last starts the FetchTask that
 * chooses between the dialog and loading the ad ids. FetchTask checks the network off the main
 * thread, and its result comes back on the main thread. The dialog already exists by then, because
 * it is built before the task starts.
 */
package app.glitter.diamond.kitty.launcher;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;

import app.launcher.home.HomeFragment;
import app.theme.setup.AdIdsLoadRunnable;
import app.theme.setup.AdIdsSaver;
import app.theme.setup.AdsInitListener;
import app.theme.setup.DismissAndFetchClickListener;
import app.theme.setup.DismissClickListener;
import app.theme.setup.PermissionFragment;
import app.theme.setup.SplashClickListener;
import app.theme.setup.WriteSettingsSlideFragment;
import app.theme.setup.WriteSettingsStatusFragment;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;

import d.c.a.a.c;

/**
 * First screen: starts the ad SDK, fetches the ad ids and walks through the setup slides; Done on
 * the last slide opens the launcher.
 */
public class LauncherThemeSplashActivity extends c {

    /** Shown when there is no network; offers Retry and Cancel. */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialization runs asynchronously: AdsInitListener is called once the SDK reports back,
        // while onCreate carries on at once.
        MobileAds.initialize(this, new AdsInitListener(this));

        a(PermissionFragment.newInstance());
        a(WriteSettingsSlideFragment.newInstance());
        a(WriteSettingsStatusFragment.newInstance());
        a(new SplashClickListener(this));

        // The dialog is built before the task is executed, so the field is set before
        // onPostExecute can run.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.launcherdialog_network);
        dialog.findViewById(R.id.btn_retry).setOnClickListener(new DismissAndFetchClickListener(this));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));

        new FetchTask().execute();
    }

    /**
     * Without a network, shows the dialog; with one, saves the ad ids from the remote database
     * and then loads them into AdIdsHolder.
     */
    public class FetchTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a worker thread. Without a connection nothing is requested, and false sends
            // onPostExecute to the dialog.
            if (!HomeFragment.isNetworkConnected(LauncherThemeSplashActivity.this)) {
                return false;
            }
            // Reads the database root once: the listener gets a single snapshot and is then
            // removed, and this call returns without waiting for it.
            FirebaseDatabase.getInstance().getReference()
                    .addListenerForSingleValueEvent(new AdIdsSaver(LauncherThemeSplashActivity.this));
            return true;
        }

        @Override
        protected void onPostExecute(Boolean online) {
            if (online) {
                new AdIdsLoadRunnable(LauncherThemeSplashActivity.this).run();
            } else {
                dialog.show();
            }
        }
    }
}
