/*
 * On a() it calls WriteSettingsSlideFragment.startWriteSettingsRequest with the fragment held
 * since construction, the same pattern as StatusListener.
 */
package app.theme.setup;

import d.c.a.a.l;

/**
 * Runs when the write-settings slide is left without access: opens the settings screen again.
 */
public class WriteSettingsStatusListener implements l {

    public final WriteSettingsSlideFragment fragment;

    public WriteSettingsStatusListener(WriteSettingsSlideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        WriteSettingsSlideFragment.startWriteSettingsRequest(fragment);
    }
}
