/*
 * Runs as a WorkManager job that posts a notification when the minute-by-minute forecast for the
 * chosen location reports precipitation. doWork returns early inside a two-hour cooldown, counted
 * from the last such notification or the last main-launcher time. It also returns early for the
 * OpenWeather default source or while the app is in the foreground. Otherwise
 * startPrecipitationFetch chains the location lookup into loadPrecipitationData, and the
 * subscriber hands each PrecipitationData to showPrecipitationNotification. Because that chain
 * runs asynchronously, doWork polls workDone, which markDone sets on completion, for about ten
 * seconds at most, then disposes the subscription.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class CheckPrecipitationWork extends Worker {

    /**
     * The channel ID also serves as the notification group key.
     */
    private final static String precipitationChannelId = "WEATHER PRECIPITATION";

    /**
     * A fixed ID makes each new precipitation notification replace the previous one instead of
     * stacking.
     */
    private final static int precipitationNotificationId = 68;

    /**
     * Stays null until doWork runs the component injection.
     */
    @Inject
    WeatherRepository weatherService;

    @Inject
    AppSettings locationSettings;

    /**
     * Kept so doWork can dispose a request that is still running after its wait ends.
     */
    private Disposable subscription;

    /**
     * Only the completion callback or the no-key branch sets this. An error leaves it false, so
     * doWork waits out the full ten seconds.
     */
    private boolean workDone = false;

    public CheckPrecipitationWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Called before every post. On API 26 and later it registers a silent, vibration-free,
     * badge-free channel hidden on the lock screen. Older versions have no channels, so nothing
     * happens there.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(precipitationChannelId, "Weather Precipitation", NotificationManager.IMPORTANCE_DEFAULT);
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

    private ObservableSource<PrecipitationData> loadPrecipitationData(LocationModel locationModel) throws Exception {
        // A single-item stream, so the zip below emits at most once.
        Observable<LocationModel> locationModelObservable = Observable.just(locationModel);
        Observable<Resource<MinuteCastPrem>> rxResource = fetchMinuteCast((float) locationModel.getLatitude(),
                (float) locationModel.getLongitude()).compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers());
        // Zip pairs items by position, so only the first Resource emitted by the minute-cast
        // stream is combined with this location.
        return Observable.zip(rxResource, locationModelObservable, PrecipitationData::new);
    }

    private void markDone() throws Exception {
        workDone = true;
    }

    private Observable<Resource<MinuteCastPrem>> fetchMinuteCast(float lat, float lon) {
        // Latitude and longitude arrive already narrowed to float by loadPrecipitationData.
        return weatherService.getMinuteCast(lat, lon, "1minute");
    }

    private Observable<LocationModel> fetchLocation(String locationKey) {
        // A null key yields an empty stream that completes without items.
        if (locationKey != null) {
            return weatherService.getLocationByKey(locationKey).compose(IoSchedulerTransformer.create())
                    .compose(RxTransformers.applySchedulers());
        } else {
            return Observable.empty();
        }
    }

    private void startPrecipitationFetch() {
        String locationKey = locationSettings.getSettingLocation();
        // An automatic key is replaced by the last stored local key, which may be null.
        if (CityModel.isAutomaticLocationKey(locationKey)) {
            locationKey = AppSettings.getLastLocalKey(App.getInstance());
        }

        // With no key there is nothing to wait for, so the flag is set at once and doWork's loop
        // exits on its first check.
        if (locationKey != null) {
            // Errors are swallowed. Only completion calls markDone, and each emitted
            // PrecipitationData goes to showPrecipitationNotification.
            subscription = fetchLocation(locationKey)
                    .flatMap(this::loadPrecipitationData)
                    .compose(IoSchedulerTransformer.create()).compose(RxTransformers.applySchedulers())
                    .subscribe(this::showPrecipitationNotification,
                            throwable -> {
                            }, this::markDone);
        } else {
            workDone = true;
        }
    }

    private void showPrecipitationNotification(PrecipitationData dataHolder) {
        // In the foreground nothing is posted and no time is recorded, so the cooldown does not
        // start.
        if (App.isAppForeground()) {
            return;
        }
        if (dataHolder == null || dataHolder.minuteCast == null) {
            return;
        }
        MinuteCastPrem minuteCast = dataHolder.minuteCast.data;
        if (minuteCast == null) {
            return;
        }
        // The summary icon code, in string form, decides whether precipitation is occurring. Any
        // other code ends here without a notification.
        if (!WeatherIconHelper.isPrecipitationIcon(minuteCast.getSummary().getIconCode() + "", true)) {
            // 当前没下雨
            return;
        }
        LocationModel locationModel = dataHolder.location;

        // The short phrase is preferred; an empty one falls back to the full phrase.
        String precipitationText = minuteCast.getSummary().getShortPhrase();
        if (TextUtils.isEmpty(precipitationText)) {
            precipitationText = minuteCast.getSummary().getPhrase();
        }
        createChannel();

        // 每次弹出后记录时间
        AnalyticsHelper.logEvent("显示precipitation通知");
        // Written before posting; doWork compares this timestamp with now for the two-hour
        // cooldown.
        App.getPreferences().edit().putLong("last_precipitation_millis", System.currentTimeMillis()).apply();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), precipitationChannelId);
        builder.setBadgeIconType(1)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(1)
                .setNumber(1)
                .setAutoCancel(true)
                .setTicker(precipitationText)
                .setGroup(precipitationChannelId)
                .setContentTitle(precipitationText);
        // Value 2 is NotificationCompat's maximum priority.
        builder.setPriority(2);
        builder.setSmallIcon(R.drawable.ic_notification_precipitation);
        if (locationModel != null) {
            // Shows "location name, country name" when the location is known.
            builder.setContentText(locationModel.getLocationName() + ", " + locationModel.getCountryName());
        }
        PendingIntent homeIntent = HomeActivity.createPendingIntent(getApplicationContext(), "ACTION_FROM_PRECIPITATION_NOTIFCATION");
        builder.setContentIntent(homeIntent);

        Notification build = builder.build();

        NotificationManagerCompat.from(getApplicationContext()).notify(precipitationNotificationId, build);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Injection must come first, because the checks and the fetch below use the injected
        // fields.
        App.getInstance().getAppComponent().inject(this);

        long now = System.currentTimeMillis();
        // Two hours is 7,200,000 ms. If the last notification was 90 minutes ago, 5,400,000 <
        // 7,200,000, so the job exits. The default of 0 means the job never posted, so the
        // difference always passes.
        long interval = TimeUnit.HOURS.toMillis(2);
        long lastPrecipitationTime = App.getPreferences().getLong("last_precipitation_millis", 0);
        // 上次推送时间或上次进入主activity的时间在 2 小时之内，直接退出
        if (now - lastPrecipitationTime < interval ||
                now - AppSettings.LauncherStats.getMainLauncherTimeMillis(App.getContext()) <
                        interval) {
            return Result.success();
        }
        // 使用 OpenWeather 数据源或应用在前台时不请求降水数据
        if (AppSettings.isOpenWeatherSourceDefault() || App.isAppForeground()) {
            return Result.success();
        }
        // Starts the asynchronous fetch, which only sets workDone later.
        startPrecipitationFetch();

        // 最多等待 10 秒，直到请求完成
        int loopCount = 0;
        // Exits when the fetch finishes, the job is stopped, or after ten one-second sleeps.
        while (!isStopped() && !workDone && loopCount < 10) {
            loopCount++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is only printed; the loop keeps counting to its limit.
                e.printStackTrace();
            }
        }

        if (subscription != null && !subscription.isDisposed()) {
            // Disposing stops delivery, so a late response cannot reach
            // showPrecipitationNotification after the worker returns.
            subscription.dispose();
        }

        // Success is reported whether or not a notification was posted or the fetch failed.
        return Result.success();
    }

    /**
     * Holds the zip result: the minute-cast Resource together with its location.
     */
    private static class PrecipitationData {
        private com.quaronia.accurate.weather.model.Resource<MinuteCastPrem> minuteCast;
        private LocationModel location;

        PrecipitationData(com.quaronia.accurate.weather.model.Resource<MinuteCastPrem> minuteCast,
                          LocationModel location) {
            this.minuteCast = minuteCast;
            this.location = location;
        }
    }
}
