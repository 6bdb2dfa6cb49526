/*
 * Formats dates into fixed patterns using the device's default locale, captured once when the
 * class loads, and measures whole-day gaps between two dates.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd.", Locale.getDefault());
    private static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

    public static String convertDayOfWeek(Date date) {
        return dayOfWeekFormat.format(date);
    }

    public static String convertMonthDayString(Date date) {
        return monthDayFormat.format(date);
    }

    public static String convertString(Date date) {
        return dateTimeFormat.format(date);
    }

    public static long getDateGap(Date start, Date end) {
        // Integer division truncates toward zero before abs, so argument order does not matter and
        // partial days are dropped: 36 hours in either direction gives 1.
        return Math.abs((end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24));
    }
}
