/*
 * Runs as a WorkManager job that posts a current weather summary for the selected location, or for
 * the last local location when the setting is automatic. doWork picks a fetch path by data source.
 * For OpenWeather, it zips the location with a one-call current-and-daily result. Otherwise it
 * looks up the location, and loadPushData zips it with separate current-condition and
 * daily-forecast requests. Both paths deliver a PushData to showPushNotification through
 * blockingSubscribe, which holds the worker thread until the stream ends, so no polling is needed.
 * Fetch errors are swallowed, and the job reports success either way.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.IconResourceUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.openweather.OneCallTransferWrapper;

import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class LocationPushWork extends Worker {
    @Inject
    WeatherRepository weatherService;

    @Inject
    AppSettings locationSettings;

    private Disposable subscription;

    /**
     * Also used as the notification group key.
     */
    private final static String pushChannelId = "WEATHER PUSH";

    /**
     * A fixed ID makes each push replace the previous one.
     */
    private final static int pushNotificationId = 34;

    private boolean workDone = false;

    public LocationPushWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Runs before every post. On API 26 and later it registers a silent, vibration-free,
     * badge-free channel hidden on the lock screen; older versions skip it.
     */
    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(pushChannelId, "Weather Push", NotificationManager.IMPORTANCE_DEFAULT);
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

    /**
     * Resolves a string resource through the application context.
     */
    private String getResourceString(@StringRes int resId) {
        return getApplicationContext().getString(resId);
    }

    /**
     * Unpacks a PushData from the OpenWeather path. It behaves exactly like showPushFromData.
     */
    private void showPushFromDataSync(PushData data) throws Exception {
        LocationModel locationModel = data.location;
        CurrentConditionModel currentConditionModel = data.currentCondition;
        DailyForecastModel dailyForecastModel = data.dailyForecast;
        showPushNotification(locationModel, currentConditionModel, dailyForecastModel);
    }

    /**
     * Each repository Resource is reduced to its data. The single-item location stream limits the
     * zip to one PushData, built from the first current-condition and first forecast items.
     */
    private ObservableSource<PushData> loadPushData(LocationModel locationModel) throws Exception {
        Observable<LocationModel> locationModelObservable = Observable.just(locationModel);
        // Looks up current conditions by the location's getAccKey.
        Observable<CurrentConditionModel> currentConditionObservable = weatherService.getCurrentConditions(locationModel.getAccKey(), true, false, false)
                .map(currentConditionModelResource -> currentConditionModelResource.data);

        Observable<DailyForecastModel> dailyForecastObservable = weatherService.getDailyForecast(10, locationModel.getAccKey(), true, false, false)
                .map(dailyForecastModelResource -> dailyForecastModelResource.data);

        return Observable.zip(locationModelObservable, currentConditionObservable, dailyForecastObservable, PushData::new);
    }

    /**
     * Unpacks a PushData from the non-OpenWeather path and delegates.
     */
    private void showPushFromData(PushData data) throws Exception {
        LocationModel locationModel = data.location;
        CurrentConditionModel currentConditionModel = data.currentCondition;
        DailyForecastModel dailyForecastModel = data.dailyForecast;
        showPushNotification(locationModel, currentConditionModel, dailyForecastModel);
    }

    /**
     * Posts nothing, and logs no analytics, if any model is null or the daily list is null or
     * empty.
     */
    private void showPushNotification(LocationModel locationModel,
                                      CurrentConditionModel currentConditionModel,
                                      DailyForecastModel dailyForecastModel) {
        if (locationModel == null || currentConditionModel == null || dailyForecastModel == null) {
            return;
        }
        if (dailyForecastModel.dailyForecasts == null || dailyForecastModel.dailyForecasts.size() < 1) {
            // 无每日预报数据，不显示
            return;
        }
        // The channel and the two analytics events come only after the data checks pass.
        createChannel();

        AnalyticsHelper.logEvent("NEW推送通知展示次数");
        AnalyticsHelper.logPushPrepared(getApplicationContext());

        // The day or night flag picks today's day or night half (list index 0), and picks the
        // maximum or minimum temperature.
        boolean isDayTime = currentConditionModel.isDayTime();
        DailyForecastBean dailyIndex0 = dailyForecastModel.dailyForecasts.get(0);
        DailyForecastBean.DayBean dataWithDay = null;
        // A null first entry stops here, after the analytics events are already logged.
        if (dailyIndex0 == null) {
            return;
        }
        if (isDayTime) {
            dataWithDay = dailyIndex0.getDay();
        } else {
            dataWithDay = dailyIndex0.getNight();
        }
        if (dataWithDay == null) {
            return;
        }
        float maxOrMinTemp;
        // Unit setting 0 selects the getters ending in C; any other value selects those ending in
        // F. Example: night with setting 0 uses getTempMinC.
        if (AppSettings.getTempUnit(getApplicationContext()) == 0) {
            if (isDayTime) {
                maxOrMinTemp = dailyIndex0.getTempMaxC();
            } else {
                maxOrMinTemp = dailyIndex0.getTempMinC();
            }
        } else {
            if (isDayTime) {
                maxOrMinTemp = dailyIndex0.getTempMaxF();
            } else {
                maxOrMinTemp = dailyIndex0.getTempMinF();
            }
        }
        // The large icon is decoded from the drawable mapped to that half's icon code.
        int iconId = WeatherIconHelper.getWeatherIconDrawableRes(dataWithDay.getIcon(), isDayTime);
        Bitmap notificationLargeIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(), iconId);
        int probability = dataWithDay.getPrecipitationProbabilityPercent();
        String longPhrase = dataWithDay.getLongPhrase();

        String locationName = locationModel.getLocationName();
        // The title holds only the location name.
        String notificationTitle = String.format(Locale.getDefault(), "%s", locationName);
        // Example: icon phrase "Cloudy", temperature 21.6, probability 40. This gives "Cloudy 22°,
        // " followed by the precipitation label, " 40%, " and the long phrase. The doubled %%
        // prints a literal percent sign.
        String notificationContent = String.format(Locale.getDefault(), "%s %d°, %s %s%%, %s", dataWithDay.getIconPhrase(),
                Math.round(maxOrMinTemp), getResourceString(R.string.web_precipitation_), probability, longPhrase);

        AnalyticsHelper.logEvent("显示push通知");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), pushChannelId);
        // The small icon comes from the rounded temperature; 21.6 rounds to 22.
        builder.setSmallIcon(IconResourceUtils.getTemperatureIcon(Math.round(maxOrMinTemp)));
        builder.setLargeIcon(notificationLargeIcon);
        builder.setContentTitle(notificationTitle);
        builder.setContentText(notificationContent);
        // BigTextStyle lets the full content show when the notification is expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(notificationContent);
        builder.setStyle(bigTextStyle);
        builder.setGroup(pushChannelId);

        Intent intent = HomeActivity.createIntent(getApplicationContext(), "ACTION_FROM_PUSH_NOTIFICATION");
        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
        // then opens the home screen on a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int flags;
        // API 31 and later require an explicit mutability flag. UPDATE_CURRENT replaces the extras
        // of an existing PendingIntent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pushIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, flags);

        // Value 1 is NotificationCompat's high priority, and the notification has no sound.
        builder.setPriority(1);
        builder.setSound(null);
        builder.setContentIntent(pushIntent);
        // The same intent also serves as the full-screen intent, with the high-priority flag set.
        builder.setFullScreenIntent(pushIntent, true);
        builder.setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(1)
                .setNumber(1)
                .setAutoCancel(true);
        Notification notification = builder.build();

        // Posting with the fixed ID replaces any earlier push still shown.
        NotificationManagerCompat.from(getApplicationContext()).notify(pushNotificationId, notification);

        // Logged only after notify returns, in contrast to the prepared event logged before
        // building.
        AnalyticsHelper.logPushPosted(getApplicationContext());
    }

    @NonNull
    @Override
    public Result doWork() {
        // Must run first; the settings and the repository below are injected fields.
        App.getInstance().getAppComponent().inject(this);
        String locationKey = locationSettings.getSettingLocation();
        // An automatic key is replaced by the last stored local key.
        if (CityModel.isAutomaticLocationKey(locationKey)) {
            locationKey = AppSettings.getLastLocalKey(getApplicationContext());
        }
        // An empty key skips fetching entirely, and the job still reports success.
        if (!StringUtils.isEmpty(locationKey)) {
            if (AppSettings.isOpenWeatherSource(getApplicationContext())) {
                // takeLast(1) keeps only the final location emitted, so the zip pairs that single
                // location with the first one-call result.
                Observable<LocationModel> locObservable = weatherService.getLocationByKey(locationKey)
                        .takeLast(1);
                Observable<com.quaronia.accurate.weather.model.Resource<OneCallTransferWrapper>> oneCallObservable =
                        weatherService.getOneCallDailyAndCurrent(locationKey, false, false)
                                .filter(oneCallTransferWrapperResource -> oneCallTransferWrapperResource.data != null);
                Observable.zip(locObservable, oneCallObservable, (locationModel, oneCallTransferWrapperResource) ->
                        new PushData(locationModel, oneCallTransferWrapperResource.data.getConditionModel(),
                                oneCallTransferWrapperResource.data.getDailyForecastModel()))
                        .compose(IoSchedulerTransformer.create())
                        .compose(RxTransformers.applySchedulers())
                        .blockingSubscribe(this::showPushFromDataSync, throwable -> {
                            // A failed fetch skips the push.
                        });
            } else {
                // The location result feeds loadPushData, whose zip yields at most one PushData.
                weatherService.getLocationByKey(locationKey)
                        .flatMap(this::loadPushData)
                        .compose(IoSchedulerTransformer.create())
                        .compose(RxTransformers.applySchedulers())
                        .blockingSubscribe(this::showPushFromData, throwable -> {
                            // A failed fetch skips the push.
                        });
            }
        }
        // Success is reported whether or not anything was posted.
        return Result.success();
    }

    /**
     * Bundles the location with the current and daily models for showPushNotification.
     */
    private static class PushData {

        LocationModel location;
        CurrentConditionModel currentCondition;
        DailyForecastModel dailyForecast;

        private PushData(LocationModel location, CurrentConditionModel currentCondition, DailyForecastModel dailyForecast) {
            this.location = location;
            this.currentCondition = currentCondition;
            this.dailyForecast = dailyForecast;
        }
    }
}
