package com.quaronia.accurate.weather.work;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quaronia.accurate.weather.JobsTestApp;
import com.quaronia.accurate.weather.repository.FixtureWeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = JobsTestApp.class)
public class PeriodicTasksWorkTest {

    private static final int ALERT_NOTIFICATION_ID = 51;

    private final Context context = RuntimeEnvironment.getApplication();
    private final FixtureWeatherRepository repository = new FixtureWeatherRepository();
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        repository.location = WeatherFixtures.location();
        // The ended alert comes first: it must be passed over for the running one.
        repository.alerts = Arrays.asList(
                WeatherFixtures.alert(1, "Heat advisory", -600),
                WeatherFixtures.alert(2, "Flood warning", 7200));
        AppSettings.getInstance().setLocationKey(WeatherFixtures.KEY);
        JobsTestApp.injector = target -> {
            if (target instanceof PeriodicTasksWork) {
                ((PeriodicTasksWork) target).weatherService = repository;
                ((PeriodicTasksWork) target).locationSettings = AppSettings.getInstance();
            }
        };
    }

    @After
    public void tearDown() {
        JobsTestApp.injector = null;
    }

    private Notification runCheck() throws Exception {
        PeriodicTasksWork work = WeatherFixtures.worker(context, PeriodicTasksWork.class);
        WeatherFixtures.runOffMain(work::doWork);
        return shadowOf(notificationManager).getNotification(ALERT_NOTIFICATION_ID);
    }

    @Test
    public void theFirstRunningAlertIsPostedOnce() throws Exception {
        Notification notification = runCheck();
        assertEquals("Flood warning", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        notificationManager.cancelAll();
        assertNull(runCheck());
    }
}
