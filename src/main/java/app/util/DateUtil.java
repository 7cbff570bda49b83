/*
 * Formats and parses times with SimpleDateFormat, creating a new formatter on every call so that
 * no formatter instance is shared between threads. Parse and format failures fall back to the
 * current time instead of throwing. formatDuration turns milliseconds into a clock string.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtil {

    public static String formatTime(long time, String patten) {
        // The fallback is computed first. On any Throwable, such as an invalid pattern, the result
        // is the current date-time in yyyy-MM-dd HH:mm:ss, not the requested time.
        String defaultDate = getCurrentDateTime();
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat(patten);
            return sdf.format(date);
        } catch (Throwable e) {
            return defaultDate;
        }
    }

    public static String getCurrentDateTime() {
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(today);
    }

    public static String formatDateString(String dateTimeString) {
        if (dateTimeString == null) {
            return null;
        } else {
            // Unparseable input makes parseTime return the current time, so the result becomes
            // today's date in yyyy.MM.dd.
            long time = parseTime(dateTimeString, "yyyy-MM-dd HH:mm:ss");
            return formatTime(time, "yyyy.MM.dd");
        }
    }

    public static String getCurrentHourMinute() {
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("HH:mm");
        return f.format(today);
    }

    public static long parseTime(String time, String pattern) {
        SimpleDateFormat dfs = new SimpleDateFormat(pattern);

        try {
            Date d = dfs.parse(time);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns the current time rather than a marker value, so callers cannot tell a failed
            // parse from the present moment.
            return System.currentTimeMillis();
        }
    }

    public static String getCurrentDateCompact() {
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(today);
    }

    public static String formatDuration(int millis) {
        // Example: 3725000 ms is 3725 s, which gives 5 s, 2 min and 1 h, so "1:02:05"; 65000 ms
        // gives "01:05". Zero, negative values and a full day or more give "00:00". Hours are not
        // zero-padded.
        if (millis > 0 && millis < 86400000) {
            int seconds = millis / 1000;
            int mDurationS = seconds % 60;
            int mDurationM = seconds / 60 % 60;
            int mDurationH = seconds / 3600;
            StringBuilder mFormatBuilder = new StringBuilder();
            Formatter mFromatter = new Formatter(mFormatBuilder, Locale.getDefault());
            if (mDurationH > 0) {
                return mFromatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(mDurationH), Integer.valueOf(mDurationM), Integer.valueOf(mDurationS)}).toString();
            } else {
                String text = mFromatter.format("%02d:%02d", new Object[]{Integer.valueOf(mDurationM), Integer.valueOf(mDurationS)}).toString();
                return text;
            }
        } else {
            return "00:00";
        }
    }

    public static String formatDateTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String format(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    /**
     * 今天的日期，格式yyyy-MM-dd
     */
    public static String getToday() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
    }
}
