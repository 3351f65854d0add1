package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServerStandIn;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * The auto page's locating through the app's own view model, repository and LocationHelper: the
 * position the host's LocationManager reports is reverse-geocoded by the servers' stand-in and its
 * key saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {
    private Application app;
    private LocationManager locationManager;
    private WeatherServerStandIn server;
    private MainViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = WeatherServers.start();
        app = RuntimeEnvironment.getApplication();
        // Lets work the application posted at start-up run before the test configures anything.
        shadowOf(Looper.getMainLooper()).idle();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The activity is only created, not set up; it serves as the injection target so that its
        // viewModelFactory can be used.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        ((App) app).activityInjector().inject(home);
        // The view model is created straight from the factory, so it is not tied to the activity's
        // lifecycle.
        viewModel = home.viewModelFactory.create(MainViewModel.class);
    }

    private static Location position(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time so that the fix is recent.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Runs the main looper, with real pauses for the background threads, until the condition
     * holds or thirty seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 600 steps advance the looper by 60 s in all while sleeping 30 s of real time. On
        // timeout the loop returns quietly, and the caller's assertions fail instead.
        for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static TestObserver<LocationModel> await(Observable<LocationModel> located) throws InterruptedException {
        // Subscribing through test() starts the locating; the observer keeps the values and the
        // terminal event for the assertions.
        TestObserver<LocationModel> observer = located.test();
        waitFor(observer::isTerminated);
        return observer;
    }

    @Test
    public void theLastKnownPositionIsReverseGeocodedAndItsKeySaved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).simulateLocation(position(48.86, 2.34));

        LocationModel located = await(viewModel.locateWithMode(app, false)).assertComplete().values().get(0);
        assertEquals("Paris", located.getLocalizedName());
        assertEquals(located.getKey(), AppSettings.getLastLocalKey(app));

        int served = server.requestCount();
        LocationModel stored = await(viewModel.locateCurrent(app)).assertComplete().values().get(0);
        assertEquals("Paris", stored.getLocalizedName());
        // An unchanged request count shows that locateCurrent answered from the saved location
        // without asking the servers again.
        assertEquals(served, server.requestCount());
    }

    @Test
    public void aRefreshWaitsForAFreshFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).simulateLocation(position(48.86, 2.34));
        TestObserver<LocationModel> observer = viewModel.locateWithMode(app, true).test();
        // Waits until the refresh has registered a listener, so the next simulated fix reaches it;
        // otherwise the fix could be sent before anything is listening.
        waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        // This position differs from the earlier Paris one, so getting Tokyo shows that the fresh
        // fix was used.
        shadowOf(locationManager).simulateLocation(position(35.7, 139.7));
        waitFor(observer::isTerminated);
        LocationModel located = observer.assertComplete().values().get(0);
        assertEquals("Tokyo", located.getLocalizedName());
        assertEquals(located.getKey(), AppSettings.getLastLocalKey(app));
    }

    @Test
    public void withoutThePermissionNothingIsLocatedOrSaved() throws Exception {
        shadowOf(locationManager).simulateLocation(position(48.86, 2.34));
        int served = server.requestCount();

        await(viewModel.locateWithMode(app, false)).assertNoValues().assertTerminated();
        assertEquals("", AppSettings.getLastLocalKey(app));
        // The test expects the loading flag to remain true after the locating ends without a
        // value.
        assertTrue(viewModel.getLoading().getValue());
        assertEquals(served, server.requestCount());
    }
}
