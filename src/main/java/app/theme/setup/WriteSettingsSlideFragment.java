/*
 * Slide fragment for the permission to modify system settings. Its button opens the system
 * settings page for this app. That permission is granted in Settings rather than in a runtime
 * dialog, so Oa reads the current state with canWrite instead of from a result callback.
 */
package app.theme.setup;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.glitter.diamond.kitty.launcher.R;

import androidx.annotation.Nullable;
import d.c.a.a.m;

public class WriteSettingsSlideFragment extends m {
    public static WriteSettingsSlideFragment newInstance() {
        WriteSettingsSlideFragment fragment = new WriteSettingsSlideFragment();
        return fragment;
    }


    public ImageButton grantButton;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean Oa() {
        // canWrite exists from API level 23. TargetApi only silences the lint warning and adds no
        // runtime version check.
        return Settings.System.canWrite(getActivity());
    }

    private void requestWriteSettings() {

        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the settings page for this app alone instead of the list of all
        // apps.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));

        // The result returns to this fragment under request code 111.
        startActivityForResult(intent, 111);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.launchercustom_slide2, container, false);

        grantButton = contentView.findViewById(R.id.btn_grant_permission);
        grantButton.setOnClickListener(new WriteSettingsSlideFragment.SettingsClickListener());

        this.a(new WriteSettingsStatusListener(this));

        return contentView;
    }

    public static void startWriteSettingsRequest(WriteSettingsSlideFragment fragment) {
        fragment.requestWriteSettings();
    }

    class SettingsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WriteSettingsSlideFragment.startWriteSettingsRequest(WriteSettingsSlideFragment.this);
        }
    }


}
