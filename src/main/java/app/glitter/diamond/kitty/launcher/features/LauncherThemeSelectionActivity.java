/*
 * Each named theme saves a colour and a font from parallel arrays: Diamond, position 2, stores
 * 0xFF81D4FA and serif.
 */
package app.glitter.diamond.kitty.launcher.features;

import app.launcher.theme.setup.common.util.ClockThemeSetter;

/**
 * Picks a theme: a preset colour and font family together.
 */
public class LauncherThemeSelectionActivity extends ChoiceListActivity {

    public static final int[] COLORS = {0xFFFFFFFF, 0xFFF48FB1, 0xFF81D4FA, 0xFFFFD54F};
    public static final String[] FONTS = {"sans-serif", "cursive", "serif", "casual"};

    public LauncherThemeSelectionActivity() {
        super("Classic", "Glitter", "Diamond", "Kitty");
    }

    @Override
    protected void save(int position) {
        // The colour is stored first, so both values are in the preferences when setClockFont
        // sends its broadcast.
        ClockThemeSetter.setClockColor(COLORS[position], this);
        ClockThemeSetter.setClockFont(FONTS[position], this);
    }
}
