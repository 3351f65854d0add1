/*
 * Runs as a WorkManager job that checks weather alerts for the selected or last local location and
 * posts a notification for an alert not shown before. doWork returns at once while the app is in
 * the foreground. Otherwise fetchAlerts starts an asynchronous fetch: OpenWeather one-call data
 * through loadAlerts, or the alerts endpoint zipped with the location. The subscriber passes each
 * AlertData to showAlertNotification. Completion callbacks set workDone, which doWork polls for
 * about ten seconds at most before disposing the subscription.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.ObjectsCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class PeriodicTasksWork extends Worker {

    /**
     * Also used as the notification group key.
     */
    private final static String alertChannelId = "WEATHER ALERT";

    /**
     * A fixed ID makes a new alert replace the previous one.
     */
    private final static int alertNotificationId = 51;

    @Inject
    WeatherRepository weatherService;

    @Inject
    AppSettings locationSettings;

    private Disposable subscription;

    /**
     * Set by either completion callback or by the no-key branch, then polled by doWork. Errors
     * leave it false, so the full wait elapses.
     */
    private boolean workDone = false;

    public PeriodicTasksWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Runs before each post. On API 26 and later it registers a silent, vibration-free, badge-free
     * channel hidden on the lock screen.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(alertChannelId, "Weather Alert", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    private ObservableSource<AlertData> loadAlerts(LocationModel locationModel) throws
            Exception {

        // Queries by the location's getOpenKey. Only resources whose data holds at least one alert
        // pass the filter, so an alert-free response emits nothing.
        return weatherService.getOneCallExcludingForecast(locationModel.getOpenKey())
                .filter(alertOpenWeatherTransferWrapperResource ->
                        alertOpenWeatherTransferWrapperResource.data != null
                                && alertOpenWeatherTransferWrapperResource.data.getAlertModelList() != null
                                && alertOpenWeatherTransferWrapperResource.data.getAlertModelList().size() > 0)
                .map(alertOpenWeatherTransferWrapperResource -> {
                    if (alertOpenWeatherTransferWrapperResource.data == null) {
                        return null;
                    }
                    // Pairs the alert list with the location it was fetched for.
                    return new AlertData(alertOpenWeatherTransferWrapperResource.data.getAlertModelList(), locationModel);
                });
    }

    /**
     * Completion callback for the OpenWeather branch.
     */
    private void markFinished() throws Exception {
        workDone = true;
    }

    /**
     * Completion callback for the alerts-endpoint branch.
     */
    private void markFinishedEmpty() throws Exception {
        workDone = true;
    }

    private void fetchAlerts() {
        String locationKey = locationSettings.getSettingLocation();
        // An automatic key is replaced by the last stored local key.
        if (CityModel.isAutomaticLocationKey(locationKey)) {
            locationKey = AppSettings.getLastLocalKey(App.getInstance());
        }

        if (locationKey != null) {
            if (AppSettings.isOpenWeatherSourceDefault()) {
                // A failed location lookup becomes an empty stream. It completes without items, so
                // markFinished still ends doWork's wait.
                subscription = weatherService.getLocationByKey(locationKey)
                        .onErrorResumeNext(Observable.empty())
                        .flatMap(this::loadAlerts)
                        .subscribe(this::showAlertNotification,
                                throwable -> {}, this::markFinished);
            } else {
                // Zip pairs the last location with the first alerts resource carrying data. If the
                // location lookup fails, its stream is empty, and the zip completes with nothing.
                subscription = Observable.zip(weatherService.getLocationByKey(locationKey)
                                .onErrorResumeNext(Observable.empty()).takeLast(1), weatherService.getAlerts(locationKey)
                                .filter(listResource -> listResource.data != null),
                        (locationModel, listResource) -> new AlertData(listResource.data, locationModel))
                        .subscribe(this::showAlertNotification,
                                throwable -> {}, this::markFinishedEmpty);
            }
        } else {
            workDone = true;
        }
    }

    private void showAlertNotification(AlertData dataHolder) {
        // Nothing is shown in the foreground, and the stored alert ID is left unchanged.
        if (App.isAppForeground()) {
            return;
        }
        if (dataHolder == null) {
            return;
        }
        List<AlertModel> notEndAlerts = new ArrayList<>();
        for (AlertModel alertModel : dataHolder.alerts) {
            // The end time is in seconds, so it is multiplied by 1000 to compare with the current
            // milliseconds. An end of 1,000 s becomes 1,000,000 ms, so the alert counts as ended
            // once now passes that.
            if (alertModel.getAeraBean().getEpochEndTime() * 1000L > System.currentTimeMillis()) {
                notEndAlerts.add(alertModel);
            }
        }

        List<AlertModel> validAlertsNoDuplicate = new ArrayList<>();
        // 同类型，只留时间最后的
        for (AlertModel alertModel : notEndAlerts) {

            // Each alert is compared only with the last one kept. For priorities 2,2,3 with start
            // times 100,200,50, the second replaces the first, leaving the priority-2 alert
            // starting at 200 and then the priority-3 alert.
            int lastIndex = validAlertsNoDuplicate.size() - 1;
            if (lastIndex >= 0 && alertModel.getPriority() == validAlertsNoDuplicate.get(lastIndex).getPriority()
                    && alertModel.getAeraBean().getEpochStartTime() > validAlertsNoDuplicate.get(lastIndex).getAeraBean().getEpochStartTime()) {
                // 相同 Priority 预警，删除之前的只保留最新的一个
                validAlertsNoDuplicate.remove(lastIndex);
            }
            validAlertsNoDuplicate.add(alertModel);
        }
        // If every alert has ended, nothing is posted.
        if (validAlertsNoDuplicate.size() == 0) {
            return;
        }
        // Only the first alert kept is shown.
        AlertModel alertModel = validAlertsNoDuplicate.get(0);
        LocationModel locationModel = dataHolder.location;

        // 展示过预警的不再重复展示
        if (ObjectsCompat.equals(App.getPreferences().getInt("last_alert_id", -1), alertModel.getAlertID())) {
            return;
        }
        createChannel();

        // 记录本次展示的预警 ID
        AnalyticsHelper.logEvent("显示alert通知");
        // Stored before posting, so this alert ID is skipped on later runs.
        App.getPreferences().edit().putInt("last_alert_id", alertModel.getAlertID()).apply();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), alertChannelId);
        builder.setBadgeIconType(1)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(1)
                .setNumber(1)
                .setAutoCancel(true)
                .setTicker(alertModel.descriptionString())
                .setGroup(alertChannelId)
                .setContentTitle(alertModel.descriptionString());
        // Value 2 is NotificationCompat's maximum priority.
        builder.setPriority(2);
        builder.setSmallIcon(R.drawable.ic_notification_alert);
        if (locationModel != null) {
            // Shows "location name, country name" when the location is known.
            builder.setContentText(locationModel.getLocationName() + ", " + locationModel.getCountryName());
        }
        PendingIntent homeIntent = HomeActivity.createPendingIntent(getApplicationContext(), "ACTION_FROM_ALERT_NOTIFCATION");
        builder.setContentIntent(homeIntent);

        Notification build = builder.build();

        // Posting with the fixed ID replaces any earlier alert notification.
        NotificationManagerCompat.from(getApplicationContext()).notify(alertNotificationId, build);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Injection must run before fetchAlerts uses the repository and the settings.
        App.getInstance().getAppComponent().inject(this);

        if (App.isAppForeground()) {
            return Result.success();
        }

        fetchAlerts();

        // 最多等待 10 秒，直到请求完成
        int loopCount = 0;
        // Exits when the fetch completes, the job is stopped, or after ten one-second sleeps.
        while (!isStopped() && !workDone && loopCount < 10) {
            loopCount++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed; the loop continues to its limit.
                e.printStackTrace();
            }
        }

        if (subscription != null && !subscription.isDisposed()) {
            // Stops delivery, so a late result cannot post after the worker returns.
            subscription.dispose();
        }

        // Success is reported in every case.
        return Result.success();
    }

    /**
     * Pairs the fetched alert list with its location for showAlertNotification.
     */
    private static class AlertData {
        private List<AlertModel> alerts;
        private LocationModel location;

        AlertData(List<AlertModel> alerts, LocationModel location) {
            this.alerts = alerts;
            this.location = location;
        }
    }
}
