package com.quaronia.accurate.weather.work;

import android.app.ActivityManager;
import android.content.Context;

import com.quaronia.accurate.weather.JobsTestApp;
import com.quaronia.accurate.weather.cache.WeatherCache;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = JobsTestApp.class)
public class RemoteUpdateWorkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FixtureWeatherRepository repository = new FixtureWeatherRepository();

    @Before
    public void setUp() {
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        repository.location = WeatherFixtures.location();
        repository.current = WeatherFixtures.current(17f, 6, "Mostly cloudy");
        repository.hourly = WeatherFixtures.hourly();
        repository.daily = WeatherFixtures.daily("Mostly cloudy");
        repository.minuteCast = WeatherFixtures.rainComing();
        AppSettings.getInstance().setLocationKey(WeatherFixtures.KEY);
        JobsTestApp.injector = target -> {
            if (target instanceof RemoteUpdateWork) {
                RemoteUpdateWork work = (RemoteUpdateWork) target;
                work.weatherRepository = repository;
                work.appSettings = AppSettings.getInstance();
                work.remoteUpdateManager = RemoteUpdateManager.getInstance();
            }
        };
    }

    @After
    public void tearDown() {
        JobsTestApp.injector = null;
    }

    @Test
    public void refreshOfTheSelectedLocationIsSavedToTheCache() throws Exception {
        RemoteUpdateWork work = WeatherFixtures.worker(context, RemoteUpdateWork.class);

        WeatherFixtures.runOffMain(work::doWork);

        WeatherCache cache = WeatherCache.getInstance();
        assertEquals(WeatherFixtures.KEY, cache.getLocation().getValue().getKey());
        assertEquals(17f, cache.getCurrentConditions().getValue().data.getTempC(), 0.01f);
        assertEquals(6, cache.getHourlyForecast().getValue().data.size());
    }
}
