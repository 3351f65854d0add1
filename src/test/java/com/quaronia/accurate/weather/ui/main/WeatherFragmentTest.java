/*
 * Drives one WeatherFragment under Robolectric and checks four things: what the page renders, what
 * it hands to the shared WeatherCache, how it retries and what its top-bar actions open, and when
 * it reloads. Each test takes the city key from setUp, opens the page through the WeatherPages
 * helpers, then polls with waitFor, because loads finish on background work while the main looper
 * is advanced by hand. The timing tests use countLoads so that loads begun before measuring are
 * ignored. The failure tests make every server request fail, and always reset that in a finally
 * block so later steps and tests reach working servers.
 */
package com.quaronia.accurate.weather.ui.main;

import static com.quaronia.accurate.weather.ui.main.WeatherPages.binding;
import static com.quaronia.accurate.weather.ui.main.WeatherPages.viewModel;
import static com.quaronia.accurate.weather.ui.main.WeatherPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.databinding.FragmentWeatherBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.standin.WeatherServerStandIn;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One weather page: what it shows for a saved city and for the device's location, its retry view,
 * its top-bar actions and when it loads again. Its package is instrumented so that the page's
 * clock follows the test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quaronia.accurate.weather.ui.main")
public class WeatherFragmentTest {

    /**
     * Key of the server's place at Tokyo's coordinates, fetched again before each test.
     */
    private String key;

    @Before
    public void setUp() throws Exception {
        // Aligns the shadowed clock with wall time, so times the page reads from SystemClock start
        // near the System.currentTimeMillis values the tests use, such as the position's fix time
        // below.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // cityKey also starts StandInWeather, so it has to run before any page is opened.
        key = WeatherPages.cityKey();
    }

    /**
     * Runs every task and delayed message that falls due within the duration of virtual time; the
     * page's timed reloads only happen as this advances the looper.
     */
    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Counts the loads the page's view model finishes from now on.
     */
    private static AtomicInteger countLoads(WeatherFragment page) throws InterruptedException {
        // Starts at -1 because observeForever delivers the current value at once if there is one,
        // and that delivery must not count as a load; the reset to 0 below covers the case where
        // no value was delivered.
        AtomicInteger loads = new AtomicInteger(-1);
        // Every emission counts, whichever value it carries, so a load may add more than one; the
        // tests therefore only compare the count with zero.
        viewModel(page).getLoading().observeForever(finished -> loads.incrementAndGet());
        // The first load's last requests finish before counting starts: no load ends for a second.
        for (int step = 0, quiet = 0, seen = loads.get(); step < 200 && quiet < 10; step++) {
            idleFor(Duration.ofMillis(100));
            // The real sleep gives background callbacks time to post their results to the main
            // looper; advancing virtual time alone does not wait for them.
            Thread.sleep(50);
            quiet = loads.get() == seen ? quiet + 1 : 0;
            seen = loads.get();
        }
        // Discards everything seen while settling, so the returned counter holds only emissions
        // after this method returns; the observer stays registered for the rest of the test.
        loads.set(0);
        return loads;
    }

    @Test
    public void savedCityPageShowsItsNameAndLocalTime() throws Exception {
        WeatherFragment page = WeatherPages.openLoaded(key);
        FragmentWeatherBinding binding = binding(page);
        // The name is filled in after the load, so the test waits for it before comparing it with
        // the name the server gives for the same coordinates.
        assertTrue(waitFor(() -> binding.tvLocation.getText().length() > 0));
        assertEquals(StandInWeather.location(WeatherPages.LAT, WeatherPages.LON).getLocalizedName(), binding.tvLocation.getText().toString());
        // The text clock has to follow the location's own zone, which for these coordinates is
        // expected to be Asia/Tokyo.
        assertEquals("Asia/Tokyo", binding.tcTime.getTimeZone());
        assertEquals(View.GONE, binding.retryView.getVisibility());
    }

    @Test
    public void theSelectedLocationsPageHandsItsWeatherToWidgetsAndNotification() throws Exception {
        // Makes this key the selected location before the page opens; this is the condition under
        // which the test expects the page to publish into the WeatherCache singleton.
        AppSettings.getInstance().setLocationKey(key);
        WeatherFragment page = WeatherPages.openLoaded(key);
        WeatherCache shared = WeatherCache.getInstance();
        assertTrue(waitFor(() -> shared.getLocation().getValue() != null && shared.getCurrentConditions().getValue() != null));
        assertEquals(key, shared.getLocation().getValue().getKey());
        // Temperatures are doubles, hence the 0.01 tolerance; equal values show the cache holds
        // the page's own current condition.
        assertEquals(viewModel(page).getCurrentCondition().getValue().data.getTempC(),
                shared.getCurrentConditions().getValue().data.getTempC(), 0.01);
    }

    @Test
    public void withTheOpenWeatherSourceOneCallFillsThePage() throws Exception {
        // Switches the data source before the page is created, so its view model loads through
        // that source from the start.
        AppSettings.setUseOpenWeatherSource(RuntimeEnvironment.getApplication(), true);
        // TEMP_UNIT_0 has to be the unit that shows getTempC directly, since the card text is
        // compared with the rounded Celsius value.
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        // Passes "lat,lon" text instead of a saved city key; the expected name still comes from
        // the same coordinates.
        WeatherFragment page = WeatherPages.open(WeatherPages.home(), WeatherPages.LAT + "," + WeatherPages.LON);
        WeatherPages.awaitData(viewModel(page).getCurrentCondition());
        FragmentWeatherBinding binding = binding(page);
        assertTrue(waitFor(() -> binding.tvLocation.getText().length() > 0));
        assertEquals(StandInWeather.location(WeatherPages.LAT, WeatherPages.LON).getLocalizedName(), binding.tvLocation.getText().toString());
        assertEquals("Asia/Tokyo", binding.tcTime.getTimeZone());
        // Card 0 is the current-weather card; card() scrolls it into view before returning it.
        TextView temperature = WeatherPages.card(page, 0).findViewById(R.id.tv_temp);
        // Math.round on a double yields a long, so 21.6 becomes the text "22°".
        assertEquals(Math.round(viewModel(page).getCurrentCondition().getValue().data.getTempC()) + "°", temperature.getText().toString());
    }

    @Test
    public void currentLocationPageShowsTheWeatherAtTheDevicesPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and turns the network provider on, so the home screen's
        // current-location page can read a last known position without prompting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A network fix at 48.85, 2.35, stamped with the current time.
        Location position = new Location(LocationManager.NETWORK_PROVIDER);
        position.setLatitude(48.85);
        position.setLongitude(2.35);
        position.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, position);

        // The home screen is built only after the position is set, because its current-location
        // page reads the position when it is created.
        HomeActivity home = WeatherPages.home();
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // Takes the home screen's own visible page, found by its user-visible hint, rather than
        // one added with WeatherPages.open; get() throws NoSuchElementException if no page is
        // visible.
        Fragment page = main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment && f.getUserVisibleHint()).findFirst().get();
        TextView location = page.requireView().findViewById(R.id.tv_location);
        String expected = StandInWeather.location(48.85, 2.35).getLocalizedName();
        // Matching the name the server gives for 48.85, 2.35 proves the page used the device
        // position and not the Tokyo key.
        assertTrue(waitFor(() -> expected.equals(location.getText().toString())));
        WeatherPages.awaitData(viewModel((WeatherFragment) page).getCurrentCondition());
        assertEquals(View.GONE, binding((WeatherFragment) page).retryView.getVisibility());
    }

    @Test
    public void failedLoadShowsTheRetryViewAndATapLoadsAgain() throws Exception {
        WeatherServerStandIn servers = WeatherServers.start();
        // With Integer.MAX_VALUE, every request fails for as long as the try block runs, so the
        // page can only land on its retry view.
        servers.failNextRequests(Integer.MAX_VALUE);
        WeatherFragment page;
        try {
            page = WeatherPages.open(WeatherPages.home(), key);
            assertTrue(waitFor(() -> binding(page).retryView.getVisibility() == View.VISIBLE));
        } finally {
            // Reset in finally even when the wait fails, so the retry tap below and later tests
            // reach working servers.
            servers.failNextRequests(0);
        }
        FragmentWeatherBinding binding = binding(page);
        // Lets pending layout and posted work settle before the retry view's first child is
        // tapped.
        idleFor(Duration.ofSeconds(1));
        ((ViewGroup) binding.retryView).getChildAt(0).performClick();
        WeatherPages.awaitData(viewModel(page).getCurrentCondition());
        // One more second of looper time lets the page swap from the retry view back to the list
        // after the data arrives.
        idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, binding.retryView.getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    }

    @Test
    public void topBarActionsOpenTheirScreens() throws Exception {
        WeatherFragment page = WeatherPages.openLoaded(key);
        FragmentWeatherBinding binding = binding(page);
        Application app = RuntimeEnvironment.getApplication();

        // These top-bar actions are located by their content-description text, since
        // clickDescribed searches for that.
        clickDescribed(binding.getRoot(), page.getString(R.string.page_add_location));
        assertEquals(CitySearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call consumes the start it returns, so each assertion sees
        // the start caused by the click just before it.
        binding.lyLocationTime.performClick();
        assertEquals(EditLocationActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        clickDescribed(binding.getRoot(), page.getString(R.string.page_theme_style));
        assertEquals(ThemeStyleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notYourLocationOffersACitySearchUntilTheLocationCame() throws Exception {
        WeatherServerStandIn servers = WeatherServers.start();
        // With every request failing, the page stays on the retry view, where the location-confirm
        // button is tested.
        servers.failNextRequests(Integer.MAX_VALUE);
        try {
            WeatherFragment page = WeatherPages.open(WeatherPages.home(), key);
            FragmentWeatherBinding binding = binding(page);
            assertTrue(waitFor(() -> binding.retryView.getVisibility() == View.VISIBLE));
            // The confirm button opens an AlertDialog; its positive button is expected to hide the
            // button and start the city search.
            binding.btnLocationConfirm.performClick();
            idleFor(Duration.ofSeconds(1));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, binding.btnLocationConfirm.getVisibility());
            assertEquals(CitySearchActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            servers.failNextRequests(0);
        }
    }

    /**
     * Takes the first view whose content description contains the text; View.findViewsWithText
     * matches ignoring case, and found.get(0) throws IndexOutOfBoundsException when nothing
     * matches.
     */
    private static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void reloadsWhenShownAgainOnlyAfterTheDataExpired() throws Exception {
        WeatherFragment page = WeatherPages.openLoaded(key);
        // Counting starts only once the first load has settled.
        AtomicInteger loads = countLoads(page);

        // Hiding and then showing the page is what makes it check the age of its data.
        page.setUserVisibleHint(false);
        // After 5 minutes hidden the data must still count as fresh, so no load happens; after a
        // further 11 minutes, about 16 since the load, showing the page must load again.
        idleFor(Duration.ofMinutes(5));
        page.setUserVisibleHint(true);
        idleFor(Duration.ofSeconds(2));
        assertEquals(0, loads.get());

        page.setUserVisibleHint(false);
        idleFor(Duration.ofMinutes(11));
        page.setUserVisibleHint(true);
        assertTrue(waitFor(() -> loads.get() > 0));
    }

    @Test
    public void reloadsEveryQuarterHourWhileShown() throws Exception {
        WeatherFragment page = WeatherPages.openLoaded(key);
        AtomicInteger loads = countLoads(page);

        // No load by 14 minutes; one minute and one second more takes counting past 15 minutes, by
        // which point a timed reload must have run.
        idleFor(Duration.ofMinutes(14));
        assertEquals(0, loads.get());
        idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertTrue(waitFor(() -> loads.get() > 0));
    }
}
