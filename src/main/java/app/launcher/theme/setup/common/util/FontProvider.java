/*
 * Turns the saved family name into a normal-weight Typeface; an unknown name gives the system
 * default family.
 */
package app.launcher.theme.setup.common.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of the saved font family, for the home pages' texts.
 */
public class FontProvider {

    public static Typeface getTypeface(Context context) {
        return Typeface.create(ClockThemeSetter.getClockFont(context), Typeface.NORMAL);
    }
}
