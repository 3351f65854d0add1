/*
 * Runs the scheduled refresh with Tokyo selected and checks what WeatherCache then holds: Tokyo's
 * location, a current description, 24 hourly entries and 10 daily ones. The reads depend on
 * JobRuns.refresh idling the main looper after the work ends; without that idle they could still
 * be unset.
 */
package com.quaronia.accurate.weather.work;

import android.content.Context;

import com.quaronia.accurate.weather.cache.WeatherCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RemoteUpdateWorkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theScheduledRefreshStoresFreshWeatherOfTheSelectedCity() throws Exception {
        JobRuns.selectPlace(35.68, 139.69);

        JobRuns.refresh(context);

        WeatherCache cache = WeatherCache.getInstance();
        assertEquals("Tokyo", cache.getLocation().getValue().getLocationName());
        assertNotNull(cache.getCurrentConditions().getValue().data.getWeatherDesc());
        assertEquals(24, cache.getHourlyForecast().getValue().data.size());
        assertEquals(10, cache.getDailyForecast().getValue().data.dailyForecasts.size());
    }
}
