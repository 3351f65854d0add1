/*
 * Schedules background weather work through WorkManager and pushes fetched results to home-screen
 * widgets and the notification. A process-wide instance from getInstance owns a WorkManager handle
 * that init can rebind, and the scheduling methods enqueue RemoteUpdateWork,
 * CheckPrecipitationWork, LocationPushWork and PeriodicTasksWork under fixed unique names and
 * tags. RemoteUpdateWork hands each bundle to saveWeatherAndRefresh, which may patch the current
 * icon from minute-cast data, stores each part in WeatherCache, then broadcasts a widget update
 * and refreshes the notification. Static helpers decide whether refreshing is needed at all: the
 * notification is on, or at least one widget is placed.
 */
package com.quaronia.accurate.weather.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.appwidget.AppolloWidget;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget21;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget41;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.appwidget.NewWeatherWidget11;
import com.quaronia.accurate.weather.appwidget.NewWeatherWidget31;
import com.quaronia.accurate.weather.appwidget.NewWeatherWidget31Round;
import com.quaronia.accurate.weather.appwidget.NewWeatherWidget41;
import com.quaronia.accurate.weather.appwidget.NormalWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.WeatherDailyWidget;
import com.quaronia.accurate.weather.appwidget.WeatherHourlyWidget41;
import com.quaronia.accurate.weather.appwidget.WeatherHourlyWidget42;
import com.quaronia.accurate.weather.appwidget.WeatherTransparentDailyWidget;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RemoteUpdateManager {
    /**
     * Unique name for the one-shot RemoteUpdateWork; scheduleUpdates cancels and replaces whatever
     * is queued under it.
     */
    public static final String UNIQUE_UPDATE_NAME = "WORK_UNIQUE_UPDATE_NAME";
    public static final String TAG_PERIODIC_UPDATE = "WORK_TAG_PRIODIC_UPDATE";
    /**
     * Unique name under which schedulePeriodicTasks enqueues PeriodicTasksWork.
     */
    public static final String UNIQUE_PERIODIC_CHECK = "WORK_UNIQUE_PERIODIC_CHECK_TAST";

    public static final String TAG_PRECIPITATION_CHECK = "WORK_TAG_PRECIPITATION_TAST";
    public static final String UNIQUE_PRECIPITATION_CHECK = "WORK_UNIQUE_CHECK_PRECIPITATION_TAST";
    public static final String TAG_PERIODIC_TASKS = "WORK_TAG_PERDIC_TAST";
    /**
     * Unique name under which scheduleUpdates enqueues its periodic RemoteUpdateWork;
     * schedulePeriodicTasks does not use this name.
     */
    public static final String UNIQUE_PERIODIC_TASKS = "WORK_UNIQUE_PERIODIC_PERDIC_TAST";
    public static final String UNIQUE_PERIODIC_LOCATION_PUSH = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH";
    public static final String TAG_LOCATION_PUSH = "WORK_TAG_LOCATION_PUSH";

    /**
     * Holder idiom: the JVM creates INSTANCE once, when this class is first initialised by
     * getInstance, so no locking is needed.
     */
    public static final class InstanceHolder {
        private static final RemoteUpdateManager INSTANCE = new RemoteUpdateManager();
    }

    public static RemoteUpdateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private WorkManager workManager;

    /**
     * Public, so instances besides the shared one can exist, for example through injection; each
     * takes the App singleton's WorkManager when it is built.
     */
    public RemoteUpdateManager() {
        workManager = WorkManager.getInstance(App.getInstance());
    }

    /**
     * Binds the shared instance to the WorkManager of the given context's application.
     */
    public static void init(Context context) {
        // Only rebinds the shared instance; objects made through the public constructor keep the
        // WorkManager they were built with.
        getInstance().workManager = WorkManager.getInstance(context.getApplicationContext());
    }

    private WorkManager getWorkManager() {
        if (workManager == null) {
            workManager = WorkManager.getInstance(App.getInstance());
        }
        return workManager;
    }

    private static boolean hasWidgetOfClass(Context context, Class klass) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, klass));
        // A provider class with no placed widgets yields an empty id array, so a length above zero
        // means at least one widget of that class is placed.
        return ids.length > 0;
    }

    /**
     * Checks fourteen widget provider classes in order and returns at the first one with a placed
     * instance. A new widget type must be added to this list, or it will not count towards
     * needsUpdate.
     */
    public static boolean hasAnyWidget(Context context) {
        List<Class> widgets = new ArrayList<>();
        widgets.add(ClassicWeatherWidget21.class);
        widgets.add(ClassicWeatherWidget41.class);
        widgets.add(ClassicWeatherWidget42.class);
        widgets.add(WeatherTransparentDailyWidget.class);
        widgets.add(NormalWeatherWidget42.class);
        widgets.add(WeatherDailyWidget.class);
        widgets.add(ClockSenseWidget.class);
        widgets.add(AppolloWidget.class);
        widgets.add(NewWeatherWidget31.class);
        widgets.add(NewWeatherWidget11.class);
        widgets.add(NewWeatherWidget31Round.class);
        widgets.add(NewWeatherWidget41.class);
        widgets.add(WeatherHourlyWidget41.class);
        widgets.add(WeatherHourlyWidget42.class);
        for (Class widget : widgets) {
            if (hasWidgetOfClass(context, widget)) {
                return true;
            }
        }
        return false;
    }

    public static void cancelAllWork(Context context) {
        // Cancels every job of the app, not just the ones this class enqueued, then prunes
        // finished work records.
        WorkManager.getInstance(context).cancelAllWork();
        WorkManager.getInstance(context).pruneWork();
    }

    public static boolean needsUpdate(Context context) {
        return AppSettings.isNotificationEnabled(context) || hasAnyWidget(context);
    }

    /**
     * current, hourly and daily must be non-null Resources because their data fields are read
     * unchecked; minuteCast and location may be null. isCacheData is inverted into the
     * needHideProgressBar extra: cached data sends false and fresh data sends true.
     */
    public void saveWeatherAndRefresh(Context context,
                                       Resource<CurrentConditionModel> current,
                                       Resource<List<HourlyForecastModel>> hourly,
                                       Resource<DailyForecastModel> daily,
                                       Resource<MinuteCastPrem> minuteCast,
                                       LocationModel location, boolean isCacheData) {
        if (current.data != null) {
            if (minuteCast != null && minuteCast.data != null) {
                // Only the first minute-cast interval is read, so the interval list is assumed to
                // be non-empty.
                MinuteCastPrem.IntervalsBean intervalsBean = minuteCast.data.getIntervals().get(0);
                String iconCode = intervalsBean.getIconCode() + "";
                // The icon and description are swapped only when the minute cast shows
                // precipitation and the current condition does not; if both show precipitation,
                // the current values stay. Both checks take day or night from the current
                // condition.
                if (WeatherIconHelper.isPrecipitationIcon(iconCode, current.data.isDayTime())) {
                    if (!WeatherIconHelper.isPrecipitationIcon(current.data.getIconId(),
                            current.data.isDayTime())) {
                        current.data.setIconId(iconCode);
                        current.data.setWeatherDesc(intervalsBean.getShortPhrase());
                    }
                }
            }
            WeatherCache.getInstance().setCurrentConditionResource(current);
        }
        if (daily.data != null) {
            WeatherCache.getInstance().setDailyForecastResource(daily);
        }
        if (hourly.data != null) {
            WeatherCache.getInstance().setHourlyForecastResource(hourly);
        }
        if (location != null) {
            WeatherCache.getInstance().setLocationResource(location);
        }
        // Widgets are updated only when current data exists; daily, hourly or location data on
        // their own are cached but send no broadcast.
        if (current.data != null) {
            sendWidgetUpdateWithFlag(context, !isCacheData);
        }
        // The notification refreshes whenever it is enabled, even if no Resource carried data.
        if (AppSettings.isNotificationEnabled(context)) {
            NotificationService.updateNotification(context);
        }
    }

    public void sendWidgetRefresh(Context context) {
        if (!hasAnyWidget(context)) {
            return;
        }
        AnalyticsHelper.onStop(context);
        // Broadcasts APPWIDGET_UPDATE to this package only, with no widget ids and
        // needHideProgressBar always true. sendWidgetUpdateWithFlag differs: it attaches an id
        // array holding a single zero and a caller-chosen flag.
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("needHideProgressBar", true);
        context.sendBroadcast(intent);
        AnalyticsHelper.onStart(context);
    }

    public void sendWidgetUpdate(Context context) {
        sendWidgetUpdateWithFlag(context, false);
    }

    private void sendWidgetUpdateWithFlag(Context context, boolean needHideProgressBar) {
        if (!hasAnyWidget(context)) {
            return;
        }
        AnalyticsHelper.onStop(context);
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
        intent.setPackage(context.getPackageName());
        // The array holds a single 0, not real widget ids; receivers get exactly this array in the
        // appWidgetIds extra.
        intent.putExtra("appWidgetIds", new int[]{0});
        intent.putExtra("needHideProgressBar", needHideProgressBar);
        context.sendBroadcast(intent);
        AnalyticsHelper.onStart(context);
    }

    public void scheduleUpdates() {
        // When no notification or widget needs data, nothing is scheduled and existing work is
        // left untouched.
        if (!needsUpdate(App.getInstance())) {
            return;
        }
        // Cancels the pending one-shot, then enqueues a fresh one with REPLACE and zero delay, so
        // it can run as soon as WorkManager allows.
        getWorkManager().cancelUniqueWork(UNIQUE_UPDATE_NAME);
        OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(
                RemoteUpdateWork.class)
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .build();
        getWorkManager().beginUniqueWork(
                UNIQUE_UPDATE_NAME,
                ExistingWorkPolicy.REPLACE, updateRequest).enqueue();
        try {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // Fifteen minutes is WorkManager's minimum periodic interval. The 5-minute flex places
            // each run in the last five minutes of every 15-minute period, and runs happen only
            // while a network is connected.
            PeriodicWorkRequest periodicRequest = new PeriodicWorkRequest.Builder(
                    RemoteUpdateWork.class,
                    15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag(TAG_PERIODIC_UPDATE)
                    .build();
            // REPLACE restarts the periodic schedule on every call, so the 15-minute period begins
            // again each time scheduleUpdates runs.
            getWorkManager().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_TASKS,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicRequest);
        } catch (Exception e) {
            // A failure while building or enqueuing the periodic request is only printed; the
            // one-shot request above is already enqueued by then.
            e.printStackTrace();
        }
    }

    public void schedulePrecipitationCheck() {
        // Returns early when AppSettings.isOpenWeatherSourceDefault() is true; a check scheduled
        // earlier is not cancelled.
        if (AppSettings.isOpenWeatherSourceDefault()) {
            return;
        }
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                CheckPrecipitationWork.class,
                15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(TAG_PRECIPITATION_CHECK)
                .build();
        // KEEP leaves an existing schedule under this name unchanged, so repeated calls neither
        // add a second job nor reset the period.
        getWorkManager().enqueueUniquePeriodicWork(UNIQUE_PRECIPITATION_CHECK,
                ExistingPeriodicWorkPolicy.KEEP,
                request);
    }

    public void scheduleLocationPush() {
        try {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // Interval and flex are given in milliseconds: 12 h is 43,200,000 ms and 5 min is
            // 300,000 ms. Pushes therefore run about every 12 hours, in the last 5 minutes of each
            // period, while a network is connected.
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                    LocationPushWork.class,
                    TimeUnit.HOURS.toMillis(12), TimeUnit.MILLISECONDS,
                    TimeUnit.MINUTES.toMillis(5), TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .addTag(TAG_LOCATION_PUSH)
                    .build();
            getWorkManager().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_LOCATION_PUSH,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void schedulePeriodicTasks() {
        // Uses the same 15-minute period, 5-minute flex and network constraint as the other
        // periodic jobs; KEEP preserves an existing schedule under UNIQUE_PERIODIC_CHECK.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                PeriodicTasksWork.class,
                15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(TAG_PERIODIC_TASKS)
                .build();
        getWorkManager().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_CHECK,
                ExistingPeriodicWorkPolicy.KEEP,
                request);
    }
}
