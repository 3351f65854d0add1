package com.quaronia.accurate.weather.util;

import android.graphics.Color;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TimeFormatMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats epoch milliseconds as dates and times in a time zone (the device's when null), and
 * reads the 12/24-hour setting.
 */
public class TimeUtils {

    private static String format(long millis, String pattern, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return format.format(new Date(millis));
    }

    /**
     * The current year: the season of the tropical storm calls, and the period of their cache.
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * True when the time-format setting asks for 12-hour times.
     */
    public static boolean is12HourFormat() {
        return AppSettings.getTimeFormat(App.getContext()) == TimeFormatMode.TIME_FORMAT_1;
    }

    /**
     * Colour of the hour labels of the hourly list.
     */
    public static int getTextColor() {
        return Color.WHITE;
    }

    public static String formatTime(long millis, String pattern, TimeZone timeZone) {
        return format(millis, pattern, timeZone);
    }

    /**
     * Hours and minutes in the 12- or 24-hour form the setting asks for.
     */
    public static String formatTime(long millis, TimeZone timeZone) {
        return format(millis, is12HourFormat() ? "h:mm a" : "HH:mm", timeZone);
    }

    /**
     * Month and day, e.g. "08/05".
     */
    public static String formatDate(long millis, TimeZone timeZone) {
        return format(millis, "MM/dd", timeZone);
    }

    /**
     * Day and month, e.g. "05/08".
     */
    public static String formatDayMonth(long millis, TimeZone timeZone) {
        return format(millis, "dd/MM", timeZone);
    }

    /**
     * Short weekday name, e.g. "Wed".
     */
    public static String formatWeekDay(long millis, TimeZone timeZone) {
        return format(millis, "EEE", timeZone);
    }

    /**
     * The calendar day in the zone, e.g. "2020-08-05"; equal keys mean the same day.
     */
    public static String getDayKey(long millis, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return format.format(new Date(millis));
    }
}
