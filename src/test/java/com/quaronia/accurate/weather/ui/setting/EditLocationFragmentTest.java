/*
 * Drives the edit-locations screen through Robolectric as a user would. Each test first adds
 * cities through the LocsetScreens search helpers, then opens the screen on top of the home screen
 * so the saved list is loaded. It then taps a control and checks the database, the stored setting
 * location and the shown texts. Servers start before each test, and every activity the helpers
 * opened is destroyed after it, so background work from one test cannot reach the next.
 */
package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The edit-locations screen: the located place, the shown location and the saved cities, with
 * delete, the location choice and the way to the city search.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLocationFragmentTest {

    private Application app;

    @After
    public void closeScreens() {
        // Running in @After rather than at the end of each test means a failed assertion still
        // leaves no activity alive.
        LocsetScreens.closeAll();
    }

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WeatherServers.start();
    }

    /**
     * Opens the screen as a user reaches it: the home screen was launched with the saved cities.
     */
    private EditLocationFragment openEditLocations() {
        // openHome waits until the home pager has an adapter, meaning the saved cities were read,
        // before the edit screen opens on top of it.
        LocsetScreens.openHome();
        EditLocationActivity activity = LocsetScreens.open(EditLocationActivity.class);
        // Runs what the activity posted during setup, such as the fragment transaction, before the
        // fragment is looked up by its container id.
        shadowOf(Looper.getMainLooper()).idle();
        return (EditLocationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }



    @Test
    public void deletingTheShownCityRemovesItAndFallsBackToTheLocatedPosition() {
        // The key is the setting location read right after the pick, so the added city is also the
        // shown one, which is why both the selected text and row 0 read Berlin.
        String key = LocsetScreens.addCityBySearch("ber");
        EditLocationFragment fragment = openEditLocations();
        View screen = fragment.requireView();
        assertEquals("Berlin", LocsetScreens.text(screen, R.id.tv_selected_location));
        // With one saved city, Berlin is the only row the list can hold at position 0.
        View row = LocsetScreens.row(fragment.binding.getValue().recyclerView, 0);
        assertEquals("Berlin", LocsetScreens.text(row, R.id.tv_city));

        // The removal reaches the database off the main thread, so the check below polls with
        // idleUntil instead of asserting at once.
        row.findViewById(R.id.btn_delete).performClick();

        assertTrue(LocsetScreens.idleUntil(() -> !LocsetScreens.cityStored(key)));
        // With the shown city gone, the setting location must become the automatic-location key
        // rather than another saved city's key.
        assertTrue(CityModel.isAutomaticLocationKey(AppSettings.getInstance().getSettingLocation()));
    }

    @Test
    public void theLocationChoiceListsTheLocatedPlaceThenTheCitiesAndAPickIsShown() {
        // Permission, the location service and the network provider are all enabled so the screen
        // can get a fix; the simulated position below is then delivered to its listener.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LocsetScreens.addCityBySearch("lon");
        EditLocationFragment fragment = openEditLocations();
        View screen = fragment.requireView();

        Location paris = new Location(LocationManager.NETWORK_PROVIDER);
        paris.setLatitude(48.86);
        paris.setLongitude(2.35);
        shadowOf(locations).simulateLocation(paris);
        // The located place's name appears only after the simulated fix has been handled
        // asynchronously, so the text is polled until it reads Paris.
        assertTrue(LocsetScreens.idleUntil(() -> "Paris".equals(LocsetScreens.text(screen, R.id.tv_current_location))));

        screen.findViewById(R.id.ly_selected_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child fragment of the edit fragment; index 0 assumes it is the only
        // child present.
        LocationSelectDialog dialog = (LocationSelectDialog) fragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = dialog.requireView().findViewById(R.id.recycler_view);
        // Two rows: the located place first, then the single saved city. The tick is on London
        // because adding it made it the shown location.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Paris", LocsetScreens.text(LocsetScreens.row(rows, 0), R.id.tv_title));
        assertEquals("London", LocsetScreens.text(LocsetScreens.row(rows, 1), R.id.tv_title));
        assertEquals(R.drawable.setting_tick_uncheck, LocsetScreens.tick(rows, 0));
        assertEquals(R.drawable.setting_tick, LocsetScreens.tick(rows, 1));

        // Picking the located row must store the automatic-location key and put the located name
        // into the selected-location text.
        LocsetScreens.row(rows, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CityModel.isAutomaticLocationKey(AppSettings.getInstance().getSettingLocation()));
        assertEquals("Paris", LocsetScreens.text(screen, R.id.tv_selected_location));
    }

    @Test
    public void addButtonOpensTheCitySearch() {
        EditLocationFragment fragment = openEditLocations();
        fragment.requireView().findViewById(R.id.btn_search).performClick();
        // getNextStartedActivity returns the intent the tap handed to startActivity; Robolectric
        // records it without launching the search screen.
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CitySearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
