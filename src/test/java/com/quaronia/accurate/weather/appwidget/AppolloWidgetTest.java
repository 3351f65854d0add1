package com.quaronia.accurate.weather.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.work.JobRuns;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.current.CurrentConditionModel;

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
    public void itsRefreshButtonFillsItWithTheStandInsWeather() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Robolectric's widget manager inflates the given layout and returns the new id. The view
        // for this id is read back below.
        int widgetId = shadowOf(manager).createWidget(AppolloWidget.class, R.layout.widget_layout_apollo_4x2);
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        JobRuns.selectPlace(35.68, 139.69);

        // What the widget's refresh button sends.
        context.sendBroadcast(new Intent(new AppolloWidget().getRefreshAction()).setClass(context, AppolloWidget.class));
        // Delivers the broadcast so the provider handles it and queues the update work, which is
        // awaited next.
        shadowOf(Looper.getMainLooper()).idle();
        JobRuns.awaitUnique(context, RemoteUpdateManager.UNIQUE_UPDATE_NAME);
        // The second idle runs the view updates the finished work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        View widget = shadowOf(manager).getViewFor(widgetId);
        CurrentConditionModel current = WeatherCache.getInstance().getCurrentConditions().getValue().data;
        assertEquals("Tokyo", text(widget, R.id.tv_location));
        // The widget shows the temperature rounded with no unit. For example, 21.6 is shown as
        // "22".
        assertEquals(String.valueOf(Math.round(current.getTempC())), text(widget, R.id.tv_temp));
        assertEquals(current.getWeatherDesc(), text(widget, R.id.tv_weather_desc));
        assertEquals(View.GONE, widget.findViewById(R.id.pb_refresh).getVisibility());
    }
}
