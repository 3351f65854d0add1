package com.quaronia.accurate.weather.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.JobsTestApp;
import com.quaronia.accurate.weather.repository.FixtureWeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.quaronia.accurate.weather.work.WeatherFixtures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = JobsTestApp.class)
public class DailyWeatherJobServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FixtureWeatherRepository repository = new FixtureWeatherRepository();

    @Before
    public void setUp() {
        repository.location = WeatherFixtures.location();
        repository.current = WeatherFixtures.current(19f, 2, "Mostly sunny");
        repository.daily = WeatherFixtures.daily("Mostly sunny and pleasant");
        AppSettings.getInstance().setLocationKey(WeatherFixtures.KEY);
        JobsTestApp.injector = target -> {
            if (target instanceof BriefingLoader) {
                ((BriefingLoader) target).repository = repository;
                ((BriefingLoader) target).appSettings = AppSettings.getInstance();
            }
        };
    }

    @After
    public void tearDown() {
        JobsTestApp.injector = null;
    }

    @Test
    public void schedulingTheBriefingQueuesItsJob() {
        DailyWeatherAlarms.scheduleBriefing(context);

        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(DailyWeatherJobService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void theBriefingJobOpensTheBriefingScreenWithTheLoadedForecast() throws Exception {
        DailyWeatherJobService service = Robolectric.buildService(DailyWeatherJobService.class).create().get();

        service.onStartJob(null);
        Intent opened = null;
        for (int i = 0; i < 500 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }

        assertNotNull(opened);
        assertEquals(BriefWeatherActivity.class.getName(), opened.getComponent().getClassName());
        BriefWeatherActivity screen = Robolectric.buildActivity(BriefWeatherActivity.class, opened).setup().get();
        assertEquals("Springfield", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("Mostly sunny and pleasant", ((TextView) screen.findViewById(R.id.tv_day_desc)).getText().toString());
    }
}
