/*
 * Slide fragment that only shows the launchercustom_slide3 layout. Through Oa it reports whether
 * the app may write system settings, the same check WriteSettingsSlideFragment makes, but it has
 * no button or request of its own.
 */
package app.theme.setup;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.glitter.diamond.kitty.launcher.R;

import androidx.annotation.Nullable;
import d.c.a.a.m;

public class WriteSettingsStatusFragment extends m {
    public static WriteSettingsStatusFragment newInstance() {
        WriteSettingsStatusFragment fragment = new WriteSettingsStatusFragment();
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean Oa() {
        // canWrite needs API level 23 or later, and TargetApi adds no runtime check.
        return Settings.System.canWrite(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.launchercustom_slide3, container, false);
    }
}
