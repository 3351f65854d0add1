/*
 * Shared base for the ongoing weather notifications. The constructor prepares one
 * NotificationCompat builder on the given channel, with a tap action that opens HomeActivity, no
 * sound or vibration, and a group key equal to the channel ID. Subclasses fill in custom views and
 * icons inside buildNotification and then build from that same builder, so settings made by the
 * constructor and by earlier builds stay on it. getThemePendingIntent supplies the click action
 * for each style's switch button. getTempUnit reads the unit setting on every call, so a changed
 * setting shows on the next build.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public abstract class BaseNotification {

    /**
     * Kept for the object's lifetime and changed by each buildNotification call; nothing resets it
     * between calls.
     */
    protected NotificationCompat.Builder builder;
    protected final Context context;

    protected BaseNotification(Context context, String notificationChannelID) {
        this.context = context;
        builder = new NotificationCompat.Builder(context, notificationChannelID);
        Intent intent = HomeActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is added only from API 31, where a PendingIntent must declare its
        // mutability; FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces
        // its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setPriority(2);
        builder.setSmallIcon(R.drawable.icon_weather_notification);
        builder.setContentIntent(pendingIntent);
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setAutoCancel(false);
        builder.setDefaults(0);
        builder.setGroup(notificationChannelID);
    }

    public abstract Notification buildNotification(CurrentConditionModel weather, List<HourlyForecastModel> forecast, DailyForecastModel daily, LocationModel locationModel);

    protected final String getPackageName() {
        return this.context.getPackageName();
    }

    public PendingIntent getThemePendingIntent() {
        // Request code 0 is also used by the content intent, but the two stay distinct because
        // they target different activities.
        Intent intent = ThemeStyleActivity.createIntent(context, "ACTION_SHOW_NOTIFICATION_THEME");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getActivity(context, 0, intent, flags);
    }

    @TempUnit
    protected final int getTempUnit() {
        return AppSettings.getTempUnit(context);
    }

}
