package com.quaronia.accurate.weather.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.service.brief.BriefingLoader;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServerStandIn;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.openweather.OneCallTransferWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's repository, as its component builds it (AppModule's clients, APIs and Room database),
 * against the weather servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private WeatherServerStandIn server;
    private WeatherRepository repository;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = WeatherServers.start();
        context = RuntimeEnvironment.getApplication();
        // lets the start-up Remote Config fetch settle the data source first
        shadowOf(Looper.getMainLooper()).idle();
        repository = appRepository();
    }

    @After
    public void tearDown() {
        // Setting this to zero ends any failures a test asked for, even when the test fails early.
        server.failNextRequests(0);
    }

    /**
     * The repository the app's component injects, here into a BriefingLoader.
     */
    private static WeatherRepository appRepository() throws ReflectiveOperationException {
        Field field = BriefingLoader.class.getDeclaredField("repository");
        field.setAccessible(true);
        // Building a BriefingLoader runs the app's injection, so its private repository field
        // holds the component's instance.
        return (WeatherRepository) field.get(new BriefingLoader());
    }

    /**
     * The last item of a call subscribed as the app's callers subscribe it, on the io scheduler.
     */
    private static <T> T last(Observable<T> source) {
        // blockingLast waits for completion. It would block forever on a source that never
        // completes, and it throws NoSuchElementException if nothing was emitted.
        return source.subscribeOn(Schedulers.io()).blockingLast();
    }

    private String keyOf(String city) {
        // The first search hit is used. If the search finds nothing, get(0) throws
        // IndexOutOfBoundsException.
        return repository.searchCities(city).blockingFirst().get(0).getKey();
    }

    @Test
    public void loadsFromTheServerAndServesAgainFromRoom() {
        String key = keyOf("Tokyo");
        LocationModel location = last(repository.getLocationByKey(key));
        assertEquals("Tokyo", location.getLocalizedName());
        assertEquals("Asia/Tokyo", location.getTimeZone().getName());

        CurrentConditionModel current = last(repository.getCurrentConditions(key, true, true, false)).data;
        List<HourlyForecastModel> hourly = last(repository.getHourlyForecast(24, key, true, true, false)).data;
        DailyForecastModel daily = last(repository.getDailyForecast(10, key, true, true, false)).data;
        assertNotNull(current.getIconId());
        assertEquals(24, hourly.size());
        assertEquals(10, daily.dailyForecasts.size());
        // Taken after the network reads. The equal count checked at the end proves the second
        // round, with the last two flags swapped, reached no server.
        int served = server.requestCount();

        assertEquals(key, last(repository.getLocationByKey(key)).getKey());
        Resource<CurrentConditionModel> storedCurrent = last(repository.getCurrentConditions(key, true, false, true));
        assertEquals(current.getTempC(), storedCurrent.data.getTempC(), 0.001f);
        List<HourlyForecastModel> storedHourly = last(repository.getHourlyForecast(24, key, true, false, true)).data;
        // The last hour and the last day are compared, so the whole 24- and 10-item lists must
        // have been stored, not only their first items.
        assertEquals(hourly.get(23).getEpochDateMillies(), storedHourly.get(23).getEpochDateMillies());
        DailyForecastModel storedDaily = last(repository.getDailyForecast(10, key, true, false, true)).data;
        assertEquals(daily.dailyForecasts.get(9).getTempMaxC(), storedDaily.dailyForecasts.get(9).getTempMaxC());
        assertEquals(served, server.requestCount());
    }

    @Test
    public void oneCallBundleIsLoadedAndStoredWhenRemoteConfigChoosesOpenWeather() {
        // Cleared in finally, so only this fetch sees the OpenWeather choice and later tests fetch
        // the default.
        System.setProperty("remoteconfig.weather_data_source_key", "1");
        try {
            new RemoteConfigHelper(FirebaseRemoteConfig.getInstance()).fetchConfig();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("remoteconfig.weather_data_source_key");
        }
        assertTrue(AppSettings.isOpenWeatherSource(context));
        // This source is keyed by a "lat,lon" string, not by a searched city key.
        String key = "48.85,2.35";
        OneCallTransferWrapper loaded = last(repository.getFullOneCallData(key, true, false)).data;
        assertEquals("Paris", loaded.getLocationModel().getLocalizedName());
        // The bundle holds 48 hourly entries and 8 daily ones, unlike the 24 and 10 asked for in
        // the other source's test.
        assertEquals(48, loaded.getHourlyModelList().size());
        assertEquals(8, loaded.getDailyForecastModel().dailyForecasts.size());
        int served = server.requestCount();

        OneCallTransferWrapper stored = last(repository.getFullOneCallData(key, false, true)).data;
        assertEquals(loaded.getConditionModel().getTempC(), stored.getConditionModel().getTempC(), 0.001f);
        assertEquals("Europe/Paris", stored.getTimeZone().getName());
        assertEquals(served, server.requestCount());
    }

    @Test
    public void emptyDatabaseFallsThroughToTheNetwork() {
        String key = keyOf("Lima");
        // toList gathers every emission, so the order can be checked. The empty database first
        // gives an ERROR with no data, and the last item carries the network result.
        List<Resource<CurrentConditionModel>> emitted = last(repository.getCurrentConditions(key, true, true, false).toList().toObservable());
        assertEquals(ResultState.ERROR, emitted.get(0).status);
        assertNull(emitted.get(0).data);
        assertEquals(ResultState.LOADING, emitted.get(emitted.size() - 1).status);
        assertNotNull(emitted.get(emitted.size() - 1).data.getWeatherDesc());
    }

    @Test
    public void serverErrorGivesAnErrorResource() {
        String key = keyOf("Oslo");
        int before = server.requestCount();
        // Four failures cover the first try plus three retries. The count is checked with >=, as
        // other requests may be made too.
        server.failNextRequests(4);
        Resource<CurrentConditionModel> result = last(repository.getCurrentConditions(key, true, false, false));
        assertEquals(ResultState.ERROR, result.status);
        assertNull(result.data);
        // The first try and three retries.
        assertTrue(server.requestCount() - before >= 4);
    }
}
