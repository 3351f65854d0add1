package com.quaronia.accurate.weather.service.brief;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.standin.WeatherServerStandIn;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.quaronia.accurate.weather.work.JobRuns;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyWeatherJobServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocationModel tokyo;

    @Before
    public void setUp() throws Exception {
        tokyo = JobRuns.selectPlace(35.68, 139.69);
    }

    @After
    public void tearDown() throws Exception {
        WeatherServers.start().failNextRequests(0);
    }

    /**
     * The briefing screen the app opened within the seconds given, or null.
     */
    private Intent openedBriefing(int seconds) throws InterruptedException {
        AtomicReference<Intent> opened = new AtomicReference<>();
        StandInWeather.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so started activities that
            // are not the briefing are dropped while polling.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && BriefWeatherActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened.set(next);
            }
            return opened.get() != null;
        }, seconds);
        return opened.get();
    }

    private void assertShowsTokyosForecast(Intent opened) throws Exception {
        BriefWeatherActivity screen = Robolectric.buildActivity(BriefWeatherActivity.class, opened).setup().get();
        assertEquals("Tokyo", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        DailyForecastBean today = StandInWeather.daily(tokyo.getKey()).dailyForecasts.get(0);
        String shown = ((TextView) screen.findViewById(R.id.tv_day_desc)).getText().toString();
        // The description may be the day or the night phrase, so either one passes. The shown text
        // is the failure message.
        assertTrue(shown, shown.equals(today.getDay().getLongPhrase()) || shown.equals(today.getNight().getLongPhrase()));
    }

    @Test
    public void schedulingTheBriefingQueuesItsJob() throws Exception {
        DailyWeatherAlarms.scheduleBriefing(context);

        // App.onCreate's three periodic works reach the scheduler from WorkManager's own thread, before or after.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Four pending jobs means the three periodic works plus the briefing. The wait allows up
        // to 10 seconds for them to arrive.
        StandInWeather.waitFor(() -> scheduler.getAllPendingJobs().size() == 4, 10);
        assertEquals(4, scheduler.getAllPendingJobs().size());
        // The briefing job is expected under job id 1.
        assertEquals(DailyWeatherJobService.class.getName(), scheduler.getPendingJob(1).getService().getClassName());
    }

    @Test
    public void theBriefingJobOpensTheBriefingScreenWithTheStandInsForecast() throws Exception {
        // The service is run with null job parameters.
        Robolectric.buildService(DailyWeatherJobService.class).create().get().onStartJob(null);

        assertShowsTokyosForecast(openedBriefing(30));
    }

    @Test
    public void aFailedLoadIsTriedAgainFiveMinutesLater() throws Exception {
        WeatherServerStandIn server = WeatherServers.start();
        // Integer.MAX_VALUE makes every request fail until it is reset below.
        server.failNextRequests(Integer.MAX_VALUE);
        int requestsBefore = server.requestCount();

        Robolectric.buildService(DailyWeatherJobService.class).create().get().onStartJob(null);
        // Waiting for a request first means the null check that follows comes after a load has
        // been tried.
        StandInWeather.waitFor(() -> server.requestCount() > requestsBefore, 30);
        assertNull(openedBriefing(2));

        server.failNextRequests(0);
        // Moving the main looper's clock forward five minutes runs the delayed retry, which now
        // reaches a working server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertShowsTokyosForecast(openedBriefing(30));
    }

    @Test
    public void theServiceOpensTheBriefingOfACityShownBefore() throws Exception {
        // Refreshing first stores Tokyo as a city shown before, which the service's briefing
        // opens.
        JobRuns.refresh(context);

        Robolectric.buildService(DailyWeatherService.class,
                new Intent(context, DailyWeatherService.class).setAction(DailyWeatherService.showBriefingAction))
                .create().startCommand(0, 1);

        assertShowsTokyosForecast(openedBriefing(30));
    }

    @Test
    public void theServiceStopsWhenItsLoadFails() throws Exception {
        WeatherServerStandIn server = WeatherServers.start();
        server.failNextRequests(Integer.MAX_VALUE);
        int requestsBefore = server.requestCount();

        DailyWeatherService service = Robolectric.buildService(DailyWeatherService.class,
                new Intent(context, DailyWeatherService.class).setAction(DailyWeatherService.showBriefingAction))
                .create().startCommand(0, 1).get();
        StandInWeather.waitFor(() -> server.requestCount() > requestsBefore, 30);

        // Each poll idles the main looper so the service's posted stopSelf gets to run.
        assertTrue(StandInWeather.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(service).isStoppedBySelf();
        }, 30));
        // A one-second look shows that no briefing was opened after the failed load.
        assertNull(openedBriefing(1));
    }
}
