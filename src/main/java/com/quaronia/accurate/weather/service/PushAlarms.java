/*
 * Schedules and cancels three repeating AlarmManager alarms that start services: a local push for
 * LocNotificationService every 12 hours, and a periodic check and a weather data update for
 * RemoteUpdateService every 15 minutes. Each alarm is addressed by a PendingIntent rebuilt from a
 * fixed action and data URI, so building it again matches the registered one and cancel can remove
 * it. The start methods cancel before setting, so repeated calls keep one alarm of each kind.
 */
package com.quaronia.accurate.weather.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Alarm to push
 * 定时推送的任务
 */
public final class PushAlarms {

    private PushAlarms() {
    }

    /**
     * Period and first delay of the local push alarm: 12 hours, which is 43,200,000 ms.
     */
    public static final long twelveHourInterval = TimeUnit.HOURS.toMillis(12);

    /**
     * Period and first delay of both RemoteUpdateService alarms: 15 minutes, which is 900,000 ms.
     */
    public static final long fifteenMinuteInterval = TimeUnit.MINUTES.toMillis(15);

    /**
     * These are set as Intent data, and Intent matching compares data, so together with the action
     * they keep the three PendingIntents apart even though all use request code 0.
     */
    public static final String localPushUri = "app:localpush";
    public static final String weatherDataUri = "app:perdic_weather_data";
    public static final String periodicCheckUri = "app:periodic_check";

    /**
     * Stop the alarm
     */
    public static void cancelLocalPush(Context context) {
        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final PendingIntent intent = localPushIntent(context);

        // Removes any alarm registered with a matching PendingIntent; nothing happens if none is
        // set.
        manager.cancel(intent);
    }

    /**
     * Stop the alarm
     */
    public static void stopLocalPush(Context context) {
        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        final PendingIntent intent = localPushIntent(context);

        // Takes the same steps as cancelLocalPush, so either method removes the local push alarm.
        manager.cancel(intent);
    }

    private static PendingIntent localPushIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), LocNotificationService.class)
                .setAction("com.quaronia.accurate.weather.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT");
        intent.setData(Uri.parse(localPushUri));
        final int flag;
        // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added only there; FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
        // refreshes its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, flag);
    }

    private static PendingIntent periodicCheckIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction("com.quaronia.accurate.weather.service.RemoteUpdateService.ACTION_UPDATE_ALERT");
        intent.setData(Uri.parse(periodicCheckUri));
        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Shares RemoteUpdateService and request code 0 with weatherDataIntent; only the different
        // action and data keep the two alarms separate.
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, flag);
    }

    private static PendingIntent weatherDataIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction("com.quaronia.accurate.weather.service.RemoteUpdateService.UPDATE_DATA");
        intent.setData(Uri.parse(weatherDataUri));
        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, flag);
    }

    /**
     * Create an alarm
     */
    public static void startLocalPush(Context context) {
        //Start the alarm
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = localPushIntent(context);

        // Cancelling first drops any earlier local push alarm before the new one is set.
        am.cancel(pendingIntent);
        // The first fire comes one full interval from now, not at once; elapsed realtime keeps
        // counting in deep sleep and ignores clock changes, and WAKEUP wakes the device. From API
        // 19 repeating alarms are inexact.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + twelveHourInterval, twelveHourInterval, pendingIntent);
    }

    /**
     * Create an alarm
     */
    public static void startPeriodicCheck(Context context) {
        //Start the alarm
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = periodicCheckIntent(context);

        am.cancel(pendingIntent);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + fifteenMinuteInterval, fifteenMinuteInterval, pendingIntent);
    }

    public static void startWeatherDataUpdate(Context context) {
        //Start the alarm
        final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendingIntent = weatherDataIntent(context);

        am.cancel(pendingIntent);
        // Uses the same 15-minute schedule as startPeriodicCheck but a different PendingIntent, so
        // both alarms run side by side.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + fifteenMinuteInterval, fifteenMinuteInterval, pendingIntent);
    }
}
