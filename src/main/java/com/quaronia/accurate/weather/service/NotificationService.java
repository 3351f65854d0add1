/*
 * start and updateNotification both go through startForegroundService, and each resulting
 * onStartCommand builds a fresh notification and posts it with startForeground. The notification
 * is built from the current values of the WeatherCache holders and the theme stored in
 * AppSettings. stop ends the service, and onDestroy takes the notification down with the
 * foreground state.
 */
package com.quaronia.accurate.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.service.notification.NotificationFactory;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.List;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Foreground service that keeps the ongoing weather notification of the selected location. Each
 * start command rebuilds it in the chosen theme from the data WeatherCache holds.
 */
public class NotificationService extends Service {

    /**
     * The ongoing notification's id; every theme posts under it, so a rebuild replaces it.
     */
    public static final int NOTIFICATION_ID = 10;

    /**
     * The channel id createChannel registers and the theme builder receives; the two must match
     * for the notification to be shown on API 26 and later.
     */
    public static final String CHANNEL_ID = "WEATHER NOTIFICATION";

    /**
     * Injected in onCreate through the app's service injector.
     */
    @Inject
    WeatherCache globalDataSource;

    @Inject
    AppSettings appSettings;

    /**
     * Starts the service, or rebuilds its notification when it runs. Does nothing while the
     * notification switch is off.
     */
    public static void start(Context context) {
        // With the switch off this returns before starting anything; an already running service is
        // not stopped here.
        if (!AppSettings.isNotificationEnabled(context)) {
            return;
        }
        // Starting can be refused, e.g. from the background on Android 12 and later; the
        // notification then stays as it is.
        try {
            ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the service, which removes the notification.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, NotificationService.class));
    }

    /**
     * Rebuilds the notification after new weather was saved or the theme changed.
     */
    public static void updateNotification(Context context) {
        // Same path as start: a running service receives onStartCommand again and reposts.
        start(context);
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command. This meets the rule that a service started with
        // startForegroundService must call startForeground, and it also replaces the shown
        // notification under the same id.
        startForeground(NOTIFICATION_ID, buildNotification());
        // STICKY: if the system kills the service, it is recreated with a null intent and this
        // method rebuilds from the cache again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createChannel() {
        // Channels exist only from API 26. This runs on every build, and registering an existing
        // id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with sound, vibration and badge turned off keeps the ongoing
            // notification silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Weather Notification", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * With nothing cached yet the theme returns its plain notification; the next save fills it.
     */
    private Notification buildNotification() {
        createChannel();
        // Each holder may have no value yet, so every Resource is null-checked before its data is
        // read and the theme receives null in its place.
        Resource<CurrentConditionModel> current = globalDataSource.getCurrentConditions().getValue();
        Resource<List<HourlyForecastModel>> hourly = globalDataSource.getHourlyForecast().getValue();
        Resource<DailyForecastModel> daily = globalDataSource.getDailyForecast().getValue();
        return NotificationFactory.create(this, AppSettings.getNotificationTheme(this), CHANNEL_ID)
                .buildNotification(current == null ? null : current.data,
                        hourly == null ? null : hourly.data,
                        daily == null ? null : daily.data,
                        globalDataSource.getLocation().getValue());
    }
}
