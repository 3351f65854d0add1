package com.quaronia.accurate.weather.work;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quaronia.accurate.weather.App;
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

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = JobsTestApp.class)
public class CheckPrecipitationWorkTest {

    private static final int PRECIPITATION_NOTIFICATION_ID = 68;

    private final Context context = RuntimeEnvironment.getApplication();
    private final FixtureWeatherRepository repository = new FixtureWeatherRepository();
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        repository.location = WeatherFixtures.location();
        repository.minuteCast = WeatherFixtures.rainComing();
        AppSettings.getInstance().setLocationKey(WeatherFixtures.KEY);
        JobsTestApp.injector = target -> {
            if (target instanceof CheckPrecipitationWork) {
                ((CheckPrecipitationWork) target).weatherService = repository;
                ((CheckPrecipitationWork) target).locationSettings = AppSettings.getInstance();
            }
        };
    }

    @After
    public void tearDown() {
        JobsTestApp.injector = null;
    }

    private Notification runCheck() throws Exception {
        CheckPrecipitationWork work = WeatherFixtures.worker(context, CheckPrecipitationWork.class);
        WeatherFixtures.runOffMain(work::doWork);
        return shadowOf(notificationManager).getNotification(PRECIPITATION_NOTIFICATION_ID);
    }

    @Test
    public void comingRainIsPostedForTheSelectedLocation() throws Exception {
        Notification notification = runCheck();

        assertNotNull(notification);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Springfield"));
    }

    @Test
    public void noSecondPostWithinTwoHoursButAgainAfterThem() throws Exception {
        assertNotNull(runCheck());
        notificationManager.cancelAll();

        assertNull(runCheck());

        App.getPreferences().edit().putLong("last_precipitation_millis",
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3)).apply();
        assertNotNull(runCheck());
    }
}
