/*
 * Receives a Firebase Realtime Database snapshot and maps it onto AdIdsConfig. It then writes the
 * six ID fields into the private "adsid" preferences, and AdIdsLoadRunnable later reads four of
 * them back into AdIdsHolder.
 */
package app.theme.setup;

import android.content.Context;
import android.content.SharedPreferences;

import app.glitter.diamond.kitty.launcher.LauncherThemeSplashActivity;
import app.theme.setup.util.AdIdsConfig;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AdIdsSaver implements ValueEventListener {
    public final LauncherThemeSplashActivity activity;

    public AdIdsSaver(LauncherThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // getValue builds an AdIdsConfig from the snapshot by matching its child keys to the field
        // names.
        AdIdsConfig object = snapshot.getValue(AdIdsConfig.class);

        SharedPreferences prefs = activity.getSharedPreferences("adsid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // A null field removes the key, so readers get their default.
        editor.putString("fbbanner", object.fbbanner);
        editor.putString("fbfull", object.fbfull);
        editor.putString("app_id_native", object.app_id_native);
        editor.putString("app_id_banner", object.app_id_banner);
        editor.putString("app_id_full", object.app_id_full);
        editor.putString("app_id_openads", object.app_id_openads);

        // apply updates the in-memory values at once and writes them to disk in the background,
        // while commit writes them to disk synchronously on the calling thread.
        editor.apply();
        editor.commit();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
