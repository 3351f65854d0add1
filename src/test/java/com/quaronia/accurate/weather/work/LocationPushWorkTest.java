package com.quaronia.accurate.weather.work;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = JobsTestApp.class)
public class LocationPushWorkTest {

    private static final int PUSH_NOTIFICATION_ID = 34;

    private final Context context = RuntimeEnvironment.getApplication();
    private final FixtureWeatherRepository repository = new FixtureWeatherRepository();

    @Before
    public void setUp() {
        repository.location = WeatherFixtures.location();
        repository.current = WeatherFixtures.current(24f, 3, "Partly sunny");
        repository.daily = WeatherFixtures.daily("Sunshine and a few clouds");
        AppSettings.getInstance().setLocationKey(WeatherFixtures.KEY);
        JobsTestApp.injector = target -> {
            if (target instanceof LocationPushWork) {
                ((LocationPushWork) target).weatherService = repository;
                ((LocationPushWork) target).locationSettings = AppSettings.getInstance();
            }
        };
    }

    @After
    public void tearDown() {
        JobsTestApp.injector = null;
    }

    @Test
    public void todaysForecastIsPushedForTheSelectedLocation() throws Exception {
        LocationPushWork work = WeatherFixtures.worker(context, LocationPushWork.class);

        WeatherFixtures.runOffMain(work::doWork);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(manager).getNotification(PUSH_NOTIFICATION_ID);
        assertEquals("Springfield", push.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(push.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Sunshine and a few clouds"));
    }
}
