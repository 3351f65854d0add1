/*
 * Checks the ongoing notification service from both ends. The first test refreshes the weather for
 * Tokyo in Celsius and starts the service the refresh asked for. It then inflates the foreground
 * notification's RemoteViews and compares them against WeatherCache. The second test turns the
 * setting off in the same order the settings switch does. It checks that the service stopped, its
 * notification is gone, and a later update starts nothing.
 */
package com.quaronia.accurate.weather.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.work.JobRuns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View shown, int id) {
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void savedWeatherUpdatesTheNotification() throws Exception {
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        JobRuns.selectPlace(35.68, 139.69);

        JobRuns.refresh(context);

        // The controller runs the start that the refresh requested. Its shadow keeps the
        // notification passed to startForeground.
        Notification notification = shadowOf(JobRuns.startRequestedNotificationService(context).get()).getLastForegroundNotification();
        assertEquals(R.layout.notification_hourly_chart, notification.contentView.getLayoutId());
        // apply inflates the RemoteViews against a throwaway parent, so their texts can be read
        // like ordinary views.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("Tokyo", text(shown, R.id.tv_location));
        float tempC = WeatherCache.getInstance().getCurrentConditions().getValue().data.getTempC();
        // Rounded Celsius with a degree sign. For example, 21.6 is shown as "22°".
        assertEquals(Math.round(tempC) + "°", text(shown, R.id.tv_temp));
    }

    @Test
    public void switchedOffItStopsAndTheNotificationGoes() {
        ServiceController<NotificationService> controller = JobRuns.startRequestedNotificationService(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The running service posts its notification under NOTIFICATION_ID. That is the entry that
        // must be gone at the end.
        assertNotNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));

        // What the settings switch does.
        AppSettings.getInstance().toggleNotification();
        // The setting is flipped before stop is called and the controller is destroyed afterwards,
        // matching the order of the switch.
        NotificationService.stop(context);
        controller.destroy();

        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
        // With the setting off, an update has to leave the service stopped and not start it again.
        NotificationService.updateNotification(context);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
