/*
 * Handles a tap in the clock list by applying the style, colour, font and background stored at
 * that position, then closing the clock theme screen.
 */
package app.theme.setup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.glitter.diamond.kitty.launcher.LauncherThemeClockThemeActivity;
import app.launcher.theme.setup.common.util.ClockThemeSetter;

public class ClockItemClickListener implements AdapterView.OnItemClickListener {

    public final LauncherThemeClockThemeActivity activity;

    public ClockItemClickListener(LauncherThemeClockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {

        Toast.makeText(activity, "Clock has been set.", Toast.LENGTH_SHORT).show();

        // All four arrays are indexed by the same position, so they must be parallel and at least
        // as long as the list, or an ArrayIndexOutOfBoundsException is thrown.
        ClockThemeSetter.setClockStyle(activity.clockStyles[position], activity);
        ClockThemeSetter.setClockColor(activity.clockColors[position], activity);
        ClockThemeSetter.setClockFont(activity.clockFonts[position], activity);
        ClockThemeSetter.setClockBackground(activity.clockBackgrounds[position], activity);

        activity.finish();
    }
}
