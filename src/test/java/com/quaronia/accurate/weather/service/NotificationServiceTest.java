package com.quaronia.accurate.weather.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.service.notification.NotificationType;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.work.WeatherFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ServiceController<NotificationService> startService() {
        NotificationService.start(context);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theChosenThemeIsPostedWithTheCachedWeather() {
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        AppSettings.setNotificationTheme(context, NotificationType.TYPE_BLACK);
        WeatherCache cache = WeatherCache.getInstance();
        cache.setCurrentConditionResource(Resource.success(WeatherFixtures.current(21.6f, 1, "Sunny")));
        cache.setHourlyForecastResource(Resource.success(WeatherFixtures.hourly()));
        cache.setDailyForecastResource(Resource.success(WeatherFixtures.daily("Sunny")));
        cache.setLocationResource(WeatherFixtures.location());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationService service = startService().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.notification_black_weather, notification.contentView.getLayoutId());
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("22°", ((TextView) shown.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals("Springfield", ((TextView) shown.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void nothingStartsWhileNotificationsAreOffAndStoppingRemovesIt() {
        ServiceController<NotificationService> controller = startService();
        AppSettings.getInstance().toggleNotification();

        NotificationService.start(context);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        NotificationService.stop(context);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
        controller.destroy();
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }
}
