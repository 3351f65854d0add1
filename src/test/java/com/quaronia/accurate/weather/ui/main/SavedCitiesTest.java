/*
 * Checks that HomeViewModel's city LiveData picks up a city saved later through
 * EditLocationViewModel. The activity is only built, not set up, and is injected by hand through
 * App's activity injector so that its view-model factory can create both view models. waitFor
 * alternates main-looper idling with real sleeps, letting work done on other threads post back to
 * the main thread.
 */
package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home screen's city list follows the saved cities in the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCitiesTest {

    /**
     * Returns false for a null list, which is what LiveData holds before its first value.
     */
    private static boolean holds(List<CityModel> cities, String key) {
        if (cities != null) {
            for (CityModel city : cities) {
                if (key.equals(city.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper, with real pauses for the background threads, until the condition
     * holds or thirty seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 600 rounds of 100 ms looper time plus 50 ms of real time, which is 30 s of real
        // waiting. It returns quietly on timeout, so callers assert afterwards.
        for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void aCitySavedLaterJoinsTheHomeList() throws Exception {
        // get() without setup creates the object without running onCreate, which is why injection
        // is done by hand on the next line.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).get();
        ((App) RuntimeEnvironment.getApplication()).activityInjector().inject(activity);
        HomeViewModel home = activity.viewModelFactory.create(HomeViewModel.class);
        // Waiting for the first load before adding Berlin means the later check sees an update
        // rather than the initial read.
        waitFor(() -> home.getCities().getValue() != null);
        CityModel berlin = new CityModel();
        berlin.setKey("178087");
        berlin.setLocalizedName("Berlin");

        activity.viewModelFactory.create(EditLocationViewModel.class).addCity(berlin);
        waitFor(() -> holds(home.getCities().getValue(), "178087"));
        // waitFor never fails on its own, so this assertion reports a timeout.
        assertTrue(holds(home.getCities().getValue(), "178087"));
    }
}
