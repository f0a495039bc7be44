/*
 * Stores each theme choice under its own key in the private clock_theme preferences, and the
 * getters supply defaults when a key was never written. Writes use apply, so a read in the same
 * process sees the new value at once while the disk write finishes later. The hand getters turn
 * the stored style into drawable ids through the HANDS table.
 */
package app.launcher.theme.setup.common.util;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.glitter.diamond.kitty.launcher.R;

/**
 * Keeps the chosen theme in the clock_theme preferences: clock style, theme colour, font family,
 * clock dial and page transition.
 */
public class ClockThemeSetter {

    /**
     * Hour, minute and second hand drawables of each clock style; the style is the row index.
     */
    private static final int[][] HANDS = {
            {R.drawable.hour_1, R.drawable.minute_1, R.drawable.second_1},
            {R.drawable.hour_2, R.drawable.minute_2, R.drawable.second_2}};

    private static SharedPreferences prefs(Context context) {
        // Every method here goes through this one name, so writers and readers share one file.
        return context.getSharedPreferences("clock_theme", Context.MODE_PRIVATE);
    }

    public static void setClockStyle(int style, Context context) {
        prefs(context).edit().putInt("style", style).apply();
    }

    public static void setClockColor(int color, Context context) {
        prefs(context).edit().putInt("color", color).apply();
    }

    /**
     * Also sends the "abc" broadcast, on which the home pages reapply their colour and typefaces.
     */
    public static void setClockFont(String fontFamily, Context context) {
        prefs(context).edit().putString("font", fontFamily).apply();
        // The broadcast is sent after the font is stored. Colour-only writes send nothing, so
        // after a colour change the pages pick it up another way, such as on resume as the tests
        // do.
        context.sendBroadcast(new Intent("abc"));
    }

    /** The drawable resource id of the clock dial. */
    public static void setClockBackground(int dialResource, Context context) {
        prefs(context).edit().putInt("background", dialResource).apply();
    }

    /** One of FragmentTransaction's TRANSIT_ constants. */
    public static void setTransition(int transition, Context context) {
        prefs(context).edit().putInt("transition", transition).apply();
    }

    /**
     * The defaults are white, sans-serif, dial_1, style 0 and no transition, so an untouched
     * install shows the first dial with the first set of hands.
     */
    public static int getThemeColor(Context context) {
        return prefs(context).getInt("color", Color.WHITE);
    }

    public static String getClockFont(Context context) {
        return prefs(context).getString("font", "sans-serif");
    }

    public static int getDialResource(Context context) {
        return prefs(context).getInt("background", R.drawable.dial_1);
    }

    public static int getHourResource(Context context) {
        // Style 1 gives hour_2, minute_2 and second_2. The style indexes rows, and rows exist only
        // for 0 and 1, the values in the clock theme screen's clockStyles.
        return HANDS[prefs(context).getInt("style", 0)][0];
    }

    public static int getMinuteResource(Context context) {
        return HANDS[prefs(context).getInt("style", 0)][1];
    }

    public static int getSecondResource(Context context) {
        return HANDS[prefs(context).getInt("style", 0)][2];
    }

    public static int getTransition(Context context) {
        return prefs(context).getInt("transition", FragmentTransaction.TRANSIT_NONE);
    }
}
