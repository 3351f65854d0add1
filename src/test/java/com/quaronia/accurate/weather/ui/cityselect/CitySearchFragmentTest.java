package com.quaronia.accurate.weather.ui.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.setting.LocsetScreens;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The city search screen: picking a city saves it, makes it the shown location and returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchFragmentTest {

    private CitySearchActivity activity;
    private CitySearchFragment fragment;

    @Before
    public void openSearch() {
        activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (CitySearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
    }

    private static boolean saved(String key) {
        List<CityModel> cities = WeatherCache.getInstance().getCities().getValue();
        if (cities != null) {
            for (CityModel city : cities) {
                if (key.equals(city.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pickingAPopularCitySavesItShowsItAndReturns() {
        LocationModel paris = new LocationModel();
        paris.setKey("623");
        paris.setLocalizedName("Paris");
        RecyclerView list = fragment.binding.getValue().topCityRecyclerView;
        ((TopCityAdapter) list.getAdapter()).submitList(Collections.singletonList(paris));
        shadowOf(Looper.getMainLooper()).idle();

        LocsetScreens.row(list, 0).performClick();

        assertEquals("623", AppSettings.getInstance().getSettingLocation());
        assertTrue(activity.isFinishing());
        assertTrue(LocsetScreens.idleUntil(() -> saved("623")));
    }
}
