/*
 * Holds the fixed catalogs for the style screen and applies a notification theme. Both list
 * getters build a new list and a new LiveData on every call and set the value synchronously.
 * Nothing is cached, and an observer receives the list as soon as it becomes active. Applying a
 * theme saves its id in AppSettings. If notifications are off, it then turns them on and starts
 * the notification service; otherwise it asks the service to refresh the notification.
 */
package com.quaronia.accurate.weather.ui.style;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.accurate.weather.forecast.radar.R;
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
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.notification.NotificationType;
import com.quaronia.accurate.weather.settings.AppSettings;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class NotificationThemeViewModel extends AndroidViewModel {

    /**
     * Used only for toggleNotification; the other settings calls are static AppSettings methods
     * given the application context.
     */
    private AppSettings appSettings;

    @Inject
    public NotificationThemeViewModel(@NonNull App application, AppSettings appSettings) {
        super(application);
        this.appSettings = appSettings;
    }

    /**
     * setValue has to run on the main thread, so this getter must be called there, as
     * onActivityCreated does.
     */
    LiveData<List<NotificationThemeModel>> getNotificationThemes() {
        MutableLiveData<List<NotificationThemeModel>> liveData = new MutableLiveData<>();
        List<NotificationThemeModel> mNotificationThemeModels = new ArrayList<>();
        // The first argument is the id that applyNotificationTheme saves and that the adapter
        // compares. The ids are 0, 1, 3, 2 in display order, so position 2 holds id 3 and position
        // 3 holds id 2. Each preview is an asset URI that Glide loads.
        mNotificationThemeModels.add(new NotificationThemeModel(0, "Hoeel", 1, "file:///android_asset/image/notification_1.jpg", null, 0, null));
        mNotificationThemeModels.add(new NotificationThemeModel(1, "Hoeel", 1, "file:///android_asset/image/notification_2.jpg", null, 0, null));
        mNotificationThemeModels.add(new NotificationThemeModel(3, "Hoeel", 1, "file:///android_asset/image/notification_3.jpg", null, 0, null));
        mNotificationThemeModels.add(new NotificationThemeModel(2, "Hoeel", 1, "file:///android_asset/image/notification_4.jpg", null, 0, null));
        liveData.setValue(mNotificationThemeModels);
        return liveData;
    }

    /**
     * Fourteen widget entries, each with a drawable preview and a widget provider class as the
     * last argument; their ids do not follow list order.
     */
    LiveData<List<ForecastItem>> getWidgetThemes() {
        MutableLiveData<List<ForecastItem>> liveData = new MutableLiveData<>();
        List<ForecastItem> mThemeModels = new ArrayList<>();
        mThemeModels.add(new ForecastItem(2, "Eternity", 1, R.drawable.widget_preview_sense, null, 0, null, ClockSenseWidget.class));
        mThemeModels.add(new ForecastItem(3, "Apollo", 1, R.drawable.widget_preview_appollo, null, 0, null, AppolloWidget.class));
        mThemeModels.add(new ForecastItem(7, "Cosy", 1, R.drawable.widget_preview_4x2_translucent, null, 0, null, ClassicWeatherWidget42.class));
        mThemeModels.add(new ForecastItem(1, "Zing", 1, R.drawable.widget_preview_4x2_daily, null, 0, null, WeatherTransparentDailyWidget.class));
        mThemeModels.add(new ForecastItem(12, "Bright", 1, R.drawable.widget_preview_4x1_hourly_translucent, null, 0, null, WeatherHourlyWidget41.class));
        mThemeModels.add(new ForecastItem(13, "Icarus", 1, R.drawable.widget_preview_4x2_hourly, null, 0, null, WeatherHourlyWidget42.class));
        mThemeModels.add(new ForecastItem(5, "Paradise", 1, R.drawable.widget_preview_4x2_normal, null, 0, null, NormalWeatherWidget42.class));
        mThemeModels.add(new ForecastItem(4, "Fantastic", 1, R.drawable.widget_preview_4x2_normal_daily, null, 0, null, WeatherDailyWidget.class));
        mThemeModels.add(new ForecastItem(8, "Aurora", 1, R.drawable.widget_preview_new_3x1_translucent, null, 0, null, NewWeatherWidget31.class));
        mThemeModels.add(new ForecastItem(10, "Sunburst", 1, R.drawable.widget_preview_new_3x1_round, null, 0, null, NewWeatherWidget31Round.class));
        mThemeModels.add(new ForecastItem(0, "Moment", 1, R.drawable.widget_preview_4x1_translucent, null, 0, null, ClassicWeatherWidget41.class));
        mThemeModels.add(new ForecastItem(11, "Pure", 1, R.drawable.widget_preview_new_4x1_translucent, null, 0, null, NewWeatherWidget41.class));
        mThemeModels.add(new ForecastItem(9, "Character", 1, R.drawable.widget_preview_new_1x1, null, 0, null, NewWeatherWidget11.class));
        mThemeModels.add(new ForecastItem(6, "Little Moment", 1, R.drawable.widget_preview_2x1_translucent, null, 0, null, ClassicWeatherWidget21.class));

        liveData.setValue(mThemeModels);
        return liveData;
    }

    void applyNotificationTheme(@NotificationType int theme) {
        // The theme is stored before either notification service call is made.
        AppSettings.setNotificationTheme(getApplication(), theme);
        // Choosing a theme while notifications are off also turns them on: toggleNotification is
        // called only in that case and is followed by starting the service. Otherwise the running
        // notification is updated.
        if (!AppSettings.isNotificationEnabled(getApplication())) {
            appSettings.toggleNotification();
            NotificationService.start(getApplication());
        } else {
            NotificationService.updateNotification(getApplication());
        }
    }
}
