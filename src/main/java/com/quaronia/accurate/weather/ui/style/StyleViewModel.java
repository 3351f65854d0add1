/*
 * Supplies the style screen's fixed catalogues and applies a chosen notification theme. Each
 * getter builds a new in-memory list and wraps it in a LiveData that already holds it, so
 * observers receive the list once they become active and nothing loads in the background.
 * selectTheme stores the theme id in AppSettings. It then either refreshes the notification or
 * toggles the setting and starts NotificationService.
 */
package com.quaronia.accurate.weather.ui.style;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.appwidget.AppolloWidget;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget21;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget41;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.appwidget.NormalWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.WeatherDailyWidget;
import com.quaronia.accurate.weather.appwidget.WeatherTransparentDailyWidget;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.notification.NotificationType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Created by injection with the app instance and the AppSettings object used for toggling.
 */
public class StyleViewModel extends AndroidViewModel {

    private AppSettings settings;

    @Inject
    public StyleViewModel(@NonNull App application, AppSettings settings) {
        super(application);
        this.settings = settings;
    }

    /**
     * The id is saved first, so whichever branch runs below sees the new theme. If notifications
     * are on, updateNotification refreshes them. Otherwise toggleNotification is called on the
     * injected settings and the service is started.
     */
    void selectTheme(@NotificationType int themeId) {
        AppSettings.setNotificationTheme(getApplication(), themeId);
        if (AppSettings.isNotificationEnabled(getApplication())) {
            NotificationService.updateNotification(getApplication());
        }
        else {
            settings.toggleNotification();
            NotificationService.start(getApplication());
        }
    }

    /**
     * Returns a new LiveData on every call, so two calls give two independent holders. setValue
     * runs synchronously on the calling thread, which LiveData requires to be the main thread.
     */
    LiveData<List<NotificationThemeModel>> getNotificationThemes() {
        MutableLiveData<List<NotificationThemeModel>> resData = new MutableLiveData<>();

        List<NotificationThemeModel> modelsData = new ArrayList<>();
        modelsData.add(new NotificationThemeModel(0, "Hoeel",
                1, "file:///android_asset/image/notification_1.jpg", null,
                0, null
                ));
        modelsData.add(new NotificationThemeModel(1, "Hoeel",
                1, "file:///android_asset/image/notification_2.jpg", null,
                0, null
                ));
        // List order and ids differ: the third entry has id 3 and the fourth has id 2. A grid
        // position is therefore not the theme id; the id is what selectTheme stores.
        modelsData.add(new NotificationThemeModel(3, "Hoeel",
                1, "file:///android_asset/image/notification_3.jpg", null,
                0, null
                ));
        modelsData.add(new NotificationThemeModel(2, "Hoeel",
                1, "file:///android_asset/image/notification_4.jpg", null,
                0, null
                ));

        resData.setValue(modelsData);
        return  resData;
    }

    /**
     * Same pattern for widget styles: eight entries with ids 0 to 7 in order. Each pairs a preview
     * drawable with the provider class that WidgetStyleFragment passes to ComponentName when
     * pinning.
     */
    LiveData<List<ForecastItem>> getWidgetItems() {
        MutableLiveData<List<ForecastItem>> resData = new MutableLiveData<>();

        List<ForecastItem> modelsData = new ArrayList<>();
        modelsData.add(new ForecastItem(0, "Moment", 1,
                R.drawable.widget_4x1_transparent, null,
                0, null, ClassicWeatherWidget41.class));
        modelsData.add(new ForecastItem(1, "Zing", 1,
                R.drawable.widget_4x2_transparent_5, null,
                0, null, WeatherTransparentDailyWidget.class));
        modelsData.add(new ForecastItem(2, "Eternity", 1,
                R.drawable.widget_sense, null,
                0, null, ClockSenseWidget.class));
        modelsData.add(new ForecastItem(3, "Apollo", 1,
                R.drawable.widget_preview_appollo, null,
                0, null, AppolloWidget.class));
        modelsData.add(new ForecastItem(4, "Fantastic", 1,
                R.drawable.widget_4x2_normal_5, null,
                0, null, WeatherDailyWidget.class));
        modelsData.add(new ForecastItem(5, "Paradise", 1,
                R.drawable.widget_4x2_normal, null,
                0, null, NormalWeatherWidget42.class));
        modelsData.add(new ForecastItem(6, "Little Moment", 1,
                R.drawable.widget_2x1_transparent, null,
                0, null, ClassicWeatherWidget21.class));
        modelsData.add(new ForecastItem(7, "Cosy", 1,
                R.drawable.widget_4x2_transparent, null,
                0, null, ClassicWeatherWidget42.class));

        resData.setValue(modelsData);
        return  resData;
    }
}
