/*
 * Offers six colours by name and saves the one at the tapped position as the theme colour; unlike
 * a font change, this sends no broadcast.
 */
package app.glitter.diamond.kitty.launcher.features;

import app.launcher.theme.setup.common.util.ClockThemeSetter;

/**
 * Picks the theme colour of the home pages' texts.
 */
public class LauncherThemeFontColorSelectionActivity extends ChoiceListActivity {

    public static final int[] COLORS = {0xFFFFFFFF, 0xFFF48FB1, 0xFFFFD54F, 0xFF81D4FA, 0xFFA5D6A7, 0xFFCE93D8};

    public LauncherThemeFontColorSelectionActivity() {
        super("White", "Pink", "Gold", "Sky blue", "Mint", "Lilac");
    }

    @Override
    protected void save(int position) {
        ClockThemeSetter.setClockColor(COLORS[position], this);
    }
}
