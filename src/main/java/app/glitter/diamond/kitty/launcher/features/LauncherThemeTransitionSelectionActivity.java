/*
 * Saves one of FragmentTransaction's transition constants, which LauncherThemeLauncherActivity
 * passes to setTransition each time it changes page.
 */
package app.glitter.diamond.kitty.launcher.features;

import android.app.FragmentTransaction;

import app.launcher.theme.setup.common.util.ClockThemeSetter;

/**
 * Picks the transition between the launcher's pages.
 */
public class LauncherThemeTransitionSelectionActivity extends ChoiceListActivity {

    /**
     * Parallel to the names: Fade, position 3, stores TRANSIT_FRAGMENT_FADE. When nothing is
     * saved, the read default is TRANSIT_NONE.
     */
    public static final int[] TRANSITIONS = {FragmentTransaction.TRANSIT_NONE, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE, FragmentTransaction.TRANSIT_FRAGMENT_FADE};

    public LauncherThemeTransitionSelectionActivity() {
        super("None", "Open", "Close", "Fade");
    }

    @Override
    protected void save(int position) {
        ClockThemeSetter.setTransition(TRANSITIONS[position], this);
    }
}
