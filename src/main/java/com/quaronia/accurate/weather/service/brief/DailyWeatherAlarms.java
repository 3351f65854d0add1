/*
 * Turns the daily briefing schedule on and off. On API 21 and later it uses
 * DailyWeatherJobService; below that it uses a repeating wall-clock alarm that starts
 * DailyWeatherService with the show-briefing action. scheduleBriefing always cancels first, and
 * cancelBriefing also sends DailyWeatherService the cancel action so a running instance stops.
 */
package com.quaronia.accurate.weather.service.brief;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quaronia.accurate.weather.settings.AppSettings;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Alarm to show daily weather
 * <p>
 * 创建一个服务，每隔12个小时推送一次
 */
public class DailyWeatherAlarms {


    /**
     * Repeat period of the legacy alarm and the delay of the follow-up job: 12 hours.
     */
    public static final long twelveHourInterval = TimeUnit.HOURS.toMillis(12);


    private static void cancelLegacyAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Must match the Intent built in scheduleLegacyAlarm in class, action and data for cancel
        // to find the alarm; the order of the setter calls does not matter.
        PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0, new Intent(context.getApplicationContext(), DailyWeatherService.class)
                .setAction(DailyWeatherService.showBriefingAction)
                .setData(Uri.parse("alram://daily")), flag);
        alarmManager.cancel(pendingIntent);
    }

    public static void cancelBriefing(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.cancelJob(context);
        } else {
            cancelLegacyAlarm(context);
        }
        // Sent on every API level, so a DailyWeatherService that is already running stops itself.
        DailyWeatherService.sendAction(context, DailyWeatherService.cancelScheduleAction);
    }

    public static boolean canShowBriefing(Context context) {
        return AppSettings.isDailyWeatherEnabled(context);
    }


    /**
     * Returns 08:00 today when the hour is before 8, else 20:00 today, with minutes and seconds
     * set to zero. At 06:30 it gives 08:00 today; at 15:00 or 21:00 it gives 20:00 today, which
     * can already be past.
     */
    private static long nextBriefingTime() {
        final Calendar calendar = Calendar.getInstance();
        final Calendar now = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (now.get(Calendar.HOUR_OF_DAY) < 8) {
            return calendar.getTimeInMillis();
        }
        return calendar.getTimeInMillis() + TimeUnit.HOURS.toMillis(12);
    }

    public static void scheduleBriefing(Context context) {
        cancelBriefing(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.scheduleJob(context);
        } else {
            scheduleLegacyAlarm(context);
        }
    }

    private static void scheduleLegacyAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context.getApplicationContext(), 0, new Intent(context.getApplicationContext(), DailyWeatherService.class)
                .setData(Uri.parse("alram://daily"))
                .setAction(DailyWeatherService.showBriefingAction), flag);
        alarmManager.cancel(pendingIntent);
        // One more interval is added, so the first alarm lands on the following 8 or 20 o'clock:
        // 06:30 gives 20:00 today, and 15:00 gives 08:00 tomorrow. RTC_WAKEUP follows wall-clock
        // time and wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextBriefingTime() + twelveHourInterval, twelveHourInterval, pendingIntent);
    }
}
