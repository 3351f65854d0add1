package com.quaronia.accurate.weather.work;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.service.NotificationService;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteUpdateManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        WorkManager.getInstance(context).cancelAllWork();
    }

    private void assertEnqueued(String uniqueName, Class<?> workerClass) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get();
        assertTrue(uniqueName, !infos.isEmpty());
        for (WorkInfo info : infos) {
            assertTrue(uniqueName + " runs " + info.getTags(), info.getTags().contains(workerClass.getName()));
        }
    }

    @Test
    public void eachScheduleEnqueuesItsWorkUnderItsOwnUniqueName() throws Exception {
        RemoteUpdateManager.init(context);
        RemoteUpdateManager manager = RemoteUpdateManager.getInstance();
        manager.scheduleUpdates();
        manager.schedulePeriodicTasks();
        manager.schedulePrecipitationCheck();
        manager.scheduleLocationPush();

        assertEnqueued(RemoteUpdateManager.UNIQUE_UPDATE_NAME, RemoteUpdateWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_CHECK, RemoteUpdateWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_TASKS, PeriodicTasksWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PRECIPITATION_CHECK, CheckPrecipitationWork.class);
        assertEnqueued(RemoteUpdateManager.UNIQUE_PERIODIC_LOCATION_PUSH, LocationPushWork.class);
    }

    @Test
    public void savedWeatherReachesTheCacheWithTheComingRainAndRefreshesTheNotification() {
        CurrentConditionModel sunny = WeatherFixtures.current(21f, 1, "Sunny");
        MinuteCastPrem rain = WeatherFixtures.rainComing();

        RemoteUpdateManager.getInstance().saveWeatherAndRefresh(context, Resource.success(sunny),
                Resource.success(WeatherFixtures.hourly()), Resource.success(WeatherFixtures.daily("Clouds and sun")),
                Resource.success(rain), WeatherFixtures.location(), false);
        shadowOf(Looper.getMainLooper()).idle();

        CurrentConditionModel cached = WeatherCache.getInstance().getCurrentConditions().getValue().data;
        assertEquals("12", cached.getIconId());
        assertEquals("Light rain", cached.getWeatherDesc());
        assertEquals(WeatherFixtures.KEY, WeatherCache.getInstance().getLocation().getValue().getKey());
        assertNotNull(WeatherCache.getInstance().getDailyForecast().getValue().data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
    }
}
