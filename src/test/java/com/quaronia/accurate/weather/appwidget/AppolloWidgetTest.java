package com.quaronia.accurate.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.quaronia.accurate.weather.work.WeatherFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppolloWidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theAppsUpdateBroadcastFillsThePlacedWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(AppolloWidget.class, R.layout.widget_layout_apollo_4x2);
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        WeatherCache cache = WeatherCache.getInstance();
        cache.setCurrentConditionResource(Resource.success(WeatherFixtures.current(21.6f, 1, "Sunny")));
        cache.setDailyForecastResource(Resource.success(WeatherFixtures.daily("Sunny")));
        cache.setLocationResource(WeatherFixtures.location());
        shadowOf(Looper.getMainLooper()).idle();

        RemoteUpdateManager.getInstance().sendWidgetUpdate(context);
        shadowOf(Looper.getMainLooper()).idle();

        View widget = shadowOf(manager).getViewFor(widgetId);
        assertEquals("22", text(widget, R.id.tv_temp));
        assertEquals("Sunny", text(widget, R.id.tv_weather_desc));
        assertEquals("Springfield", text(widget, R.id.tv_location));
        assertEquals("25°/12°", text(widget, R.id.tv_max_min_temp));
    }
}
