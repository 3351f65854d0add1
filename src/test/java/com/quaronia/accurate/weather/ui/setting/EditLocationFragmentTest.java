package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The edit-locations screen: choosing the shown location, deleting a saved city, adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLocationFragmentTest {

    private EditLocationActivity activity;
    private EditLocationFragment fragment;

    @Before
    public void openEditLocations() {
        activity = Robolectric.buildActivity(EditLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (EditLocationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
    }

    private static CityModel city(String key, String name) {
        CityModel city = new CityModel();
        city.setKey(key);
        city.setLocalizedName(name);
        return city;
    }

    private boolean citiesContain(String key) {
        if (fragment.cities == null) {
            return false;
        }
        for (CityModel city : fragment.cities) {
            if (key.equals(city.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCityPickedInTheLocationDialogBecomesTheShownLocation() {
        LocationModel located = new LocationModel();
        located.setKey("2627");
        located.setLocalizedName("Here");
        fragment.location = located;
        fragment.cities = Arrays.asList(city("349727", "New York"), city("328328", "London"));

        fragment.binding.getValue().getRoot().findViewById(R.id.ly_selected_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationSelectDialog dialog = (LocationSelectDialog) fragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = dialog.getView().findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());

        LocsetScreens.row(rows, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("328328", AppSettings.getInstance().getSettingLocation());
        assertEquals("London", fragment.binding.getValue().tvSelectedLocation.getText().toString());
    }

    @Test
    public void deletingTheShownCityRemovesItAndFallsBackToTheLocatedPosition() {
        fragment.viewModel.addCity(city("178087", "Berlin"));
        assertTrue(LocsetScreens.idleUntil(() -> citiesContain("178087")));
        fragment.viewModel.selectKey("178087");

        RecyclerView list = fragment.binding.getValue().recyclerView;
        int position = -1;
        for (int i = 0; i < fragment.cities.size(); i++) {
            if ("178087".equals(fragment.cities.get(i).getKey())) {
                position = i;
            }
        }
        LocsetScreens.row(list, position).findViewById(R.id.btn_delete).performClick();

        assertTrue(LocsetScreens.idleUntil(() -> !citiesContain("178087")));
        assertTrue(CityModel.isAutomaticLocationKey(AppSettings.getInstance().getSettingLocation()));
    }

    @Test
    public void addButtonOpensTheCitySearch() {
        fragment.binding.getValue().getRoot().findViewById(R.id.btn_search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitySearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
