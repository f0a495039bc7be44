/*
 * Offers six font families and saves the tapped one; setClockFont also sends the abc broadcast.
 */
package app.glitter.diamond.kitty.launcher.features;

import app.launcher.theme.setup.common.util.ClockThemeSetter;

/**
 * Picks the font family of the home pages' texts.
 */
public class LauncherThemeFontSelectionActivity extends ChoiceListActivity {

    /**
     * These are system family names for Typeface.create: Monospace, position 2, saves monospace.
     */
    public static final String[] FONTS = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "casual", "cursive"};

    public LauncherThemeFontSelectionActivity() {
        super("Sans", "Serif", "Monospace", "Condensed", "Casual", "Cursive");
    }

    @Override
    protected void save(int position) {
        ClockThemeSetter.setClockFont(FONTS[position], this);
    }
}
