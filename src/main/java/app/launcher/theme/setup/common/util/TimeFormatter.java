/*
 * Formats the current moment with a fresh SimpleDateFormat in the device locale. hh gives 01 to 12
 * with a leading zero and mm gives two digits; the date has the full weekday, the day without
 * padding and the full month.
 */
package app.launcher.theme.setup.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as the home page shows it: 12-hour hour, minute and the date.
 */
public class TimeFormatter {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getHour() {
        return now("hh");
    }

    public static String getMinute() {
        return now("mm");
    }

    public static String getDate() {
        return now("EEEE, d MMMM");
    }
}
